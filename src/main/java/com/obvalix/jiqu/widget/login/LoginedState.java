/*
 * Carries out the logged-in versions of the user actions by posting requests through
 * Networks.Postutils. collection and praise keep per-instance sets of ids and alternate between
 * the add and remove request for each id without reading the reply. popupGood and popupCollection
 * take the caller's current state in who, set an icon at once, post, then let the reply callback
 * set the icon and a static flag. The sets start empty with each new instance, while isgood and
 * isshoucan are static and shared by all instances.
 */
package com.obvalix.jiqu.widget.login;

import android.content.Context;
import android.widget.ImageView;

import com.obvalix.jiqu.Activity.ReportActivity;
import com.obvalix.jiqu.Bean.LikeBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 登录后的状态
 */

public class LoginedState implements UserState {
    /**
     * The NetLike callback sets this to 1 when the server result is neither null nor "false",
     * otherwise to 2.
     */
    static int isgood = 1;
    static int isshoucan = 1;
    /** The items liked and collected here, so each item's taps alternate on their own. */
    private final Set<String> liked = new HashSet<>();
    private final Set<String> collected = new HashSet<>();

    /**
     * Empty when logged in, as are redPackage and share below.
     */
    @Override
    public void welfare(Context context){

    }

    @Override
    public void redPackage(Context context){

    }

    @Override
    public void collection(Context context,String id) {
        // An item's first call on a new instance sends COLLECT, its next UNCOLLECT, and so on.
        if (collected.contains(id)){
            whetherCollection(id,"UNCOLLECT");
            // The set is updated whether or not the request succeeds, because the reply is
            // ignored, so local toggling can drift from the server.
            collected.remove(id);
        }else {
            whetherCollection(id,"COLLECT");
            collected.add(id);
        }
    }

    @Override
    public void praise(Context context, String id) {
        // Example: praise("v1") sends LIKE and adds v1, and the next praise("v1") sends UNLIKE and
        // removes it. This path posts to Like_check, not the likeCheck endpoint used by popupGood.
        if (!liked.contains(id)){
            //点赞
            whetherPraise(id,"LIKE");
            liked.add(id);
        }else {
            //取消点赞
            whetherPraise(id,"UNLIKE");
            liked.remove(id);
        }
    }

    @Override
    public void share(Context context) {

    }

    @Override
    public void popupGood(Context context,int who,String id,ImageView imageview) {
        // The icon set here is provisional; once a reply arrives, the NetLike callback replaces it
        // according to the server result.
        if (who == 1) {
            imageview.setImageResource(R.mipmap.video_share_zan_choose);
            NetLike(id, "UNLIKE ", imageview);
        } else {
            imageview.setImageResource(R.mipmap.video_share_dianzan);
            NetLike(id, "LIKE ", imageview);
        }
    }

    @Override
    public void popupReport(Context context,String the,String fromread) {
        // Only opens ReportActivity with both strings passed through Apputils.StartoneActvity; no
        // request is sent here.
        Apputils.StartoneActvity(context, ReportActivity.class, the, fromread);
    }

    @Override
    public void popupCollection(Context context,int who,String id,ImageView imageview) {
        //收藏
        if (who==1) {
            // who 1 (collected) sends UNCOLLECT and moves isshoucan to 2, otherwise COLLECT and back
            // to 1. The server callback may overwrite both the value and the icon.
            imageview.setImageResource(R.mipmap.video_share_fav_choose);
            isshoucan = 2;
            Netcheke(id, "UNCOLLECT", imageview);
        } else {
            //取消收藏
            isshoucan = 1;
            imageview.setImageResource(R.mipmap.video_share_fav);
            Netcheke(id, "COLLECT", imageview);
        }
    }

    /**
     * Adds itemId, contentType VIDEO and the collect action to the map from Apputils.GetHashmap. A
     * null or "false" result sets isshoucan to 2 and the unselected icon; any other result sets 1
     * and the selected icon. Error is empty, so on failure the icon popupCollection set stays.
     */
    public static void Netcheke(String itemid, String collect, final ImageView imageView) {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("itemId", itemid);
        hashMap.put("contentType", "VIDEO");
        hashMap.put("collect", collect);
        System.out.println(collect + "==========");
        Networks.Postutils(HttpUtils.vidoeCheck, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                // The reply is parsed into LikeBean with the shared Gson, and only its result
                // string is checked.
                LikeBean likeBean = Apputils.getGson().fromJson(json, LikeBean.class);
                if (likeBean.getResult() == null || likeBean.getResult().equals("false")) {
                    ToastUtils.Gravity("取消收藏");
                    isshoucan = 2;
                    imageView.setImageResource(R.mipmap.video_share_fav);
                } else {
                    isshoucan = 1;
                    ToastUtils.Gravity("收藏成功");
                    imageView.setImageResource(R.mipmap.video_share_fav_choose);
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Same shape as Netcheke but against likeCheck with a likeBehavior field; the view is final so
     * the anonymous callback can capture it.
     */
    public static void NetLike(String itemid, String like, final ImageView imageView) {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("itemId", itemid);
        hashMap.put("likeBehavior", like);
        Networks.Postutils(HttpUtils.likeCheck, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                LikeBean likeBean = Apputils.getGson().fromJson(json, LikeBean.class);
                if (likeBean.getResult() == null || likeBean.getResult().equals("false")) {
                    ToastUtils.Gravity("取消点赞");
                    isgood = 2;
                    imageView.setImageResource(R.mipmap.video_share_dianzan);
                } else {
                    ToastUtils.Gravity("点赞成功");
                    isgood = 1;
                    imageView.setImageResource(R.mipmap.video_share_zan_choose);
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Both callbacks are empty, so only praise's local set records the outcome.
     */
    private void whetherPraise(String id, String behavior){
        HashMap<String,String> map = Apputils.GetHashmap();
        map.put("itemId",id);
        map.put("likeBehavior",behavior);
        Networks.Postutils(HttpUtils.Like_check, map, new InterfaceBrek() {
            @Override
            public void Resp(String json) {

            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Sends the same fields as Netcheke to vidoeCheck, but ignores the reply and touches no view.
     */
    private void whetherCollection(String id, String collection){
        HashMap<String,String> map = Apputils.GetHashmap();
        map.put("itemId",id);
        map.put("contentType","VIDEO");
        map.put("collect",collection);
        Networks.Postutils(HttpUtils.vidoeCheck, map, new InterfaceBrek() {
            @Override
            public void Resp(String json) {

            }

            @Override
            public void Error() {

            }
        });
    }

}
