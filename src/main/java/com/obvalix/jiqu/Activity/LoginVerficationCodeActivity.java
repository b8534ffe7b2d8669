/*
 * Shows an invite-code screen with skip and submit actions. Both paths call Apputils.ClieActivity,
 * and the "t1" extra read in Init decides whether they also call PublisUtils.setLoginurl with the
 * current user id or go back instead.
 */
package com.obvalix.jiqu.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.HashMap;

public class LoginVerficationCodeActivity extends Baseactivity {
    @BindView(R.id.tiaoguos)
    TextView tiaoguos;
    @BindView(R.id.yq_edit)
    EditText yqEdit;
    @BindView(R.id.tijiaos)
    TextView tijiaos;
    @BindView(R.id.edttxts)
    TextView edttxts;
    /**
     * Holds the "t1" extra, which is null when the extra is absent, hence the null checks below.
     */
    String ist = "";

    @Override
    protected void Init() {
        setOneToolBar("", true);
        setStatusbarColor("");
        ist = getIntent().getStringExtra("t1");
        PublisUtils.getActivitylist().add(this);
    }

    @Override
    protected int Layout() {
        return R.layout.login_yaoqing_layout;
    }

    @OnClick({R.id.tiaoguos, R.id.tijiaos})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tiaoguos:
                // Skipping calls ClieActivity first; with a non-empty ist it then sets the login
                // URL and calls ClieActivity again, otherwise it goes back.
                Apputils.ClieActivity();
                if (ist != null && !ist.equals("")) {
                    PublisUtils.setLoginurl(PublisUtils.userId);
                    Apputils.ClieActivity();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.tijiaos: //提交绑定邀请码
                // The code is sent as typed, even when empty, under "inviteCode"; the Error
                // callback is empty, so a failed request shows nothing.
                String code = yqEdit.getText().toString();
                HashMap<String, String> map = Apputils.GetHashmap();
                map.put("inviteCode", code);
                Networks.Postutils(HttpUtils.Invite, map, new InterfaceBrek() {
                    @Override
                    public void Resp(String resp) {
                        ToastUtils.Gravity(2000, "绑定成功");
                        if (ist != null && !ist.equals("")) {
                            PublisUtils.setLoginurl(PublisUtils.userId);
                            Apputils.ClieActivity();
                        } else {
                            Apputils.ClieActivity();
                            onBackPressed();
                        }
                    }

                    @Override
                    public void Error() {
                    }
                });
                break;
        }
    }

    int index = -1;
    String eds = "";
}
