/*
 * Lists the user actions whose behavior depends on login status; LoginContext forwards each call
 * to the current implementation, LogoutState or LoginedState.
 */
package com.obvalix.jiqu.widget.login;

import android.content.Context;
import android.widget.ImageView;

/**
 * 各个状态下的不同行为
 */

public interface UserState {

    /**
     * 获取福利
     */
    void welfare(Context context);

    /**
     * 获取红包
     */
    void redPackage(Context context);

    /**
     * 收藏
     */
    void collection(Context context,String id);

    /**
     * 视频点赞
     */
    void praise(Context context, String id);

    /**
     * 分享
     */
    void share(Context context);


    /**
     * In LoginedState who == 1 sends the unlike request, and the image view shows the result.
     */
    void popupGood(Context context,int who,String id,ImageView imageview);

    void popupReport(Context context,String the,String fromread);

    /**
     * In LoginedState, who == 1 (collected) sends the uncollect request.
     */
    void popupCollection(Context context,int who,String id,ImageView imageview);


}
