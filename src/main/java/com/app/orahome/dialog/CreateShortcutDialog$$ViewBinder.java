/*
 * Connects a CreateShortcutDialog's name field and its add and cancel buttons to the views of its
 * layout, and sends button taps to the dialog's click handlers. bind looks up each view by id,
 * casts it into the matching dialog field, and keeps each clickable view in an InnerUnbinder.
 * unbind later detaches the listeners through those kept views and clears the fields.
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

public class CreateShortcutDialog$$ViewBinder<T extends CreateShortcutDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_shortcut_name, "field 'et_shortcut_name'");
    target.et_shortcut_name = finder.castView(view, R.id.et_shortcut_name, "field 'et_shortcut_name'");
    // The button view is kept on the unbinder because unbind clears the listener through this
    // reference after the dialog's own field is set to null.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'clickBtnAdd'");
    target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    unbinder.btnAddView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not call clickBtnAdd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnAdd(p0);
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

  protected static class InnerUnbinder<T extends CreateShortcutDialog> implements Unbinder {
    private T target;

    View btnAddView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end of the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_shortcut_name = null;
      btnAddView.setOnClickListener(null);
      target.btn_add = null;
      btnCancelView.setOnClickListener(null);
      target.btn_cancel = null;
      target = null;
    }
  }
}
