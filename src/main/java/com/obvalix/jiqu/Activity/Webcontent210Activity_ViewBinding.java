/*
 * Binds the views of a Webcontent210Activity to its fields and routes clicks on six of them to the
 * activity's onClick. Each of those six is found, then cast, kept in a private field and given a
 * DebouncingOnClickListener; the other views are found and cast in one step. unbind reverses both
 * parts. It nulls every activity field, then detaches each stored listener and forgets the stored
 * view, and it throws if called again.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.CoinLoading;
import com.obvalix.jiqu.Utils.ScrollableWebView;

public class Webcontent210Activity_ViewBinding implements Unbinder {
  private Webcontent210Activity target;

  /**
   * These six fields keep a reference to each clickable view, so unbind can remove its listener
   * after the activity's own fields have been nulled.
   */
  private View rightView;

  private View shapeimgView;

  private View sendView;

  private View sendedtxtView;

  private View djlineView;

  private View coinlayoutView;

  @UiThread
  public Webcontent210Activity_ViewBinding(Webcontent210Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Webcontent210Activity_ViewBinding(final Webcontent210Activity target, View source) {
    this.target = target;

    // One local is reused for every clickable view; it must be stored in the matching xxxView
    // field before being reassigned, or unbind cannot reach that listener.
    View view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before its re-enable,
    // posted to the main thread, has run, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ScrollableWebView.class);
    target.likeimg = Utils.findRequiredViewAsType(source, R.id.likeimg, "field 'likeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shapeimg, "field 'shapeimg' and method 'onClick'");
    target.shapeimg = Utils.castView(view, R.id.shapeimg, "field 'shapeimg'", ImageView.class);
    shapeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
    // sendedtxt is an EditText but still gets a click listener, so taps on the input field are
    // also passed to onClick.
    view = Utils.findRequiredView(source, R.id.sendedtxt, "field 'sendedtxt' and method 'onClick'");
    target.sendedtxt = Utils.castView(view, R.id.sendedtxt, "field 'sendedtxt'", EditText.class);
    sendedtxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendetexts = Utils.findRequiredViewAsType(source, R.id.sendetexts, "field 'sendetexts'", EditText.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.webdialog = Utils.findRequiredViewAsType(source, R.id.webdialog, "field 'webdialog'", ImageView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mToolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'mToolbarContent'", LinearLayout.class);
    target.botmtest = Utils.findRequiredViewAsType(source, R.id.botmtest, "field 'botmtest'", LinearLayout.class);
    target.linead = Utils.findRequiredViewAsType(source, R.id.linead, "field 'linead'", LinearLayout.class);
    // test2 is kept as a plain View with no cast.
    target.test2 = Utils.findRequiredView(source, R.id.test2, "field 'test2'");
    target.coind = Utils.findRequiredViewAsType(source, R.id.coind, "field 'coind'", CoinLoading.class);
    target.veiegroid = Utils.findRequiredViewAsType(source, R.id.veiegroid, "field 'veiegroid'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.dj_line_web, "field 'djline' and method 'onClick'");
    target.djline = Utils.castView(view, R.id.dj_line_web, "field 'djline'", LinearLayout.class);
    djlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txweb = Utils.findRequiredViewAsType(source, R.id.djcoin_tx_web, "field 'txweb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coinlayout, "field 'coinlayout' and method 'onClick'");
    target.coinlayout = Utils.castView(view, R.id.coinlayout, "field 'coinlayout'", RelativeLayout.class);
    coinlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is coni_yuan while the id is R.id.nyuan; the description string uses the field
    // name, so any exception points at the field.
    target.coni_yuan = Utils.findRequiredViewAsType(source, R.id.nyuan, "field 'coni_yuan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Webcontent210Activity target = this.target;
    // Nulling this.target before clearing anything else means a second call stops at the check
    // above with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.coind = null;
    target.veiegroid = null;
    target.djline = null;
    target.txweb = null;
    target.coinlayout = null;
    target.coni_yuan = null;

    // Listeners are removed only after the activity fields are cleared; this still works because
    // the stored view references are separate from those fields.
    rightView.setOnClickListener(null);
    rightView = null;
    shapeimgView.setOnClickListener(null);
    shapeimgView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    sendedtxtView.setOnClickListener(null);
    sendedtxtView = null;
    djlineView.setOnClickListener(null);
    djlineView = null;
    coinlayoutView.setOnClickListener(null);
    coinlayoutView = null;
  }
}
