/*
 * Collects a phone number and an SMS code, then binds the phone to the current account in two
 * server calls. onClick checks the phone with Apputils.isMobileNumber before either call. SendCode
 * posts only the phone to phone_verify. Binding posts the phone, the code, bindType and a bindFrom
 * chosen from action to account_bind. On a reply whose code is not "2000", the dialog closes and
 * whichever caller fragment a constructor stored is told to refresh.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.BangdingBean;
import com.obvalix.jiqu.Fragment.H5MoneyFragemnt;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.HashMap;

/**
 * Binds a phone number to the logged-in account: an SMS code from phone_verify, then account_bind
 * with bindType PHONE. action picks bindFrom as in WeixinDialog (1 WITHDRAW, 2 MY, 3 TASK).
 */
public class LoginDialog extends ViewBaseDialog implements View.OnClickListener {
    EditText login_phone, login_code;
    TextView login_send, login_ok, login_close;
    /**
     * Defaults to 1, so the no-argument constructor (withdrawal screen) sends bindFrom WITHDRAW.
     */
    int action = 1;
    /**
     * At most one of the two fragment fields is set, depending on the constructor used; both stay
     * null with the no-argument constructor.
     */
    PersionFragment persionFragment;
    H5MoneyFragemnt h5MoneyFragemnt;

    public LoginDialog() {
    }

    /**
     * Nothing here writes action or the fragment references to a Bundle, so a copy rebuilt through
     * the no-argument constructor has action 1 and no fragment to refresh.
     */
    @SuppressLint("ValidFragment")
    public LoginDialog(int action, PersionFragment persionFragment) {
        this.action = action;
        this.persionFragment = persionFragment;
    }

    @SuppressLint("ValidFragment")
    public LoginDialog(int action, H5MoneyFragemnt h5MoneyFragemnt) {
        this.action = action;
        this.h5MoneyFragemnt = h5MoneyFragemnt;
    }

    @Override
    void Init() {
        setIsopen(2);
        login_phone = mView.findViewById(R.id.login_phone);
        login_code = mView.findViewById(R.id.login_code);
        login_send = mView.findViewById(R.id.login_send);
        login_ok = mView.findViewById(R.id.login_ok);
        login_close = mView.findViewById(R.id.login_close);
        login_send.setOnClickListener(this);
        login_ok.setOnClickListener(this);
        login_close.setOnClickListener(this);
    }

    @Override
    int Layout() {
        return R.layout.dialog_login;
    }

    @Override
    public void onClick(View view) {
        // Read once before the switch so the send and OK branches check the same trimmed text.
        String phone = login_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.login_close:
                dismiss();
                break;
            case R.id.login_send:
                if (!Apputils.isMobileNumber(phone)) {
                    ToastUtils.Gravity("请输入正确的手机号");
                    return;
                }
                SendCode(phone);
                break;
            case R.id.login_ok:
                String verify = login_code.getText().toString().trim();
                // OK needs a valid phone and a non-empty code, and the phone is read again here,
                // so the number bound is whatever the field holds at this tap.
                if (!Apputils.isMobileNumber(phone) || verify.equals("")) {
                    ToastUtils.Gravity("请输入手机号和验证码");
                    return;
                }
                Binding(phone, verify);
                break;
        }
    }

    public void SendCode(String phone) {
        // The request map starts from Apputils.GetHashmap, the same base Binding uses, and only
        // the phone is added.
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("phone", phone);
        Networks.Postutils(HttpUtils.phone_verify, map, new InterfaceBrek() {
            @Override
            public void Resp(String result) {
                ToastUtils.Gravity("验证码已发送");
            }

            @Override
            public void Error() {

            }
        });
    }

    public void Binding(String phone, String verify) {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("phone", phone);
        map.put("verify", verify);
        map.put("bindType", "PHONE");
        // An action outside 1 to 3 matches no case and leaves bindFrom out of the request.
        switch (action) {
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
                // As for WeChat, code "2000" means the bind failed; the dialog stays open.
                if (bangding.getCode().equals("2000")) {
                    ToastUtils.Gravity("绑定失败");
                    return;
                }
                // Dismissed before the caller is refreshed. For example, with action 2 from
                // PersionFragment, a success sends bindFrom MY, closes the dialog, then calls
                // DetermineBindingNetwork.
                dismiss();
                ToastUtils.Gravity(2000, "绑定成功");
                if (persionFragment != null) {
                    persionFragment.DetermineBindingNetwork();
                }
                if (h5MoneyFragemnt != null) {
                    h5MoneyFragemnt.Update();
                }
            }

            @Override
            public void Error() {

            }
        });
    }
}
