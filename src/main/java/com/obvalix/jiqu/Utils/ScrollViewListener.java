/*
 * Package-private callback receiving a CustomScrollView's new and previous scroll offsets.
 */
package com.obvalix.jiqu.Utils;

interface ScrollViewListener {

	void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy);
}
