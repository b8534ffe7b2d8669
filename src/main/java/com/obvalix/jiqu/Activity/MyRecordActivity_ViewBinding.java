/*
 * Assigns the record list, the toolbar text button and the no-data text from ids recyws, righttx
 * and ac_my_record_no_data. Each is a required lookup that throws if the view is absent or of the
 * wrong type. The one-argument constructor searches the window's decor view. unbind nulls all
 * three fields and the target, so it may be called only once; a second call throws.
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

public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target, View source) {
    this.target = target;

    target.recyw = Utils.findRequiredViewAsType(source, R.id.recyws, "field 'recyw'", RecyclerView.class);
    target.righttx = Utils.findRequiredViewAsType(source, R.id.righttx, "field 'righttx'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.ac_my_record_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind fail at the check above.
    this.target = null;

    target.recyw = null;
    target.righttx = null;
    target.mTvNoData = null;
  }
}
