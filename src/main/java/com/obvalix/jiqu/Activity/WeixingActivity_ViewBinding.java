/*
 * Binds the eight views of the WeixingActivity login screen by id to the activity's fields. Clicks
 * on seven of them go to its onClick method; xs is bound as a field only and gets no listener. The
 * constructor must finish before the activity reads any bound field. unbind clears every field and
 * listener, and throws if run twice.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class WeixingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and that null marks the binding as cleared.
   */
  private WeixingActivity target;

  /**
   * Each ClickTarget field holds a view that got a listener, so unbind can remove it. xs has none,
   * which leaves seven such fields.
   */
  private View weixinClickTarget;

  private View wxsClickTarget;

  private View qqsClickTarget;

  private View xlsClickTarget;

  private View phoneloingClickTarget;

  private View yhxyClickTarget;

  private View logingoClickTarget;

  @UiThread
  public WeixingActivity_ViewBinding(WeixingActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeixingActivity_ViewBinding(final WeixingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so the failure shows at bind time.
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    weixinClickTarget = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap cannot start two logins. The activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxs, "field 'wxs' and method 'onClick'");
    target.wxs = Utils.castView(view, R.id.wxs, "field 'wxs'", ImageView.class);
    wxsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqs, "field 'qqs' and method 'onClick'");
    target.qqs = Utils.castView(view, R.id.qqs, "field 'qqs'", ImageView.class);
    qqsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // xs is looked up without a click listener, which matches its absence from the activity's
    // @OnClick list.
    target.xs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'xs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xls, "field 'xls' and method 'onClick'");
    target.xls = Utils.castView(view, R.id.xls, "field 'xls'", ImageView.class);
    xlsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneloing, "field 'phoneloing' and method 'onClick'");
    target.phoneloing = Utils.castView(view, R.id.phoneloing, "field 'phoneloing'", TextView.class);
    phoneloingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onClick'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", TextView.class);
    yhxyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logingo, "field 'logingo' and method 'onClick'");
    target.logingo = Utils.castView(view, R.id.logingo, "field 'logingo'", TextView.class);
    logingoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeixingActivity target = this.target;
    // A repeated unbind throws here instead of dereferencing the already-nulled click targets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixin = null;
    target.wxs = null;
    target.qqs = null;
    target.xs = null;
    target.xls = null;
    target.phoneloing = null;
    target.yhxy = null;
    target.logingo = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // activity, after unbinding.
    weixinClickTarget.setOnClickListener(null);
    weixinClickTarget = null;
    wxsClickTarget.setOnClickListener(null);
    wxsClickTarget = null;
    qqsClickTarget.setOnClickListener(null);
    qqsClickTarget = null;
    xlsClickTarget.setOnClickListener(null);
    xlsClickTarget = null;
    phoneloingClickTarget.setOnClickListener(null);
    phoneloingClickTarget = null;
    yhxyClickTarget.setOnClickListener(null);
    yhxyClickTarget = null;
    logingoClickTarget.setOnClickListener(null);
    logingoClickTarget = null;
  }
}
