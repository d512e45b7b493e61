/*
 * Looks up ShortcutActivity's views in the given source by id and stores them in the target's
 * fields, failing if any of them is missing. It also attaches a debounced click handler to the add
 * button that calls clickBtnAdd. bind returns an InnerUnbinder that keeps the button. Its unbind
 * nulls the target's fields, detaches the listener and drops the target, so a second unbind
 * throws.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ShortcutActivity$$ViewBinder<T extends ShortcutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_add_context, "field 'btn_add_context' and method 'clickBtnAdd'");
    target.btn_add_context = view;
    // The unbinder keeps its own reference to the button so unbind can still detach the listener
    // after the target's field has been nulled.
    unbinder.btnAddContext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnAdd();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShortcutActivity> implements Unbinder {
    private T target;

    View btnAddContext;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end of unbind, so any later call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.layout_nodata = null;
      target.listView = null;
      target.btn_add_context = null;
      btnAddContext.setOnClickListener(null);
      btnAddContext = null;
      target = null;
    }
  }
}
