/*
 * Butter Knife binding that fills ReportActivity's submit button and report list from the given
 * view tree, and nulls both on unbind. It attaches no listeners, because ReportActivity sets its
 * own.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Throws if btn_sub is missing or is not a TextView, so the layout must hold both ids with the
    // right types.
    target.mBtnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'mBtnSub'", TextView.class);
    target.mReportList = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'mReportList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSub = null;
    target.mReportList = null;
  }
}
