/*
 * Binds the views of ShareDataActivity by id into its fields, casting each to its field type, and
 * wires the send button and both cancel buttons to click handlers on the activity. The returned
 * InnerUnbinder keeps the three clickable views so that unbind can detach their listeners and drop
 * every reference it holds.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ShareDataActivity$$ViewBinder<T extends com.app.orahome.activity.ShareDataActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; createUnbinder is a protected hook that returns the unbinder to use.
    ShareDataActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what findRequiredView reports when the layout lacks this id.
    // Fields typed as plain View skip castView.
    view = finder.findRequiredView(source, R.id.vLayoutIP, "field 'vLayoutIP'");
    target.vLayoutIP = view;
    view = finder.findRequiredView(source, R.id.etIp, "field 'etIp'");
    target.etIp = finder.castView(view, R.id.etIp, "field 'etIp'");
    view = finder.findRequiredView(source, R.id.vLoadingData, "field 'vLoadingData'");
    target.vLoadingData = view;
    view = finder.findRequiredView(source, R.id.tvLoadingMsg, "field 'tvLoadingMsg'");
    target.tvLoadingMsg = finder.castView(view, R.id.tvLoadingMsg, "field 'tvLoadingMsg'");
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layoutNodata'");
    target.layoutNodata = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The description names both the field and the click method, because this one view feeds both.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClickSend'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    unbinder.btnSendView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClickCancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    // The server-mode cancel button calls the same onClickCancel as btn_cancel.
    view = finder.findRequiredView(source, R.id.btn_cancel_server, "field 'btn_cancel_server' and method 'onClickCancel'");
    target.btn_cancel_server = finder.castView(view, R.id.btn_cancel_server, "field 'btn_cancel_server'");
    unbinder.btnCancelServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    return unbinder;
  }

  protected ShareDataActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShareDataActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three views that received listeners, so unbind can clear exactly
   * those.
   */
  protected static class InnerUnbinder<T extends com.app.orahome.activity.ShareDataActivity> implements Unbinder {
    private T target;

    View btnSendView;

    View btnCancelView;

    View btnCancelServerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // unbind sets target to null at its end, so a second call returns here instead of touching
      // views it has already released.
      if (target == null) {
        return;
      }
      btnSendView.setOnClickListener(null);
      btnSendView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      btnCancelServerView.setOnClickListener(null);
      btnCancelServerView = null;
      target = null;
    }

  }
}
