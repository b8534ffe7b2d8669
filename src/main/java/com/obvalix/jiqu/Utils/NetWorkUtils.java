package com.obvalix.jiqu.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.MyMoneyBean;
import com.obvalix.jiqu.Bean.SplashBean;
import com.obvalix.jiqu.jpush.JpushUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

/**
 * Side jobs: the splash data for the next start, the coin balance, the push token and counting
 * opened like pushes.
 */
public class NetWorkUtils {
    /**
     * Fetches the splash for the next start into the prefs SplashActivity reads: "source" ("MY"
     * is the own picture, anything else the GDT splash), "splonl" (the own picture's link, may be
     * empty) and "GDTSPL" (the GDT splash position id). The own picture is downloaded to the
     * files folder; with another source a cached one is deleted.
     */
    public static void SplImage(Context context) {
        Networks.Postutils(HttpUtils.splash, context, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                final SplashBean.ResultBean result = Apputils.getGson().fromJson(json, SplashBean.class).getResult();
                ShapreUtils.Showshare("source", result.getSource());
                ShapreUtils.remove("splonl");
                ShapreUtils.Showshare("splonl", result.getLinkUrl());
                if (result.getExtra() != null) {
                    ShapreUtils.Showshare("GDTSPL", result.getExtra().getGDT());
                }
                if (!"MY".equals(result.getSource())) {
                    splashFile().delete();
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DownloadAsyncTask.download(result.getImageUrl(), splashFile());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Shows the cached splash picture with the bottom logo. A picture that cannot be read is
     * deleted and nothing is shown (the countdown is stopped, the skip text hidden).
     */
    public static void getImgBtmp(Activity activity, ImageView splimg, TextView skip, CountDownTimer timer, ImageView botimgs) {
        Bitmap bitmap = BitmapFactory.decodeFile(splashFile().getPath());
        if (bitmap == null) {
            splashFile().delete();
            timer.cancel();
            skip.setVisibility(View.GONE);
            splimg.setVisibility(View.GONE);
            return;
        }
        splimg.setImageBitmap(bitmap);
        splimg.setVisibility(View.VISIBLE);
        botimgs.setVisibility(View.VISIBLE);
    }

    public static boolean isExistsLocalSplashData() {
        return splashFile().exists();
    }

    private static File splashFile() {
        return new File(MyApplication.getContextObject().getFilesDir(), "splash.jpg");
    }

    /**
     * Refreshes the coin balance in PublisUtils.Mycoin.
     */
    public static void Mycoin() {
        Networks.Postutils(HttpUtils.Summary, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                PublisUtils.Mycoin = Apputils.getGson().fromJson(json, MyMoneyBean.class).getResult().getCoin();
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Keeps the push registration id in PublisUtils.Token.
     */
    public static void UpdateToken() {
        PublisUtils.Token = JpushUtils.getRegistrationID();
    }

    /**
     * Counts an opened like push (type "5") in the statistics.
     */
    public static void OnlikePush() {
        MobclickAgent.onEvent(MyApplication.getContextObject(), "OnlikePush");
    }
}
