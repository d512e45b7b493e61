/*
 * Binds WifiSelectDialog's root layout, empty-state view, list, update button and loading image by
 * resource ID through ButterKnife's Finder, and fails when any of them is missing. Only the update
 * button gets a debouncing click listener, which calls clickUpdate. The returned InnerUnbinder
 * therefore tracks just that view and clears its listener on unbind.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class WifiSelectDialog$$ViewBinder<T extends WifiSelectDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot'");
        // layoutRoot and layout_nodata are declared as plain View fields, so no cast is needed.
        target.layoutRoot = view;

        view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
        target.layout_nodata = view;

        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");

        view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'clickUpdate'");
        target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
        unbinder.btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUpdate();
            }
        });

        view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
        target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
        return unbinder;
    }

    /**
     * Overridable factory for the unbinder that bind returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WifiSelectDialog> implements Unbinder {
        private T target;

        View btnUpdateView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as released, so calling unbind twice throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            if (btnUpdateView != null) btnUpdateView.setOnClickListener(null);
            target = null;
        }
    }
}
