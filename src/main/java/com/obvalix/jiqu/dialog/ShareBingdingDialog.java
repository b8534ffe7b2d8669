/*
 * Shows a reward dialog with the coin amount and a share button, built on ViewBaseDialog, which
 * supplies mView for the layout from Layout(). Tapping share posts to the share endpoint, parses
 * the reply into H5shareBean and passes its image URL to Apputils.ShareImg. When the share SDK
 * reports completion, ShareAddCoin posts an add-coin request, and its reply closes the dialog and
 * shows a toast. Errors and cancels at either step leave the dialog open.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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

public class ShareBingdingDialog extends ViewBaseDialog {

    TextView dialog_share_tx,dialog_coin_tx;
    ImageView dialog_close_img;
    String coin;

    /**
     * Coin is set only here; with the no-argument constructor it stays null, and Java string
     * concatenation then shows the label as "+null".
     */
    @SuppressLint("ValidFragment")
    public ShareBingdingDialog(String coin) {
        this.coin=coin;
    }

    public ShareBingdingDialog() {
    }

    @Override
    void Init() {
        dialog_share_tx = mView.findViewById(R.id.dialog_share_tx);
        dialog_coin_tx = mView.findViewById(R.id.dialog_coin_tx);
        dialog_close_img = mView.findViewById(R.id.dialog_close_img);
        // The plus sign gets a 16dp span and the rest a 42dp span; for coin "50" the text "+50"
        // has spans [0,1) and [1,3), and true makes the sizes density-independent.
        SpannableString spannableString = new SpannableString("+" + coin);
        AbsoluteSizeSpan Span = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(Span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spans2 = new AbsoluteSizeSpan(42, true);
        spannableString.setSpan(spans2, 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog_coin_tx.setText(spannableString);

        dialog_share_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSharework();
            }
        });

        dialog_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void NetSharework() {
        HashMap<String, String> hashMap= Apputils.GetHashmap();
        // type and shareType are fixed, so every tap requests the same share content from the
        // server.
        hashMap.put("type","WEIXIN");
        hashMap.put("shareType","box_share");
        Networks.Postutils(HttpUtils.share, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                H5shareBean bean= Apputils.gson.fromJson(json,H5shareBean.class);
                Apputils.ShareImg(2, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Coins are requested only after the SDK reports a finished share, not
                        // when sharing starts.
                        ShareAddCoin();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                },bean.getResult().getImage());
            }

            @Override
            public void Error() {

            }
        });
    }

    public void ShareAddCoin(){
        HashMap hashMap=Apputils.GetHashmap();
        hashMap.put("code","master_share");
        // The current value of Apputils.time() is sent as text in the content field of each
        // add-coin request.
        hashMap.put("content",Apputils.time()+"");
        Networks.Postutils(HttpUtils.add_coin, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                // The dialog closes only when the add-coin request answers; on Error it stays
                // open.
                dismiss();
                ToastUtils.Gravity("分享成功");
            }

            @Override
            public void Error() {

            }
        });
    }

    @Override
    int Layout() {
        return R.layout.sharebingding_dialog_layout;
    }



}
