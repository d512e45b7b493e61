/*
 * Binds the Shortcut04Dialog widgets from its layout and wires the update and cancel buttons to
 * the dialog's click methods. bind fills the target's fields and returns an unbinder. The unbinder
 * keeps the two button views so it can later detach their listeners and null every bound field.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

/**
 * Works for the dialog or any subclass through T. bind must run after the layout is set, because
 * each findRequiredView lookup fails when its id is absent from the source and castView fails when
 * the view has another type.
 */
public class Shortcut04Dialog$$ViewBinder<T extends Shortcut04Dialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etDeviceName, "field 'etDeviceName'");
    target.etDeviceName = finder.castView(view, R.id.etDeviceName, "field 'etDeviceName'");
    view = finder.findRequiredView(source, R.id.etDeviceTimer, "field 'etDeviceTimer'");
    target.etDeviceTimer = finder.castView(view, R.id.etDeviceTimer, "field 'etDeviceTimer'");
    view = finder.findRequiredView(source, R.id.swStatus, "field 'swStatus'");
    target.swStatus = finder.castView(view, R.id.swStatus, "field 'swStatus'");
    // The update button is both a field and a click target, so the view is also stored in the
    // unbinder, which needs it to clear the listener on unbind.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickBtnUpdate'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap reaches
    // clickBtnUpdate once.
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

  protected static class InnerUnbinder<T extends Shortcut04Dialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Unbinding is one-shot: target is nulled at the end, so a second call throws here instead
      // of touching views already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.etDeviceName = null;
      target.etDeviceTimer = null;
      target.swStatus = null;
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
