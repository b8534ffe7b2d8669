/*
 * Looks up the nine views of the red packet layout in a root view and assigns them to
 * RedBagsActivity's fields. Each lookup requires the id to exist and the view to have the stated
 * class, otherwise binding fails. No click listeners are set here, because RedBagsActivity
 * registers itself as the listener in Init. Unbind nulls every field and clears the target, so
 * calling it twice throws.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class RedBagsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private RedBagsActivity target;

  @UiThread
  public RedBagsActivity_ViewBinding(RedBagsActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before this
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBagsActivity_ViewBinding(RedBagsActivity target, View source) {
    this.target = target;

    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    // The view with id iv_weichat must be a LinearLayout in the layout, matching the field's type.
    target.mIvWeichat = Utils.findRequiredViewAsType(source, R.id.iv_weichat, "field 'mIvWeichat'", LinearLayout.class);
    target.mIvQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    target.mIvWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'mIvWeibo'", ImageView.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", TextView.class);
    target.mLlAlreadyLogin = Utils.findRequiredViewAsType(source, R.id.ll_already_login, "field 'mLlAlreadyLogin'", LinearLayout.class);
    target.mLlNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'mLlNotLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagsActivity target = this.target;
    // Repeating unbind fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may still be referenced.
    target.mTvClose = null;
    target.mTvCoin = null;
    target.mIvPhone = null;
    target.mIvWeichat = null;
    target.mIvQq = null;
    target.mIvWeibo = null;
    target.mBtnOk = null;
    target.mLlAlreadyLogin = null;
    target.mLlNotLogin = null;
  }
}
