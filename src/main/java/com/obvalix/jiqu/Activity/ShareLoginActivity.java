/*
 * Asks for a phone number to bind and forwards it to RedVerificationActivity. The intent's t1
 * extra is loaded as the avatar into userimg. The t2 extra decides whether the number is passed
 * with an extra "1" argument. A TextWatcher on the PhoneEditText keeps logingo clickable only
 * while the entry looks complete, and onClick checks the length again before starting the next
 * screen. Going back clears PublisUtils.LAiyuan and PublisUtils.OPid.
 */
package com.obvalix.jiqu.Activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.PhoneEditText;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ToastUtils;

public class ShareLoginActivity extends Baseactivity {
    @BindView(R.id.yq_edit)
    PhoneEditText yqEdit;
    @BindView(R.id.yaoqings)
    LinearLayout yaoqings;
    @BindView(R.id.logingo)
    Button logingo;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.userimg)
    ImageView userimg;
    String ts1 = "";
    int index = -1;
    String eds = "";
    int indexst = 0;
    @Override
    protected int Layout() {
        return R.layout.share_login_layout;
    }

    @Override
    protected void Init() {
        // Stays unclickable until the watcher sees a complete number.
        logingo.setClickable(false);
        ts1 = getIntent().getStringExtra("t2");
        setOneToolBar("绑定手机号", true);
        setStatusbarColor("");
        PublisUtils.getActivitylist().add(this);
        PublisUtils.getActivitylist().add(this);
        GlideUtils.ImgGlideUser(this,getIntent().getStringExtra("t1"),userimg);
        yqEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit that starts before position 12 disables the button. afterTextChanged
                // then decides again from the new text, which also covers edits at the end, such
                // as deleting the 13th character (start 12, new length 12).
                if (start < 12) {
                    logingo.setClickable(false);
                    logingo.setTextColor(Color.parseColor("#b3ffffff"));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two tests can enable the button: 13 raw characters, or 11 characters from
                // getPhoneText. Only the second also calls setEnabled(true).
                if (s.length() == 13) {
                    logingo.setTextColor(Color.parseColor("#ffffff"));
                    logingo.setClickable(true);
                } else {
                    logingo.setClickable(false);
                    logingo.setTextColor(Color.parseColor("#b3ffffff"));
                }
                if (yqEdit.getPhoneText().length() == 11) {
                    logingo.setTextColor(Color.parseColor("#ffffff"));
                    logingo.setClickable(true);
                    logingo.setEnabled(true);

                }
            }
        });
    }

    @OnClick(R.id.logingo)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logingo:
                String chagename = yqEdit.getPhoneText();
                // The length is checked again on click; a number that is not 11 characters long
                // only shows a toast.
                if (chagename.length() == 11) {
                    // A null or empty t2 extra selects the call without the "1" argument.
                    if (ts1 !=null&&!ts1.equals("")) {
                        Apputils.StartoneActvity(ShareLoginActivity.this, RedVerificationActivity.class,
                                chagename, "1");
                    }else{
                        Apputils.StartoneActvity(ShareLoginActivity.this, RedVerificationActivity.class,
                                chagename);
                    }
                } else {
                    ToastUtils.Gravity("请输入正确的手机号");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the two shared fields are cleared after the screen has started
        // closing.
        super.onBackPressed();
        PublisUtils.LAiyuan = "";
        PublisUtils.OPid = "";
    }
}
