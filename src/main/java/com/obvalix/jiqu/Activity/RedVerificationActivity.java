/*
 * Shows the SMS code entry for the phone number passed in the "t1" extra and runs a resend
 * countdown. The countdown's remaining milliseconds are mirrored into PublisUtils.times on every
 * tick, so leaving and reopening the screen resumes the countdown rather than restarting it. Four
 * single-character boxes move focus as digits are typed or deleted, and they enable the submit
 * button when all are filled. Submitting posts the phone and code either to the bind endpoint or
 * to the phone login endpoint. Time spent with the screen off or the activity stopped is measured
 * with Apputils.time() and subtracted from the countdown.
 */
package com.obvalix.jiqu.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Bean.BinUserBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.widget.login.LoginContext;
import com.obvalix.jiqu.widget.login.LoginedState;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class RedVerificationActivity extends Baseactivity {


    @BindView(R.id.yzms)
    TextView yzms;
    @BindView(R.id.yzmt1)
    EditText yzmt1;
    @BindView(R.id.yzmt2)
    EditText yzmt2;
    @BindView(R.id.yzmt3)
    EditText yzmt3;
    @BindView(R.id.yzmt4)
    EditText yzmt4;
    @BindView(R.id.going)
    Button going;
    @BindView(R.id.daojishi)
    TextView daojishi;
    @BindView(R.id.toole)
    RelativeLayout toolbar_content;
    @BindView(R.id.xs)
    ImageView xs;
    @BindView(R.id.textView6)
    TextView textView6;
    String phone = "验证码已发送至 ";
    /**
     * Phone number from the "t1" extra; it is sent with the code request and with the submit
     * request.
     */
    String phones = "";
    /**
     * Value of the "t2" extra; when it is non-empty, a successful login also calls
     * PublisUtils.setLoginurl with the new user id.
     */
    String ist ="";
    @Override
    protected void Init() {
        setOneToolBar("", true);
        setStatusbarColor("#E54A3B");
        xs.setVisibility(View.GONE);
        brek.setImageResource(R.mipmap.login_hongbao_jiantou);
        toolbar_content.setBackgroundColor(Color.parseColor("#E54A3B"));
        phones = getIntent().getStringExtra("t1");
        ist = getIntent().getStringExtra("t2");
        PublisUtils.getActivitylist().add(this);
        textView6.setVisibility(View.VISIBLE);
        // Apputils.setTextColor builds an HTML string with the number coloured; Html.fromHtml
        // renders it, and the "<br>" breaks the line.
        yzms.setText(Html.fromHtml(Apputils.setTextColor("我们已给手机号码", phones, "#FD4844", "发送了<br>一个4位数字验证码，输入即可")));
        // Submit stays unclickable until the watchers below see one character in each box.
        going.setClickable(false);
        // Resume the remaining countdown, or start a new one and request a code
        if(PublisUtils.times==0){
            time = new TimeCount(60000, 1000);
            Networks();
        }else{
            time = new TimeCount(PublisUtils.times, 1000);
        }

        time.start();
        // onTick reads editText, so editText must exist before the first tick. start() only posts
        // a message to the main thread, so the first tick runs after Init returns and finds
        // editText set.
        if(editText==null){
            editText=new EditText(this);
        }
        yzmt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One character moves focus on to the next box; any other length keeps focus on
                // this first box.
                if(s.length()==1){
                    yzmt2.requestFocus();
                    yzmt2.setFocusable(true);
                }else{
                    yzmt1.requestFocus();
                    yzmt1.setFocusable(true);
                }

                // The submit button is enabled only when every box holds exactly one character;
                // the same check is repeated in all four watchers.
                if(yzmt1.getText().length()==1&&yzmt2.getText().length()==1&&yzmt3.getText().length()==1&&yzmt4.getText().length()==1){
                    going.setClickable(true);
                    going.setEnabled(true);
                    going.setTextColor(Color.parseColor("#ffffff"));
                }else{

                    going.setClickable(false);
                    going.setTextColor(Color.parseColor("#b3ffffff"));
                }
            }
        });

        yzmt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==1){
                    yzmt3.requestFocus();
                    yzmt3.setFocusable(true);
                }else{
                    // Deleting from the second box sends focus back to the first.
                    yzmt1.requestFocus();
                    yzmt1.setFocusable(true);
                }

                if(yzmt1.getText().length()==1&&yzmt2.getText().length()==1&&yzmt3.getText().length()==1&&yzmt4.getText().length()==1){
                    going.setClickable(true);
                    going.setEnabled(true);
                    going.setTextColor(Color.parseColor("#ffffff"));
                }else{

                    going.setClickable(false);
                    going.setTextColor(Color.parseColor("#b3ffffff"));
                }
            }
        });

        yzmt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==1){
                    yzmt4.requestFocus();
                    yzmt4.setFocusable(true);
                }else{
                    // Deleting from the third box sends focus back to the second.
                    yzmt2.requestFocus();
                    yzmt2.setFocusable(true);
                }

                if(yzmt1.getText().length()==1&&yzmt2.getText().length()==1&&yzmt3.getText().length()==1&&yzmt4.getText().length()==1){
                    going.setClickable(true);
                    going.setEnabled(true);
                    going.setTextColor(Color.parseColor("#ffffff"));
                }else{

                    going.setClickable(false);
                    going.setTextColor(Color.parseColor("#b3ffffff"));
                }
            }
        });

        yzmt4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box has no next box; focus moves back to the third box only when this
                // one is not exactly one character.
                if(s.length()!=1){
                    yzmt3.requestFocus();
                    yzmt3.setFocusable(true);
                }

                if(yzmt1.getText().length()==1&&yzmt2.getText().length()==1&&yzmt3.getText().length()==1&&yzmt4.getText().length()==1){
                    going.setClickable(true);
                    going.setEnabled(true);
                    going.setTextColor(Color.parseColor("#ffffff"));
                }else{

                    going.setClickable(false);
                    going.setTextColor(Color.parseColor("#b3ffffff"));
                }
            }
        });

        // Screen off and screen on events let the receiver measure how long the display was off
        // and shorten the countdown by that time.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mBatInfoReceiver,filter);
        // Baseline for the first elapsed-time calculation in the receiver.
        starttime=Apputils.time();
    }

    @Override
   public void onPause() {
        super.onPause();
    }

    /**
     * Set in onStop so that onStart re-registers the receiver only after a real stop, not on the
     * first start, when Init has already registered it.
     */
    boolean stopped=false;
    @Override
    protected void onStart() {
        super.onStart();
        if(stopped){
            stopped=false;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(mBatInfoReceiver,filter);
            // The time since onStop counts as time with the screen off.
            mBatInfoReceiver.onReceive(this, new Intent(Intent.ACTION_SCREEN_ON));
            // New baseline, so later screen events measure from the moment the screen became
            // visible again.
            starttime=Apputils.time();
        }
    }
    String starttime="";
    String stoptime="";
    @Override
    protected void onStop() {
        super.onStop();
        // The timer is cancelled while the screen is stopped, and PublisUtils.times keeps the last
        // remaining value; onStart rebuilds the timer from that value.
        if(time!=null){
            time.cancel();
        }
        stopped=true;
        // Marks the stop moment; onStart's simulated SCREEN_ON measures from here.
        starttime=Apputils.time();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // can happen if onStop runs again before the receiver is registered again.
        try{
            unregisterReceiver(mBatInfoReceiver);
        }catch (Exception exception){

        }

    }

    private TimeCount time;

    /**
     * Countdown behind the resend link. Each tick stores the remaining milliseconds in
     * PublisUtils.times. On finish, times is set to 0, and the link becomes clickable with the
     * resend text.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        public void onFinish() {//计时完毕时触发
            PublisUtils.times=0;
            daojishi.setText("重新发送");
            daojishi.setClickable(true);
            daojishi.setTextColor(Color.parseColor("#4a90e2"));
        }

        public void onTick(long millisUntilFinished) {//计时过程显示
            daojishi.setClickable(false);
            daojishi.setText((millisUntilFinished / 1000) + "S");
            daojishi.setText(Html.fromHtml(Apputils.setTextColor("未收到验证码？", (millisUntilFinished / 1000) + "s", "#FD4844", "后重新发送")));
            editText.getText().toString();
            // Example: 18 seconds after a 60000 ms start, millisUntilFinished is about 42000, and
            // that value is stored for the next visit or the screen-on adjustment.
            PublisUtils.times=millisUntilFinished;
        }
    }

    /**
     * Submit guard: set to 1 before a request is sent, and reset to 0 by the network callbacks, so
     * taps while a request is pending are ignored.
     */
    int is=0;
    @OnClick({R.id.daojishi, R.id.going})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.daojishi:
                // Resend requests a new code and starts a fresh 60-second timer in place of the
                // finished one.
                Networks();
                time = new TimeCount(60000, 1000);
                time.start();
                break;
            case R.id.going:
                if(is==0){
                    is=1;
                    // Joined code; its length is 4 only when each box holds one character.
                    final String verify=yzmt1.getText().toString()+yzmt2.getText().toString()+yzmt3.getText().toString()+yzmt4.getText().toString();
                    System.out.println(PublisUtils.OPid+"::::"+PublisUtils.LAiyuan);
                    if(verify.length()==4){
                        // When both openId and source are non-empty, the code goes to the bind
                        // endpoint together with them; otherwise it goes to the phone login
                        // endpoint with only phone and code.
                        if(!PublisUtils.OPid.equals("")&&!PublisUtils.LAiyuan.equals("")){
                            HashMap<String,String> hashMap=Apputils.GetHashmap();
                            hashMap.put("phone", phones);
                            hashMap.put("verify", verify);
                            hashMap.put("source", PublisUtils.LAiyuan);
                            hashMap.put("openId", PublisUtils.OPid);
                            Networks.Postutils(HttpUtils.binuser, hashMap, new InterfaceBrek() {
                                @Override
                                public void Resp(String result) {
                                    // On success, InitPubli clears the shared send tracking so the
                                    // next login starts fresh. The user id is kept both in memory
                                    // and through ShapreUtils, with user type "2", and the login
                                    // state is switched to LoginedState.
                                    PublisUtils.times=0;
                                    InitPubli();
                                    BinUserBean binUserBean= Apputils.getGson().fromJson(result,BinUserBean.class);
                                    PublisUtils.userId=binUserBean.getResult().getUserId();
                                    PublisUtils.UserType="2";
                                    ShapreUtils.Showshare("userid",binUserBean.getResult().getUserId());
                                    ShapreUtils.Showshare("type","2");
                                    LoginContext.getLoginContext().setState(new LoginedState());
                                    Apputils.ShowToasts("登录成功");

                                    // Reports the sign-in to Umeng analytics with the channel as
                                    // provider and the returned user id.
                                    MobclickAgent.onProfileSignIn(PublisUtils.channelFrom, binUserBean.getResult().getUserId());
                                    // Both branches close screens through Apputils.ClieActivity; a
                                    // non-empty "t2" extra only adds the setLoginurl call first.
                                    if(ist!=null&&!ist.equals("")){
                                        PublisUtils.setLoginurl(binUserBean.getResult().getUserId());
                                        Apputils.ClieActivity();
                                    }else{
                                        Apputils.ClieActivity();
                                    }
                                    is=0;
                                }

                                @Override
                                public void Error() {
                                    // A failed bind only releases the guard; the typed code stays
                                    // in the boxes.
                                    is=0;
                                }
                            });
                        }else{
                            HashMap<String,String> hashMap=Apputils.GetHashmap();
                            hashMap.put("phone", phones);
                            hashMap.put("verify", verify);
                            Networks.Postutils(HttpUtils.phone, hashMap, new InterfaceBrek() {
                                @Override
                                public void Resp(String result) {
                                   is=0;
                                    PublisUtils.times=0;
                                    InitPubli();
                                    BinUserBean binUserBean=Apputils.getGson().fromJson(result,BinUserBean.class);
                                    PublisUtils.userId=binUserBean.getResult().getUserId();
                                    PublisUtils.UserType="2";
                                    System.out.println(binUserBean.getResult().getUserId()+"===---===");
                                    ShapreUtils.Showshare("userid",binUserBean.getResult().getUserId());
                                    ShapreUtils.Showshare("type","2");
                                    LoginContext.getLoginContext().setState(new LoginedState());
                                    MobclickAgent.onProfileSignIn(PublisUtils.channelFrom, binUserBean.getResult().getUserId());
                                    if(ist!=null&&!ist.equals("")){
                                        PublisUtils.setLoginurl(binUserBean.getResult().getUserId());
                                        Apputils.ClieActivity();
                                    }else{
                                        Apputils.ClieActivity();
                                    }
                                }

                                @Override
                                public void Error() {
                                    // A failed phone login clears all four boxes, disables submit,
                                    // focuses the first box, and releases the guard.
                                    going.setClickable(false);
                                    going.setEnabled(false);
                                    going.setTextColor(Color.parseColor("#b3ffffff"));
                                    yzmt1.setText("");
                                    yzmt2.setText("");
                                    yzmt3.setText("");
                                    yzmt4.setText("");
                                    yzmt1.requestFocus();
                                    yzmt1.setFocusable(true);
                                    is=0;
                                }
                            });
                        }
                    }else{
                        // This branch clears the boxes and disables submit; the four watchers
                        // re-enable submit once each box has one character again.
                        Apputils.ShowToasts("请输入正确验证码");
                        going.setClickable(false);
                        going.setEnabled(false);
                        going.setTextColor(Color.parseColor("#b3ffffff"));
                        yzmt1.setText("");
                        yzmt2.setText("");
                        yzmt3.setText("");
                        yzmt4.setText("");
                        is=1;
                    }

                }
                break;
        }
    }

    @Override
    protected int Layout() {
        return R.layout.redverification_main_layout;
    }


    /**
     * Posts the phone number to the phone_verify endpoint to request an SMS code; both callbacks
     * are empty, so the countdown runs whatever the result.
     */
    public void Networks() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("phone", phones);
        Networks.Postutils(HttpUtils.phone_verify, RedVerificationActivity.this, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String result) {

            }

            @Override
            public void Error() {

            }
        });
    }
    EditText editText;
    long times=0;
    /**
     * Screen off records starttime. Screen on takes the elapsed seconds since starttime: 60 or
     * more shows the resend link and zeroes times; otherwise the timer restarts with the reduced
     * remainder. onStart sends a synthetic SCREEN_ON, so a stop and start is handled the same way.
     */
    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(Intent.ACTION_SCREEN_ON.equals(action)){
                stoptime=Apputils.time();
                int times=Integer.parseInt(stoptime)-Integer.parseInt(starttime);
                System.out.println(times+"=======sss");
                if(times>=60){
                    daojishi.setText("重新发送");
                    daojishi.setClickable(true);
                    daojishi.setTextColor(Color.parseColor("#4a90e2"));
                    PublisUtils.times=0;
                }else{
                    if(time!=null){
                        time.cancel();
                    }
                    // Elapsed seconds are converted to milliseconds before subtracting. Example:
                    // 42000 ms left and 10 seconds off give a 32000 ms timer.
                    time = new TimeCount(PublisUtils.times-times*1000, 1000);
                    time.start();
                }
            }else if(Intent.ACTION_SCREEN_OFF.equals(action)){
                starttime=Apputils.time();

            }
        }
    };

    /**
     * Resets the shared state that RedLoginActivty uses to track sends: countdown, send-time list
     * and last number. It also sets HBdate to 1.
     */
    public void  InitPubli(){
        PublisUtils.times=0;
        PublisUtils.getList().clear();
        PublisUtils.phonestime ="";
        PublisUtils.HBdate=1;
    }
}
