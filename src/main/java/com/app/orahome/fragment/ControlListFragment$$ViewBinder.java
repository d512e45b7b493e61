/*
 * Connects a ControlListFragment to its inflated views. bind looks up each required view by id,
 * casts it where the field type needs it and stores it in the fragment, then puts a debounced
 * click listener on the root view that calls onClickLayoutRoot. The returned InnerUnbinder keeps
 * that root view so unbind can remove its listener and null every bound field.
 */
package com.app.orahome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ControlListFragment$$ViewBinder<T extends ControlListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text names the field and method, for the error raised when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot' and method 'onClickLayoutRoot'");
    target.layoutRoot = view;
    // Kept on the unbinder so unbind can later remove this click listener.
    unbinder.view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayoutRoot();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layout_nodata'");
    target.layout_nodata = view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ControlListFragment> implements Unbinder {
    private T target;

    View view2131558591;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled at the end of the first unbind, so a second call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.layoutRoot = null;
      target.listView = null;
      target.layout_nodata = null;
      target.ivAvatar = null;
      target.tvTitle = null;

      // Removing the listener drops the anonymous listener that holds the fragment.
      view2131558591.setOnClickListener(null);
      view2131558591 = null;

      target = null;
    }
  }
}
