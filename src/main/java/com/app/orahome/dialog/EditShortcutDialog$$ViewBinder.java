/*
 * Attaches an EditShortcutDialog to its layout. bind looks up the name field and the update,
 * delete and cancel buttons by resource id, casts each into the dialog's field, and gives all
 * three buttons debounced listeners that call clickButtons with the tapped view. The returned
 * InnerUnbinder keeps the three button views. Its unbind nulls the dialog fields, detaches those
 * listeners and clears the target, so it can run only once.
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

public class EditShortcutDialog$$ViewBinder<T extends EditShortcutDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so each button view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id, instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.et_shortcut_name, "field 'et_shortcut_name'");
    target.et_shortcut_name = finder.castView(view, R.id.et_shortcut_name, "field 'et_shortcut_name'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickButtons'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    unbinder.btnUpdateView = view;
    // A debounced listener ignores a tap while an earlier debounced click is still being handled,
    // so a double tap does not save or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButtons(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'clickButtons'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    unbinder.btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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

  protected static class InnerUnbinder<T extends EditShortcutDialog> implements Unbinder {
    private T target;

    View btnUpdateView;

    View btnDeleteView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A cleared target marks a finished unbind, so calling again throws here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_shortcut_name = null;
      target.btn_update = null;
      target.btn_delete = null;
      target.btn_cancel = null;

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
