/*
 * Looks up the activity's views by id and assigns them to its fields, and routes clicks on two
 * text views to the activity's single onClick; unbind reverses all of it. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each required lookup throws if the id is missing or the view has the wrong type. unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class LoginVerficationCodeActivity_ViewBinding implements Unbinder {
  private LoginVerficationCodeActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these two views.
   */
  private View tijiaosView;
  private View tiaoguosView;

  @UiThread
  public LoginVerficationCodeActivity_ViewBinding(LoginVerficationCodeActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerficationCodeActivity_ViewBinding(final LoginVerficationCodeActivity target,
      View source) {
    this.target = target;

    target.edttxts = Utils.findRequiredViewAsType(source, R.id.edttxts, "field 'edttxts'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tijiaos, "field 'tijiaos' and method 'onClick'");
    target.tijiaos = Utils.castView(view, R.id.tijiaos, "field 'tijiaos'", TextView.class);
    tijiaosView = view;
    // DebouncingOnClickListener drops clicks that come too close together. Both views call the
    // same target.onClick, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoguos, "field 'tiaoguos' and method 'onClick'");
    target.tiaoguos = Utils.castView(view, R.id.tiaoguos, "field 'tiaoguos'", TextView.class);
    tiaoguosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yqEdit = Utils.findRequiredViewAsType(source, R.id.yq_edit, "field 'yqEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerficationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind fail at the check above.
    this.target = null;

    target.edttxts = null;
    target.tijiaos = null;
    target.tiaoguos = null;
    target.yqEdit = null;

    tijiaosView.setOnClickListener(null);
    tijiaosView = null;
    tiaoguosView.setOnClickListener(null);
    tiaoguosView = null;
  }
}
