/*
 * Binds WrithdrawalingAcitivity's annotated view fields to views found under a source view, and
 * routes zfbn and usern clicks to the activity's onClick. The constructor must run before the
 * activity touches those fields. unbind reverses it by nulling each field and removing both click
 * listeners. The two clickable views are kept in fields so unbind can reach them.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class WrithdrawalingAcitivity_ViewBinding implements Unbinder {
  private WrithdrawalingAcitivity target;

  private View zfbnView;

  private View usernView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public WrithdrawalingAcitivity_ViewBinding(WrithdrawalingAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrithdrawalingAcitivity_ViewBinding(final WrithdrawalingAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout missing any of these ids fails at bind time.
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
    target.zfbEd = Utils.findRequiredViewAsType(source, R.id.zfb_ed, "field 'zfbEd'", EditText.class);
    target.zfbName = Utils.findRequiredViewAsType(source, R.id.zfb_name, "field 'zfbName'", EditText.class);
    target.btQr = Utils.findRequiredViewAsType(source, R.id.bt_qr, "field 'btQr'", Button.class);
    view = Utils.findRequiredView(source, R.id.zfbn, "field 'zfbn' and method 'onClick'");
    target.zfbn = Utils.castView(view, R.id.zfbn, "field 'zfbn'", TextView.class);
    zfbnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usern, "field 'usern' and method 'onClick'");
    target.usern = Utils.castView(view, R.id.usern, "field 'usern'", TextView.class);
    usernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zfbTxt = Utils.findRequiredViewAsType(source, R.id.zfb_txt, "field 'zfbTxt'", TextView.class);
    target.zfbTxts = Utils.findRequiredViewAsType(source, R.id.zfb_txts, "field 'zfbTxts'", TextView.class);
    target.wxtost = Utils.findRequiredViewAsType(source, R.id.wxtost, "field 'wxtost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrithdrawalingAcitivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared right after the check so
    // that this rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMoney = null;
    target.zfbEd = null;
    target.zfbName = null;
    target.btQr = null;
    target.zfbn = null;
    target.usern = null;
    target.zfbTxt = null;
    target.zfbTxts = null;
    target.wxtost = null;

    zfbnView.setOnClickListener(null);
    zfbnView = null;
    usernView.setOnClickListener(null);
    usernView = null;
  }
}
