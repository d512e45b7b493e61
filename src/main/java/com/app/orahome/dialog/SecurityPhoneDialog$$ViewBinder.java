/*
 * Wires a SecurityPhoneDialog to its layout. bind looks up the three phone inputs and the send and
 * cancel buttons inside source and stores them in the dialog's fields. It also routes the button
 * clicks to clickBtnSave and clickBtnCancel. The returned InnerUnbinder keeps the two button views
 * so that unbind can detach their listeners later.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

/**
 * Sits in the dialog's package because it assigns the dialog's package-private fields directly.
 */
public class SecurityPhoneDialog$$ViewBinder<T extends com.app.orahome.dialog.SecurityPhoneDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the given description if the layout lacks
    // this id, so every id bound here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.etPhoneMain, "field 'etPhoneMain'");
    target.etPhoneMain = finder.castView(view, R.id.etPhoneMain, "field 'etPhoneMain'");
    view = finder.findRequiredView(source, R.id.etPhoneSub, "field 'etPhoneSub'");
    target.etPhoneSub = finder.castView(view, R.id.etPhoneSub, "field 'etPhoneSub'");
    view = finder.findRequiredView(source, R.id.etPhoneHub, "field 'etPhoneHub'");
    target.etPhoneHub = finder.castView(view, R.id.etPhoneHub, "field 'etPhoneHub'");
    // The one send view fills btn_ok, receives the save listener and is kept in the unbinder for
    // cleanup.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_ok' and method 'clickBtnSave'");
    target.btn_ok = finder.castView(view, R.id.btn_send, "field 'btn_ok'");
    unbinder.btnSendView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is released,
    // so a quick double tap calls clickBtnSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnSave(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'clickBtnCancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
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

  /**
   * Holds the clicked views only so that unbind can remove the listeners that capture the dialog.
   */
  protected static class InnerUnbinder<T extends com.app.orahome.dialog.SecurityPhoneDialog> implements Unbinder {
    private T target;

    View btnSendView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      btnSendView.setOnClickListener(null);
      btnSendView=null;
      btnCancelView.setOnClickListener(null);
      btnCancelView=null;

      target = null;
    }
  }
}
