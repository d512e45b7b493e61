/*
 * Wires Shortcut01Dialog to its layout. bind looks up the name field, timer field, status switch
 * and the update and cancel buttons in the source and stores them in the dialog's fields. It then
 * routes the two button clicks to clickBtnUpdate and clickBtnCancel. The returned InnerUnbinder
 * keeps both button views so unbind can detach their listeners later.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class Shortcut01Dialog$$ViewBinder<T extends Shortcut01Dialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, and
    // castView fails when the view is not of the field's type, so the layout and the field types
    // must stay in step.
    view = finder.findRequiredView(source, R.id.etDeviceName, "field 'etDeviceName'");
    target.etDeviceName = finder.castView(view, R.id.etDeviceName, "field 'etDeviceName'");
    view = finder.findRequiredView(source, R.id.etDeviceTimer, "field 'etDeviceTimer'");
    target.etDeviceTimer = finder.castView(view, R.id.etDeviceTimer, "field 'etDeviceTimer'");
    view = finder.findRequiredView(source, R.id.swStatus, "field 'swStatus'");
    target.swStatus = finder.castView(view, R.id.swStatus, "field 'swStatus'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickBtnUpdate'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // A debouncing listener, so a quick double tap does not run clickBtnUpdate twice.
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
        target.clickBtnCancel(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Shortcut01Dialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call finds target null and returns, so unbinding twice does nothing. Only the
      // button listeners and references are released here, not the dialog's view fields.
      if (target == null) return;
      btnUpdateView.setOnClickListener(null);
      btnUpdateView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      target = null;
    }
  }
}
