/*
 * Registers this device with the push SDK under an alias, which is either the stored visitor id or
 * the user id read from the response of a login-type request. setAlias checks every alias before
 * handing it to JPushInterface, and every set and delete call carries the same SEQUENCE value. The
 * outcome of each alias call arrives later through PushMessageReceiver.onAliasOperatorResult,
 * which may call setAlias again.
 */
package com.obvalix.jiqu.jpush;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.obvalix.jiqu.Bean.UserBean;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.MyApplication;
import com.obvalix.jiqu.Utils.ShapreUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * jpush 的工具类
 */

public class JpushUtils {
    /**
     * Passed with every alias set and delete call; the result callback reports it back through
     * JPushMessage.getSequence.
     */
    public static final int SEQUENCE=59174082;

    /**
     * 设置游客码推送
     */
    public static boolean setVisitorAlias(){
        String visitoridstr= ShapreUtils.getShare("visitorid");
        return setAlias(visitoridstr);
    }

    /**
     * Returns true only when the alias passed both checks and the set call was issued, not when
     * registration succeeded; for example "user 1" returns false because of the space.
     */
    public static boolean setAlias(String alias){
        boolean res=true;
        if(TextUtils.isEmpty(alias)){
            res=false;
            return res;
        }

        if(!isValidTagAndAlias(alias)){
            res=false;
            return res;
        }
        JPushInterface.setAlias(MyApplication.get(),SEQUENCE,alias);
        return res;
    }

    /**
     * 删除推送
     */
    public static boolean deleteAlias(){
        boolean res=true;
        String visitorid=ShapreUtils.getShare("visitorid");
        // With no stored visitor id the alias is removed; otherwise it is replaced by the visitor
        // id. The method returns true in both cases.
        if(TextUtils.isEmpty(visitorid)){
            //删除用户别名
            JPushInterface.deleteAlias(MyApplication.get(),SEQUENCE);
        }else{
            //替换成设备码
            setVisitorAlias();
        }
        return res;
    }

    public static String getRegistrationID(){

        return JPushInterface.getRegistrationID(MyApplication.get());
    }

    public static boolean isValidTagAndAlias(String s) {
        // Allows CJK ideographs in the range 4E00 to 9FA5, digits, ASCII letters, underscore and
        // hyphen. The * would also match an empty string, but setAlias rejects empty input first.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]*$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     *
     * @param result 接口返回的json
     * @param path 请求的连接头 不要接后面的参数
     */
    public static void setJpushAlias(String result, String path) {


        // path must equal one of the login endpoints exactly, so it must not carry query
        // parameters.
        if (isLogin(path)) {
            try
            {
                //设置别名
                UserBean userBean = Apputils.getGson().fromJson(result, UserBean.class);
                // A parse failure or a missing result throws and is swallowed, so the alias stays
                // unchanged; a null user id is rejected by setAlias instead.
                String aliasStr = userBean.getResult().getUserId();
                setAlias(aliasStr);

            } catch (Exception ex) {

            }

        }

    }

    private static boolean isLogin(String path)
    {
        return HttpUtils.auto.equals(path) || HttpUtils.user.equals(path)
                || HttpUtils.phone.equals(path) || HttpUtils.binuser.equals(path)
                || HttpUtils.third.equals(path);
    }

}
