package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.OnErrrorOnclike;

/**
 * "No network, tap to retry" cover. It shows itself when the screen is made without a network;
 * a tap with the network back hides it and calls the retry callback.
 */
public class FrametErrorLayout extends FrameLayout {
    private OnErrrorOnclike onErrrorOnclike;

    public FrametErrorLayout(Context context) {
        this(context, null);
    }

    public FrametErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        TextView text = new TextView(context);
        text.setText("网络异常，点击重试");
        text.setTextColor(Color.parseColor("#999999"));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(Apputils.getAPNType(context) == -1 ? VISIBLE : GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Apputils.getAPNType(getContext()) == -1) {
                    return;
                }
                setVisibility(GONE);
                if (onErrrorOnclike != null) {
                    onErrrorOnclike.Update();
                }
            }
        });
    }

    public void OnErroroncleke(OnErrrorOnclike onErrrorOnclike) {
        this.onErrrorOnclike = onErrrorOnclike;
    }
}
