/*
 * Opens the screen that matches a push notification and then closes itself. There are two entry
 * points. onMessage takes the message body and passes it through a Handler, which parses it as a
 * MIpushBean with nested extra and pushInfo fields. onResume tries every string extra of the
 * launch intent as a flat JPushBean. Both map the push type to a destination, mostly with
 * MainActivity started underneath. Any unlisted type opens Webcontent210Activity with extras t1 to
 * t5. intent1 is built in onMessage and filled in by the handler, so the handler depends on
 * onMessage running first.
 */
package com.obvalix.jiqu.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.JPushBean;
import com.obvalix.jiqu.Bean.MIpushBean;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.NetWorkUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

public class PushActivty extends BaseTestActivity {
    Context context;
    JPushBean jPushBean;
    /**
     * Created in onMessage and completed in the handler's default branch.
     */
    Intent intent1 ;
    @Override
    protected void Init() {
        context=this;

    }

    @Override
    protected int Layout() {
        return R.layout.splash_layout_main;
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Only the "body" extra is read; an intent without it posts a null string, which makes the
        // parse in the handler fail.
        String message = intent.getStringExtra("body"); //获取透传消息

        // Must be assigned before the message is sent, because the handler's fallback branch
        // writes extras into this intent.
        intent1=new Intent(this, Webcontent210Activity.class);
        Message message1=new Message();
        message1.obj=message;
        handle.sendMessage(message1);


    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume read the new notification's
        // extras instead of those the activity was first started with.
        setIntent(intent);
    }
    /**
     * Created while the activity is constructed, so it is bound to the main looper and
     * handleMessage runs on the UI thread.
     */
    Handler handle=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A parse failure, or any null along the extra and pushInfo chain, lands in the catch
            // below, which opens MainActivity and finishes.
            try {
                String data=(String)msg.obj;
                System.out.println(data);
                MIpushBean jPushBean=new Gson().fromJson(data,MIpushBean.class);
                // The type is compared case-sensitively against fixed strings; a null type throws
                // and is handled by the catch.
                if(jPushBean.getExtra().getPushInfo().getType().equals("APPRENTICE")){
                    Apputils.Startactivity(context,MainActivity.class);
                    // MainActivity is started first, so leaving the H5 page returns to the main
                    // screen.
                    Apputils.StartoneActvity(context, H5Activty.class, jPushBean.getExtra().getPushInfo().getLink(),"h5");
                    finish();
                }else if(jPushBean.getExtra().getPushInfo().getType().equals("CONTRIBUTION")){
                    Apputils.Startactivity(context,MainActivity.class);
                    Apputils.StartoneActvity(context, H5Activty.class, jPushBean.getExtra().getPushInfo().getLink(),"h5");
                    finish();
                }else if(jPushBean.getExtra().getPushInfo().getType().equals("USER_EARNING")) {//赚赏钱
                    Apputils.Startactivity(context, MainActivity.class);
                    Apputils.StartoneActvity(context, ThedetailActivity.class, "1");
                    finish();
                }else if(jPushBean.getExtra().getPushInfo().getType().equals("MASTER_MONEY")){
                    Apputils.Startactivity(context, MainActivity.class);
                    Apputils.StartoneActvity(context, WebActivity.class, jPushBean.getExtra().getPushInfo().getLink(),"");
                    finish();
                }else if(jPushBean.getExtra().getPushInfo().getType().equals("5")) {
                    NetWorkUtils.OnlikePush();

                    Apputils.Startactivity(context, MainActivity.class);
                    finish();
                }else if(jPushBean.getExtra().getPushInfo().getType().equals("MARKETING")){
                    // MARKETING is the only named type that opens its page without starting
                    // MainActivity underneath.
                    Apputils.StartoneActvity(context, WebActivity.class, jPushBean.getExtra().getPushInfo().getLink(),"");
                    finish();
                }else{
                    // The user id is appended with "&". For example, link "p?id=3" and userId "42"
                    // give "p?id=3&userid=42", so the link is expected to already carry a query.
                    intent1.putExtra("t1",jPushBean.getExtra().getPushInfo().getLink()+"&userid="+ PublisUtils.userId);
                    intent1.putExtra("t2",jPushBean.getExtra().getPushInfo().getItemId());
                    // t3 is "2" for VIDEO and "1" for every other type that reaches this branch.
                    if(jPushBean.getExtra().getPushInfo().getType().equals("VIDEO")){
                        intent1.putExtra("t3","2");
                    }else{
                        intent1.putExtra("t3","1");
                    }

                    intent1.putExtra("t4",jPushBean.getExtra().getPushInfo().getTitle());
                    intent1.putExtra("t5",jPushBean.getExtra().getPushInfo().getShare_url());
                    // The flag starts the page as a new task.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent1);
                    finish();
                }
            }catch (Exception e){
                e.printStackTrace();
                Apputils.Startactivity(context, MainActivity.class);
                finish();
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the same extras are routed again each time the activity
        // comes back to the foreground while it is still open.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            // Every extra is tried in turn; only values that parse as JPushBean JSON lead
            // anywhere.
            for (String key : bundle.keySet()) {
                // Bundle.getString returns null for a value that is not a String, so non-string
                // extras are skipped by the check below.
                String s = bundle.getString(key);
                if(s!=null&&!s.equals("")){
                    // Exceptions are swallowed here, unlike in the handler, so an extra that is
                    // not push JSON is simply passed over.
                    try {
                        System.out.println(s);

                        // JPushBean holds type, link, itemId, title and share_url at its top
                        // level, whereas MIpushBean nests them under extra and pushInfo.
                        jPushBean = Apputils.getGson().fromJson(s, JPushBean.class);
                        if (jPushBean.getType().equals("APPRENTICE")) {


                            Apputils.Startactivity(PushActivty.this, MainActivity.class);
                            Apputils.StartoneActvity(this, H5Activty.class, jPushBean.getLink(),"h5");
                            finish();
                        } else if (jPushBean.getType().equals("CONTRIBUTION")) {
                            Apputils.Startactivity(PushActivty.this, MainActivity.class);
                            Apputils.StartoneActvity(this, H5Activty.class, jPushBean.getLink(),"h5");
                            finish();
                        }else if(jPushBean.getType().equals("5")) {
                            NetWorkUtils.OnlikePush();
                            Apputils.Startactivity(PushActivty.this, MainActivity.class);
                            finish();

                        }else if(jPushBean.getType().equals("USER_EARNING")){
                            Apputils.Startactivity(PushActivty.this, MainActivity.class);
                            Apputils.StartoneActvity(this, ThedetailActivity.class, "1");
                            finish();
                        }
                        else if(jPushBean.getType().equals("MASTER_MONEY")){
                            Apputils.Startactivity(PushActivty.this, MainActivity.class);
                            Apputils.StartoneActvity(this, WebActivity.class, jPushBean.getLink(),"");
                            finish();

                        }else if(jPushBean.getType().equals("MARKETING")){
                            Apputils.StartoneActvity(this, WebActivity.class, jPushBean.getLink(),"");
                            finish();

                        }else{
                            // Builds the same t1 to t5 extras as the handler's fallback, reading
                            // them from the flat bean.
                            Intent intent = new Intent(this, Webcontent210Activity.class);
                            intent.putExtra("t1",jPushBean.getLink()+"&userid="+ PublisUtils.userId);
                            intent.putExtra("t2",jPushBean.getItemId());
                            if(jPushBean.getType().equals("VIDEO")){
                                intent.putExtra("t3","2");
                            }else{
                                intent.putExtra("t3","1");
                            }

                            intent.putExtra("t4",jPushBean.getTitle());
                            intent.putExtra("t5",jPushBean.getShare_url());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }

                    } catch (Exception e) {

                    }
                }

            }
        }
    }
}
