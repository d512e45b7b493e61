/*
 * ButterKnife view binder for PasswordActivity. bind looks up each required view in source and
 * casts it into the activity field of the same name. It wires the confirm and cancel buttons to
 * onClickConfirm and onClickCancel through debouncing click listeners. The two clickable views are
 * also kept on InnerUnbinder, which createUnbinder supplies, so the returned unbinder holds a
 * reference to them.
 */
package com.app.orahome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.app.orahome.compoment.LinearLayoutThatDetectsSoftKeyboard;
import com.nguyensbrotherjsc.orahome.R;

public class PasswordActivity$$ViewBinder<T extends PasswordActivity>
    extends BaseActivity$$ViewBinder<T>  {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the InnerUnbinder built by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description string when the bound layout lacks the id, so
    // every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickConfirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    unbinder.btnConfirmView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a double
    // tap on confirm runs the password check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClickCancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.llRootView, "field 'llRootView'");
    target.llRootView = finder.castView(view, R.id.llRootView, "field 'llRootView'");
    view = finder.findRequiredView(source, R.id.llView, "field 'llView'");
    // llView is declared as a plain View, so it is assigned without castView.
    target.llView = view;
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views that received click listeners; the other bound views need no slot here.
   */
  protected static class InnerUnbinder<T extends PasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnConfirmView;
    View btnCancelView;
    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
