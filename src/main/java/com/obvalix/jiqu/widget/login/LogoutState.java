/*
 * Handles every user action while logged out: most actions call goToLogin to open LoginActivity
 * instead of doing the work, while welfare and share do nothing. LoginContext starts in this
 * state.
 */
package com.obvalix.jiqu.widget.login;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.obvalix.jiqu.Activity.LoginActivity;

/**
 * 未登录时的状态
 */

public class LogoutState implements UserState {

    @Override
    public void welfare(Context context) {

    }

    @Override
    public void redPackage(Context context) {
        goToLogin(context);
    }

    @Override
    public void collection(Context context,String id) {
        goToLogin(context);
    }

    @Override
    public void praise(Context context, String id) {
        goToLogin(context);
    }

    @Override
    public void share(Context context) {

    }

    @Override
    public void popupGood(Context context,int who,String id,ImageView imageView) {
        goToLogin(context);
    }

    @Override
    public void popupReport(Context context,String the,String fromreads) {
        goToLogin(context);
    }

    @Override
    public void popupCollection(Context context,int who,String id,ImageView imageview) {
        goToLogin(context);
    }

    /**
     * Callers should pass an Activity context, because starting an activity from a non-Activity
     * context without FLAG_ACTIVITY_NEW_TASK fails.
     */
    private void goToLogin(Context context){
        context.startActivity(new Intent(context, LoginActivity.class));
    }

}
