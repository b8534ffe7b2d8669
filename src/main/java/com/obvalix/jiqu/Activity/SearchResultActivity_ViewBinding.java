/*
 * Butter Knife binding that stores SearchResultActivity's GRecycleView and no-data text from the
 * given view tree into the activity, and nulls them on unbind. A second unbind throws, and no
 * click listeners are bound.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.GRecycleView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // GRecycleView is the app's own view class, so the layout must declare that class under id
    // recys or the typed lookup throws.
    target.mRecys = Utils.findRequiredViewAsType(source, R.id.recys, "field 'mRecys'", GRecycleView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecys = null;
    target.mTvNoData = null;
  }
}
