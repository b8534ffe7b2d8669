package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Coins flying to the coin counter.
 */
public class ImagviweAnimUtils {
    /**
     * Adds count copies of the coin picture to the container at (startX, startY) and moves them one
     * after another to (endX, endY), removing each on arrival. points holds startX, startY, endX,
     * endY.
     */
    public static void addimgs(int count, final ViewGroup container, Context context, List<Integer> points, ImageView coin) {
        int size = Apputils.dip2px(context, 20);
        for (int i = 0; i < count; i++) {
            final ImageView image = new ImageView(context);
            image.setImageDrawable(coin.getDrawable());
            container.addView(image, new ViewGroup.LayoutParams(size, size));
            image.setX(points.get(0));
            image.setY(points.get(1));
            image.animate().x(points.get(2)).y(points.get(3)).setStartDelay(i * 80).setDuration(600)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(image);
                        }
                    });
        }
    }
}
