/*
 * Binds the add-card dialog's views for ButterKnife. bind looks up the code field and the send and
 * cancel buttons by id in the source, stores them on the dialog, and sends each button's clicks
 * through a debouncing listener to the matching handler. The returned InnerUnbinder keeps both
 * button views so that unbind can detach their listeners and null every bound field. The target is
 * cleared at the end of the first unbind, so a second call throws.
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

public class AddCardHubDialog$$ViewBinder<T extends AddCardHubDialog>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        AddCardHubDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_add_card_hub, "field 'etAddCardHub'");
        target.etAddCardHub = finder.castView(view, R.id.et_add_card_hub, "field 'etAddCardHub'");
        // The description string names both the field and the click method, so an error raised for
        // a missing btn_send view identifies what depended on it.
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'clickBtnSend'");
        target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
        // The button is kept on the unbinder as well as on the target, because unbind nulls
        // target.btn_send but still needs the view to remove its click listener.
        unbinder.btnSendView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap
        // triggers clickBtnSend once instead of sending the code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBtnSend(view);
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
     * Protected so that a subclass binder can supply its own unbinder; here it only captures the
     * target for unbind.
     */
    protected AddCardHubDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AddCardHubDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddCardHubDialog> implements Unbinder {
        private T target;

        View btnSendView;
        View btnCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // target acts as the bound flag: it is nulled last, so calling unbind a second time fails
      // here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.etAddCardHub = null;
      target.btn_send = null;
      btnSendView.setOnClickListener(null);
      btnSendView = null;
      target.btn_cancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      target = null;
    }

    }
}
