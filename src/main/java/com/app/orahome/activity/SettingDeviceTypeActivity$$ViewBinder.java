/*
 * Binds the views of a SettingDeviceTypeActivity on top of the fields the base binder sets,
 * looking up each required id in source and assigning it to its field. It also attaches a click
 * listener to the add button that calls the activity's clickBtnAdd. The button view is stored on
 * the InnerUnbinder as well, which createUnbinder supplies so that the cast of the super.bind
 * result holds.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.app.orahome.compoment.AnimatedExpandableListView;
import com.nguyensbrotherjsc.orahome.R;

public class SettingDeviceTypeActivity$$ViewBinder<T extends SettingDeviceTypeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_add_device, "field 'btn_add_device' and method 'clickBtnAdd'");
    target.btn_add_device = view;
    unbinder.btn_add_device = view;
    // DebouncingOnClickListener ignores repeat clicks within the same main-thread cycle, so a
    // double tap calls clickBtnAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnAdd();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingDeviceTypeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btn_add_device;

    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
