/*
 * Looks up the views of the WebcontentItemActivity layout by id and assigns them to the activity's
 * fields. Clicks on four of them (right, shapeimg, send, sendedtxt) go to the activity's single
 * onClick method. The constructor must run before the activity touches any bound field. unbind
 * reverses the work, clearing each field and listener, and may be called only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.tencent.smtt.sdk.WebView;

public class WebcontentItemActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also serves as the
   * "already cleared" flag.
   */
  private WebcontentItemActivity target;

  /**
   * Kept only so unbind can detach the listener attached here; the other ClickTarget fields exist
   * for the same reason.
   */
  private View rightClickTarget;

  private View shapeimgClickTarget;

  private View sendClickTarget;

  private View sendedtxtClickTarget;

  @UiThread
  public WebcontentItemActivity_ViewBinding(WebcontentItemActivity target) {
    // Uses the window's decor view as the search root, so each bound id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebcontentItemActivity_ViewBinding(final WebcontentItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent. A layout change
    // that drops a bound view therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightClickTarget = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap runs onClick once. The activity tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.likeimg = Utils.findRequiredViewAsType(source, R.id.likeimg, "field 'likeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shapeimg, "field 'shapeimg' and method 'onClick'");
    target.shapeimg = Utils.castView(view, R.id.shapeimg, "field 'shapeimg'", ImageView.class);
    shapeimgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendedtxt, "field 'sendedtxt' and method 'onClick'");
    target.sendedtxt = Utils.castView(view, R.id.sendedtxt, "field 'sendedtxt'", EditText.class);
    sendedtxtClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.webdialog = Utils.findRequiredViewAsType(source, R.id.webdialog, "field 'webdialog'", ImageView.class);
    target.sendetexts = Utils.findRequiredViewAsType(source, R.id.sendetexts, "field 'sendetexts'", EditText.class);
    target.botmtest = Utils.findRequiredViewAsType(source, R.id.botmtest, "field 'botmtest'", LinearLayout.class);
    // The field is named mBottom but the id is bottom, so renaming either one means changing this
    // line too.
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebcontentItemActivity target = this.target;
    // A second unbind call throws here rather than failing later on the already-nulled click
    // targets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right = null;
    target.web = null;
    target.likeimg = null;
    target.shapeimg = null;
    target.send = null;
    target.textnum = null;
    target.sendedtxt = null;
    target.line4 = null;
    target.webdialog = null;
    target.sendetexts = null;
    target.botmtest = null;
    target.mBottom = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, which hold the
    // activity, after unbinding.
    rightClickTarget.setOnClickListener(null);
    rightClickTarget = null;
    shapeimgClickTarget.setOnClickListener(null);
    shapeimgClickTarget = null;
    sendClickTarget.setOnClickListener(null);
    sendClickTarget = null;
    sendedtxtClickTarget.setOnClickListener(null);
    sendedtxtClickTarget = null;
  }
}
