/*
 * Shows a full-screen transparent share popup with four targets: QQ, QQ space, WeChat and WeChat
 * moments. A tap on a target first uses IsShare to check that the matching client app is
 * installed. If it is, shart posts the target type to the share endpoint and shares the result
 * through Apputils, using the listener from setPlatformActionListener. ShareCallback receives
 * onCancel from the two cancel views and onDisableTarget when the client app is missing.
 */
package com.obvalix.jiqu.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.obvalix.jiqu.Bean.H5shareBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;

import java.util.HashMap;

public class SharePop extends PopupWindow implements View.OnClickListener {
    private View conentView;
    private Context context;
    private LinearLayout ll_qq, wx, kj, pyq;
    private TextView ps, pst;
    private ShareCallback callback;
    private PlatformActionListener platformActionListener;
    private View content;
    /**
     * Holds the last availability check. A cancel tap neither reads nor resets it.
     */
    boolean is = false;

    public SharePop(Context context, View v) {
        super(context);
        this.context = context;
        initPopupWindow();
        content = v;

    }

    private void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.pop_share, null);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(conentView);//内容视图
        this.setWidth(WindowManager.LayoutParams.FILL_PARENT);//宽按全屏算
        this.setHeight(WindowManager.LayoutParams.FILL_PARENT);//高按全屏算
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Alpha 0 makes the background fully transparent; this drawable replaces the
        // BitmapDrawable set earlier.
        ColorDrawable cd = new ColorDrawable(0);// 背景颜色全透明
        this.setBackgroundDrawable(cd);
        ps = (TextView) conentView.findViewById(R.id.quxiao);
        pst = (TextView) conentView.findViewById(R.id.ps);
        ps.setOnClickListener(this);
        pst.setOnClickListener(this);
        ll_qq = (LinearLayout) conentView.findViewById(R.id.ll_qq);

        kj = (LinearLayout) conentView.findViewById(R.id.ll_kj);
        wx = (LinearLayout) conentView.findViewById(R.id.wx);
        pyq = (LinearLayout) conentView.findViewById(R.id.pyq);
        ll_qq.setOnClickListener(this);

        kj.setOnClickListener(this);
        wx.setOnClickListener(this);
        pyq.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both cancel views dismiss the popup and report onCancel; the return skips the
            // availability check below, so onDisableTarget is not called.
            case R.id.quxiao:
            case R.id.ps:
                dismiss();
                transformCall();
                return;
            case R.id.ll_qq://qq
                is = IsShare(4, context, content);
                if (is == true)
                    shart("QQ", "QQ");
                break;
            case R.id.ll_kj://qq空间
                is = IsShare(4, context, content);
                if (is == true)
                    shart("QQ", "kj");
                break;
            case R.id.wx://微信
                is = IsShare(1, context, content);
                if (is == true)
                    shart("WEIXIN", "weChat");
                break;
            case R.id.pyq://朋友圈
                is = IsShare(1, context, content);
                if (is == true)
                    shart("WEIXIN", "friend");
                break;
        }
        // If the view id matched no case, is still holds the previous tap's result.
        if (is == false) {
            if (callback != null) {
                callback.onDisableTarget();
            }
        }
        // The popup closes as soon as the request is posted; the share itself runs later in Resp.
        dismiss();
    }

    /**
     * type is the value sent to the server, and flag picks the target and platform code in the
     * response handler.
     */
    public void shart(final String type, final String flag) {
        // GetHashmap supplies the common request parameters, and "type" is added to them.
        HashMap<String, String> hashmap = Apputils.GetHashmap();
        hashmap.put("type", type);
        Networks.Postutils(HttpUtils.share, hashmap, new InterfaceBrek() {
            @Override
            public void Resp(String response) {
                H5shareBean bean = Apputils.gson.fromJson(response, H5shareBean.class);
                String way = bean.getResult().getWay();
                String title = bean.getResult().getTitle();
                String content = bean.getResult().getContent();
                String image = bean.getResult().getImage();
                String link = bean.getResult().getLink();
                switch (flag) {
                    case "QQ"://分享到QQ
                        // A way of LQR_CODE or RQR_CODE shares only the image; any other way
                        // shares the link with its title, content and image.
                        if (way.equals("LQR_CODE") || way.equals("RQR_CODE")) {
                            Apputils.ShareImg(4, platformActionListener, image);//分享图片

                        } else {
                            Apputils.ShareWeb(4, link, title, content, image, platformActionListener);//分享连接、
                        }
                        break;
                    // Issues the same calls with platform code 4 as the "QQ" case.
                    case "kj"://分享到空间
                        if (way.equals("LQR_CODE") || way.equals("RQR_CODE")) {
                            Apputils.ShareImg(4, platformActionListener, image);//分享图片

                        } else {
                            Apputils.ShareWeb(4, link, title, content, image, platformActionListener);//分享连接、
                        }
                        break;
                    case "weChat"://分享到微信
                        if (way.equals("LQR_CODE") || way.equals("RQR_CODE")) {
                            Apputils.ShareImg(1, platformActionListener,
                                    image);//微信分享图片
                        } else {
                            Apputils.ShareWeb(1, link, title, content, image,
                                    platformActionListener);
                        }
                        break;
                    case "friend":
                        if (way.equals("LQR_CODE") || way.equals("RQR_CODE")) {
                            // Moments use platform code 2, the same number that IsShare checks
                            // against the WeChat client.
                            Apputils.ShareImg(2, platformActionListener, image);
                        } else {
                            Apputils.ShareWeb(2, link, title, content, image, platformActionListener);
                        }
                        break;
                }

            }

            // A failed request does nothing here, and the popup is already closed by then.
            @Override
            public void Error() {

            }
        });
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {

        this.platformActionListener = platformActionListener;

    }

    /**
     * Implemented by the caller to learn why the popup closed without sharing.
     */
    public interface ShareCallback {
        void onCancel();

        void onDisableTarget();
    }

    public void setCallback(ShareCallback calllback) {
        this.callback = calllback;
    }

    /**
     * Public, so code outside the popup can also send the cancel notice.
     */
    public void transformCall() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Codes 4, 1 and 2 check the matching client app; any other code returns false. The local
     * variable shadows the field, which only onClick updates.
     */
    public boolean IsShare(int type, Context context, View v) {
        boolean is = true;
        switch (type) {
            case 4:
                if (!Apputils.isQQClientAvailable(context)) {
                    is = false;

                }
                break;

            case 1:
                if (!Apputils.isWeixinAvilible(context)) {
                    is = false;

                }

                break;
            case 2:
                if (!Apputils.isWeixinAvilible(context)) {
                    is = false;
                }
                break;
            default:
                is = false;
                break;
        }
        return is;

    }

}
