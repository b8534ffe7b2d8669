/*
 * Assigns the GRecycleView with id recys to the activity's mRecys, searching either the window's
 * decor view or a supplied root, and throws if that view is missing or of another type. unbind
 * clears the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.GRecycleView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The content view must already be set, or the recys lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mRecys = Utils.findRequiredViewAsType(source, R.id.recys, "field 'mRecys'", GRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecys = null;
  }
}
