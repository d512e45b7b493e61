/*
 * Connects an EditCameraDialog's name and path fields and its update, delete and cancel buttons to
 * the views of its layout. Each of the three buttons gets a debouncing listener that calls the
 * same onClicks method with the tapped view, and the dialog tells them apart by view id. The
 * InnerUnbinder keeps the button views so that unbind can remove the listeners and clear all five
 * fields, and it may be called only once.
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

public class EditCameraDialog$$ViewBinder<T extends EditCameraDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_camera_name, "field 'et_camera_name'");
    target.et_camera_name = finder.castView(view, R.id.et_camera_name, "field 'et_camera_name'");
    view = finder.findRequiredView(source, R.id.et_camera_path, "field 'et_camera_path'");
    target.et_camera_path = finder.castView(view, R.id.et_camera_path, "field 'et_camera_path'");
    // The same handler is named for all three buttons, so each listener below passes p0 through
    // unchanged for onClicks to switch on.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onClicks'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // The debounce drops quick repeat taps, which keeps a double tap from running an update or
    // delete transaction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClicks'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    unbinder.btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClicks'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the dialog and its clickable views between bind and unbind, and drops them all when
   * unbinding.
   */
  protected static class InnerUnbinder<T extends EditCameraDialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnDeleteView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is cleared at the end of the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_camera_name = null;
      target.et_camera_path = null;
      // The stored view is used to remove the listener because the dialog's btn_update field is
      // cleared right after.
      btnUpdateView.setOnClickListener(null);
      target.btn_update = null;
      btnDeleteView.setOnClickListener(null);
      target.btn_delete = null;
      btnCancelView.setOnClickListener(null);
      target.btn_cancel = null;
      target = null;
    }
  }
}
