/*
 * Binds SysnDataDialog's OK and cancel buttons to its fields and click handlers, and returns an
 * unbinder. The unbinder keeps both button views so it can detach their listeners and null the
 * fields later.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class SysnDataDialog$$ViewBinder<T extends SysnDataDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The OK button's click is routed to clickBtnSave. The lookup fails if the id is not in the
    // source, so bind must follow the layout being set.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickBtnSave'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    unbinder.btnOkView = view;
    // Debounced: rapid repeat taps on OK produce one clickBtnSave call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnSave(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'clickBtnCancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    // Kept in the unbinder alongside btnOkView, because unbind must clear both listeners.
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCancel(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SysnDataDialog> implements Unbinder {
    private T target;

    View btnOkView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Unbinding twice throws, because target is nulled once the first unbind finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btn_ok = null;
      btnOkView.setOnClickListener(null);
      btnOkView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;

      target = null;
    }
  }
}
