/*
 * Binds Web360ContentActivity's view fields to views found under a root view and sends clicks on
 * four of them to the activity's onClick, then undoes both on unbind. One constructor uses the
 * window's decor view as the root. The other does every lookup in one pass, and a missing or
 * wrongly typed view makes it throw. The four clickable views are kept in this object's own fields
 * so unbind can still detach their listeners after the activity's fields are nulled. unbind may
 * run once; a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.BottomScrollView;
import com.tencent.smtt.sdk.WebView;

public class Web360ContentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private Web360ContentActivity target;

  /**
   * Kept apart from target.right because unbind nulls the activity fields before it removes
   * listeners.
   */
  private View rightClickable;
  private View shapeimgClickable;
  private View sendClickable;
  private View sendedtxtClickable;

  @UiThread
  public Web360ContentActivity_ViewBinding(Web360ContentActivity target) {
    // The decor view is the window's top view, so every view in the activity's layout lies beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Web360ContentActivity_ViewBinding(final Web360ContentActivity target, View source) {
    this.target = target;

    View view;
    // The description text only feeds the exception message thrown when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightClickable = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // v's id.
        target.onClick(v);
      }
    });
    // This does the lookup and cast in one call and throws if the view is absent or not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.webtop = Utils.findRequiredViewAsType(source, R.id.webtop, "field 'webtop'", WebView.class);
    target.likeimg = Utils.findRequiredViewAsType(source, R.id.likeimg, "field 'likeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shapeimg, "field 'shapeimg' and method 'onClick'");
    target.shapeimg = Utils.castView(view, R.id.shapeimg, "field 'shapeimg'", ImageView.class);
    shapeimgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendedtxt, "field 'sendedtxt' and method 'onClick'");
    target.sendedtxt = Utils.castView(view, R.id.sendedtxt, "field 'sendedtxt'", EditText.class);
    sendedtxtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sendetexts = Utils.findRequiredViewAsType(source, R.id.sendetexts, "field 'sendetexts'", EditText.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mToolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'mToolbarContent'", LinearLayout.class);
    target.botmtest = Utils.findRequiredViewAsType(source, R.id.botmtest, "field 'botmtest'", LinearLayout.class);
    target.imas = Utils.findRequiredViewAsType(source, R.id.imas, "field 'imas'", RelativeLayout.class);
    target.imats = Utils.findRequiredViewAsType(source, R.id.imats, "field 'imats'", RelativeLayout.class);
    // test2 is bound as a plain View with no type check.
    target.test2 = Utils.findRequiredView(source, R.id.test2, "field 'test2'");
    target.ttx = Utils.findRequiredViewAsType(source, R.id.ttx, "field 'ttx'", TextView.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", TextView.class);
    target.lod = Utils.findRequiredViewAsType(source, R.id.lod, "field 'lod'", ImageView.class);
    target.scllo = Utils.findRequiredViewAsType(source, R.id.scllo, "field 'scllo'", BottomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web360ContentActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right = null;
    target.web = null;
    target.webtop = null;
    target.likeimg = null;
    target.shapeimg = null;
    target.send = null;
    target.textnum = null;
    target.sendedtxt = null;
    target.sendetexts = null;
    target.line4 = null;
    target.mBottom = null;
    target.mToolbarContent = null;
    target.botmtest = null;
    target.imas = null;
    target.imats = null;
    target.test2 = null;
    target.ttx = null;
    target.tx = null;
    target.lod = null;
    target.scllo = null;

    // Clearing each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer keep it reachable.
    rightClickable.setOnClickListener(null);
    rightClickable = null;
    shapeimgClickable.setOnClickListener(null);
    shapeimgClickable = null;
    sendClickable.setOnClickListener(null);
    sendClickable = null;
    sendedtxtClickable.setOnClickListener(null);
    sendedtxtClickable = null;
  }
}
