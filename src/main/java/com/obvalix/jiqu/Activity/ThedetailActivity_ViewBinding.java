/*
 * Binds ThedetailActivity's view fields to the layout and routes clicks on six of them to its
 * onClick. Each lookup throws when the id is missing or the view has another class. For each
 * clickable view, the view is also kept in a field of this binding so unbind can remove its
 * listener. unbind nulls the activity's fields, detaches those listeners and may run only once.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class ThedetailActivity_ViewBinding implements Unbinder {
  private ThedetailActivity target;

  /**
   * The six views that get click listeners, kept so unbind can clear them; each listener holds the
   * activity through the captured target.
   */
  private View rightTxClick;
  private View xinajinClick;
  private View jinbiClick;
  private View qzhuangqClick;
  private View txNextClick;
  private View imgPbClick;

  @UiThread
  public ThedetailActivity_ViewBinding(ThedetailActivity target) {
    // Searches the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThedetailActivity_ViewBinding(final ThedetailActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split: the untyped view gets the listener
    // and is remembered, and the cast result fills the field.
    view = Utils.findRequiredView(source, R.id.righttx, "field 'righttx' and method 'onClick'");
    target.righttx = Utils.castView(view, R.id.righttx, "field 'righttx'", TextView.class);
    rightTxClick = view;
    // Every click goes to the same onClick, which switches on the view id; the debouncing listener
    // drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'xs'", ImageView.class);
    target.toole = Utils.findRequiredViewAsType(source, R.id.toole, "field 'toole'", RelativeLayout.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", LinearLayout.class);
    // The field rec is bound to the view with id recys.
    target.rec = Utils.findRequiredViewAsType(source, R.id.recys, "field 'rec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xinajin, "field 'xinajin' and method 'onClick'");
    target.xinajin = Utils.castView(view, R.id.xinajin, "field 'xinajin'", LinearLayout.class);
    xinajinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinbi, "field 'jinbi' and method 'onClick'");
    target.jinbi = Utils.castView(view, R.id.jinbi, "field 'jinbi'", LinearLayout.class);
    jinbiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without click handling use a single typed lookup.
    target.botl1 = Utils.findRequiredViewAsType(source, R.id.botl1, "field 'botl1'", ImageView.class);
    target.botl2 = Utils.findRequiredViewAsType(source, R.id.botl2, "field 'botl2'", ImageView.class);
    target.bttext2 = Utils.findRequiredViewAsType(source, R.id.bttext2, "field 'bttext2'", TextView.class);
    target.bttext1 = Utils.findRequiredViewAsType(source, R.id.bttext1, "field 'bttext1'", TextView.class);
    target.errorline = Utils.findRequiredViewAsType(source, R.id.error_line, "field 'errorline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qzhuangq, "field 'qzhuangq' and method 'onClick'");
    target.qzhuangq = Utils.castView(view, R.id.qzhuangq, "field 'qzhuangq'", TextView.class);
    qzhuangqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_moneying = Utils.findRequiredViewAsType(source, R.id.txt_moneying, "field 'txt_moneying'", TextView.class);
    target.txt_moneyed = Utils.findRequiredViewAsType(source, R.id.txt_moneyed, "field 'txt_moneyed'", TextView.class);
    target.txt_exchange = Utils.findRequiredViewAsType(source, R.id.txt_exchange, "field 'txt_exchange'", TextView.class);
    target.tx_yesterday = Utils.findRequiredViewAsType(source, R.id.tx_yesterday, "field 'tx_yesterday'", TextView.class);
    target.tx_Ae = Utils.findRequiredViewAsType(source, R.id.tx_Ae, "field 'tx_Ae'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_next, "field 'tx_next' and method 'onClick'");
    target.tx_next = Utils.castView(view, R.id.tx_next, "field 'tx_next'", TextView.class);
    txNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pb, "field 'img_pb' and method 'onClick'");
    target.img_pb = Utils.castView(view, R.id.img_pb, "field 'img_pb'", ImageView.class);
    imgPbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the stored target before anything else, so a second call throws instead of clearing
    // twice.
    ThedetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttx = null;
    target.xs = null;
    target.toole = null;
    target.toolbarContent = null;
    target.rec = null;
    target.xinajin = null;
    target.jinbi = null;
    target.botl1 = null;
    target.botl2 = null;
    target.bttext2 = null;
    target.bttext1 = null;
    target.errorline = null;
    target.qzhuangq = null;
    target.txt_moneying = null;
    target.txt_moneyed = null;
    target.txt_exchange = null;
    target.tx_yesterday = null;
    target.tx_Ae = null;
    target.tx_next = null;
    target.img_pb = null;

    // Each listener references the activity, so removing them keeps the views from holding it
    // reachable after unbinding.
    rightTxClick.setOnClickListener(null);
    rightTxClick = null;
    xinajinClick.setOnClickListener(null);
    xinajinClick = null;
    jinbiClick.setOnClickListener(null);
    jinbiClick = null;
    qzhuangqClick.setOnClickListener(null);
    qzhuangqClick = null;
    txNextClick.setOnClickListener(null);
    txNextClick = null;
    imgPbClick.setOnClickListener(null);
    imgPbClick = null;
  }
}
