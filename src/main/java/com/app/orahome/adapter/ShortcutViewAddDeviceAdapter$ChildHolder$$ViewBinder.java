/*
 * Binds a ShortcutViewAddDeviceAdapter.ChildHolder to its row. bind looks up the required
 * R.id.cbTitle view in the source and casts it into the holder's cbTitle field. It returns an
 * InnerUnbinder for the same holder, whose unbind later clears that field.
 */
package com.app.orahome.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ShortcutViewAddDeviceAdapter$ChildHolder$$ViewBinder<T extends ShortcutViewAddDeviceAdapter.ChildHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShortcutViewAddDeviceAdapter$ChildHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the layout has no cbTitle, so a
    // successful bind never leaves the field unset.
    view = finder.findRequiredView(source, R.id.cbTitle, "field 'cbTitle'");
    target.cbTitle = finder.castView(view, R.id.cbTitle, "field 'cbTitle'");
    return unbinder;
  }

  protected ShortcutViewAddDeviceAdapter$ChildHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShortcutViewAddDeviceAdapter$ChildHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShortcutViewAddDeviceAdapter.ChildHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The first unbind nulls target, so a second unbind on the same unbinder throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.cbTitle = null;
      target = null;
    }
  }
}
