/*
 * Drives a button whose label, colour and action are chosen in onResume from the shared
 * PublisUtils.time. At 0 it opens WrithdrawalingAcitivity with the payment details and closes the
 * dialog. At 30 or any other value it opens WebActivity at urls and leaves the dialog up, so time
 * is read again when the user returns. Every close path resets PublisUtils.time to 30, and a Umeng
 * "withdrawal" event is logged each time the dialog window is built.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WrithdrawalingAcitivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public class YseloginDialog extends DialogFragment implements View.OnClickListener {

    View mView;
    ImageView dele,imgs;
    TextView gohome,text;
    String urls="",zfnume,codes,zfbname,Username,imgurl;
    /**
     * 1 means the main button opens WebActivity, and 2 means it opens the withdrawal screen; only
     * onResume changes it.
     */
    int sts=1;
    public YseloginDialog() {

    }
    @SuppressLint("ValidFragment")
    public YseloginDialog(String url,String zfnume,String codes,String zfbname,String name,String imgurl) {

        this.urls=url;
        this.zfnume=zfnume;
        this.codes=codes;
        this.zfbname=zfbname;
        this.Username=name;
        this.imgurl=imgurl;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.deleds:{
                dismiss();

            }

            break;
            case R.id.gohome:

                if (sts==1){
                    // The dialog stays open here, so coming back runs onResume again and relabels
                    // the button.
                    Apputils.StartoneActvity(getActivity(), WebActivity.class,urls,"");
                }else {
                    // zfnume+"" turns a null value into "null", and the dialog closes after
                    // starting the activity.
                    Apputils.StartoneActvity(getActivity(), WrithdrawalingAcitivity.class,zfnume+"",codes,"2",zfbname,Username);
                    dismiss();
                }




                break;
            case R.id.imgs:
                // The image opens the same page whatever the value of sts.
                Apputils.StartoneActvity(getActivity(), WebActivity.class,urls,"");


        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //是否可以取消
        dialog.setCanceledOnTouchOutside(true);
        // Logged on every onCreateDialog, so a recreated dialog logs the event again.
        MobclickAgent.onEvent(getActivity(),"withdrawal");
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置背景昏暗度
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);

    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // A screen 1080 pixels wide gives 864 pixels, and the size is set again on every
            // resume.
            int width = (int) (dm.widthPixels*0.8);

            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // time is compared as a number. 0 enables the claim action and 30 shows the enter label.
        // Any other value, such as 12, shows a grey label with 12s left, and the button still
        // opens the page.
        if (PublisUtils.time==0){

            gohome.setText("立即领取");
            gohome.setBackgroundResource(R.drawable.bt_goacete);
            gohome.setTextColor(Color.parseColor("#ffffff"));
            gohome.setClickable(true);
            gohome.setEnabled(true);
            sts=2;
        }else if (PublisUtils.time==30){
            gohome.setText("进入活动");
            gohome.setBackgroundResource(R.drawable.bt_goacete);
            gohome.setTextColor(Color.parseColor("#ffffff"));
            gohome.setClickable(true);
            gohome.setEnabled(true);
            sts=1;

        }else {
            gohome.setText("还差"+PublisUtils.time+"s");
            gohome.setBackgroundResource(R.drawable.bt_huise);
            gohome.setTextColor(Color.parseColor("#333333"));
            gohome.setClickable(true);
            gohome.setEnabled(true);
            sts=1;
        }
        // The GIF is loaded again on each resume.
        GlideUtils.gifimg(imgurl,imgs);



    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.yesdialog_layout,container,false);
        StatusBarUtil.darkMode(getActivity());
        initView();
        return mView;
    }


    public void initView() {
        dele =mView. findViewById(R.id.deleds);
        gohome = mView.findViewById(R.id.gohome);
        text = mView.findViewById(R.id.text);
        imgs =mView. findViewById(R.id.imgs);
        dele.setOnClickListener(this);
        gohome.setOnClickListener(this);
        imgs.setOnClickListener(this);
        text.setText(Html.fromHtml(Apputils.setTextColor("进入活动，试玩","30秒","#EE3D42","后提现到账")));

    }

    @Override
    public void dismiss() {
        // dismiss() and onDismiss both reset time. So every close, including an outside-touch
        // cancel that skips dismiss(), leaves the next showing in the 30 state.
        PublisUtils.time=30L;
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PublisUtils.time=30L;
        super.onDismiss(dialog);
    }
}
