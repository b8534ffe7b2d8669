/*
 * Adds roteate to the platform AnimationUtils: it spins an ImageView one full turn about its
 * top-left corner.
 */
package com.obvalix.jiqu.Utils;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtils extends android.view.animation.AnimationUtils {
    public static void roteate(ImageView image){
        Animation operatingAnim = new RotateAnimation(0 ,360);
        operatingAnim.setDuration(1000);
        // A repeat count of 1 plays the spin twice, two seconds in all.
        operatingAnim.setRepeatCount(1);
        operatingAnim.setFillAfter(true);
        image.startAnimation(operatingAnim);
    }

}
