/*
 * Binds ButterKnife views for the generic confirm dialog. bind assigns the title and the OK and
 * cancel buttons, and wires OK to clickBtnSave and cancel to clickBtnCancel through debouncing
 * listeners that ignore rapid repeat taps. The InnerUnbinder keeps both button views. Its unbind
 * detaches those listeners, nulls the dialog's three fields and then drops the target, so it works
 * exactly once.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ConfirmDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickBtnSave'");
        target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
        // The unbinder needs this view after target.btn_ok is nulled, to remove the click listener
        // during unbind.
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

    /**
     * This is an overridable hook; the default just wraps the target so unbind can reach its
     * fields.
     */
    protected ConfirmDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ConfirmDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ConfirmDialog> implements Unbinder {
        private T target;

        View btnOkView;
        View btnCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // target is nulled as the last step, so this check turns a repeated unbind into an
      // IllegalStateException.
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
