/*
 * Binds a BaseActivity's header views (left icon, title, right icon) to its fields and sends
 * clicks on the two icons to onClickLeft and onClickRight through debouncing listeners. bind looks
 * up each view as required in the source, casts it into the target's field, and records the two
 * clickable views in the returned unbinder. unbind then clears the three fields and detaches both
 * listeners. It may run only once, because a second call throws.
 */
package com.app.orahome.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivHeaderLeft, "field 'ivHeaderLeft' and method 'onClickLeft'");
    target.ivHeaderLeft = finder.castView(view, R.id.ivHeaderLeft, "field 'ivHeaderLeft'");
    // Kept here because unbind needs the view to remove its listener after the target field has
    // been nulled.
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tvHeaderTitle, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.ivHeaderRight, "field 'ivHeaderRight' and method 'onClickRight'");
    target.ivHeaderRight = finder.castView(view, R.id.ivHeaderRight, "field 'ivHeaderRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseActivity> implements Unbinder {
    private T target;

    View leftView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A null target means unbind has already run, since the last step below sets it to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivHeaderLeft = null;
      target.tvHeaderTitle = null;
      target.ivHeaderRight = null;
      leftView.setOnClickListener(null);
      leftView = null;
      rightView.setOnClickListener(null);
      rightView = null;
      target = null;
    }
  }
}
