/*
 * Connects the two buttons of a ShareDataDialog to its onClicks method through debounced click
 * listeners. bind looks each button up by id, and the returned InnerUnbinder keeps both views so
 * that unbind can remove those listeners.
 */
package com.app.orahome.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

/**
 * Sits in the dialog's package so it can call the dialog's methods directly.
 */
public class ShareDataDialog$$ViewBinder<T extends com.app.orahome.dialog.ShareDataDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the description if the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.btn_send_data, "method 'onClicks'");
    unbinder.btnSendDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Both buttons call the same onClicks method, which tells them apart by the view id.
    view = finder.findRequiredView(source, R.id.btn_receive_data, "method 'onClicks'");
    unbinder.btnReceiveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.orahome.dialog.ShareDataDialog> implements Unbinder {
    private T target;

    View btnSendDataView;

    View btnReceiveDataView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      btnSendDataView.setOnClickListener(null);
      btnSendDataView=null;
      btnReceiveDataView.setOnClickListener(null);
      btnReceiveDataView=null;

      target = null;
    }
  }
}
