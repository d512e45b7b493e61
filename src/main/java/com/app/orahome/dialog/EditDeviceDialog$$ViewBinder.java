/*
 * Wires an EditDeviceDialog to its layout. bind looks up each required view in the source by
 * resource id, casts it into the matching dialog field, and attaches debounced click listeners
 * that call the dialog's update, delete and cancel handlers. The three button views are also kept
 * on an InnerUnbinder, which bind returns. Calling its unbind later nulls the dialog fields and
 * detaches the listeners, and a second call throws because the first one clears the target.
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

public class EditDeviceDialog$$ViewBinder<T extends EditDeviceDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each button view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_device_name, "field 'et_device_name'");
    target.et_device_name = finder.castView(view, R.id.et_device_name, "field 'et_device_name'");
    view = finder.findRequiredView(source, R.id.sp_device_type, "field 'sp_device_type'");
    target.sp_device_type = finder.castView(view, R.id.sp_device_type, "field 'sp_device_type'");
    view = finder.findRequiredView(source, R.id.et_device_area, "field 'et_device_area'");
    target.et_device_area = finder.castView(view, R.id.et_device_area, "field 'et_device_area'");
    // The Finder puts this description string into its error when the view is missing or has the
    // wrong type, so it names both the field and the click method bound to it.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickBtnUpdate'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not run clickBtnUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'clickBtnDelete'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    unbinder.btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnDelete();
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

  /**
   * Kept as a separate method so that a subclass of this binder can override it to return a
   * subtype of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditDeviceDialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnDeleteView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target also serves as the already-unbound flag: it is nulled last, so a repeat unbind
      // fails here instead of dereferencing the nulled button views.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_device_name = null;
      target.sp_device_type = null;
      target.et_device_area = null;
      target.btn_update = null;
      target.btn_delete = null;
      target.btn_cancel = null;

      // Listeners are cleared before the view references are dropped, so the views no longer hold
      // anonymous listeners that capture the dialog.
      btnUpdateView.setOnClickListener(null);
      btnUpdateView = null;
      btnDeleteView.setOnClickListener(null);
      btnDeleteView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;

      this.target = null;
    }
  }
}
