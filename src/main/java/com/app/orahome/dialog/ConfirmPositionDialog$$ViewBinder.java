/*
 * Binds ButterKnife views for the position confirmation dialog. It finds the title and the OK and
 * cancel buttons, stores them on the dialog, and attaches debouncing click listeners that call
 * clickBtnSave and clickBtnCancel. The InnerUnbinder remembers both buttons so that unbind can
 * strip their listeners and null all three fields. It then clears the target, which makes any
 * later unbind throw.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ConfirmPositionDialog$$ViewBinder<T extends ConfirmPositionDialog>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ConfirmPositionDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // OK goes to clickBtnSave, which passes the position model to the listener and then
        // dismisses the dialog.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickBtnSave'");
        target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
        // A separate reference is kept because unbind nulls target.btn_ok before it detaches this
        // view's listener.
        unbinder.btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBtnSave(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'clickBtnCancel'");
        target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
        unbinder.btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBtnCancel(view);
            }
        });
        return unbinder;
    }

    protected ConfirmPositionDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ConfirmPositionDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ConfirmPositionDialog> implements Unbinder {
        private T target;

        View btnOkView;
        View btnCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Guards against a double unbind, since the target is set to null only after every field has
      // been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target.btn_ok = null;
      btnOkView.setOnClickListener(null);
      btnOkView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      target = null;
    }

    }
}
