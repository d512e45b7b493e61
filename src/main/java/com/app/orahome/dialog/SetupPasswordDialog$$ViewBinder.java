/*
 * Wires a SetupPasswordDialog to its layout. bind stores the password and confirm inputs and the
 * show/hide switch in the dialog's fields. It attaches debounced click listeners that send create
 * and cancel taps to clickBtnCreate and clickBtnCancel. The returned InnerUnbinder keeps both
 * button views so that unbind can detach their listeners.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.nguyensbrotherjsc.orahome.R;

/**
 * Sits in the dialog's package because it assigns the dialog's package-private fields directly.
 */
public class SetupPasswordDialog$$ViewBinder<T extends com.app.orahome.dialog.SetupPasswordDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the description if the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.et_setup_password, "field 'et_setup_password'");
    target.et_setup_password = finder.castView(view, R.id.et_setup_password, "field 'et_setup_password'");
    view = finder.findRequiredView(source, R.id.et_setup_confirm_password, "field 'et_setup_confirm_password'");
    target.et_setup_confirm_password = finder.castView(view, R.id.et_setup_confirm_password, "field 'et_setup_confirm_password'");
    view = finder.findRequiredView(source, R.id.sw_pass_show_hide, "field 'sw_pass_show_hide'");
    target.sw_pass_show_hide = finder.castView(view, R.id.sw_pass_show_hide, "field 'sw_pass_show_hide'");
    // The create button gets a listener but no field in the dialog, so only the unbinder holds its
    // view.
    view = finder.findRequiredView(source, R.id.btn_create, "method 'clickBtnCreate'");
    unbinder.btnCreateView = view;
    // The debouncing listener ignores a repeat tap that comes before the first is released, so one
    // create runs per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCreate(p0);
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

  protected static class InnerUnbinder<T extends com.app.orahome.dialog.SetupPasswordDialog> implements Unbinder {
    private T target;

    View btnCreateView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Removing the listeners drops the anonymous classes that capture the dialog.
      btnCreateView.setOnClickListener(null);
      btnCreateView=null;
      btnCancelView.setOnClickListener(null);
      btnCancelView=null;

      target = null;
    }
  }
}
