/*
 * Shows a sign-in prompt on top of ViewBaseDialog with a red envelope that opens from a tap on any
 * of three images. The first tap plays Myanimation on openimg, stops the main activity's coin
 * animation and sets onkne, so later taps do nothing. When the animation ends, the dialog opens
 * H5Activty with the sign-up address and closes. The close image dismisses without opening
 * anything.
 */
package com.obvalix.jiqu.dialog;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.Myanimation;
import com.obvalix.jiqu.Utils.PublisUtils;

public class SigninDialog extends ViewBaseDialog {

    ImageView topbg,nerongimg,botimg,deles,openimg;
    TextView day,daytxt;
    RelativeLayout openhb;

    /**
     * 1 means not yet opened and 2 means opened; the three tap handlers check and set it, so the
     * open sequence starts once per dialog instance.
     */
    int onkne= 1;

    @Override
    void Init() {
        setIsopen(2);
        openimg=  mView.findViewById(R.id.openimg);
        openhb= mView.findViewById(R.id.openhb);
        topbg=  mView.findViewById(R.id.topbg);
        nerongimg=  mView.findViewById(R.id.nerongimg);
        day=  mView.findViewById(R.id.day);
        daytxt=  mView.findViewById(R.id.daytxt);
        botimg=  mView.findViewById(R.id.botimg);
        deles=  mView.findViewById(R.id.deles);

        nerongimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onkne==1){
                    OpenAnim();
                    // Needs PublisUtils.mainActivity to be non-null when the tap happens, or this
                    // call throws.
                    PublisUtils.mainActivity.StopCoinAnim();
                    onkne=2;
                }
            }
        });
        botimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onkne==1){
                    OpenAnim();
                    PublisUtils.mainActivity.StopCoinAnim();
                    onkne=2;
                }
            }
        });
        openimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onkne==1){
                    OpenAnim();
                    PublisUtils.mainActivity.StopCoinAnim();
                    onkne=2;
                }
            }
        });

        deles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void OpenAnim(){
        Myanimation myanimation=new Myanimation();
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires once and H5Activty
        // is started once.
        myanimation.setRepeatCount(0);
        openimg.startAnimation(myanimation);
        myanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // getContext() is read before dismiss(), while the fragment is still attached.
                Apputils.StartoneActvity(getContext(), H5Activty.class,HttpUtils.sign_up);
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //退出动画
    public void OutAnim() {
        //透明度动画
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        // The later setDuration call wins, so the fade lasts 200 ms, and fill-after keeps topbg
        // transparent once it ends.
        alphaAnimation.setDuration(200);
        topbg.startAnimation(alphaAnimation);
        day.setVisibility(View.GONE);
        daytxt.setVisibility(View.GONE);
        MobileAnim();
    }

    public void MobileAnim() {
        //平移动画
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 130, 0);

        translateAnimation.setDuration(0);
        translateAnimation.setFillAfter(true);
        // The last duration set, 400 ms, applies; the image moves from 130 pixels below its place
        // back to its place and stays there through fill-after.
        translateAnimation.setDuration(400);
        nerongimg.startAnimation(translateAnimation);
    }

    @Override
    int Layout() {
        return R.layout.signin_layout_main;
    }

}
