package com.obvalix.jiqu.Utils;

/**刷新上拉下拉
 */
public interface Therefresh {

    /**
     * Both callbacks take no arguments, so implementers keep any paging state themselves.
     */
    void Onthepull(); /*上拉刷新的接口*/

    void Thedropdown();  /*下拉加载*/
}
