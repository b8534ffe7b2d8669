/*
 * Asks the user to bind a WeChat account, or shows that binding failed, depending on type. In the
 * bind mode the next button removes any earlier authorization and starts a ShareSDK WeChat
 * authorization. Its onComplete copies openid, nickname, icon and a mapped sex into fields and
 * calls Networkslogin, which posts them to account_bind with a bindFrom chosen by action. The
 * reply either replaces this dialog with a failure dialog, or closes it with a success toast, an
 * optional bonus dialog and a refresh of whichever host fragment was passed in. type and action
 * survive recreation through the saved state.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.obvalix.jiqu.Bean.BangdingBean;
import com.obvalix.jiqu.Bean.QQbean;
import com.obvalix.jiqu.Fragment.H5MoneyFragemnt;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.HashMap;

public class WeixinDialog extends ViewBaseDialog implements View.OnClickListener {
    TextView dialog_is_tiltle, dialog_is_type, dialog_is_next;
    ImageView dialog_is_top, dialog_is_close;
   /**
    * Selects the mode. "1" asks the user to bind and authorizes on the next button; "2" shows the
    * failure state, and its next button only closes. type must be non-null by the time Init runs,
    * because switching on a null String throws.
    */
   String type;
   /**
    * Maps to bindFrom in Networkslogin: 1 gives WITHDRAW, 2 gives MY and 3 gives TASK. Any other
    * value sends no bindFrom.
    */
   int action=1;
    H5MoneyFragemnt h5MoneyFragemnt;
    PersionFragment persionFragment;
   public WeixinDialog(){

   }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when type is still null, meaning the fragment was rebuilt through the
        // no-argument constructor; values set by the other constructors are kept.
        if (savedInstanceState != null && type == null) {
            type = savedInstanceState.getString("type");
            action = savedInstanceState.getInt("action", action);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only type and action are saved. The fragment references are not, so a recreated dialog
        // skips the refresh calls after binding.
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putInt("action", action);
    }
    @SuppressLint("ValidFragment")
    public WeixinDialog(String type) {
        this.type = type;
    }
    @SuppressLint("ValidFragment")
    public WeixinDialog(String type,int action) {
        this.type = type;
        this.action=action;
    }
    @SuppressLint("ValidFragment")
    public WeixinDialog(String type,int action,H5MoneyFragemnt h5MoneyFragemnt) {
        this.type = type;
        this.action=action;
        this.h5MoneyFragemnt=h5MoneyFragemnt;
    }

    @SuppressLint("ValidFragment")
    public WeixinDialog(String type,int action,PersionFragment persionFragment) {
        this.type = type;
        this.action=action;
        this.persionFragment=persionFragment;
    }
    @Override
    void Init() {
        setIsopen(2);
        dialog_is_close = mView.findViewById(R.id.dialog_is_close);
        dialog_is_top = mView.findViewById(R.id.dialog_is_top);
        dialog_is_tiltle = mView.findViewById(R.id.dialog_is_tiltle);
        dialog_is_type = mView.findViewById(R.id.dialog_is_type);
        dialog_is_next = mView.findViewById(R.id.dialog_is_next);
        dialog_is_close.setOnClickListener(this);
        dialog_is_next.setOnClickListener(this);
        //这个是微信授权的
        switch (type) {
            case "1":
                dialog_is_top.setImageResource(R.mipmap.mine_tixian_weixin);
                dialog_is_tiltle.setText("请绑定微信后提现");
                dialog_is_type.setVisibility(View.GONE);
                break;
            case "2":
                dialog_is_top.setImageResource(R.mipmap.mine_tixian_weixin_failure);
                dialog_is_tiltle.setText("绑定失败");
                dialog_is_type.setVisibility(View.VISIBLE);
                dialog_is_next.setText("我知道");
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_is_close:
                dismiss();
                break;
            case R.id.dialog_is_next:
                // Any type other than "1", including "2", just closes the dialog.
                if (type.equals("1")) {

                    authorize();

                } else {
                    dismiss();
                }
                break;
        }
    }

    private void authorize() {


        Platform oks = ShareSDK.getPlatform(Wechat.NAME);
        // With no WeChat platform the tap does nothing and the dialog stays open.
        if (oks == null) {
            return;
        }
        oks.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // The platform's stored data is exported as JSON and read into a QQbean to get the
                // profile fields.
                String jdata = platform.getDb().exportData();
                QQbean qbean = Apputils.gson.fromJson(jdata, QQbean.class);
                // Gender "0" becomes sex "1", and any other gender becomes "0"; for example, "1"
                // gives "0".
                if (qbean.getGender().equals("0")) {
                    sex = "1";
                } else {
                    sex = "0";
                }

                imageUrl = qbean.getIcon();
                name = qbean.getNickname();
                System.out.println(qbean.getUserID() + "::userid" + qbean.getOpenid() + "::opeinid");
                id = qbean.getOpenid();
                Networkslogin();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Log.i("1234", throwable.toString());

            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log.i("1234", "onCancel");

            }
        });
        // An earlier valid authorization is removed first, so showUser runs a fresh authorization
        // whose result arrives in onComplete above.
        if (oks.isAuthValid()) {
            oks.removeAccount(true);
        }
        oks.SSOSetting(false);
        oks.showUser(null);

    }
    /**
     * Filled in onComplete and read by Networkslogin, which runs right after they are set.
     */
    String id;
    String sex;
    String name;
    String imageUrl;

    public void Networkslogin() {

        HashMap<String, String> map = Apputils.GetHashmap();
        if (sex == null || sex.equals("")) {
            sex = "1";
        }

        map.put("openId", id);
        map.put("source", "WEIXIN");
        map.put("nickName", name);
        map.put("avator", imageUrl);
        map.put("sex", sex);
        map.put("bindType", "WEIXIN");


        switch (action){
            case 1:
                map.put("bindFrom", "WITHDRAW");
                break;
            case 2:
                map.put("bindFrom", "MY");
                break;
            case 3:
                map.put("bindFrom", "TASK");
                break;
        }

        Networks.Postutils(HttpUtils.account_bind, map, new InterfaceBrek() {
            @Override
            public void Resp(String result) {


                BangdingBean bangding = Apputils.gson.fromJson(result, BangdingBean.class);
                // Code "2000" counts as a failed bind here: a new dialog of type "2" shows the
                // failure, and this one closes.
                if (bangding.getCode().equals("2000")) {
                    new WeixinDialog("2").show(getFragmentManager(),"weixin_dialog");
                    dismiss();

                } else {//判断是否有值，有值弹出赠送金额弹窗
                    // A result such as "5" opens the bonus dialog, while null, empty or "0" skips
                    // it. The success path continues in every case.
                    if(bangding.getResult()!=null&&!bangding.getResult().equals("")){
                        if(!bangding.getResult().equals("0")){
                            new ShareBingdingDialog(bangding.getResult()).show(getFragmentManager(),"share_dialog_100");
                        }
                    }
                    dismiss();
                    ToastUtils.Gravity(2000,"绑定成功");
                    if (persionFragment!=null){

                        persionFragment.DetermineBindingNetwork();
                    }
                    // Each host fragment is refreshed only if present, and each constructor sets
                    // at most one of them.
                    if (h5MoneyFragemnt!=null){
                        h5MoneyFragemnt.Update();
                    }
                }

            }

            // A failed request changes nothing and leaves this dialog open.
            @Override
            public void Error() {

            }
        });
    }
    @Override
    int Layout() {

        return R.layout.wx_dialog_layout;
    }
}
