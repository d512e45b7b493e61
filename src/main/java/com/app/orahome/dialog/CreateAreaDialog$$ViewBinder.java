/*
 * Connects the area-creation dialog's views to its fields and click handlers through ButterKnife's
 * Finder, and returns an Unbinder that undoes that work. bind looks up each required view by
 * resource id and casts it into the target's field. For the two buttons it also keeps the view on
 * the unbinder and installs a click listener that calls the dialog's handler. unbind clears the
 * fields and detaches those listeners, and it may run only once.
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

public class CreateAreaDialog$$ViewBinder<T extends CreateAreaDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be stored on it as soon as it is
    // found, which lets unbind remove the listeners later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not present in source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.et_area_name, "field 'et_area_name'");
    target.et_area_name = finder.castView(view, R.id.et_area_name, "field 'et_area_name'");
    view = finder.findRequiredView(source, R.id.sp_hub, "field 'sp_hub'");
    target.sp_hub = finder.castView(view, R.id.sp_hub, "field 'sp_hub'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'clickBtnAdd'");
    target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    unbinder.btnAddView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one double tap does not add the
    // area twice.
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

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateAreaDialog> implements Unbinder {
    private T target;

    View btnAddView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end of unbind, so a second call throws here instead of
      // writing through a null reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_area_name = null;
      target.sp_hub = null;
      target.btn_add = null;
      // The listener is detached so the button no longer holds a reference to the dialog.
      btnAddView.setOnClickListener(null);
      btnAddView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      target = null;
    }
  }
}
