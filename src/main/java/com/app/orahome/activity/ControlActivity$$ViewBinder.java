/*
 * Binds ControlActivity's view pager from the layout onto its viewPager field. Unlike the other
 * binders, it does not extend a base binder, so no header views are bound. Its unbinder only
 * forgets the target, and calling unbind twice throws.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.orahome.compoment.CustomViewPager;
import com.nguyensbrotherjsc.orahome.R;

public class ControlActivity$$ViewBinder<T extends ControlActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Building the unbinder through an overridable method lets a subclass binder supply its own
    // unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'viewPager'");
    // castView fails with the quoted field name if the view is not a CustomViewPager.
    target.viewPager = finder.castView(view, R.id.container, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ControlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;
    }
  }
}
