/*
 * Binds HubsActivity's views to its fields after the base binder has bound its own, and sends taps
 * on the add button to clickBtnAdd. Every lookup here is required, so bind only works once the
 * layout holding these ids is in place.
 */
package com.app.orahome.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class HubsActivity$$ViewBinder<T extends com.app.orahome.activity.HubsActivity> extends com.app.orahome.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder runs first, and the cast holds only because createUnbinder below returns
    // this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A required lookup fails the bind with the quoted field name when the id is absent; castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_add_hub, "field 'btn_add_hub' and method 'clickBtnAdd'");
    target.btn_add_hub = view;
    // Also stored on the unbinder, which keeps the one view that carries a click listener.
    unbinder.btn_add_hub = view;
    // The debouncing listener filters rapid repeat taps before clickBtnAdd is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBtnAdd();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.app.orahome.activity.HubsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btn_add_hub;

    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
