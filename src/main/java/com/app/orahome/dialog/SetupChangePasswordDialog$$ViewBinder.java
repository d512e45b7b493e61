/*
 * Wires a SetupChangePasswordDialog to its layout. bind stores the three password inputs, the
 * show/hide switch and the update button in the dialog's fields. It attaches debounced click
 * listeners that send update, delete and cancel taps to clickBtnUpdate, clickBtnDelete and
 * clickBtnCancel. The returned InnerUnbinder keeps those three button views so that unbind can
 * remove the listeners.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.nguyensbrotherjsc.orahome.R;

/**
 * Sits in the dialog's package because it writes the dialog's package-private fields directly.
 */
public class SetupChangePasswordDialog$$ViewBinder<T extends com.app.orahome.dialog.SetupChangePasswordDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the description if the id is absent, and
    // castView fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.et_setup_old_password, "field 'et_setup_old_password'");
    target.et_setup_old_password = finder.castView(view, R.id.et_setup_old_password, "field 'et_setup_old_password'");
    view = finder.findRequiredView(source, R.id.et_setup_new_password, "field 'et_setup_new_password'");
    target.et_setup_new_password = finder.castView(view, R.id.et_setup_new_password, "field 'et_setup_new_password'");
    view = finder.findRequiredView(source, R.id.et_setup_retype_new_password, "field 'et_setup_retype_new_password'");
    target.et_setup_retype_new_password = finder.castView(view, R.id.et_setup_retype_new_password, "field 'et_setup_retype_new_password'");
    view = finder.findRequiredView(source, R.id.sw_pass_show_hide, "field 'sw_pass_show_hide'");
    target.sw_pass_show_hide = finder.castView(view, R.id.sw_pass_show_hide, "field 'sw_pass_show_hide'");
    // The update button is both stored in btn_update and given the update listener, so the dialog
    // can enable or disable it.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickBtnUpdate'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // A second click arriving before the debounced first one is released is ignored, so one update
    // runs per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnUpdate(p0);
      }
    });
    // The delete and cancel buttons only get listeners. The dialog has no fields for them, so only
    // the unbinder holds these views.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'clickBtnDelete'");
    unbinder.btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnDelete(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'clickBtnCancel'");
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

  protected static class InnerUnbinder<T extends com.app.orahome.dialog.SetupChangePasswordDialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnDeleteView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Setting each listener to null drops the anonymous listener that captures the dialog.
      btnUpdateView.setOnClickListener(null);
      btnUpdateView=null;
      btnDeleteView.setOnClickListener(null);
      btnDeleteView=null;
      btnCancelView.setOnClickListener(null);
      btnCancelView=null;

      target = null;
    }
  }
}
