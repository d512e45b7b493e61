/*
 * Binds a ShortcutViewAddDeviceAdapter.GroupHolder to its row. bind finds the required
 * R.id.tvTitle view in the source and casts it into the holder's tvTitle field. It then returns an
 * InnerUnbinder tied to that holder, which clears tvTitle when unbind is called.
 */
package com.app.orahome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ShortcutViewAddDeviceAdapter$GroupHolder$$ViewBinder<T extends ShortcutViewAddDeviceAdapter.GroupHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShortcutViewAddDeviceAdapter$GroupHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails with an exception if the group layout lacks tvTitle, so after bind the
    // field always holds the view.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  protected ShortcutViewAddDeviceAdapter$GroupHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShortcutViewAddDeviceAdapter$GroupHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShortcutViewAddDeviceAdapter.GroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled below, so calling unbind twice reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target = null;
    }
  }
}
