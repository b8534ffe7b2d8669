/*
 * One shared UpdateUtils asks the version endpoint and compares the server's version code with the
 * installed one. Only a newer build brings up UpdataDialog, whose OK button starts a
 * DownloadAsyncTask. That task is kept so getDownloadTask can return it. Nothing happens when the
 * request fails or when the installed version cannot be read.
 */
package com.obvalix.jiqu.Utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.obvalix.jiqu.Bean.VersionBean;
import com.obvalix.jiqu.Interface.OnUpdateDialogBtnClick;
import com.obvalix.jiqu.dialog.UpdataDialog;

/**
 * Update check: asks the server for the latest version and, when it is newer than this app, offers
 * it in UpdataDialog; "update" downloads and installs it.
 */
public class UpdateUtils {
    private static UpdateUtils instance;
    private DownloadAsyncTask downloadTask;

    /**
     * Being synchronized stops two threads that call it at the same moment from creating two
     * instances.
     */
    public static synchronized UpdateUtils getInstance() {
        if (instance == null) {
            instance = new UpdateUtils();
        }
        return instance;
    }

    /**
     * The latest download, whether an update or an app from an ad.
     */
    public DownloadAsyncTask getDownloadTask() {
        return downloadTask;
    }

    /**
     * Each call replaces the stored task; an earlier task is not cancelled, it just can no longer
     * be reached from here.
     */
    void download(Activity activity, String url) {
        downloadTask = new DownloadAsyncTask(activity);
        downloadTask.execute(url);
    }

    public void getAppVersion(final FragmentActivity activity) {
        Networks.Postutils(HttpUtils.version, activity, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                final VersionBean.ResultBean result = Apputils.getGson().fromJson(json, VersionBean.class).getResult();
                int versionCode;
                try {
                    versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    return;
                }
                // If the server says 12 and 12 is installed, nothing is shown; 13 brings up the
                // dialog.
                if (Integer.parseInt(result.getVersionCode()) <= versionCode) {
                    return;
                }
                // Only "1" makes the update forced, and a forced dialog cannot be cancelled with
                // Back or a touch outside.
                boolean force = "1".equals(result.getIsForce());
                final UpdataDialog dialog = new UpdataDialog(result.getVersionName(), result.getDesc(), force);
                dialog.setCancelable(!force);
                dialog.setOnUpdateBtnClickListener(new OnUpdateDialogBtnClick() {
                    @Override
                    public void onCancleClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOkClick() {
                        dialog.dismiss();
                        Apputils.ShowToasts("正在下载新版本");
                        // The download runs on the activity captured for the version request.
                        download(activity, result.getUrl());
                    }
                });
                // The dialog is shown on the support FragmentManager under the tag "UpdataDialog".
                dialog.show(activity.getSupportFragmentManager(), "UpdataDialog");
            }

            @Override
            public void Error() {

            }
        });
    }
}
