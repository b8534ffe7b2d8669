/*
 * Collects a mobile number on a red-themed login screen and decides whether to open
 * RedVerificationActivity, which sends and checks the SMS code. The two screens share static state
 * in PublisUtils: a list of send times, the last number used (phonestime) and the remaining
 * countdown in milliseconds (times). When times is 0, the verification screen requests a new code
 * and starts a fresh 60-second countdown; any other value makes it resume. So this screen resets
 * times to 0 whenever a number gets a new send, and leaves it alone when the same number comes
 * back.
 */
package com.obvalix.jiqu.Activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PhoneEditText;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ToastUtils;

public class RedLoginActivty extends Baseactivity {

    @BindView(R.id.phoneed)
    PhoneEditText phoneed;
    @BindView(R.id.logingo)
    Button logingo;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.toole)
    RelativeLayout toolbar_content;
    @BindView(R.id.xs)
    ImageView xs;
    @BindView(R.id.textView6)
    TextView textView6;
    /**
     * Number read from phoneed with getPhoneText() at click time; only an 11-character value is
     * passed on to the verification screen.
     */
    String phone;
    @Override
    protected void Init() {
        // Clears the recorded send times on every initialisation, so the four-entry check in
        // onClick counts only sends made since this screen was last opened.
        PublisUtils.getList().clear();
        setOneToolBar("",true);
        setStatusbarColor("#E54A3B");
        // brek is assigned from this layout before its icon is replaced, so setImageResource acts
        // on the view found here.
        brek=(ImageView)findViewById(R.id.brek);
        brek.setImageResource(R.mipmap.login_hongbao_jiantou);
        PublisUtils.getActivitylist().add(this);
        xs.setVisibility(View.GONE);
        textView6.setVisibility(View.VISIBLE);
        toolbar_content.setBackgroundColor(Color.parseColor("#E54A3B"));
        phoneed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two checks run in order. First, the whole edited text s must reach 13 characters
                // to enable the button. Second, the button is enabled anyway when getPhoneText()
                // returns exactly 11 characters, which can override a disable from the first
                // check. For example, 12 characters of text disable the button unless the
                // extracted number has 11.
                if(s.length()<13){

                    logingo.setTextColor(Color.parseColor("#b3ffffff"));
                    logingo.setClickable(false);
                    logingo.setEnabled(false);
                    logingo.setBackgroundResource(R.drawable.bt_shape3);
                }else {

                    logingo.setTextColor(Color.parseColor("#ffffff"));
                    logingo.setClickable(true);
                    logingo.setEnabled(true);
                    logingo.setBackgroundResource(R.drawable.btshape2);
                }

                if(phoneed.getPhoneText().length()==11){

                    logingo.setTextColor(Color.parseColor("#ffffff"));
                    logingo.setClickable(true);
                    logingo.setEnabled(true);
                    logingo.setBackgroundResource(R.drawable.btshape2);
                }
            }
        });

    }

    @Override
    protected int Layout() {
        return R.layout.redlogin_main_layout;
    }

    @OnClick({R.id.logingo, R.id.yhxy})
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.logingo:
                phone=phoneed.getPhoneText();
                // A number that is not exactly 11 characters only gets a toast; no send time or
                // shared state changes.
                if(phone.length()==11){
                   // With four recorded send times, only the first is compared; once it is old
                   // enough, the verification screen is opened, and for a new number the first
                   // send time gives way to this one.
                   if(PublisUtils.getList().size()==4){
                       String s1=PublisUtils.getList().get(0);
                       int T1=Integer.parseInt(s1);
                       // Apputils.time() values are parsed as integers and subtracted. With the
                       // oldest entry 1000 and now 1050, the difference 50 is at most 60, so only
                       // the toast is shown and nothing else changes.
                       if(Integer.parseInt(Apputils.time())-T1<=60){
                            ToastUtils.Gravity("短信发送受限，请5分钟后尝试");
                       }else if(PublisUtils.phonestime.equals(phone)){
                           Apputils.StartoneActvity(RedLoginActivty.this,RedVerificationActivity.class,phone);
                       }else{
                           // Dropping index 0 and appending the current time keeps the list at
                           // four entries, oldest first.
                           PublisUtils.getList().remove(0);
                           PublisUtils.getList().add(Apputils.time()+"");
                           PublisUtils.phonestime=phone;
                           PublisUtils.times=0;
                           Apputils.StartoneActvity(RedLoginActivty.this,RedVerificationActivity.class,phone);
                       }
                   }else{
                       // Fewer than four sends recorded. An empty phonestime means no number has
                       // been sent yet, so the number is stored, times is reset for a fresh
                       // countdown, and this send is recorded.
                       if(PublisUtils.phonestime.equals("")){
                           PublisUtils.phonestime=phone;
                           Apputils.StartoneActvity(RedLoginActivty.this,RedVerificationActivity.class,phone);
                           PublisUtils.times=0;
                           PublisUtils.getList().add(Apputils.time()+"");
                       }else{
                           // The same number opens the verification screen without touching times
                           // or the list, so a countdown left running there resumes instead of
                           // sending another code.
                           if(PublisUtils.phonestime.equals(phone)){
                               Apputils.StartoneActvity(RedLoginActivty.this,RedVerificationActivity.class,phone);
                           }else{
                               // For a different number, a new send time is recorded and the
                               // countdown restarts, and phonestime takes the new number.
                               PublisUtils.getList().add(Apputils.time()+"");
                               PublisUtils.phonestime=phone;
                               PublisUtils.times=0;
                               Apputils.StartoneActvity(RedLoginActivty.this,RedVerificationActivity.class,phone);
                           }
                       }
                   }
                }else{
                    Apputils.ShowToasts("请输入正确的手机号码");
                }
                break;
            case  R.id.yhxy:
                // Opens WebActivity with the HttpUtils.Yonghu address and the user-agreement
                // title.
                Apputils.StartoneActvity(this, WebActivity.class, HttpUtils.Yonghu, "用户协议");
                break;
        }
    }

}
