/*
 * Binds the three TextViews of a ShortcutViewAdapter.ViewHolder (device name, status and timer)
 * from the row layout, then returns an Unbinder for that holder. Each id is fetched with
 * findRequiredView, which fails when the layout lacks it. castView then casts each view to the
 * field's TextView type.
 */
package com.app.orahome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ShortcutViewAdapter$ViewHolder$$ViewBinder<T extends ShortcutViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvDeviceName, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tvDeviceName, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tvDeviceStatus, "field 'tvDeviceStatus'");
    target.tvDeviceStatus = finder.castView(view, R.id.tvDeviceStatus, "field 'tvDeviceStatus'");
    view = finder.findRequiredView(source, R.id.tvDeviceTimer, "field 'tvDeviceTimer'");
    target.tvDeviceTimer = finder.castView(view, R.id.tvDeviceTimer, "field 'tvDeviceTimer'");
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different Unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShortcutViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the held target once; a repeat call finds it null and throws IllegalStateException.
     */
    @Override public void unbind() {
      if (target == null) throw new IllegalStateException();
      target = null;
    }
  }
}
