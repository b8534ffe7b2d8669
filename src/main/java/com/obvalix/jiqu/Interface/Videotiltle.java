/*
 * Callback that receives a title string through its single onTile method.
 */
package com.obvalix.jiqu.Interface;

public interface Videotiltle {
    void onTile(String tile);
}
