/*
 * Draws a horizontal progress pill. A white rounded track of fixed dp size is painted first, and a
 * yellopaint shape is painted over it, growing with theprogress. Below 40 the fill is an oval, and
 * under 20 that oval also shrinks vertically toward a small dot. At 40 and above the fill is a
 * rounded rectangle. setTheprogress stores the value and calls invalidate() so onDraw repaints
 * with it.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ProgessbaseView extends View {
    Context context;
    Paint mpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 100, so the view draws its rounded-rectangle fill before any setTheprogress call.
     */
    private int theprogress = 100;
    int mwidth, mheight;
    Paint yellopaint;

    public ProgessbaseView(Context context) {
        this(context, null);
    }

    public ProgessbaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgessbaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mpaint.setColor(Color.parseColor("#ffffff"));

        yellopaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellopaint.setColor(Color.parseColor("#FFDA0F"));
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mwidth = MeasureSpec.getSize(widthMeasureSpec);
        mheight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is always 38dp by 13dp, starting 1px from the left, and does not depend on the
        // measured mwidth or mheight.
        RectF rectFa = new RectF();
        rectFa.left = 1;
        rectFa.right = Apputils.dip2px(context,38);
        rectFa.top = 0;
        rectFa.bottom = Apputils.dip2px(context,13);
        canvas.drawRoundRect(rectFa, Apputils.px2dip(context,60), Apputils.px2dip(context,60), mpaint);
        if (theprogress < 40) {
            if (theprogress < 20) {
                RectF rectF = new RectF();
                // For example, progress 10 gives an oval spanning 0.1dp to 3.8dp horizontally and
                // 4dp to 11.5dp vertically, so the dot grows from near the middle of the 13dp
                // track.
                rectF.left = Apputils.dip2px(context, (float) (0.01 * theprogress));
                rectF.right = Apputils.dip2px(context, (float) (0.38*  theprogress));
                rectF.top = Apputils.dip2px(context, (float) (8 - 0.4 * theprogress));
                rectF.bottom = Apputils.dip2px(context, (float) (8 + 0.35 * theprogress));
                canvas.drawArc(rectF, 0, 360, false, yellopaint);
            } else {
                RectF rectF = new RectF();
                rectF.left = 1;
                // From 20 to 39 the oval takes the full 13dp height and only its width grows;
                // progress 30 gives a right edge of 11.4dp.
                rectF.right = Apputils.dip2px(context, (float) (0.38 * theprogress));
                rectF.top = Apputils.dip2px(context,0);
                rectF.bottom = Apputils.dip2px(context, 13);
                canvas.drawArc(rectF, 0, 360, false, yellopaint);
            }
        } else {

            RectF rectF = new RectF();
            rectF.left = 1;
            // The width is 0.4dp per unit, so 50 gives 20dp and 100 gives 40dp.
            rectF.right = Apputils.dip2px(context,(float) (0.4 * theprogress));
            rectF.top = 0;
            rectF.bottom = Apputils.dip2px(context, 13);
            canvas.drawRoundRect(rectF, Apputils.px2dip(context,40), Apputils.px2dip(context,40), yellopaint);
        }

    }

    public void setTheprogress(int theprogress) {
        // Values above 101 are dropped without a redraw, while 101 itself and negative values are
        // stored.
        if (theprogress <= 101){
            this.theprogress = theprogress;
            invalidate();
        }

    }
}
