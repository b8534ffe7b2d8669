/*
 * Butter Knife binding that assigns the R.id.vss view of the source, by default the window's decor
 * view, to TestActivity.vss as a ViewGroup, and fails if no such view exists. unbind clears that
 * field and the stored target, so a second call throws IllegalStateException.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.vss = Utils.findRequiredViewAsType(source, R.id.vss, "field 'vss'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vss = null;
  }
}
