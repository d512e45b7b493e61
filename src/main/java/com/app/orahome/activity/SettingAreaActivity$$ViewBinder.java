/*
 * Binds SettingAreaActivity's empty-state view, list and add button with ButterKnife after the
 * BaseActivity bindings. The empty-state view and add button are stored as plain Views and the
 * list is cast to ListView. Only the add button gets a debouncing click listener that calls
 * clickBtnAdd, and its view is kept on the InnerUnbinder that createUnbinder supplies.
 */
package com.app.orahome.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class SettingAreaActivity$$ViewBinder<T extends SettingAreaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each lookup throws if its id is missing, so all three views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    // No cast is needed because the field is declared as a plain View.
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_add_area, "field 'btn_add_area' and method 'clickBtnAdd'");
    target.btn_add_area = view;
    unbinder.btnAddAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnAdd();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingAreaActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnAddAreaView;

    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
