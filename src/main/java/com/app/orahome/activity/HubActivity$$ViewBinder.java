/*
 * Binds HubActivity's views after the base activity's own binding has run. Each view is looked up
 * by resource id from source and, where the activity has a field for it, cast into that field. The
 * send, update, delete and cancel buttons each get a debounced click listener that forwards to
 * clickButtons. Those four button views are kept in InnerUnbinder.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class HubActivity$$ViewBinder<T extends com.app.orahome.activity.HubActivity> extends com.app.orahome.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to hand back the InnerUnbinder that createUnbinder below builds,
    // so the button views can be stored on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.et_hub_name, "field 'et_hub_name'");
    target.et_hub_name = finder.castView(view, R.id.et_hub_name, "field 'et_hub_name'");
    view = finder.findRequiredView(source, R.id.et_static_ip, "field 'et_static_ip'");
    target.et_static_ip = finder.castView(view, R.id.et_static_ip, "field 'et_static_ip'");
    view = finder.findRequiredView(source, R.id.et_port, "field 'et_port'");
    target.et_port = finder.castView(view, R.id.et_port, "field 'et_port'");
    // btn_send is both a field and a click target, so this one view is cast into the field and
    // also given the listener.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'clickButtons'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    unbinder.btnSendView = view;
    // DebouncingOnClickListener drops clicks that come quickly after one already being handled, so
    // one tap does not start clickButtons twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickButtons(view);
      }
    });
    target.vLayoutEdit = finder.findRequiredView(source, R.id.vLayoutEdit, "field 'vLayoutEdit'");
    target.llRootView = finder.castView(finder.findRequiredView(source, R.id.llRootView, "field 'llRootView'"), R.id.llRootView, "field 'llRootView'");
    target.llView = finder.findRequiredView(source, R.id.llView, "field 'llView'");
    // Update, delete and cancel have no activity field, so their views are held only by the
    // unbinder.
    view = finder.findRequiredView(source, R.id.btn_update, "method 'clickButtons'");
    unbinder.btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickButtons(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'clickButtons'");
    unbinder.btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickButtons(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'clickButtons'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickButtons(view);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds references to the four clickable button views to the base unbinder state.
   */
  protected static class InnerUnbinder<T extends com.app.orahome.activity.HubActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnSendView;
    View btnUpdateView;
    View btnDeleteView;
    View btnCancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
