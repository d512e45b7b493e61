/*
 * Binds UpdateLanguageDialog's language spinner and its two buttons. Update clicks go to
 * clickBtnUpdate and cancel clicks to clickBtnCancel. The returned unbinder holds both button
 * views so unbind can remove their listeners and null every bound field.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class UpdateLanguageDialog$$ViewBinder<T extends UpdateLanguageDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The spinner is bound as a field only; the dialog attaches its own item listener after
    // binding.
    view = finder.findRequiredView(source, R.id.sp_language, "field 'sp_language'");
    target.sp_language = finder.castView(view, R.id.sp_language, "field 'sp_language'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickBtnUpdate'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // Debounced: quick repeat taps on update reach clickBtnUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'clickBtnCancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickBtnCancel takes no argument, so the clicked view p0 is not passed on.
        target.clickBtnCancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UpdateLanguageDialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A one-time operation: target is nulled at the end, so calling unbind again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.sp_language = null;
      target.btn_update = null;
      btnUpdateView.setOnClickListener(null);
      btnUpdateView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;

      target = null;
    }
  }
}
