/*
 * Binds WithdrawalRecordAcivity's RecyclerView, empty-state layout and gomoney button from its
 * window, and routes gomoney clicks to the activity's onClick. unbind clears those three fields
 * and removes the listener, and may run only once.
 */
package com.obvalix.jiqu.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvalix.jiqu.R;

public class WithdrawalRecordAcivity_ViewBinding implements Unbinder {
  private WithdrawalRecordAcivity target;

  /**
   * Kept apart from target.gomoney so its listener can still be removed after unbind clears the
   * activity's fields.
   */
  private View gomoneyView;

  @UiThread
  public WithdrawalRecordAcivity_ViewBinding(WithdrawalRecordAcivity target) {
    // Searches the whole decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRecordAcivity_ViewBinding(final WithdrawalRecordAcivity target, View source) {
    this.target = target;

    View view;
    target.recyw = Utils.findRequiredViewAsType(source, R.id.recyw, "field 'recyw'", RecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", LinearLayout.class);
    // Fetched as a plain View first, so the same instance is cast into the field, stored and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.gomoney, "field 'gomoney' and method 'onClick'");
    target.gomoney = Utils.castView(view, R.id.gomoney, "field 'gomoney'", TextView.class);
    gomoneyView = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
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
    WithdrawalRecordAcivity target = this.target;
    // Nulling target right after the check makes a second unbind throw instead of acting on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyw = null;
    target.nodate = null;
    target.gomoney = null;

    gomoneyView.setOnClickListener(null);
    gomoneyView = null;
  }
}
