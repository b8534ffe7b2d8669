package com.obvalix.jiqu.Utils;

/**
 * A slow coin spin: one turn about the vertical axis every two seconds.
 */
public class MyYAnimation extends Myanimation {
    public MyYAnimation() {
        super(360, 2000);
    }
}
