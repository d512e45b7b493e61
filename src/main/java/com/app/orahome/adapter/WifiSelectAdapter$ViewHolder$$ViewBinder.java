/*
 * Binds a WifiSelectAdapter.ViewHolder to a Wi-Fi row. bind looks up three required views in the
 * source (tvTitle, ivStatus and ivLock) and casts each into the matching holder field. It returns
 * an InnerUnbinder for that holder. unbind nulls all three fields and then drops the holder, so a
 * second call finds target null and throws.
 */
package com.app.orahome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class WifiSelectAdapter$ViewHolder$$ViewBinder<T extends WifiSelectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WifiSelectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order; if one id is missing, the exception stops binding there and the
    // later fields stay unassigned.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.ivLock, "field 'ivLock'");
    target.ivLock = finder.castView(view, R.id.ivLock, "field 'ivLock'");
    return unbinder;
  }

  protected WifiSelectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WifiSelectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WifiSelectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Catches a repeated unbind, because target is cleared at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target.ivStatus = null;
      target.ivLock = null;
      target = null;
    }
  }
}
