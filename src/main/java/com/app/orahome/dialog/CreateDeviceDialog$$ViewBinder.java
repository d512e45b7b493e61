/*
 * Connects the device-creation dialog's name field, its type and area spinners, and its add and
 * cancel buttons to the dialog's fields through ButterKnife's Finder. Both button views are kept
 * on the unbinder and given debouncing listeners that call the dialog's no-argument handlers.
 * unbind clears the five fields and the two listeners, and it may run only once.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class CreateDeviceDialog$$ViewBinder<T extends CreateDeviceDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Made first so the button views can be saved on it as each one is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.et_device_name, "field 'et_device_name'");
    target.et_device_name = finder.castView(view, R.id.et_device_name, "field 'et_device_name'");
    view = finder.findRequiredView(source, R.id.sp_device_type, "field 'sp_device_type'");
    target.sp_device_type = finder.castView(view, R.id.sp_device_type, "field 'sp_device_type'");
    view = finder.findRequiredView(source, R.id.sp_device_area, "field 'sp_device_area'");
    target.sp_device_area = finder.castView(view, R.id.sp_device_area, "field 'sp_device_area'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'clickBtnAdd'");
    target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    unbinder.btnAddView = view;
    // Debouncing keeps a fast double tap from calling clickBtnAdd twice, which would store two
    // devices.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'clickBtnCancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnCancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two button views whose click listeners are cleared in unbind.
   */
  protected static class InnerUnbinder<T extends CreateDeviceDialog> implements Unbinder {
    private T target;

    View btnAddView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws rather than continuing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_device_name = null;
      target.sp_device_type = null;
      target.sp_device_area = null;
      target.btn_add = null;
      // Detaching the listener drops the button's reference back to the dialog.
      btnAddView.setOnClickListener(null);
      btnAddView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      target = null;
    }
  }
}
