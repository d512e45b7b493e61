/*
 * Binds ButterKnife views for the three-way security dialog. bind assigns the title and the
 * choice, delete and cancel buttons, and wires each button through a debouncing listener to
 * clickBtnChoice, clickBtnDelete or clickBtnCancel. The InnerUnbinder stores all three button
 * views. Its unbind removes each listener, nulls the dialog's four fields and finally drops the
 * target, so a repeated unbind throws instead of touching released views.
 */
package com.app.orahome.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ConfirmSecurityDialog$$ViewBinder<T extends ConfirmSecurityDialog>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ConfirmSecurityDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // btn_choice is routed to clickBtnChoice, which reports index 0. Choice and delete reach
        // the same listener callback and differ only by that index.
        view = finder.findRequiredView(source, R.id.btn_choice, "field 'btn_choice' and method 'clickBtnChoice'");
        target.btn_choice = finder.castView(view, R.id.btn_choice, "field 'btn_choice'");
        // Each button view is saved on the unbinder because unbind nulls the matching target field
        // before clearing the listener from this reference.
        unbinder.btnChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBtnChoice(view);
            }
        });
        // btn_delete is routed to clickBtnDelete, which reports index 1.
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'clickBtnDelete'");
        target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
        unbinder.btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBtnDelete(view);
            }
        });
        // Cancel only dismisses the dialog and never reaches the listener, so no index is reported
        // for it.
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

    protected ConfirmSecurityDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ConfirmSecurityDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ConfirmSecurityDialog> implements Unbinder {
        private T target;

        /**
         * One reference per wired button; tvTitle has no listener, so unbind just nulls it on the
         * target.
         */
        View btnChoiceView;
        View btnDeleteView;
        View btnCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Each button's field is cleared before its listener is detached; the listener is removed
      // through the saved view, so the order within each pair does not matter.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target.btn_choice = null;
      btnChoiceView.setOnClickListener(null);
      btnChoiceView = null;
      target.btn_delete = null;
      btnDeleteView.setOnClickListener(null);
      btnDeleteView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      target = null;
    }

    }
}
