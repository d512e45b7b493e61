/*
 * Binds WifiOraDialog's continue button and two text views. Only the button gets a click listener,
 * routed to clickContinue. The returned unbinder holds the button view so it can detach that
 * listener and null the fields.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class WifiOraDialog$$ViewBinder<T extends WifiOraDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The continue button is both a field and a click target, so its view is also saved in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'clickContinue'");
    target.btn_continue = finder.castView(view, R.id.btn_continue, "field 'btn_continue'");
    unbinder.btnContinueView = view;
    // Debounced: rapid repeat taps start clickContinue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue(p0);
      }
    });
    // The two text views are bound as fields only; the unbinder nulls them but keeps no view
    // reference.
    view = finder.findRequiredView(source, R.id.tv_text_1, "field 'tv_text_1'");
    target.tv_text_1 = finder.castView(view, R.id.tv_text_1, "field 'tv_text_1'");
    view = finder.findRequiredView(source, R.id.tv_text_2, "field 'tv_text_2'");
    target.tv_text_2 = finder.castView(view, R.id.tv_text_2, "field 'tv_text_2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WifiOraDialog> implements Unbinder {
    private T target;

    View btnContinueView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Guards against a second unbind after target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btn_continue = null;
      btnContinueView.setOnClickListener(null);
      btnContinueView = null;
      target.tv_text_1 = null;
      target.tv_text_2 = null;

      target = null;
    }
  }
}
