/*
 * Shows a menu row inflated from me_item_layout into this FrameLayout. init hides the tip icon and
 * tip text while keeping their space, and removes per_re from the layout entirely. The setters
 * then fill in text or icons and make the tip parts visible again, and isvibingRe shows or removes
 * per_re.
 */
package com.obvalix.jiqu.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.R;

public class MenuView extends FrameLayout {
    private TextView mDesTv;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;
    private ImageView mTipIcon;
    private TextView mTipDes;
    private ImageView per_re;

    public MenuView(@NonNull Context context) {
        super(context);
        init();
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes default style 0, so every constructor path runs init exactly once.
        this(context, attrs, 0);
    }

    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_item_layout, this);
        mDesTv = findViewById(R.id.des);
        mLeftIcon = findViewById(R.id.leftIcon);
        mRightIcon = findViewById(R.id.rightIcon);
        mTipIcon = findViewById(R.id.tip_icon);
        // INVISIBLE keeps the view's space in the row, while GONE, used for per_re below, removes
        // it from layout.
        mTipIcon.setVisibility(INVISIBLE);
        mTipDes = findViewById(R.id.tip_des);
        mTipDes.setVisibility(INVISIBLE);
        per_re = findViewById(R.id.per_re);
        per_re.setVisibility(GONE);
    }

    public void setDesTv(String title) {
        mDesTv.setText(title);
    }

    public void setLeftIcon(int id) {
        mLeftIcon.setImageResource(id);
    }

    public void setTipIconVisible(int visible) {
        mTipIcon.setVisibility(visible);
    }

    public void setTipDes(String data){
        mTipDes.setText(data);
        // This variant always uses the grey #999999 and leaves the tip icon's visibility
        // unchanged.
        mTipDes.setTextColor(Color.parseColor("#999999"));
        mTipDes.setVisibility(VISIBLE);

    }

    /**
     * color is a packed ARGB value, not a resource id; an id of 0 or less hides the tip icon.
     */
    public void setTipDes(String data, int id,int color){
        mTipDes.setText(data);
        mTipDes.setTextColor(color);
        mTipDes.setVisibility(VISIBLE);
        if(id <=0){
            mTipIcon.setVisibility(INVISIBLE);
        }else {
            mTipIcon.setVisibility(VISIBLE);
            // Any exception from setting the image is swallowed, and the icon stays visible.
            try {
                mTipIcon.setImageResource(id);
                mTipIcon.setVisibility(VISIBLE);
            } catch (Exception e) {

            }
        }
    }

    public void isvibingRe(int isre)
    {
        // 1 shows per_re and 2 removes it; any other value leaves it as it is.
        switch (isre)
        {
            case 1:
                per_re.setVisibility(VISIBLE);
                break;
            case 2:
                per_re.setVisibility(GONE);
                break;
        }
    }
}
