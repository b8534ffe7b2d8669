/*
 * Connects MainActivity's fields and click handling to views in its layout. The constructor looks
 * up each id under a source view, casts the view to the field's type and stores it on the target.
 * It also attaches a debouncing listener to six clickable views that forwards to target.onClick.
 * Those six views are kept in this object so that unbind can detach their listeners. unbind clears
 * every field and listener and may run only once; a second call throws IllegalStateException.
 */
package com.obvalix.jiqu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.Utils.FrametErrorLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; a null value is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener; home, video, person, homebanner, ll_money
   * and im_close_o each have one such field.
   */
  private View homeView;

  private View videoView;

  private View personView;

  private View homebannerView;

  private View llMoneyView;

  private View imCloseOView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, when the id is absent or the
    // view has another type, so every id bound here must exist in the layout.
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", FrameLayout.class);
    // A view that is both a field and a click target is fetched once without a type, cast for the
    // field, and that same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onClick'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
    homeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap normally reaches
    // onClick once; every listener calls the same target.onClick, which has to tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'onClick'");
    target.person = Utils.castView(view, R.id.person, "field 'person'", LinearLayout.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeimg = Utils.findRequiredViewAsType(source, R.id.homeimg, "field 'homeimg'", ImageView.class);
    target.hometx = Utils.findRequiredViewAsType(source, R.id.hometx, "field 'hometx'", TextView.class);
    target.videoimg = Utils.findRequiredViewAsType(source, R.id.videoimg, "field 'videoimg'", ImageView.class);
    target.videotx = Utils.findRequiredViewAsType(source, R.id.videotx, "field 'videotx'", TextView.class);
    target.personimg = Utils.findRequiredViewAsType(source, R.id.personimg, "field 'personimg'", ImageView.class);
    target.persontx = Utils.findRequiredViewAsType(source, R.id.persontx, "field 'persontx'", TextView.class);
    target.mIvMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'mIvMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.homebanner, "field 'homebanner' and method 'onClick'");
    target.homebanner = Utils.castView(view, R.id.homebanner, "field 'homebanner'", ImageView.class);
    homebannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'mLlMoney' and method 'onClick'");
    target.mLlMoney = Utils.castView(view, R.id.ll_money, "field 'mLlMoney'", RelativeLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", RelativeLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", FrametErrorLayout.class);
    target.mIvRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mIvRedPoint'", ImageView.class);
    target.llhaha = Utils.findRequiredViewAsType(source, R.id.ll_haha, "field 'llhaha'", LinearLayout.class);
    target.xrhongbao = Utils.findRequiredViewAsType(source, R.id.xrhongbao, "field 'xrhongbao'", RelativeLayout.class);
    target.xrh = Utils.findRequiredViewAsType(source, R.id.xrh, "field 'xrh'", ImageView.class);
    target.im_close = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'im_close'", ImageView.class);
    // im_close_o has no field on the target and is looked up only to attach a listener, while
    // im_close above is a field with no listener.
    view = Utils.findRequiredView(source, R.id.im_close_o, "method 'onClick'");
    imCloseOView = view;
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
    // The target is copied to a local before the member is nulled, so the clearing below still
    // works while the binding already counts as cleared.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor filled, so the activity no longer holds references to
    // these views.
    target.mainlayout = null;
    target.home = null;
    target.video = null;
    target.person = null;
    target.homeimg = null;
    target.hometx = null;
    target.videoimg = null;
    target.videotx = null;
    target.personimg = null;
    target.persontx = null;
    target.mIvMoney = null;
    target.homebanner = null;
    target.mTvMoney = null;
    target.mLlMoney = null;
    target.advertising = null;
    target.error = null;
    target.mIvRedPoint = null;
    target.llhaha = null;
    target.xrhongbao = null;
    target.xrh = null;
    target.im_close = null;

    // Listeners are removed through the stored view references, because the target fields were
    // just cleared and im_close_o never had a field.
    homeView.setOnClickListener(null);
    homeView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    personView.setOnClickListener(null);
    personView = null;
    homebannerView.setOnClickListener(null);
    homebannerView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    imCloseOView.setOnClickListener(null);
    imCloseOView = null;
  }
}
