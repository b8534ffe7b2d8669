/*
 * Keeps one process-wide instance whose current UserState decides what each user action does. It
 * starts logged out, so actions open the login screen until a caller swaps in another state with
 * setState. Each action method passes its arguments unchanged to whichever state is current at
 * call time.
 */
package com.obvalix.jiqu.widget.login;

import android.content.Context;
import android.widget.ImageView;

/**
 * 登录上下文，相当于总管
 */

public class LoginContext {

    /**
     * Created eagerly, and the private constructor means no other instance is made, but this
     * static field is not final.
     */
    static LoginContext sLoginContext = new LoginContext();

    public static LoginContext getLoginContext(){
        return sLoginContext;
    }

    private LoginContext(){}

    UserState mState = new LogoutState();

    /**
     * There is no null check, so a null state makes the next action throw NullPointerException.
     */
    public void setState(UserState state){
        mState = state;
    }

    public void welfare(Context context){
        mState.welfare(context);
    }

    public void redPackage(Context context){
        mState.redPackage(context);
    }

    public void collection(Context context, String id){
        mState.collection(context,id);
    }

    public void praise(Context context, String id){
        mState.praise(context,id);
    }

    public void popupGood(Context context,int who,String id,ImageView imageView){
        mState.popupGood(context,who,id,imageView);
    }
    public void popupReport(Context context,String the,String fromread){
        mState.popupReport(context,the,fromread);
    }
    public void popupCollection(Context context,int who,String id,ImageView imageview){
        mState.popupCollection(context,who,id,imageview);
    }

}
