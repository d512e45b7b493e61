/*
 * Binds the single tvTitle TextView of a SettingDeviceTypeAdapter.GroupHolder from the inflated
 * group row and returns an Unbinder holding that holder. findRequiredView fails when the layout
 * lacks tvTitle, and castView converts the found view to the field's type.
 */
package com.app.orahome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class SettingDeviceTypeAdapter$GroupHolder$$ViewBinder<T extends SettingDeviceTypeAdapter.GroupHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingDeviceTypeAdapter.GroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind on the same Unbinder throws IllegalStateException, since the first call
     * already cleared the target.
     */
    @Override public void unbind() {
      if (target == null) throw new IllegalStateException();
      target = null;
    }
  }
}
