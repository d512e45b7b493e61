/*
 * Binds the shortcut device picker's empty-state view and expandable list onto its fields, after
 * the base binder has bound the header. The unbinder adds nothing to the base one; it only exists
 * so that createUnbinder can return a type tied to this activity.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.app.orahome.compoment.AnimatedExpandableListView;
import com.nguyensbrotherjsc.orahome.R;

public class ControlShortcutAddDeviceActivity$$ViewBinder<T extends ControlShortcutAddDeviceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // castView requires the view to be an AnimatedExpandableListView.
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    return unbinder;
  }

  @Override
  protected ControlShortcutAddDeviceActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ControlShortcutAddDeviceActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ControlShortcutAddDeviceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
