/*
 * Binds the two WebViews of a WebTestActivity by id, searching from the decor view or a given
 * root, and nulls them on unbind. A missing or mistyped view makes construction throw, and a
 * second unbind throws IllegalStateException.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.tencent.smtt.sdk.WebView;

public class WebTestActivity_ViewBinding implements Unbinder {
  private WebTestActivity target;

  @UiThread
  public WebTestActivity_ViewBinding(WebTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebTestActivity_ViewBinding(WebTestActivity target, View source) {
    this.target = target;

    // Both fields expect the com.tencent.smtt WebView class, so the layout must declare that type
    // for these ids.
    target.webstr = Utils.findRequiredViewAsType(source, R.id.webstr, "field 'webstr'", WebView.class);
    target.webstr2 = Utils.findRequiredViewAsType(source, R.id.webstr2, "field 'webstr2'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webstr = null;
    target.webstr2 = null;
  }
}
