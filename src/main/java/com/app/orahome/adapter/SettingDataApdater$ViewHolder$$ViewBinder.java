/*
 * Fills a SettingDataApdater.ViewHolder's five view fields from the row layout passed as source,
 * then returns an Unbinder tied to that holder. bind looks up each id with findRequiredView, which
 * fails if the layout lacks that view. It casts the typed fields with castView, while layoutBlank
 * is assigned uncast because its field is a plain View.
 */
package com.app.orahome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class SettingDataApdater$ViewHolder$$ViewBinder<T extends SettingDataApdater.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layoutData, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layoutData, "field 'layoutData'");
    view = finder.findRequiredView(source, R.id.tvDeviceName, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tvDeviceName, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tvDeviceStatus, "field 'tvDeviceStatus'");
    target.tvDeviceStatus = finder.castView(view, R.id.tvDeviceStatus, "field 'tvDeviceStatus'");
    view = finder.findRequiredView(source, R.id.tvDeviceCode, "field 'tvDeviceCode'");
    target.tvDeviceCode = finder.castView(view, R.id.tvDeviceCode, "field 'tvDeviceCode'");
    view = finder.findRequiredView(source, R.id.layoutBlank, "field 'layoutBlank'");
    target.layoutBlank = view;
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own Unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingDataApdater.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once per bind: the first call drops the holder reference, and a second call finds it
     * null and throws IllegalStateException.
     */
    @Override public void unbind() {
      if (target == null) throw new IllegalStateException();
      target = null;
    }
  }
}
