/*
 * Binds WebExter360Activity to its layout by looking up each required view by id and assigning it
 * to the matching activity field. unbind nulls those fields and may run only once. No click
 * listeners are installed, so unbind has no listeners to detach.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.tencent.smtt.sdk.WebView;

public class WebExter360Activity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it doubles as the marker that the bindings are still live.
   */
  private WebExter360Activity target;

  @UiThread
  public WebExter360Activity_ViewBinding(WebExter360Activity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebExter360Activity_ViewBinding(WebExter360Activity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class; a missing id or a view of another type fails
    // with a message naming the field.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.likeimg = Utils.findRequiredViewAsType(source, R.id.likeimg, "field 'likeimg'", ImageView.class);
    target.shapeimg = Utils.findRequiredViewAsType(source, R.id.shapeimg, "field 'shapeimg'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
    target.sendedtxt = Utils.findRequiredViewAsType(source, R.id.sendedtxt, "field 'sendedtxt'", EditText.class);
    target.sendetexts = Utils.findRequiredViewAsType(source, R.id.sendetexts, "field 'sendetexts'", EditText.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.webdialog = Utils.findRequiredViewAsType(source, R.id.webdialog, "field 'webdialog'", ImageView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mToolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'mToolbarContent'", LinearLayout.class);
    target.botmtest = Utils.findRequiredViewAsType(source, R.id.botmtest, "field 'botmtest'", LinearLayout.class);
    target.linead = Utils.findRequiredViewAsType(source, R.id.linead, "field 'linead'", LinearLayout.class);
    // test2 needs no cast because the activity field is a plain View.
    target.test2 = Utils.findRequiredView(source, R.id.test2, "field 'test2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebExter360Activity target = this.target;
    // A second call throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code reading these fields sees null, so view access must stop once
    // the binding is released.
    target.right = null;
    target.web = null;
    target.likeimg = null;
    target.shapeimg = null;
    target.send = null;
    target.textnum = null;
    target.sendedtxt = null;
    target.sendetexts = null;
    target.line4 = null;
    target.webdialog = null;
    target.mBottom = null;
    target.mToolbarContent = null;
    target.botmtest = null;
    target.linead = null;
    target.test2 = null;
  }
}
