/*
 * Binds WithdrawalActivity's fields to views in its layout and sends clicks on eight of them to
 * the activity's single onClick method, then undoes all of it in unbind. The constructor looks up
 * each view by resource id in the source tree and casts it to the field's type, failing at once if
 * the view is missing or of another class. For each clickable view it also keeps its own
 * reference, so unbind can detach the listener after it has cleared the target's fields. Call
 * unbind once per binding; a second call throws.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.stx.xmarqueeview.XMarqueeView;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks this binding as
   * cleared.
   */
  private WithdrawalActivity target;

  /**
   * Kept apart from target.txZfb1 so the listener can still be removed after unbind has nulled the
   * activity's fields; the other View fields below do the same for their views.
   */
  private View txZfb1View;

  private View txZfb2View;

  private View txZfb3View;

  private View txZfb4View;

  private View txZfb5View;

  private View txZfb6View;

  private View righttxView;

  private View exchaadView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window; the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so one instance is cast into the target field, stored here
    // and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // string only names the member in that error message.
    target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", TextView.class);
    target.zfb_tx_1 = Utils.findRequiredViewAsType(source, R.id.zfb_tx_1, "field 'zfb_tx_1'", TextView.class);
    target.zfb_tx_2 = Utils.findRequiredViewAsType(source, R.id.zfb_tx_2, "field 'zfb_tx_2'", TextView.class);
    target.zfb_tx_3 = Utils.findRequiredViewAsType(source, R.id.zfb_tx_3, "field 'zfb_tx_3'", TextView.class);
    target.zfb_tx_4 = Utils.findRequiredViewAsType(source, R.id.zfb_tx_4, "field 'zfb_tx_4'", TextView.class);
    target.zfb_tx_5 = Utils.findRequiredViewAsType(source, R.id.zfb_tx_5, "field 'zfb_tx_5'", TextView.class);
    target.zfb_tx_6 = Utils.findRequiredViewAsType(source, R.id.zfb_tx6, "field 'zfb_tx_6'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so the same View can be stored and
    // have a listener set; the description names both the field and onClick for the error text.
    view = Utils.findRequiredView(source, R.id.tx_zfb1, "field 'txZfb1' and method 'onClick'");
    target.txZfb1 = Utils.castView(view, R.id.tx_zfb1, "field 'txZfb1'", RelativeLayout.class);
    txZfb1View = view;
    // Each of the eight listeners forwards to the same target.onClick, which must tell the views
    // apart by the clicked View's id; the debouncing base class drops a click that comes in right
    // after another bound click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zfb2, "field 'txZfb2' and method 'onClick'");
    target.txZfb2 = Utils.castView(view, R.id.tx_zfb2, "field 'txZfb2'", RelativeLayout.class);
    txZfb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zfb3, "field 'txZfb3' and method 'onClick'");
    target.txZfb3 = Utils.castView(view, R.id.tx_zfb3, "field 'txZfb3'", RelativeLayout.class);
    txZfb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zfb4, "field 'txZfb4' and method 'onClick'");
    target.txZfb4 = Utils.castView(view, R.id.tx_zfb4, "field 'txZfb4'", RelativeLayout.class);
    txZfb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zfb5, "field 'txZfb5' and method 'onClick'");
    target.txZfb5 = Utils.castView(view, R.id.tx_zfb5, "field 'txZfb5'", RelativeLayout.class);
    txZfb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zfb6, "field 'txZfb6' and method 'onClick'");
    target.txZfb6 = Utils.castView(view, R.id.tx_zfb6, "field 'txZfb6'", RelativeLayout.class);
    txZfb6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding order has no effect here: every lookup is independent, and a missing id throws
    // before the remaining fields are set.
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
    // righttx follows the same pattern as the six tx_zfb containers, but it is cast to TextView.
    view = Utils.findRequiredView(source, R.id.righttx, "field 'righttx' and method 'onClick'");
    target.righttx = Utils.castView(view, R.id.righttx, "field 'righttx'", TextView.class);
    righttxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xz_tx1 = Utils.findRequiredViewAsType(source, R.id.xz_tx1, "field 'xz_tx1'", TextView.class);
    target.xz_tx2 = Utils.findRequiredViewAsType(source, R.id.xz_tx2, "field 'xz_tx2'", TextView.class);
    target.xz_tx3 = Utils.findRequiredViewAsType(source, R.id.xz_tx3, "field 'xz_tx3'", TextView.class);
    target.xz_tx5 = Utils.findRequiredViewAsType(source, R.id.xz_tx5, "field 'xz_tx5'", TextView.class);
    target.xz_tx4 = Utils.findRequiredViewAsType(source, R.id.xz_tx4, "field 'xz_tx4'", TextView.class);
    target.xz_tx6 = Utils.findRequiredViewAsType(source, R.id.xz_tx6, "field 'xz_tx6'", TextView.class);
    target.kn_tps1 = Utils.findRequiredViewAsType(source, R.id.kn_tps1, "field 'kn_tps1'", TextView.class);
    // The six zf_line containers are only bound; they get no listener and have no View field to
    // clean up.
    target.zf_line1 = Utils.findRequiredViewAsType(source, R.id.zf_line1, "field 'zf_line1'", LinearLayout.class);
    target.zf_line2 = Utils.findRequiredViewAsType(source, R.id.zf_line2, "field 'zf_line2'", LinearLayout.class);
    target.zf_line3 = Utils.findRequiredViewAsType(source, R.id.zf_line3, "field 'zf_line3'", LinearLayout.class);
    target.zf_line4 = Utils.findRequiredViewAsType(source, R.id.zf_line4, "field 'zf_line4'", LinearLayout.class);
    target.zf_line5 = Utils.findRequiredViewAsType(source, R.id.zf_line5, "field 'zf_line5'", LinearLayout.class);
    target.zf_line6 = Utils.findRequiredViewAsType(source, R.id.zf_line6, "field 'zf_line6'", LinearLayout.class);
    // exchaad is the last clickable view; the cast fails if the layout declares something other
    // than an ImageView under this id.
    view = Utils.findRequiredView(source, R.id.exchaad, "field 'exchaad' and method 'onClick'");
    target.exchaad = Utils.castView(view, R.id.exchaad, "field 'exchaad'", ImageView.class);
    exchaadView = view;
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
    // Copies target to a local and then nulls the field, so a repeated unbind fails at the check
    // instead of touching fields that are already cleared.
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every injected field drops the activity's references to its views.
    target.txMoney = null;
    target.zfb_tx_1 = null;
    target.zfb_tx_2 = null;
    target.zfb_tx_3 = null;
    target.zfb_tx_4 = null;
    target.zfb_tx_5 = null;
    target.zfb_tx_6 = null;
    target.txZfb1 = null;
    target.txZfb2 = null;
    target.txZfb3 = null;
    target.txZfb4 = null;
    target.txZfb5 = null;
    target.txZfb6 = null;
    target.prompt = null;
    target.upview2 = null;
    target.righttx = null;
    target.xz_tx1 = null;
    target.xz_tx2 = null;
    target.xz_tx3 = null;
    target.xz_tx5 = null;
    target.xz_tx4 = null;
    target.xz_tx6 = null;
    target.kn_tps1 = null;
    target.zf_line1 = null;
    target.zf_line2 = null;
    target.zf_line3 = null;
    target.zf_line4 = null;
    target.zf_line5 = null;
    target.zf_line6 = null;
    target.exchaad = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which
    // captures the final target parameter; without this the views would keep the activity
    // reachable.
    txZfb1View.setOnClickListener(null);
    txZfb1View = null;
    txZfb2View.setOnClickListener(null);
    txZfb2View = null;
    txZfb3View.setOnClickListener(null);
    txZfb3View = null;
    txZfb4View.setOnClickListener(null);
    txZfb4View = null;
    txZfb5View.setOnClickListener(null);
    txZfb5View = null;
    txZfb6View.setOnClickListener(null);
    txZfb6View = null;
    righttxView.setOnClickListener(null);
    righttxView = null;
    exchaadView.setOnClickListener(null);
    exchaadView = null;
  }
}
