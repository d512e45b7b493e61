/*
 * Binds the camera screen's list, empty-state view and add button onto CameraActivity's fields,
 * after the base binder has bound the shared header. Clicks on the add button go to clickBtnAdd
 * through a debouncing listener. InnerUnbinder undoes these bindings: it clears the fields,
 * detaches the click listener and drops its own target reference.
 */
package com.app.orahome.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class CameraActivity$$ViewBinder<T extends CameraActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind creates its unbinder through createUnbinder, which this class overrides, so
    // the cast to this InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout lacks the id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.btn_add_camera, "method 'clickBtnAdd'");
    unbinder.btnAddCamera = view;
    // The debouncing listener ignores repeat clicks until the main thread resets it, so a quick
    // double tap calls clickBtnAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickBtnAdd();
      }
    });
    return unbinder;
  }

  @Override
  protected CameraActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CameraActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CameraActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnAddCamera;

    private T target;

    protected InnerUnbinder(T target) {
      super(target);
      this.target = target;
    }

    @Override public void unbind() {
      // The header's bindings are cleared first; a second unbind throws there.
      super.unbind();
      target.listView = null;
      target.layout_nodata = null;
      // Detaching the listener drops the button's reference to the anonymous class, which holds
      // the target.
      btnAddCamera.setOnClickListener(null);
      btnAddCamera = null;
      target = null;
    }
  }
}
