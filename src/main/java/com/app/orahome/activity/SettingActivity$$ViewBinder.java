/*
 * Wires SettingActivity's seven setting buttons to its fields and click handlers using
 * ButterKnife. bind first lets the BaseActivity binder do its part. Then, for each button, it
 * looks up the required view, casts it into the matching TextView field, records it on the
 * unbinder and attaches a debouncing click listener that calls the activity's handler.
 * createUnbinder supplies the InnerUnbinder subclass that holds those button references.
 */
package com.app.orahome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast succeeds only when the unbinder returned by the parent bind is an InnerUnbinder,
    // which the createUnbinder override below provides; the base class bindings are done before
    // any of this activity's.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error. The same find, cast, store and listen sequence
    // repeats for each button below.
    view = finder.findRequiredView(source, R.id.btn_add_device, "field 'btn_add_device' and method 'addDevice'");
    // castView checks the found view against the field's TextView type before it is assigned.
    target.btn_add_device = finder.castView(view, R.id.btn_add_device, "field 'btn_add_device'");
    unbinder.btnAddDeviceView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setup_hub, "field 'btn_setup_hub' and method 'setupHub'");
    target.btn_setup_hub = finder.castView(view, R.id.btn_setup_hub, "field 'btn_setup_hub'");
    unbinder.btnSetupHubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupHub();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_area, "field 'btn_area' and method 'clickArea'");
    target.btn_area = finder.castView(view, R.id.btn_area, "field 'btn_area'");
    unbinder.btnAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sysn_data, "field 'btn_sysn_data' and method 'sysnData'");
    target.btn_sysn_data = finder.castView(view, R.id.btn_sysn_data, "field 'btn_sysn_data'");
    unbinder.btnSysnDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sysnData();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setup_password, "field 'btn_setup_password' and method 'clickSetupPassword'");
    target.btn_setup_password = finder.castView(view, R.id.btn_setup_password, "field 'btn_setup_password'");
    unbinder.btnSetupPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetupPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_languages, "field 'btn_languages' and method 'clickLanguages'");
    target.btn_languages = finder.castView(view, R.id.btn_languages, "field 'btn_languages'");
    unbinder.btnLanguagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLanguages();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_data, "field 'btn_data' and method 'clickData'");
    target.btn_data = finder.castView(view, R.id.btn_data, "field 'btn_data'");
    unbinder.btnDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickData();
      }
    });
    // Returned to the caller so the bindings recorded on it can be released later through the
    // Unbinder interface.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Extends the base unbinder with one View reference per clickable button, each filled in during
   * bind.
   */
  protected static class InnerUnbinder<T extends SettingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnAddDeviceView;

    View btnSetupHubView;

    View btnAreaView;

    View btnSysnDataView;

    View btnSetupPasswordView;

    View btnLanguagesView;

    View btnDataView;

    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
