/*
 * Binds ButterKnife views for the shortcut delete-confirmation dialog. bind finds the title and
 * the OK and cancel buttons by id and assigns them to the dialog. It routes OK clicks to
 * clickBtnSave and cancel clicks to clickBtnCancel through debouncing listeners. The InnerUnbinder
 * it returns holds both buttons so that unbind can clear their listeners before nulling the
 * dialog's fields, and it refuses a second unbind.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ConfirmDeleteDialog$$ViewBinder<T extends ConfirmDeleteDialog>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ConfirmDeleteDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // btn_ok is routed to clickBtnSave, the dialog's confirm handler, and not to a method
        // named after the button.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickBtnSave'");
        target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
        // The unbinder keeps its own reference because target.btn_ok is nulled first during
        // unbind, and the listener still has to be removed from the view.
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

    protected ConfirmDeleteDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ConfirmDeleteDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ConfirmDeleteDialog> implements Unbinder {
        private T target;

        View btnOkView;
        View btnCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // A null target means unbind already ran. Throwing here keeps the second call from
      // dereferencing the button fields, which were nulled the first time.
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
