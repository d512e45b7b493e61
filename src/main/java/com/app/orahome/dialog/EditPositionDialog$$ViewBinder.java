/*
 * Connects an EditPositionDialog to its layout. bind fetches the name field and the update and
 * cancel buttons by resource id, stores them in the dialog's fields, and gives both buttons
 * debounced listeners that call the same clickButtons method with the tapped view. The returned
 * InnerUnbinder keeps the two button views so that unbind can detach their listeners and null the
 * dialog fields. It may be called only once.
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

public class EditPositionDialog$$ViewBinder<T extends EditPositionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_position_name, "field 'et_position_name'");
    target.et_position_name = finder.castView(view, R.id.et_position_name, "field 'et_position_name'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickButtons'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons route to one handler, and clickButtons tells them apart by v.getId().
        target.clickButtons(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'clickButtons'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButtons(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditPositionDialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Throws on a second unbind, since target is set to null only at the end of the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_position_name = null;
      target.btn_update = null;
      target.btn_cancel = null;

      // Listeners are removed before the view references are dropped, so the buttons stop calling
      // into the dialog.
      btnUpdateView.setOnClickListener(null);
      btnUpdateView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;

      this.target = null;
    }
  }
}
