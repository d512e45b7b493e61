/*
 * Binds a BaseControlDialog's five views (root layout, list, no-data layout, avatar, title) from
 * the source into the dialog's fields. Each lookup is required, so a missing view makes bind fail.
 * The returned unbinder nulls all five fields and throws if unbind is called a second time.
 */
package com.app.orahome.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class BaseControlDialog$$ViewBinder<T extends BaseControlDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layoutRoot, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    // No cast is needed because layout_nodata is declared as a plain View.
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds no views, because this binding sets no listeners that would need detaching.
   */
  protected static class InnerUnbinder<T extends BaseControlDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A null target means unbind already ran, since unbind sets it to null last.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.layoutRoot = null;
      target.listView = null;
      target.layout_nodata = null;
      target.ivAvatar = null;
      target.tvTitle = null;
      target = null;
    }
  }
}
