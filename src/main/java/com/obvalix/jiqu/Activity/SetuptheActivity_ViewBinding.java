/*
 * Connects SetuptheActivity's annotated fields to views in its layout and routes clicks on five of
 * those views to its onClick. The constructor fills each field, and Butterknife's lookup helpers
 * throw if an id is missing or a view has the wrong type. It also keeps the clickable views, so
 * unbind can detach their listeners later. unbind clears the fields and the listeners and may run
 * only once per instance.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class SetuptheActivity_ViewBinding implements Unbinder {
  private SetuptheActivity target;

  private View offswithView;

  private View stoploginView;

  private View yjfkView;

  private View myrecordView;

  private View mycollerView;

  @UiThread
  public SetuptheActivity_ViewBinding(SetuptheActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetuptheActivity_ViewBinding(final SetuptheActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.offswith, "field 'offswith' and method 'onClick'");
    target.offswith = Utils.castView(view, R.id.offswith, "field 'offswith'", ImageView.class);
    offswithView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap on the toggle reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // appversion has no click handler, so only its field is set and no view is kept for unbind.
    target.appversion = Utils.findRequiredViewAsType(source, R.id.appversion, "field 'appversion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stoplogin, "field 'stoplogin' and method 'onClick'");
    target.stoplogin = Utils.castView(view, R.id.stoplogin, "field 'stoplogin'", TextView.class);
    stoploginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjfk, "field 'yjfk' and method 'onClick'");
    target.yjfk = Utils.castView(view, R.id.yjfk, "field 'yjfk'", LinearLayout.class);
    yjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myrecord, "field 'myrecord' and method 'onClick'");
    target.myrecord = Utils.castView(view, R.id.myrecord, "field 'myrecord'", LinearLayout.class);
    myrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycoller, "field 'mycoller' and method 'onClick'");
    target.mycoller = Utils.castView(view, R.id.mycoller, "field 'mycoller'", LinearLayout.class);
    mycollerView = view;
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
    // target is copied to a local and the field is nulled first, so a second unbind throws instead
    // of touching the views again.
    SetuptheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offswith = null;
    target.appversion = null;
    target.stoplogin = null;
    target.yjfk = null;
    target.myrecord = null;
    target.mycoller = null;

    // Removing each listener drops the anonymous click class's reference back to the activity.
    offswithView.setOnClickListener(null);
    offswithView = null;
    stoploginView.setOnClickListener(null);
    stoploginView = null;
    yjfkView.setOnClickListener(null);
    yjfkView = null;
    myrecordView.setOnClickListener(null);
    myrecordView = null;
    mycollerView.setOnClickListener(null);
    mycollerView = null;
  }
}
