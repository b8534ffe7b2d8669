/*
 * Shows the settings screen: it loads the user's push preference from the userconfig endpoint,
 * draws it on the offswith toggle, and lets taps flip the toggle and post the new pushBehavior to
 * the config endpoint. The push and stoppush fields are shared by the initial load, the click
 * handler and both network replies, and each reply rewrites them. The other rows open the feedback
 * web page and the record and collection screens. The stoplogin row is shown only when
 * PublisUtils.UserType is "2" and opens a FinshDialog.
 */
package com.obvalix.jiqu.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Bean.BinUserBean;
import com.obvalix.jiqu.Bean.PushBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.dialog.FinshDialog;

import java.util.HashMap;

public class SetuptheActivity extends Baseactivity {
    @BindView(R.id.offswith)
    ImageView offswith;
    @BindView(R.id.appversion)
    TextView appversion;
    @BindView(R.id.stoplogin)
    TextView stoplogin;
    @BindView(R.id.yjfk)
    LinearLayout yjfk;
    @BindView(R.id.myrecord)
    LinearLayout myrecord;
    @BindView(R.id.mycoller)
    LinearLayout mycoller;
    String version = "";
    /**
     * Value sent as pushBehavior; this class only ever sets it to "PUSH" or "UNPUSH".
     */
    String push = "PUSH";
    /**
     * Toggle state read by onClick once NetworkDate has drawn the image. 1 means the on image is
     * showing and the next tap turns push off; 2 means the reverse.
     */
    int stoppush = 1;

    @Override
    protected int Layout() {
        return R.layout.setting_layout_main;
    }

    @Override
    protected void Init() {
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        setOneToolBar("设置", true);
        setStatusbarColor("");
        // Starts the config request; the toggle keeps its layout image until the reply arrives.
        NetworkDate();

        try {
            // getVersionName may throw; on failure the label keeps its layout text.
            appversion.setText("v" + Apputils.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (PublisUtils.UserType.equals("2")) {
            stoplogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.offswith, R.id.stoplogin, R.id.yjfk, R.id.myrecord, R.id.mycoller})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.offswith:
                // The image and fields are flipped before the request is posted, so they change
                // even when it fails, because Error does nothing.
                switch (stoppush) {
                    case 1:
                        offswith.setImageResource(R.mipmap.offswitch);
                        stoppush = 2;
                        push = "UNPUSH";
                        break;
                    case 2:
                        offswith.setImageResource(R.mipmap.onswitch);
                        stoppush = 1;
                        push = "PUSH";
                        break;
                }
                // Sends the new state as pushBehavior, added to the common parameters from
                // GetHashmap.
                HashMap<String, String> map = Apputils.GetHashmap();
                map.put("pushBehavior", push);
                Networks.Postutils(HttpUtils.config, this, map, new InterfaceBrek() {
                    @Override
                    public void Resp(String s) {

                        // This reply maps "0" to PUSH and "1" to UNPUSH, unlike the "1"/"2" of
                        // userconfig. The image is not redrawn, so stoppush follows the image that
                        // onClick drew. A null isPush makes this switch throw NullPointerException.
                        switch (Apputils.getGson().fromJson(s, PushBean.class).getResult().getIsPush()) {
                            case "0":
                                push = "PUSH";
                                stoppush = 1;
                                break;
                            case "1":
                                push = "UNPUSH";
                                stoppush = 2;
                                break;
                        }
                    }

                    @Override
                    public void Error() {

                    }
                });
                break;
            case R.id.stoplogin:
                new FinshDialog("2").show(getSupportFragmentManager(), "gcers9");
                break;
            case R.id.yjfk:
                Apputils.StartoneActvity(this, WebActivity.class, HttpUtils.Yjfk, "");
                break;
            case R.id.myrecord:
                Apputils.Startactivity(this, MyRecordActivity.class);
                break;
            case R.id.mycoller:
                Apputils.Startactivity(this, CollectionActivity.class);
                break;
        }
    }

    /**
     * Posts a logout and stores the returned userId in memory and in shared preferences as user
     * type "1", then leaves via onBackPressed. A failed request changes nothing.
     */
    private void doExit() {
        Networks.Postutils(HttpUtils.logout, this, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                BinUserBean b = Apputils.getGson().fromJson(s, BinUserBean.class);
                PublisUtils.userId = b.getResult().getUserId();
                PublisUtils.UserType = "1";
                ShapreUtils.Showshare("userid", b.getResult().getUserId());
                ShapreUtils.Showshare("type", "1");
                onBackPressed();
            }

            @Override
            public void Error() {

            }
        });
    }

    public void NetworkDate() {
        showDialog();
        Networks.Postutils(HttpUtils.userconfig, this, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                dismissDialog();
                // Each case sets stoppush to the opposite of its final value, because the next
                // switch flips it once more. For "1": stoppush 2, then the on image is drawn and
                // it ends as 1 with push "PUSH". For "2": it ends as 2 with the off image and push
                // "UNPUSH". Any other value leaves push unchanged and draws from the current
                // stoppush.
                switch (Apputils.getGson().fromJson(s, PushBean.class).getResult().getIsPush()) {
                    case "1":
                        push = "PUSH";
                        stoppush = 2;
                        break;
                    case "2":
                        push = "UNPUSH";
                        stoppush = 1;
                        break;
                }
                switch (stoppush) {
                    case 1:
                        offswith.setImageResource(R.mipmap.offswitch);
                        stoppush = 2;
                        break;
                    case 2:
                        offswith.setImageResource(R.mipmap.onswitch);
                        stoppush = 1;
                        break;
                }
            }

            @Override
            public void Error() {
                // Only the progress dialog is closed; the toggle keeps its layout image.
                dismissDialog();
            }
        });
    }
}
