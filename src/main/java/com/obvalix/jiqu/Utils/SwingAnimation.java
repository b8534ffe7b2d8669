/*
 * Rotates a view through three linear legs about a pivot. The pivot is resolved like
 * RotateAnimation's, from a type (absolute, or relative to the view or its parent) and a value.
 */
package com.obvalix.jiqu.Utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A swing about a pivot: each run turns from fromDegrees to midDegrees, on to toDegrees and back
 * to fromDegrees (a quarter, a half and a quarter of the duration).
 */
public class SwingAnimation extends Animation {
    private final float fromDegrees;
    private final float midDegrees;
    private final float toDegrees;
    private final int pivotXType;
    private final float pivotXValue;
    private final int pivotYType;
    private final float pivotYValue;
    private float pivotX;
    private float pivotY;

    public SwingAnimation(float fromDegrees, float midDegrees, float toDegrees, int pivotXType, float pivotXValue,
                          int pivotYType, float pivotYValue) {
        this.fromDegrees = fromDegrees;
        this.midDegrees = midDegrees;
        this.toDegrees = toDegrees;
        this.pivotXType = pivotXType;
        this.pivotXValue = pivotXValue;
        this.pivotYType = pivotYType;
        this.pivotYValue = pivotYValue;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is resolved once the sizes are known; for example, RELATIVE_TO_SELF with 0.5
        // on a 100 px wide view gives 50.
        pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
        pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees;
        // With from 0, mid 30 and to -30, time 0.125 gives 15°, time 0.5 gives 30 + (-60)·0.25·2 =
        // 0°, and time 0.875 gives -15°. Time 1 lands back on 0°, so a repeated swing has no jump.
        if (interpolatedTime < 0.25f) {
            degrees = fromDegrees + (midDegrees - fromDegrees) * interpolatedTime * 4;
        } else if (interpolatedTime < 0.75f) {
            // This middle leg covers half the duration, so the factor 2 stretches 0.25–0.75 to
            // 0–1.
            degrees = midDegrees + (toDegrees - midDegrees) * (interpolatedTime - 0.25f) * 2;
        } else {
            degrees = toDegrees + (fromDegrees - toDegrees) * (interpolatedTime - 0.75f) * 4;
        }
        // setRotate replaces whatever the matrix held before, so each frame starts clean.
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
    }
}
