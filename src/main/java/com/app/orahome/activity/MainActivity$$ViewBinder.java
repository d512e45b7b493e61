/*
 * Binds MainActivity's five views after the base binder has bound its own. These are the
 * empty-state layout and its text, the area list, the list heading and the pull-to-refresh
 * container. No listeners are attached here; MainActivity sets its item-click and refresh
 * listeners itself in initView.
 */
package com.app.orahome.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class MainActivity$$ViewBinder<T extends com.app.orahome.activity.MainActivity> extends com.app.orahome.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Base binding runs first, and the cast holds because createUnbinder returns this class's
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each lookup is required, so a missing id fails the bind with the quoted field name. castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_list_data, "field 'tv_list_data'");
    target.tv_list_data = finder.castView(view, R.id.tv_list_data, "field 'tv_list_data'");
    view = finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipeContainer, "field 'swipeContainer'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds no fields of its own, since this binder attaches no listeners to any view.
   */
  protected static class InnerUnbinder<T extends com.app.orahome.activity.MainActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
