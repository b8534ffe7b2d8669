/*
 * Fills the fields of a Web2ContentActivity with views looked up in its layout, and sends taps on
 * four of them (right, shapeimg, send, sendedtxt) to the activity's single onClick(View) through
 * ButterKnife's debouncing listener. The constructor does every lookup at once, so it must run on
 * the UI thread after the activity's content view is set. A missing id or a wrong view type makes
 * it throw. unbind undoes the work: it nulls each bound field, then detaches the four click
 * listeners through references kept here, and it may be called only once per binding.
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

public class Web2ContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private Web2ContentActivity target;

  /**
   * The four click views are kept here because unbind nulls the activity's fields before it
   * detaches the listeners, so it cannot reach the views through those fields.
   */
  private View rightClickView;
  private View shapeimgClickView;
  private View sendClickView;
  private View sendedtxtClickView;

  @UiThread
  public Web2ContentActivity_ViewBinding(Web2ContentActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Web2ContentActivity_ViewBinding(final Web2ContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description if the id is
    // absent; castView then checks the type on its own, so a type error names the field.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightClickView = view;
    // The debouncing listener ignores a repeated tap that arrives before the main thread has
    // finished with the previous one. It forwards the tapped view, so one onClick serves all four
    // views and must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.webtop = Utils.findRequiredViewAsType(source, R.id.webtop, "field 'webtop'", WebView.class);
    target.likeimg = Utils.findRequiredViewAsType(source, R.id.likeimg, "field 'likeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shapeimg, "field 'shapeimg' and method 'onClick'");
    target.shapeimg = Utils.castView(view, R.id.shapeimg, "field 'shapeimg'", ImageView.class);
    shapeimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendedtxt, "field 'sendedtxt' and method 'onClick'");
    // This EditText is wired to onClick, so a tap on the input field itself also reaches the
    // activity's handler.
    target.sendedtxt = Utils.castView(view, R.id.sendedtxt, "field 'sendedtxt'", EditText.class);
    sendedtxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendetexts = Utils.findRequiredViewAsType(source, R.id.sendetexts, "field 'sendetexts'", EditText.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.webdialog = Utils.findRequiredViewAsType(source, R.id.webdialog, "field 'webdialog'", ImageView.class);
    target.lod = Utils.findRequiredViewAsType(source, R.id.lod, "field 'lod'", ImageView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mToolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'mToolbarContent'", LinearLayout.class);
    target.botmtest = Utils.findRequiredViewAsType(source, R.id.botmtest, "field 'botmtest'", LinearLayout.class);
    target.imas = Utils.findRequiredViewAsType(source, R.id.imas, "field 'imas'", RelativeLayout.class);
    target.imats = Utils.findRequiredViewAsType(source, R.id.imats, "field 'imats'", RelativeLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.test2 = Utils.findRequiredView(source, R.id.test2, "field 'test2'");
    target.ttx = Utils.findRequiredViewAsType(source, R.id.ttx, "field 'ttx'", TextView.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", TextView.class);
    target.scllo = Utils.findRequiredViewAsType(source, R.id.scllo, "field 'scllo'", BottomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web2ContentActivity target = this.target;
    // A second call finds target already null and throws, so callers must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent from this point on.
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
    target.webdialog = null;
    target.lod = null;
    target.mBottom = null;
    target.mToolbarContent = null;
    target.botmtest = null;
    target.imas = null;
    target.imats = null;
    target.test2 = null;
    target.ttx = null;
    target.tx = null;
    target.scllo = null;

    // Removing the listener drops the anonymous listener, which holds the activity as target; if
    // the listener stayed attached, the view would keep the activity reachable.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    shapeimgClickView.setOnClickListener(null);
    shapeimgClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    sendedtxtClickView.setOnClickListener(null);
    sendedtxtClickView = null;
  }
}
