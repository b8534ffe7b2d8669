// Stand-in for the GDT ad SDK's native ADSize: the size asked for a native ad (which only a
// filled ad would use).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
