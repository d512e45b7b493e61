/*
 * Binds the fragment's temperature label and wires five clickable views in an inflated layout to
 * the fragment's handlers, then returns an unbinder that undoes this. bind looks up each view by
 * id as required and stores the label straight into the fragment. Each clickable view is also kept
 * in the InnerUnbinder so unbind can clear its listener later. Four buttons share clickListener,
 * which gets the clicked view and tells them apart by id. bind must run before unbind, and unbind
 * works only once.
 */
package com.app.orahome.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ControlAirFragment$$ViewBinder<T extends ControlAirFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field or method in that failure.
    view = finder.findRequiredView(source, R.id.tvTemperature, "field 'tvTemperature'");
    target.tvTemperature = finder.castView(view, R.id.tvTemperature, "field 'tvTemperature'");
    view = finder.findRequiredView(source, R.id.layoutRoot, "method 'onClickLayoutRoot'");
    unbinder.layoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutRoot();
      }
    });
    // ivOn, ivOff, ivUp and ivDown all forward the clicked view to the same clickListener.
    view = finder.findRequiredView(source, R.id.ivOn, "method 'clickListener'");
    unbinder.ivOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivOff, "method 'clickListener'");
    unbinder.ivOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivUp, "method 'clickListener'");
    unbinder.ivUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDown, "method 'clickListener'");
    unbinder.ivDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the five listener views so unbind can detach them; a null target marks
   * the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ControlAirFragment> implements Unbinder {
    private T target;

    View layoutRoot;

    View ivOn;

    View ivOff;

    View ivUp;

    View ivDown;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the first one set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTemperature = null;

      layoutRoot.setOnClickListener(null);
      layoutRoot = null;
      ivOn.setOnClickListener(null);
      ivOn = null;
      ivOff.setOnClickListener(null);
      ivOff = null;
      ivUp.setOnClickListener(null);
      ivUp = null;
      ivDown.setOnClickListener(null);
      ivDown = null;

      this.target = null;
    }
  }
}
