/*
 * Connects the views of a ControlTVFragment layout to its click handlers and returns an Unbinder
 * that can undo those connections. bind looks up 27 views by id in the given source. It attaches a
 * debouncing click listener to each one: layoutRoot calls onClickLayoutRoot, and the other 26 call
 * clickListener with the tapped view. Every view is also stored on an InnerUnbinder, so that
 * unbind can later detach each listener and drop the reference in the same order.
 */
package com.app.orahome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

/**
 * The type parameter accepts ControlTVFragment or any subclass, so the same binder serves
 * subclasses whose handlers are inherited or overridden.
 */
public class ControlTVFragment$$ViewBinder<T extends ControlTVFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view can be recorded as soon as it is
    // found. If a later lookup throws, the views already processed keep their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not inside source, and uses the description string in
    // the error. Every id listed here must therefore exist in the inflated layout, or binding
    // fails at this step.
    view = finder.findRequiredView(source, R.id.layoutRoot, "method 'onClickLayoutRoot'");
    unbinder.layoutRoot = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click
    // has just been handled, so quick repeated taps do not fire the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The root view's handler takes no argument, unlike every button below.
        target.onClickLayoutRoot();
      }
    });
    // From here to the end of bind, each button follows the same three steps: look it up, store it
    // on the unbinder, and route its clicks to clickListener. All of them share that one handler,
    // which tells them apart only by view id.
    view = finder.findRequiredView(source, R.id.ivPower, "method 'clickListener'");
    unbinder.ivPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself. clickListener reads its id to choose which command code to
        // send.
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSource, "method 'clickListener'");
    unbinder.ivSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMute, "method 'clickListener'");
    unbinder.ivMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum1, "method 'clickListener'");
    unbinder.ivNum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum2, "method 'clickListener'");
    unbinder.ivNum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum3, "method 'clickListener'");
    unbinder.ivNum3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum4, "method 'clickListener'");
    unbinder.ivNum4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum5, "method 'clickListener'");
    unbinder.ivNum5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum6, "method 'clickListener'");
    unbinder.ivNum6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum7, "method 'clickListener'");
    unbinder.ivNum7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum8, "method 'clickListener'");
    unbinder.ivNum8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum9, "method 'clickListener'");
    unbinder.ivNum9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMenu, "method 'clickListener'");
    unbinder.ivMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNum0, "method 'clickListener'");
    unbinder.ivNum0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivExit, "method 'clickListener'");
    unbinder.ivExit = view;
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
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'clickListener'");
    unbinder.ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivOk, "method 'clickListener'");
    unbinder.ivOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRight, "method 'clickListener'");
    unbinder.ivRight = view;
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
    view = finder.findRequiredView(source, R.id.ivAddV, "method 'clickListener'");
    unbinder.ivAddV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSubV, "method 'clickListener'");
    unbinder.ivSubV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSubP, "method 'clickListener'");
    unbinder.ivSubP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAddP, "method 'clickListener'");
    unbinder.ivAddP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAddFive, "method 'clickListener'");
    unbinder.ivAddFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSubFive, "method 'clickListener'");
    unbinder.ivSubFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The caller must keep this object to release the listeners later. Its fields stay filled
    // until unbind runs.
    return unbinder;
  }

  /**
   * This is a creation hook: a subclass of this binder can return its own InnerUnbinder subtype
   * while reusing the whole bind sequence.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * InnerUnbinder holds exactly the views that bind attached listeners to, so that unbind can
   * reach them without searching the layout again.
   */
  protected static class InnerUnbinder<T extends ControlTVFragment> implements Unbinder {
    /**
     * A non-null target means the bindings are still live. unbind sets it to null as its last
     * step, which turns any second unbind call into an exception.
     */
    private T target;

    /**
     * These view fields are filled only by bind, one for each bound id. They are read only by
     * unbind, which sets each back to null.
     */
    View layoutRoot;

    View ivPower;

    View ivSource;

    View ivMute;

    View ivNum1;

    View ivNum2;

    View ivNum3;

    View ivNum4;

    View ivNum5;

    View ivNum6;

    View ivNum7;

    View ivNum8;

    View ivNum9;

    View ivMenu;

    View ivNum0;

    View ivExit;

    View ivUp;

    View ivLeft;

    View ivOk;

    View ivRight;

    View ivDown;

    View ivAddV;

    View ivSubV;

    View ivSubP;

    View ivAddP;

    View ivAddFive;

    View ivSubFive;

    /**
     * The target is stored here, but the view fields start out null until bind assigns them.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // This guard makes unbind single-use. A second call fails here, before it touches any of the
      // views that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Each listener is cleared before its reference is dropped, and in the same order as bind.
      // This removes the handler that captured target, so the view no longer calls into the
      // fragment.
      layoutRoot.setOnClickListener(null);
      layoutRoot = null;
      ivPower.setOnClickListener(null);
      ivPower = null;
      ivSource.setOnClickListener(null);
      ivSource = null;
      ivMute.setOnClickListener(null);
      ivMute = null;
      ivNum1.setOnClickListener(null);
      ivNum1 = null;
      ivNum2.setOnClickListener(null);
      ivNum2 = null;
      ivNum3.setOnClickListener(null);
      ivNum3 = null;
      ivNum4.setOnClickListener(null);
      ivNum4 = null;
      ivNum5.setOnClickListener(null);
      ivNum5 = null;
      ivNum6.setOnClickListener(null);
      ivNum6 = null;
      ivNum7.setOnClickListener(null);
      ivNum7 = null;
      ivNum8.setOnClickListener(null);
      ivNum8 = null;
      ivNum9.setOnClickListener(null);
      ivNum9 = null;
      ivMenu.setOnClickListener(null);
      ivMenu = null;
      ivNum0.setOnClickListener(null);
      ivNum0 = null;
      ivExit.setOnClickListener(null);
      ivExit = null;
      ivUp.setOnClickListener(null);
      ivUp = null;
      ivLeft.setOnClickListener(null);
      ivLeft = null;
      ivOk.setOnClickListener(null);
      ivOk = null;
      ivRight.setOnClickListener(null);
      ivRight = null;
      ivDown.setOnClickListener(null);
      ivDown = null;
      ivAddV.setOnClickListener(null);
      ivAddV = null;
      ivSubV.setOnClickListener(null);
      ivSubV = null;
      ivSubP.setOnClickListener(null);
      ivSubP = null;
      ivAddP.setOnClickListener(null);
      ivAddP = null;
      ivAddFive.setOnClickListener(null);
      ivAddFive = null;
      ivSubFive.setOnClickListener(null);
      ivSubFive = null;
      // target is cleared last, so the guard above only trips after every view has been released.
      target = null;
    }
  }
}
