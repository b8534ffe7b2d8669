/*
 * Butter Knife binding that finds R.id.wechat_friend in the source view, by default the decor
 * view, and assigns it to TestActivitys.wechat_friend as a ViewPager, failing if it is absent.
 * unbind nulls the field and the stored target, and calling it again throws IllegalStateException.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class TestActivitys_ViewBinding implements Unbinder {
  private TestActivitys target;

  @UiThread
  public TestActivitys_ViewBinding(TestActivitys target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivitys_ViewBinding(TestActivitys target, View source) {
    this.target = target;

    target.wechat_friend = Utils.findRequiredViewAsType(source, R.id.wechat_friend, "field 'wechat_friend'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat_friend = null;
  }
}
