/*
 * Connects SecurityActivity's fields to the views of its layout. bind fetches each required view
 * from source and casts it into the matching field. It attaches a debouncing click listener to the
 * two alarm buttons, the send-config button and the remove-all button. The spinner, the
 * empty-state view and the list view are bound without listeners. Each clickable view is also
 * stored on InnerUnbinder, so the unbinder that bind returns keeps a reference to it.
 */
package com.app.orahome.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

/**
 * Binds SecurityActivity's views. All four buttons route to clickButtons, which switches on the
 * clicked view's id.
 */
public class SecurityActivity$$ViewBinder<T extends SecurityActivity>
    extends BaseActivity$$ViewBinder<T>  {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast depends on createUnbinder below supplying this subclass's InnerUnbinder to the base
    // bind.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.btn_alarm_on, "field 'btn_alarm_on' and method 'clickButtons'");
    target.btn_alarm_on = finder.castView(view, R.id.btn_alarm_on, "field 'btn_alarm_on'");
    unbinder.btnAlarmOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view p0 is passed through so that clickButtons can tell the four buttons
        // apart by id; debouncing ignores a second tap before the next frame.
        target.clickButtons(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_alarm_off, "field 'btn_alarm_off' and method 'clickButtons'");
    target.btn_alarm_off = finder.castView(view, R.id.btn_alarm_off, "field 'btn_alarm_off'");
    unbinder.btnAlarmOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_level, "field 'spLevel'");
    target.spLevel = finder.castView(view, R.id.sp_level, "field 'spLevel'");
    view = finder.findRequiredView(source, R.id.btn_send_config, "field 'btn_send_config' and method 'clickButtons'");
    target.btn_send_config = finder.castView(view, R.id.btn_send_config, "field 'btn_send_config'");
    unbinder.btnSendConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_remove_all, "field 'btn_remove_all' and method 'clickButtons'");
    target.btn_remove_all = finder.castView(view, R.id.btn_remove_all, "field 'btn_remove_all'");
    unbinder.btnRemoveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButtons(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    // layout_nodata is a plain View field, so it is assigned without castView.
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds one reference per view that got a click listener; spLevel, layout_nodata and listView
   * have no listener and so no field here.
   */
  protected static class InnerUnbinder<T extends SecurityActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnAlarmOnView;
    View btnAlarmOffView;
    View btnSendConfigView;
    View btnRemoveAllView;
    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
