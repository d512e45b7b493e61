/*
 * Connects an EditAreaDialog's name field, hub spinner and its update, delete and cancel buttons
 * to the views of its layout. The field and spinner are only assigned. Each button also gets a
 * debouncing click listener that calls the matching dialog handler. The returned InnerUnbinder
 * keeps the three button views so that unbind can remove their listeners and clear all five fields
 * once.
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

public class EditAreaDialog$$ViewBinder<T extends EditAreaDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_area_name, "field 'et_area_name'");
    target.et_area_name = finder.castView(view, R.id.et_area_name, "field 'et_area_name'");
    view = finder.findRequiredView(source, R.id.sp_hub, "field 'sp_hub'");
    target.sp_hub = finder.castView(view, R.id.sp_hub, "field 'sp_hub'");
    // The button view is also stored on the unbinder, because unbind needs it to remove the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickBtnUpdate'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'clickBtnDelete'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    unbinder.btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickBtnDelete takes no parameter, so the tapped view p0 is not passed on, unlike the
        // other two handlers.
        target.clickBtnDelete();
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
   * Holds the dialog and its three clickable views between bind and unbind. After unbind it keeps
   * no reference to any of them.
   */
  protected static class InnerUnbinder<T extends EditAreaDialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnDeleteView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is cleared at the end of the first unbind, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_area_name = null;
      target.sp_hub = null;
      // Listeners are removed through the stored views because the dialog's own fields are set to
      // null.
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
