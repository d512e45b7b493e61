/*
 * Connects the add-position layout to `AddPositionActivity`. The parent binder handles its own
 * views first. Then each button is looked up by id, stored in its activity field, and given a
 * debouncing click listener that calls the matching activity method. The list view gets only the
 * field assignment. The button views are also kept on the `InnerUnbinder` returned by
 * `createUnbinder`.
 */
package com.app.orahome.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.app.orahome.base.BaseActivity$$ViewBinder;
import com.nguyensbrotherjsc.orahome.R;

public class AddPositionActivity$$ViewBinder<T extends com.app.orahome.activity.AddPositionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The casts to `InnerUnbinder` below assume `super.bind` returns the object made by the
    // overridden `createUnbinder`.
    Unbinder unbinder = super.bind(finder, target, source);

    View view;
    // `findRequiredView` fails with this description if the layout lacks the id, so a renamed view
    // id shows up at bind time.
    view = finder.findRequiredView(source, R.id.btn_setup_security, "field 'btn_setup_security' and method 'clickBtnSetupSecurity'");
    target.btn_setup_security = finder.castView(view, R.id.btn_setup_security, "field 'btn_setup_security'");
    ((InnerUnbinder) unbinder).viewSetupSecurity = view;
    // A debouncing listener ignores a second click that comes right after the first, so one tap
    // cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnSetupSecurity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_card_to_hub, "field 'btn_add_card_to_hub' and method 'clickBtnAddCardToHub'");
    target.btn_add_card_to_hub = finder.castView(view, R.id.btn_add_card_to_hub, "field 'btn_add_card_to_hub'");
    ((InnerUnbinder) unbinder).viewAddCardToHub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnAddCardToHub();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_hub_account, "field 'btn_check_hub_account' and method 'clickBtnCheckHubAccount'");
    target.btn_check_hub_account = finder.castView(view, R.id.btn_check_hub_account, "field 'btn_check_hub_account'");
    ((InnerUnbinder) unbinder).viewCheckHubAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnCheckHubAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the three clickable views, alongside the target kept by the parent unbinder.
   */
  protected static class InnerUnbinder<T extends com.app.orahome.activity.AddPositionActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View viewSetupSecurity;

    View viewAddCardToHub;

    View viewCheckHubAccount;

    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
