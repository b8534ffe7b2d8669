/*
 * Binds the views of RedLoginActivty's layout to its fields, using the ButterKnife runtime
 * helpers. Clicks on the login button and on the agreement text are forwarded to the activity's
 * onClick. The constructor must run after the layout is set, because every lookup is required and
 * fails when an id is missing. unbind later nulls the fields and detaches both click listeners.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.PhoneEditText;

public class RedLoginActivty_ViewBinding implements Unbinder {
  private RedLoginActivty target;

  /**
   * The two clickable views are kept so unbind can remove the listeners set on them.
   */
  private View logingoView;

  private View yhxyView;

  @UiThread
  public RedLoginActivty_ViewBinding(RedLoginActivty target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedLoginActivty_ViewBinding(final RedLoginActivty target, View source) {
    this.target = target;

    View view;
    target.phoneed = Utils.findRequiredViewAsType(source, R.id.phoneed, "field 'phoneed'", PhoneEditText.class);
    // This view both fills a field and gets a click listener, so the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.logingo, "field 'logingo' and method 'onClick'");
    target.logingo = Utils.castView(view, R.id.logingo, "field 'logingo'", Button.class);
    logingoView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onClick'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", TextView.class);
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_content = Utils.findRequiredViewAsType(source, R.id.toole, "field 'toolbar_content'", RelativeLayout.class);
    target.xs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'xs'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedLoginActivty target = this.target;
    // A second call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneed = null;
    target.logingo = null;
    target.protocol = null;
    target.yhxy = null;
    target.toolbar_content = null;
    target.xs = null;
    target.textView6 = null;

    logingoView.setOnClickListener(null);
    logingoView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
  }
}
