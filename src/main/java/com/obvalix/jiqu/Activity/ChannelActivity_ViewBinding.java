/*
 * Finds ChannelActivity's edit label and both RecyclerViews by id and assigns them to its fields.
 * unbind nulls the fields, and a second unbind throws.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Uses the window decor view so that ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target, View source) {
    this.target = target;

    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    // Fails with the quoted field name if the id is missing or the view is not a RecyclerView.
    target.mListSelected = Utils.findRequiredViewAsType(source, R.id.list_selected, "field 'mListSelected'", RecyclerView.class);
    target.mListAllChannel = Utils.findRequiredViewAsType(source, R.id.list_all_channel, "field 'mListAllChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelActivity target = this.target;
    // target is cleared before the fields, so calling unbind again throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEdit = null;
    target.mListSelected = null;
    target.mListAllChannel = null;
  }
}
