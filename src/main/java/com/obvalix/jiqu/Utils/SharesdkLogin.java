/*
 * Starts a third-party login through ShareSDK for a platform code and returns whatever the static
 * json holds when the method returns. Codes 1, 2 and 3 select Wechat, QQ and SinaWeibo, matching
 * WX, qq and WB. Any existing authorization is removed before showUser starts the request. The
 * listener stores the platform's exported account data in json.
 */
package com.obvalix.jiqu.Utils;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class SharesdkLogin {
    public static int WX = 1 ;
    public static int qq = 2 ;
    public static int WB = 3;
    public static int PY = 4;
    private static String json = "";
    public static String Sharelogin(int what) {
        // Reset at the start of each call, so a previous login's export is not what this call
        // begins with.
        json = "";
        Platform plat = null;
        switch (what) {
            case 1:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case 2:
                plat = ShareSDK.getPlatform(QQ.NAME);
                break;

            case 3:
                plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;

        }
        // Any code other than 1, 2 or 3, including PY's 4, leaves plat null and returns an empty
        // string.
        if (plat == null) {

            return "";
        }
        //判断指定平台是否已经完成授权
        if(plat.isAuthValid()) {
            // Clears the cached authorization so the user is authorized again instead of reusing
            // the stored account.
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                PlatformDb db =  platform.getDb();
                // Only onComplete writes json; onError and onCancel just log, leaving json as it
                // was.
                json = db.exportData();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("1234",throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("1234","onCancel");
            }

        });
        plat.SSOSetting(true);
        plat.showUser(null);
        return json;
    }

}
