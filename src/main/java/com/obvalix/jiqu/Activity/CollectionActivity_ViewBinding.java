/*
 * Connects CollectionActivity's two view fields to views found by id in its layout and clears them
 * again. Construction looks both views up as required ones, and unbind releases them. A binding
 * can be unbound only once.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.tablayouts = Utils.findRequiredViewAsType(source, R.id.tablayouts, "field 'tablayouts'", TabLayout.class);
    target.homeviewpage = Utils.findRequiredViewAsType(source, R.id.homeviewpage, "field 'homeviewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind fails here, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayouts = null;
    target.homeviewpage = null;
  }
}
