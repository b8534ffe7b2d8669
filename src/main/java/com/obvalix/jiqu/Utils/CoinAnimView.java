/*
 * Custom view that records its measured width and height in mwidth and mheight but draws nothing
 * beyond what View itself draws.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class CoinAnimView extends View {
    Context context;
    Paint lodinpain;
    int mwidth,mheight;
    int coinlogo=120;
    Bitmap coinbtmp;
    public CoinAnimView(Context context) {
        this(context,null);
    }

    public CoinAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CoinAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        lodinpain=new Paint();
    }

    /**
     * Stores the raw spec sizes whatever the mode, so under AT_MOST or UNSPECIFIED they can differ
     * from the final measured size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mwidth=MeasureSpec.getSize(widthMeasureSpec);
        mheight=MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
