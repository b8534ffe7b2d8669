/*
 * Binds each view field of TestActvity to its view in the layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Every lookup throws when the id is absent or, for typed fields, when
 * the view has another class. unbind nulls the same fields and may be called only once per
 * binding.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.obvalix.jiqu.R;
import com.tencent.smtt.sdk.WebView;

public class TestActvity_ViewBinding implements Unbinder {
  private TestActvity target;

  @UiThread
  public TestActvity_ViewBinding(TestActvity target) {
    // Uses the whole window as the search root, so this must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActvity_ViewBinding(TestActvity target, View source) {
    this.target = target;

    // toolcolors and test2 are looked up without a type check because their fields are declared as
    // plain View; every other lookup also casts to the field's class.
    target.toolcolors = Utils.findRequiredView(source, R.id.toolcolors, "field 'toolcolors'");
    target.brek = Utils.findRequiredViewAsType(source, R.id.brek, "field 'brek'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.topimg = Utils.findRequiredViewAsType(source, R.id.topimg, "field 'topimg'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.xs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'xs'", ImageView.class);
    target.toole = Utils.findRequiredViewAsType(source, R.id.toole, "field 'toole'", RelativeLayout.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.webdialog = Utils.findRequiredViewAsType(source, R.id.webdialog, "field 'webdialog'", ImageView.class);
    target.sendetexts = Utils.findRequiredViewAsType(source, R.id.sendetexts, "field 'sendetexts'", EditText.class);
    target.botmtest = Utils.findRequiredViewAsType(source, R.id.botmtest, "field 'botmtest'", LinearLayout.class);
    target.sendedtxt = Utils.findRequiredViewAsType(source, R.id.sendedtxt, "field 'sendedtxt'", EditText.class);
    target.likeimg = Utils.findRequiredViewAsType(source, R.id.likeimg, "field 'likeimg'", ImageView.class);
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
    target.shapeimg = Utils.findRequiredViewAsType(source, R.id.shapeimg, "field 'shapeimg'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.test2 = Utils.findRequiredView(source, R.id.test2, "field 'test2'");
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchPanelLinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and clears the stored reference before touching any fields, so a second
    // unbind finds null and throws instead of running twice.
    TestActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads as null.
    target.toolcolors = null;
    target.brek = null;
    target.toolbarTitle = null;
    target.topimg = null;
    target.right = null;
    target.xs = null;
    target.toole = null;
    target.toolbarContent = null;
    target.web = null;
    target.webdialog = null;
    target.sendetexts = null;
    target.botmtest = null;
    target.sendedtxt = null;
    target.likeimg = null;
    target.textnum = null;
    target.shapeimg = null;
    target.send = null;
    target.bottom = null;
    target.test2 = null;
    target.panelRoot = null;
    target.line4 = null;
  }
}
