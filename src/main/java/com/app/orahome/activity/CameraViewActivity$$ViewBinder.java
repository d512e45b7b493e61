/*
 * Connects CameraViewActivity's fields to the views of its layout and routes clicks on the root
 * layout to clickOutSide. bind looks up each view by id, casts it where the field type needs it,
 * and returns an InnerUnbinder. The unbinder keeps the root view so that unbind can detach its
 * listener and null every bound field.
 */
package com.app.orahome.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;


public class CameraViewActivity$$ViewBinder<T extends CameraViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so every field set
    // below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layoutVideo, "field 'layoutVideo'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.list_camera, "field 'list_camera'");
    target.list_camera = finder.castView(view, R.id.list_camera, "field 'list_camera'");
    view = finder.findRequiredView(source, R.id.list_control, "field 'list_control'");
    target.list_control = finder.castView(view, R.id.list_control, "field 'list_control'");
    view = finder.findRequiredView(source, R.id.child_fragment_container, "field 'child_fragment_container'");
    target.child_fragment_container = view;
    // The root layout has no field on the target. It is kept on the unbinder only so that unbind
    // can clear its click listener.
    view = finder.findRequiredView(source, R.id.rootLayout, "method 'clickOutSide'");
    unbinder.rootLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still
    // pending, so a quick double tap calls clickOutSide once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOutSide();
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CameraViewActivity> implements Unbinder {
    private T target;

    View rootLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.layoutVideo = null;
      target.mLoadingView = null;
      target.mVideoView = null;
      target.list_camera = null;
      target.list_control = null;
      target.child_fragment_container = null;
      // rootLayoutView must be non-null here, which holds because bind always sets it before
      // returning the unbinder.
      rootLayoutView.setOnClickListener(null);
      rootLayoutView = null;
      target = null;
    }
  }
}
