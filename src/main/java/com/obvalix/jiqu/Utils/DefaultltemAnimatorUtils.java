package com.obvalix.jiqu.Utils;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The default item animator without the change animation, so a row that is only updated does not
 * flash.
 */
public class DefaultltemAnimatorUtils extends DefaultItemAnimator {
    public DefaultltemAnimatorUtils() {
        setSupportsChangeAnimations(false);
    }
}
