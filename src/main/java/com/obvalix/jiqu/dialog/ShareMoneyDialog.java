/*
 * Shows a share dialog with the user's coin total and four share targets. The total comes from the
 * two-argument constructor and survives recreation through onSaveInstanceState and the bundle read
 * in onCreateView. Each share-target click calls makeSharePic. It snapshots ll_content, joins the
 * snapshot with a scaled background image, saves the result through ImageUtils.saveToSDCard and
 * keeps the returned path in mFilePath. The bitmap and that path then go to Apputils.ShareImg with
 * a platform index. On completion a listener calls doShareComplete and then closes the dialog
 * through the dialog field.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.ImageUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 赚钱分享弹窗
 */

@SuppressLint("ValidFragment")
public class ShareMoneyDialog extends DialogFragment implements View.OnClickListener {
    /**
     * totalCoin and mActivity are set only by the two-argument constructor. With the no-argument
     * one both stay null, though totalCoin is restored from saved state after recreation.
     */
    private String totalCoin=null;
    private View mView;
    private ImageView iv_close;
    private TextView tv_total_coin;
    private MainActivity mActivity=null;
    private LinearLayout wechat_share,wechat_friend,weibo_share,qq_share,ll_content,totalcontent;
    /**
     * Set to this fragment in onCreateView so the anonymous share listeners can call dismiss on it
     * by reference.
     */
    private ShareMoneyDialog dialog;
    /**
     * Written as a side effect of makeSharePic. Java evaluates ShareImg's arguments left to right,
     * so makeSharePic() runs before mFilePath is read as the last argument.
     */
    private String mFilePath;


    public ShareMoneyDialog(){

    }
    public ShareMoneyDialog(MainActivity mActivity, String totalCoin) {
        this.mActivity=mActivity;
        this.totalCoin=totalCoin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_show_money_fragment, container, false);
        dialog=this;
        // Fragment recreation uses the no-argument constructor, so the total has to be read back
        // from the bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            totalCoin = savedInstanceState.getString("totalCoin");
        }
        StatusBarUtil.darkMode(getActivity());
        initView(mView);
        return mView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateView reads, and puts null if no total was ever given.
        outState.putString("totalCoin", totalCoin);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On a 720-pixel-wide screen (int)(720 * 0.85) gives a window 612 pixels wide, with
            // height following content.
            int width = (int) (dm.widthPixels * 0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(View view){
        iv_close=(ImageView)view.findViewById(R.id.iv_close);
        tv_total_coin=(TextView)view.findViewById(R.id.tv_total_coin);
        wechat_share=(LinearLayout) view.findViewById(R.id.wechat_share);
        wechat_friend=(LinearLayout) view.findViewById(R.id.wechat_friend);
        weibo_share=(LinearLayout) view.findViewById(R.id.weibo_share);
        qq_share=(LinearLayout) view.findViewById(R.id.qq_share);
        ll_content=(LinearLayout) view.findViewById(R.id.ll_content);
        totalcontent=(LinearLayout) view.findViewById(R.id.totalcontent);

        // Runs after the bundle restore in onCreateView, so a re-created dialog shows the saved
        // total.
        tv_total_coin.setText(totalCoin);
        //关闭
        iv_close.setOnClickListener(this);
        //微信聊天
        wechat_share.setOnClickListener(this);
        //朋友圈
        wechat_friend.setOnClickListener(this);
        //微博
        weibo_share.setOnClickListener(this);
        //QQ
        qq_share.setOnClickListener(this);

    }

    /**
     * 制作分享的图片
     */
    private Bitmap makeSharePic() {
        //截图
        Bitmap bitmap = ImageUtils.view2Bitmap(ll_content);
        // A snapshot of ll_content is joined with the background image, which is scaled to the
        // snapshot's width. The fragment's own resources are used.
        Bitmap wholeBitmap = ImageUtils.addBitmap(bitmap,
                ImageUtils.zoomImg(BitmapFactory.decodeResource(getResources(), R.mipmap.makemoney_share_background2), bitmap.getWidth()));
        // If saving throws, the bitmap is still returned and mFilePath keeps its previous value,
        // which is null on the first tap.
        try {
            mFilePath = ImageUtils.saveToSDCard(wholeBitmap);
        } catch (Exception e) {
        }
        return wholeBitmap;

    }

    @Override
    public void onClick(View v) {
        // Each share case builds a new picture on every tap, so the image matches the view as it
        // looks at that moment.
        switch (v.getId()){
            //关闭
            case R.id.iv_close:
                dismiss();
                break;
            //微信朋友圈
            case R.id.wechat_friend:
                Apputils.ShareImg(2, makeSharePic(), new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Every completion listener runs doShareComplete first and closes the
                        // dialog afterwards.
                        doShareComplete();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Apputils.ShowToasts("分享已取消");
                    }
                },mFilePath);
                break;
            //微信好友
            case R.id.wechat_share:
                Apputils.ShareImg(1, makeSharePic(), new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        doShareComplete();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                },mFilePath);
                break;
            //QQ
            case R.id.qq_share:
                Apputils.ShareImg(4, makeSharePic(), new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        doShareComplete();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Apputils.ShowToasts("分享已取消");
                    }
                },mFilePath);
                break;
            //微博
            case R.id.weibo_share:
                Apputils.ShareImg(3, makeSharePic(), new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        doShareComplete();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Apputils.ShowToasts("分享已取消");
                    }
                },mFilePath);
                break;
        }
    }

    /**
     * 当分享完成之后，需要做的事
     */
    private void doShareComplete() {
        // Passes 2 to Apputils.ShareNetwork and prints the returned string to standard output.
        String s = Apputils.ShareNetwork(2);
        System.out.println(s+"===========================================");
    }
}
