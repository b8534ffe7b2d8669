/*
 * Draws a 3D turn about the Y axis with a Camera. The public constructor gives 720° in 1000 ms,
 * and the package-private one lets subclasses such as MyYAnimation choose their own angle and
 * duration.
 */
package com.obvalix.jiqu.Utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The "open" button's flip: two turns about the vertical axis through the view's centre in one
 * second.
 */
public class Myanimation extends Animation {
    private final Camera camera = new Camera();
    private final float degrees;
    private float centerX;
    private float centerY;

    public Myanimation() {
        this(720, 1000);
    }

    Myanimation(float degrees, long duration) {
        this.degrees = degrees;
        setDuration(duration);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The view's size is only known here, and applyTransformation needs the centre it records.
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Restoring after each frame stops the shared camera from adding up rotation across
        // frames.
        camera.save();
        // The angle grows linearly, so halfway through (0.5) the default has turned 360°.
        camera.rotateY(degrees * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the turn and back afterwards makes the view spin
        // about its centre rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
