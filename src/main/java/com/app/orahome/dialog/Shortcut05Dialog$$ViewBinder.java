/*
 * Binds the Shortcut05Dialog widgets, two text fields, a status spinner and two buttons, into the
 * dialog's fields and routes the button clicks to clickBtnUpdate and clickBtnCancel. The returned
 * unbinder keeps the two clickable views so it can remove their listeners and clear all fields
 * later.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

/**
 * Generic over T so subclasses of the dialog reuse the same binding; bind needs the layout already
 * set, since every lookup here is required and fails on a missing id.
 */
public class Shortcut05Dialog$$ViewBinder<T extends Shortcut05Dialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etDeviceName, "field 'etDeviceName'");
    target.etDeviceName = finder.castView(view, R.id.etDeviceName, "field 'etDeviceName'");
    view = finder.findRequiredView(source, R.id.etDeviceTimer, "field 'etDeviceTimer'");
    target.etDeviceTimer = finder.castView(view, R.id.etDeviceTimer, "field 'etDeviceTimer'");
    // The spinner is bound as a plain field; its item-selected listener is attached by the dialog
    // itself, not here.
    view = finder.findRequiredView(source, R.id.spStatus, "field 'spStatus'");
    target.spStatus = finder.castView(view, R.id.spStatus, "field 'spStatus'");
    // The update button serves as field and click target, so the view is also kept in the unbinder
    // for listener removal.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickBtnUpdate'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // Debounced listener: quick repeated taps reach clickBtnUpdate only once.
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

  protected static class InnerUnbinder<T extends Shortcut05Dialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Guards against a second unbind; target becomes null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.etDeviceName = null;
      target.etDeviceTimer = null;
      target.spStatus = null;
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
