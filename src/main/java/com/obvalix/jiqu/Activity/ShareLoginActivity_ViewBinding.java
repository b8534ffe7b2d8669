/*
 * Connects ShareLoginActivity's six annotated fields to views in its layout and forwards clicks on
 * logingo to onClick. Every view is required, so a missing id or a wrong view type throws during
 * binding. Only logingo is kept in a field, because it is the only view whose listener unbind has
 * to detach.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.PhoneEditText;

public class ShareLoginActivity_ViewBinding implements Unbinder {
  private ShareLoginActivity target;

  private View logingoView;

  @UiThread
  public ShareLoginActivity_ViewBinding(ShareLoginActivity target) {
    // Searches from the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLoginActivity_ViewBinding(final ShareLoginActivity target, View source) {
    this.target = target;

    View view;
    target.yqEdit = Utils.findRequiredViewAsType(source, R.id.yq_edit, "field 'yqEdit'", PhoneEditText.class);
    target.yaoqings = Utils.findRequiredViewAsType(source, R.id.yaoqings, "field 'yaoqings'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logingo, "field 'logingo' and method 'onClick'");
    target.logingo = Utils.castView(view, R.id.logingo, "field 'logingo'", Button.class);
    logingoView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been
    // processed, which limits quick double taps on logingo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    target.yhxy = Utils.findRequiredViewAsType(source, R.id.yhxy, "field 'yhxy'", TextView.class);
    target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLoginActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yqEdit = null;
    target.yaoqings = null;
    target.logingo = null;
    target.protocol = null;
    target.yhxy = null;
    target.userimg = null;

    // Detaching the listener drops the anonymous class's reference back to the activity.
    logingoView.setOnClickListener(null);
    logingoView = null;
  }
}
