package com.obvalix.jiqu.Utils;

import android.app.Activity;

/**
 * Downloads an app offered by an ad and asks the system to install it.
 */
public class DownUtils {
    public static void downAndInstall(String apkUrl, Activity activity) {
        Apputils.ShowToasts("开始下载");
        UpdateUtils.getInstance().download(activity, apkUrl);
    }
}
