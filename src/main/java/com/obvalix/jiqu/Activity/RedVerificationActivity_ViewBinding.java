/*
 * Butter Knife binding for RedVerificationActivity. The constructor looks up each required view in
 * the source tree, stores it in the activity's fields, and connects the going and daojishi views
 * to the activity's single onClick handler. unbind undoes this work. The two clickable views are
 * also kept here, in goingView and daojishiView, so that unbind can detach their listeners after
 * the activity fields are nulled. unbind may be called only once, and a second call throws.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class RedVerificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private RedVerificationActivity target;

  private View goingView;

  private View daojishiView;

  @UiThread
  public RedVerificationActivity_ViewBinding(RedVerificationActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedVerificationActivity_ViewBinding(final RedVerificationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error.
    target.yzms = Utils.findRequiredViewAsType(source, R.id.yzms, "field 'yzms'", TextView.class);
    target.yzmt1 = Utils.findRequiredViewAsType(source, R.id.yzmt1, "field 'yzmt1'", EditText.class);
    target.yzmt2 = Utils.findRequiredViewAsType(source, R.id.yzmt2, "field 'yzmt2'", EditText.class);
    target.yzmt3 = Utils.findRequiredViewAsType(source, R.id.yzmt3, "field 'yzmt3'", EditText.class);
    target.yzmt4 = Utils.findRequiredViewAsType(source, R.id.yzmt4, "field 'yzmt4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.going, "field 'going' and method 'onClick'");
    target.going = Utils.castView(view, R.id.going, "field 'going'", Button.class);
    goingView = view;
    // Both click listeners forward to the same target.onClick, so that method must tell going from
    // daojishi by the clicked view's id. The debouncing base class drops a tap that repeats before
    // the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daojishi, "field 'daojishi' and method 'onClick'");
    target.daojishi = Utils.castView(view, R.id.daojishi, "field 'daojishi'", TextView.class);
    daojishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // The field toolbar_content is bound from the id toole, not from an id of the same name.
    target.toolbar_content = Utils.findRequiredViewAsType(source, R.id.toole, "field 'toolbar_content'", RelativeLayout.class);
    target.xs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'xs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yzms = null;
    target.yzmt1 = null;
    target.yzmt2 = null;
    target.yzmt3 = null;
    target.yzmt4 = null;
    target.going = null;
    target.daojishi = null;
    target.textView6 = null;
    target.toolbar_content = null;
    target.xs = null;

    // Listeners are cleared through the retained views because the activity's fields were nulled
    // just above.
    goingView.setOnClickListener(null);
    goingView = null;
    daojishiView.setOnClickListener(null);
    daojishiView = null;
  }
}
