/*
 * Binds a ShareDataAdapter.ViewHolder's CheckBox and status ImageView from the row layout and
 * returns an Unbinder for that holder. The CheckBox field cvTitle is looked up under layout id
 * cbTitle, so the error text names the field rather than the id. Each lookup is required and fails
 * if the view is absent.
 */
package com.app.orahome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nguyensbrotherjsc.orahome.R;

public class ShareDataAdapter$ViewHolder$$ViewBinder<T extends ShareDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cbTitle, "field 'cvTitle'");
    target.cvTitle = finder.castView(view, R.id.cbTitle, "field 'cvTitle'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareDataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws IllegalStateException on a second call, since the first call cleared the target.
     */
    @Override public void unbind() {
      if (target == null) throw new IllegalStateException();
      target = null;
    }
  }
}
