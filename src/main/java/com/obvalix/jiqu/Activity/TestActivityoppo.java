/*
 * Turns intent extras into navigation: onCreate copies every extra into hashMap as text, and
 * onResume routes on its "type" value. Most types open MainActivity and then H5Activty,
 * WebActivity or ThedetailActivity with the "link" extra or a fixed value. Type "5" calls
 * OnlikePush and restarts SplashActivity. Any unlisted type opens Webcontent210Activity with the
 * link, item id, title and share URL, and every branch finishes.
 */
package com.obvalix.jiqu.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.NetWorkUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

import java.util.HashMap;

public class TestActivityoppo extends AppCompatActivity {
    HashMap<String,String> hashMap;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_layout_main);

        hashMap=new HashMap<>();

        for (String key : this.getIntent().getExtras().keySet()) {
            Object value=this.getIntent().getExtras().get(key);
            // Values are stored through String.valueOf, so numbers become text while a null stays
            // null.
            String outString=value==null?null:String.valueOf(value);
            Log.i("keys", key);
            Log.i("keys", String.valueOf(outString));
            hashMap.put(key,outString);


        }



    }


    protected void onResume() {

        super.onResume();

        // When no extras were copied, nothing is routed and the splash layout stays on screen.
        if (hashMap.size()!=0){
            if (hashMap.get("type").equals("APPRENTICE")){
                Apputils.Startactivity(this, MainActivity.class);
                Apputils.StartoneActvity(this, H5Activty.class, hashMap.get("link"), "h5");
                finish();
            }else if (hashMap.get("type").equals("CONTRIBUTION")){
                Apputils.Startactivity(this, MainActivity.class);
                Apputils.StartoneActvity(this, H5Activty.class, HttpUtils.disciplelists, "h5");
                finish();
            }else if (hashMap.get("type").equals("5")){
                NetWorkUtils.OnlikePush();
                Apputils.Startactivity(this, SplashActivity.class);
                finish();
            }else if (hashMap.get("type").equals("MARKETING")){
                Apputils.Startactivity(this, MainActivity.class);
                Apputils.StartoneActvity(this, WebActivity.class, hashMap.get("link"),"");
                finish();
            }else if (hashMap.get("type").equals("USER_EARNING")){
                Apputils.Startactivity(this, MainActivity.class);
                Apputils.StartoneActvity(this, ThedetailActivity.class, "1");
                finish();
            }else if (hashMap.get("type").equals("MASTER_MONEY")){
                Apputils.Startactivity(this, MainActivity.class);
                Apputils.StartoneActvity(this, WebActivity.class, hashMap.get("link"),"");
                finish();
            }else {
                Intent intent=new Intent(this, Webcontent210Activity.class);//h5链接地址
                // The user id is appended with "&": link "p?id=7" with userId 42 gives
                // "p?id=7&userid=42".
                intent.putExtra("t1", hashMap.get("link")+"&userid="+PublisUtils.userId);
                intent.putExtra("t2", hashMap.get("itemId"));
                // t3 is "2" for VIDEO and "1" for every other type that reaches this branch.
                if (hashMap.get("type").equals("VIDEO")){
                    intent.putExtra("t3", "2");
                }else {
                    intent.putExtra("t3", "1");
                }
                intent.putExtra("t4", hashMap.get("title"));
                intent.putExtra("t5",hashMap.get("share_url"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);

                finish();
            }
        }
    }
}
