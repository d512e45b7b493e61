/*
 * Extends the base activity binder for ShortcutViewActivity. It first lets super.bind handle the
 * inherited views, then binds the add-device button, list and empty layout from the source by id.
 * The button gets a debounced click handler that forwards the clicked view to addDevice. The
 * unbinder subclass adds a field for the button on top of the base unbinder.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class ShortcutViewActivity$$ViewBinder<T extends ShortcutViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind building its unbinder through createUnbinder, which this class
    // overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_add_device, "field 'btn_add_device' and method 'addDevice'");
    target.btn_add_device = view;
    unbinder.btnAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevice(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The layout binds to layoutNodata, a different field name from the one the shortcut list
    // screen uses.
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layoutNodata'");
    target.layoutNodata = view;
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShortcutViewActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Holds the add-device button that bind records next to the base unbinder's state.
     */
    View btnAddDevice;

    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
