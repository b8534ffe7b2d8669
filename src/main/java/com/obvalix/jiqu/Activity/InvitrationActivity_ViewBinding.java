/*
 * Connects InvitrationActivity's layout to its fields. It finds the code input, the submit text,
 * two more text views, two layouts and the web view in the given root, assigns them to the
 * activity, and sends clicks on the submit text to onClick through a listener that filters rapid
 * repeated clicks. unbind clears all of these fields and the listener, and throws if called a
 * second time.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;
import com.tencent.smtt.sdk.WebView;

public class InvitrationActivity_ViewBinding implements Unbinder {
  private InvitrationActivity target;

  private View tijiaoView;

  @UiThread
  public InvitrationActivity_ViewBinding(InvitrationActivity target) {
    // Without an explicit root the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitrationActivity_ViewBinding(final InvitrationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, and the message names the
    // field.
    target.yqEdit = Utils.findRequiredViewAsType(source, R.id.yq_edit, "field 'yqEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    // Held separately so unbind can remove the click listener after the activity's field is
    // cleared.
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.yqingfs = Utils.findRequiredViewAsType(source, R.id.yqingfs, "field 'yqingfs'", TextView.class);
    target.yzmnum = Utils.findRequiredViewAsType(source, R.id.yzmnum, "field 'yzmnum'", LinearLayout.class);
    target.shuryzm = Utils.findRequiredViewAsType(source, R.id.shuryzm, "field 'shuryzm'", LinearLayout.class);
    target.edttxt = Utils.findRequiredViewAsType(source, R.id.edttxt, "field 'edttxt'", TextView.class);
    // The view under myweb must be the imported WebView type, or the cast fails.
    target.web = Utils.findRequiredViewAsType(source, R.id.myweb, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitrationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yqEdit = null;
    target.tijiao = null;
    target.yqingfs = null;
    target.yzmnum = null;
    target.shuryzm = null;
    target.edttxt = null;
    target.web = null;

    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
