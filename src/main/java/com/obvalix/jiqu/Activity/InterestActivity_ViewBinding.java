/*
 * Connects InterestActivity's layout to its fields. It looks up the RecyclerView and the sure
 * button in the given root view, stores them on the activity, and routes button clicks to
 * onViewClicked through a listener that filters rapid repeated clicks. unbind undoes this and may
 * be called only once.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  private View sureView;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    // With no root given, the activity window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    target.listSelected = Utils.findRequiredViewAsType(source, R.id.list_selected, "field 'listSelected'", RecyclerView.class);
    // A missing view makes this lookup throw, and the quoted description names the field in the
    // error.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    // The button is also kept here so unbind can detach its listener after the activity's field is
    // cleared.
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSelected = null;
    target.sure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
