/*
 * Binds WifiPassDialog's views by resource ID through ButterKnife's Finder, and the binding fails
 * if any required view is missing. The OK button is also wired to clickSubmit through a debouncing
 * click listener. bind returns an InnerUnbinder that remembers only the OK button, because it is
 * the one view given a listener. unbind clears that listener and drops the target reference, and a
 * second unbind call throws.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class WifiPassDialog$$ViewBinder<T extends WifiPassDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the OK button can be recorded on it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickSubmit'");
        target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
        unbinder.btnOkView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not
        // call clickSubmit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_wifi_name, "field 'tv_wifi_name'");
        target.tv_wifi_name = finder.castView(view, R.id.tv_wifi_name, "field 'tv_wifi_name'");

        view = finder.findRequiredView(source, R.id.iv_wifi_status, "field 'iv_wifi_status'");
        target.iv_wifi_status = finder.castView(view, R.id.iv_wifi_status, "field 'iv_wifi_status'");

        view = finder.findRequiredView(source, R.id.et_wifi_pass, "field 'et_wifi_pass'");
        target.et_wifi_pass = finder.castView(view, R.id.et_wifi_pass, "field 'et_wifi_pass'");

        view = finder.findRequiredView(source, R.id.sw_pass_show_hide, "field 'sw_pass_show_hide'");
        target.sw_pass_show_hide = finder.castView(view, R.id.sw_pass_show_hide, "field 'sw_pass_show_hide'");

        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WifiPassDialog> implements Unbinder {
        private T target;

        View btnOkView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            if (btnOkView != null) btnOkView.setOnClickListener(null);
            target = null;
        }

    }
}
