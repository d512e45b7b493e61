/*
 * Finds each view that ControlFragment binds in the given source, stores it in the fragment's
 * fields, and attaches click and long-click listeners that call the fragment's handler methods.
 * The returned InnerUnbinder keeps the two views that have listeners, so unbind can detach those
 * listeners and null every bound field. Calling unbind a second time throws.
 */
package com.app.orahome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ControlFragment$$ViewBinder<T extends ControlFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, so every id used here must exist in the
    // inflated layout. The message string names the field and method for that failure.
    view = finder.findRequiredView(source, R.id.layoutArea, "field 'layoutArea' and method 'clickOutSide'");
    target.layoutArea = view;
    unbinder.layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutSide();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutIcon, "field 'layoutIcon'");
    target.layoutIcon = view;
    view = finder.findRequiredView(source, R.id.ivCamera, "field 'ivCamera', method 'clickBtnCamera', and method 'clickLongBtnCamera'");
    // castView converts the found view to the field's declared type, ImageView here.
    target.ivCamera = finder.castView(view, R.id.ivCamera, "field 'ivCamera'");
    unbinder.ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCamera();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // clickLongBtnCamera always returns true, so the long press is consumed and no click
        // follows it.
        return target.clickLongBtnCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.child_fragment_container, "field 'child_fragment_container'");
    target.child_fragment_container = finder.castView(view, R.id.child_fragment_container, "field 'child_fragment_container'");
    view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = view;
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps only the views whose listeners must be cleared, plus the target whose fields are nulled.
   */
  protected static class InnerUnbinder<T extends ControlFragment> implements Unbinder {
    View layoutAreaView;

    View ivCameraView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end of unbind, so a repeated call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.layoutArea = null;
      layoutAreaView.setOnClickListener(null);
      layoutAreaView = null;
      target.layoutIcon = null;
      target.ivCamera = null;
      ivCameraView.setOnClickListener(null);
      ivCameraView.setOnLongClickListener(null);
      ivCameraView = null;
      target.tvAreaName = null;
      target.listView = null;
      target.child_fragment_container = null;
      target.layoutBottom = null;
      target = null;
    }

  }
}
