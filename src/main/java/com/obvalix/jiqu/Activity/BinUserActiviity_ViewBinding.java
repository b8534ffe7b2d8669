/*
 * Assigns BinUserActiviity's annotated fields from views found by id. It sends clicks on
 * bauthcode, blogingo, protocol and yhxys to its single onClick, which switches on the view id.
 * unbind undoes both: it nulls the fields, detaches the listeners and refuses a second call.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class BinUserActiviity_ViewBinding implements Unbinder {
  private BinUserActiviity target;

  private View bauthcodeView;
  private View blogingoView;
  private View protocolView;
  private View yhxysView;

  @UiThread
  public BinUserActiviity_ViewBinding(BinUserActiviity target) {
    // Searches the whole window decor view, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BinUserActiviity_ViewBinding(final BinUserActiviity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.bphoneed = Utils.findRequiredViewAsType(source, R.id.bphoneed, "field 'bphoneed'", EditText.class);
    // Clickable views are also kept in their own fields so that unbind can detach their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.bauthcode, "field 'bauthcode' and method 'onClick'");
    target.bauthcode = Utils.castView(view, R.id.bauthcode, "field 'bauthcode'", TextView.class);
    bauthcodeView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled. This limits repeated requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bauthcodeed = Utils.findRequiredViewAsType(source, R.id.bauthcodeed, "field 'bauthcodeed'", EditText.class);
    target.sharemsgs = Utils.findRequiredViewAsType(source, R.id.sharemsgs, "field 'sharemsgs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.blogingo, "field 'blogingo' and method 'onClick'");
    target.blogingo = Utils.castView(view, R.id.blogingo, "field 'blogingo'", Button.class);
    blogingoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxys, "field 'yhxys' and method 'onClick'");
    target.yhxys = Utils.castView(view, R.id.yhxys, "field 'yhxys'", TextView.class);
    yhxysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yaoqing = Utils.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BinUserActiviity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right = null;
    target.bphoneed = null;
    target.bauthcode = null;
    target.bauthcodeed = null;
    target.sharemsgs = null;
    target.blogingo = null;
    target.protocol = null;
    target.yhxys = null;
    target.yaoqing = null;

    // Removing the listeners stops the views from holding the activity through target.
    bauthcodeView.setOnClickListener(null);
    bauthcodeView = null;
    blogingoView.setOnClickListener(null);
    blogingoView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    yhxysView.setOnClickListener(null);
    yhxysView = null;
  }
}
