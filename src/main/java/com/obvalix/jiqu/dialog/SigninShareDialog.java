/*
 * Shows a coin reward with a share button, and turns a completed share into a coin credit. A tap
 * on share posts a share request, reads an image from the JSON reply and hands it to
 * Apputils.ShareImg. Only when that share reports completion does ShareAddCoin post a second
 * request, and its response shows a toast and closes the dialog. The iswx field links the taps,
 * the share callbacks and both network error paths. onStart fills the coin label from the
 * constructor argument, or a fixed "+10" when none was given.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.obvalix.jiqu.Bean.H5shareBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.HashMap;

public class SigninShareDialog extends ViewBaseDialog implements View.OnClickListener {
    @Override
    void Init() {
        dialog_coin = (TextView) mView.findViewById(R.id.dialog_coin);
        dialog_shape_tx = (TextView) mView.findViewById(R.id.dialog_shape_tx);
        dialog_close_img = (ImageView) mView.findViewById(R.id.dialog_close_img);

        dialog_shape_tx.setOnClickListener(this);
        dialog_close_img.setOnClickListener(this);
        // Builds "+" plus the coin text with the sign at 16dp and the rest at 42dp; the true flag
        // means sizes are in dip. For example, coim "20" gives "+20", spanning 0 to 1 for "+" and
        // 1 to 3 for "20".
        SpannableString spannableString = new SpannableString("+" + coim);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true)
                , 0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(42, true)
                , 1,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * With this constructor coim stays null, so onStart falls back to "+10".
     */
    public SigninShareDialog() {
    }

    @SuppressLint("ValidFragment")
    public SigninShareDialog(String coim) {
        this.coim = coim;
    }

    @Override
    int Layout() {
        return R.layout.sign_dialog_share_layout;
    }

    TextView dialog_coin, dialog_shape_tx;
    ImageView dialog_close_img;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_shape_tx://分享
                // iswx gates sharing: 1 allows a share, and 2 blocks repeat taps while one is in
                // progress. The share's onError and onCancel and the request errors set it back to 1.
                if (iswx==1){
                    NetSharework();
                    iswx=2;
                }
                break;
            case R.id.dialog_close_img://关闭
                dismiss();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Treats both a null reference and the literal text "null" as missing. Any other value is
        // shown exactly as passed, so the caller supplies its own sign.
        if (coim != null && !coim.equals("null")) {
            dialog_coin.setText(coim);
        } else {
            dialog_coin.setText("+10");
        }

    }

    String TAG = "SigninShareDialog";
/**
 * Starts at 1 so that the first tap on share is accepted.
 */
int iswx=1;
    String coim;

    //分享网络请求
    public void NetSharework() {
        HashMap<String, String> params = Apputils.GetHashmap();
        params.put("type", "WEIXIN");
        params.put("shareType", "box_share");
        Networks.Postutils(HttpUtils.share, params, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                // The reply body is parsed as H5shareBean, and its result's image is what gets
                // shared below.
                H5shareBean h5shareBean = Apputils.gson.fromJson(s,H5shareBean.class );
                Log.e(TAG, "Resp: "+s);
                Apputils.ShareImg(2, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // After a completed share iswx stays at 2, so share taps are ignored while
                        // the coin credit is requested. Only that request's Error sets it back to
                        // 1.
                        ShareAddCoin();

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        iswx=1;
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        iswx=1;
                    }
                }, h5shareBean.getResult().getImage());

            }

            @Override
            public void Error() {
                iswx=1;
            }
        });
    }

    /**
     * Credits the share by posting code master_share with the current Apputils.time() value as
     * content to HttpUtils.add_coin.
     */
    public void ShareAddCoin() {
        HashMap map = Apputils.GetHashmap();
        map.put("code", "master_share");
        map.put("content", "" + Apputils.time());
        Networks.Postutils(HttpUtils.add_coin, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                // Any response counts as success: the body is not read before the toast and
                // dismiss.
                ToastUtils.Gravity("分享成功");
                dismiss();

            }

            @Override
            public void Error() {
                iswx=1;
            }
        });
    }
}
