/*
 * Connects the camera-creation dialog's name field, path field and two buttons to its fields
 * through ButterKnife's Finder. Each button view is also stored on the unbinder and given a
 * debouncing listener that passes the clicked view to the dialog's handler. The returned unbinder
 * clears all of this once, and a second unbind throws.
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

public class CreateCameraDialog$$ViewBinder<T extends CreateCameraDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so the button views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the description names the field in the error.
    view = finder.findRequiredView(source, R.id.et_camera_name, "field 'et_camera_name'");
    target.et_camera_name = finder.castView(view, R.id.et_camera_name, "field 'et_camera_name'");
    view = finder.findRequiredView(source, R.id.et_camera_path, "field 'et_camera_path'");
    target.et_camera_path = finder.castView(view, R.id.et_camera_path, "field 'et_camera_path'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'clickBtnAdd'");
    target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    unbinder.btnAddView = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap does not save the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the area dialog, these handlers take the clicked View as their argument.
        target.clickBtnAdd(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'clickBtnCancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnCancel(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the two button views whose listeners must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends CreateCameraDialog> implements Unbinder {
    private T target;

    View btnAddView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled at the end of unbind, so a repeated call is reported here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_camera_name = null;
      target.et_camera_path = null;
      target.btn_add = null;
      // Removing the listener stops the view from keeping the dialog reachable.
      btnAddView.setOnClickListener(null);
      btnAddView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      target = null;
    }
  }
}
