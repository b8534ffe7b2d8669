/*
 * Builds and shows the app's popup windows and sends the network requests behind their buttons.
 * Each show method inflates a layout into a PopupWindow anchored to a given view. It then wires
 * click listeners that share content through ShareSDK or Apputils, toggle like and collect state,
 * or open the shield dialog. Static fields hold state shared between a popup and the requests it
 * starts: isgood and isshoucan carry the like and collect flags, t1–t4 and types1–types4 track
 * shield reasons, and bottomItemClickListener receives bottom-list taps. VideoPopwidn leads to
 * ShiedingPopwidn, whose confirm button calls Pibi, which removes the shielded entry from an
 * adapter held in PublisUtils.
 */
package com.obvalix.jiqu.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obvalix.jiqu.Activity.LoginActivity;
import com.obvalix.jiqu.Bean.LikeBean;
import com.obvalix.jiqu.Interface.OnBottomPopItemClick;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.widget.login.LoginContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 这是工具类
 */

public class PopwinUtils {
    /**
     * Shows a full-screen, centered share sheet for mShareParams. The QQ and Qzone rows put finurl
     * in the title URL and share through the QQ platform; the WeChat and Moments rows put it in
     * the URL and share through Wechat or WechatMoments. Each row shares only when
     * Apputils.IsShare accepts its code (4 for the QQ rows, 1 for the WeChat rows), and closes the
     * sheet either way. mShareParams is changed in place, so the caller's object keeps the URL
     * fields set by earlier taps.
     */
    @SuppressLint("WrongConstant")
    public static void SharePop(Context context, final View view, final Platform.ShareParams mShareParams, final String finurl) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        // Passing -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the popup
        // fills the window it is shown in.
        final PopupWindow popWindow = new PopupWindow(contentView,
                -1, -1);
        popWindow.setFocusable(true);
        // Together with setFocusable, a background drawable lets the PopupWindow handle the back
        // key and dismiss itself.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        TextView quxiao = (TextView) contentView.findViewById(R.id.quxiao);
        TextView ps = (TextView) contentView.findViewById(R.id.ps);
        LinearLayout qq = (LinearLayout) contentView.findViewById(R.id.ll_qq);
        LinearLayout kj = (LinearLayout) contentView.findViewById(R.id.ll_kj);
        LinearLayout wx = (LinearLayout) contentView.findViewById(R.id.wx);
        LinearLayout pyq = (LinearLayout) contentView.findViewById(R.id.pyq);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // ps closes the sheet just as quxiao does; neither changes mShareParams.
        ps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IsShare gets the anchor view as well as the context. When it returns false
                // nothing is shared, but the dismiss below still runs.
                if (Apputils.IsShare(4, context, view)) {
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    // The QQ rows fill the title URL, while the WeChat rows below fill the plain
                    // URL through setUrl.
                    mShareParams.setTitleUrl(finurl);
                    qq.share(mShareParams);
                    qq.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                }
                popWindow.dismiss();
            }
        });
        // The kj row follows the same path as the qq row: code 4 for IsShare, the QQ.NAME platform
        // and the title URL.
        kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Apputils.IsShare(4, context, view)) {
                    Platform oper = ShareSDK.getPlatform(QQ.NAME);
                    mShareParams.setTitleUrl(finurl);
                    oper.share(mShareParams);
                    oper.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                }
                popWindow.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Apputils.IsShare(1, context, view)) {
                    Platform mWeChat = ShareSDK.getPlatform(Wechat.NAME);
                    mShareParams.setUrl(finurl);
                    mWeChat.share(mShareParams);
                    mWeChat.setPlatformActionListener(new PlatformActionListener() {


                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // Only the WeChat rows log errors, with tag "1234"; their success and
                            // cancel callbacks do nothing.
                            Log.i("1234", platform + "::" + i + ":::::" + throwable + "ssss");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                }
                popWindow.dismiss();
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Moments row checks IsShare with the same code 1 as the WeChat row. The local
                // named qzone holds the WechatMoments platform.
                if (Apputils.IsShare(1, context, view)) {
                    Platform qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                    mShareParams.setUrl(finurl);
                    qzone.share(mShareParams);
                    qzone.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.i("1234", platform + "::" + i + ":::::" + throwable + "ssss");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                }
                popWindow.dismiss();
            }
        });


    }

    /**
     * Shows a bottom sheet as wide as the display and as tall as its content, with a title and one
     * tappable row per string in list. A row tap calls bottomItemClickListener with the row's
     * index and text, so setOnBottomItemClick must have been called first. Rows do not close the
     * sheet; only tv_cancel does. An empty list shows just the title and the cancel button.
     */
    @SuppressLint("WrongConstant")
    public static void showBottomPop(Context context, View v, String title, final List<String> list) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_bottom_dialog, null);
        WindowManager manger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = manger.getDefaultDisplay().getWidth();
        int height = manger.getDefaultDisplay().getHeight();
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        } else {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // With focus and a background set, outside touch lets a tap outside the sheet close
            // it.
            popupWindow.setOutsideTouchable(true);
            // LEFT | BOTTOM with zero offsets pins the sheet to the bottom-left corner of the
            // window. Because it has the display's width, it spans the whole bottom edge.
            popupWindow.showAtLocation(v, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
            TextView t1 = (TextView) contentView.findViewById(R.id.title);
            TextView t2 = (TextView) contentView.findViewById(R.id.tv_cancel);
            LinearLayout lin = (LinearLayout) contentView.findViewById(R.id.content);
            t1.setText(title);
            t2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // Rows are inflated fresh and appended in list order, so the row at position i shows
            // list.get(i) and reports i when tapped.
            for (int i = 0; i < list.size(); i++) {
                final String tips = list.get(i);
                // The loop index is copied into a final local because an anonymous listener can
                // only capture final or effectively final variables.
                final int finalI = i;
                LinearLayout line = (LinearLayout) View.inflate(context, R.layout.item_pop_bottom, null);
                TextView tv = (TextView) line.findViewById(R.id.tv);
                tv.setWidth(FrameLayout.LayoutParams.FILL_PARENT);
                tv.setHeight(Apputils.dip2px(context, 56));
                // Only the first row gets red text (#FF0000); the other rows keep the colour from
                // the item layout.
                if (i == 0) {
                    tv.setTextColor(Color.parseColor("#FF0000"));
                }
                tv.setText(tips);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The static listener is read when the row is tapped, not when the sheet
                        // is built, so whichever listener was set most recently receives the tap.
                        bottomItemClickListener.onItemClick(finalI, tips);
                    }
                });
                lin.addView(line);
            }

        }
    }


    /**
     * Single receiver for row taps from every sheet that showBottomPop opens. Each call to
     * setOnBottomItemClick replaces the previous receiver for all of them.
     */
    private static OnBottomPopItemClick bottomItemClickListener;

    public static void setOnBottomItemClick(OnBottomPopItemClick onclik) {

        bottomItemClickListener = onclik;

    }

    /**
     * Shield reasons for the shield dialog, one slot per reason button. "2" marks an unselected
     * slot; otherwise the slot holds its code: NO_INTEREST, BAD_CONTENT, READ or AUTHOR.
     * ShiedingPopwidn resets the slots, the type buttons toggle them, and gopb sends every slot
     * not equal to "2".
     */
    private static String t1 = "2", t2 = "2", t3 = "2", t4 = "2";
    /**
     * Toggle state of the four reason buttons, 1 for unselected and 2 for selected, kept in step
     * with t1–t4. All shield dialogs share these fields, and each new dialog resets them.
     */
    private static int types1 = 1, types2 = 1, types3 = 1, types4 = 1;

    /**
     * Shows the full-screen action sheet for a video item: share rows, like, collect,
     * not-interested and report. On open it posts two check requests for itmeid, which set the
     * collect and like icons and the static isshoucan and isgood flags; the like and collect
     * buttons later pass those flags to LoginContext. page and indextype are only passed on to
     * ShiedingPopwidn, where they select the adapter position and the item type used by Pibi.
     */
    @SuppressLint("WrongConstant")
    public static void VideoPopwidn(final Context context, final View views, final String title, final String urls, final String itmeid, final int page, final String indextype) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.video_pop_layout, null);
        final PopupWindow popWindow = new PopupWindow(contentView, -1, -1);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(views, Gravity.CENTER, 0, 0);
        LinearLayout wx = (LinearLayout) contentView.findViewById(R.id.wx);
        LinearLayout pyq = (LinearLayout) contentView.findViewById(R.id.pyq);
        LinearLayout qq = (LinearLayout) contentView.findViewById(R.id.ll_qq);
        LinearLayout kj = (LinearLayout) contentView.findViewById(R.id.ll_kj);
        LinearLayout nolive = (LinearLayout) contentView.findViewById(R.id.nolive);
        LinearLayout good = (LinearLayout) contentView.findViewById(R.id.good);
        LinearLayout collection_s = (LinearLayout) contentView.findViewById(R.id.collection_s);
        LinearLayout report = (LinearLayout) contentView.findViewById(R.id.report);
        TextView quxiao = (TextView) contentView.findViewById(R.id.quxiao);
        TextView ps = (TextView) contentView.findViewById(R.id.ps);
        final ImageView colleimg = (ImageView) contentView.findViewById(R.id.colleimg);
        final ImageView goodimg = (ImageView) contentView.findViewById(R.id.goodimg);
        // Each check request has its own map holding itemId: Postutils signs the map it is given.
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("itemId", itmeid);
        HashMap<String, String> likeMap = Apputils.GetHashmap();
        likeMap.put("itemId", itmeid);
        // The response is parsed into LikeBean. A result of exactly "false" sets isshoucan to 2
        // and shows the plain icon; any other result sets it to 1 and shows the chosen icon. Until
        // the response arrives, isshoucan keeps the value left by an earlier sheet or request.
        Networks.Postutils(HttpUtils.check, map, new InterfaceBrek() {
            @Override
            public void Resp(String strResult) {
                LikeBean bean = Apputils.getGson().fromJson(strResult, LikeBean.class);
                if (bean.getResult().equals("false")) {
                    isshoucan = 2;
                    colleimg.setImageResource(R.mipmap.video_share_fav);
                } else {
                    colleimg.setImageResource(R.mipmap.video_share_fav_choose);
                    isshoucan = 1;
                }
            }

            @Override
            public void Error() {

            }
        });
        // Same rule for likes: "false" sets isgood to 2 with the plain like icon, and any other
        // result sets it to 1 with the chosen icon.
        Networks.Postutils(HttpUtils.Like_check, likeMap, new InterfaceBrek() {
            @Override
            public void Resp(String strResult) {
                LikeBean bean = Apputils.getGson().fromJson(strResult, LikeBean.class);
                if (bean.getResult().equals("false")) {
                    goodimg.setImageResource(R.mipmap.video_share_dianzan);
                    isgood = 2;
                } else {
                    isgood = 1;
                    goodimg.setImageResource(R.mipmap.video_share_zan_choose);
                }
            }

            @Override
            public void Error() {

            }
        });
        ps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // The share rows here go through Apputils.ShareWeb with urls and title rather than
        // ShareSDK params. WeChat passes code 1 and Moments code 2 to ShareWeb, but both check
        // IsShare with code 1.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Apputils.IsShare(1, context, views)) {
                    Apputils.ShareWeb(1, urls, title);
                }
                popWindow.dismiss();
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Apputils.IsShare(1, context, views)) {
                    Apputils.ShareWeb(2, urls, title);
                }
                popWindow.dismiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Apputils.IsShare(4, context, views)) {
                    Apputils.ShareWeb(4, urls, title);
                }
                popWindow.dismiss();
            }
        });
        // Like the qq row, kj passes code 4 to both IsShare and ShareWeb.
        kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Apputils.IsShare(4, context, views)) {
                    Apputils.ShareWeb(4, urls, title);
                }
                popWindow.dismiss();
            }
        });

        // This sheet closes first. Then, when PublisUtils.UserType equals "2", the shield dialog
        // opens for the same item; otherwise LoginActivity is started from the activity returned
        // by AppManager. Note the argument order: indextype becomes the dialog's type and page
        // becomes its pages.
        nolive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                if (PublisUtils.UserType.equals("2")) {
                    ShiedingPopwidn(context, views, itmeid, indextype, page);
                } else {
                    Apputils.Startactivity(AppManager.getActivity(), LoginActivity.class);//跳转登录
                }
            }
        });
        // LoginContext receives the current isgood flag, the item and goodimg. Unlike the share
        // and report rows, this tap does not close the sheet.
        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginContext.getLoginContext().popupGood(AppManager.getActivity(), isgood, itmeid, goodimg);
            }
        });
        // Collect works the same way as like, passing isshoucan and colleimg, and also leaves the
        // sheet open.
        collection_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginContext.getLoginContext().popupCollection(AppManager.getActivity(), isshoucan, itmeid, colleimg);
            }
        });
        // Report hands the item to LoginContext with the fixed argument "2", then closes this
        // sheet.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击立即举报
                LoginContext.getLoginContext().popupReport(AppManager.getActivity(), itmeid, "2");

                popWindow.dismiss();
            }
        });
    }

    /**
     * Shows the shield dialog, which has four reason buttons and a confirm button, gopb. All
     * reasons start unselected and gopb starts disabled. Each tap toggles one reason, and gopb is
     * enabled exactly while at least one reason is selected. Confirming turns the selected codes
     * into a JSON array and sends it through Pibi with item, type and pages.
     */
    @SuppressLint("WrongConstant")
    public static void ShiedingPopwidn(Context context, final View view, final String item, final String type, final int pages) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.shieding_pop_layout, null);
        final PopupWindow popWindow = new PopupWindow(contentView, -1, -1);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final TextView type1 = (TextView) contentView.findViewById(R.id.type1);
        final TextView type2 = (TextView) contentView.findViewById(R.id.type2);
        final TextView type3 = (TextView) contentView.findViewById(R.id.type3);
        final TextView type4 = (TextView) contentView.findViewById(R.id.type4);
        TextView ps = (TextView) contentView.findViewById(R.id.ps);
        TextView qx = (TextView) contentView.findViewById(R.id.quxiao);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        final TextView gopb = (TextView) contentView.findViewById(R.id.gopb);
        gopb.setClickable(false);
        gopb.setEnabled(false);
        // The shared selection is reset on every open, so a reason chosen in an earlier dialog is
        // not sent with this one.
        t1 = "2";
        t2 = "2";
        t3 = "2";
        t4 = "2";
        types1 = 1;
        types2 = 1;
        types3 = 1;
        types4 = 1;
        ps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Selecting sets types1 to 2, stores NO_INTEREST in t1 and enables gopb. Deselecting
        // restores "2" and 1, and keeps gopb enabled only if another slot still holds a code. For
        // example, with READ also chosen, unticking this button leaves t3 as "READ", so gopb stays
        // enabled.
        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (types1 == 1) {
                    types1 = 2;
                    type1.setBackgroundResource(R.drawable.bg_btn_task_get_coin);
                    type1.setTextColor(Color.parseColor("#333333"));
                    t1 = "NO_INTEREST";
                    gopb.setClickable(true);
                    gopb.setEnabled(true);
                    gopb.setTextColor(Color.parseColor("#333333"));
                    System.out.println("type1");
                } else {
                    t1 = "2";
                    types1 = 1;
                    type1.setBackgroundResource(R.drawable.bg_btn_task_get_whit);
                    type1.setTextColor(Color.parseColor("#999999"));
                    System.out.println(t2 + "::" + t3 + ":" + t4);
                    // Only the other three slots are checked, because this slot was just cleared.
                    if (t2.equals("2") && t3.equals("2") && t4.equals("2")) {
                        gopb.setClickable(false);
                        gopb.setEnabled(false);
                        gopb.setTextColor(Color.parseColor("#999999"));
                    } else {
                        gopb.setClickable(true);
                        gopb.setEnabled(true);
                        gopb.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        });
        // Same toggle as type1, storing BAD_CONTENT in t2 and checking t1, t3 and t4 on deselect.
        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (types2 == 1) {
                    types2 = 2;
                    type2.setBackgroundResource(R.drawable.bg_btn_task_get_coin);
                    type2.setTextColor(Color.parseColor("#333333"));
                    t2 = "BAD_CONTENT";
                    gopb.setClickable(true);
                    gopb.setEnabled(true);
                    gopb.setTextColor(Color.parseColor("#333333"));
                    System.out.println("type2");
                } else {
                    t2 = "2";
                    types2 = 1;
                    type2.setBackgroundResource(R.drawable.bg_btn_task_get_whit);
                    type2.setTextColor(Color.parseColor("#999999"));
                    System.out.println(t1 + "::" + t3 + ":" + t4);
                    if (t1.equals("2") && t3.equals("2") && t4.equals("2")) {
                        gopb.setClickable(false);
                        gopb.setEnabled(false);
                        gopb.setTextColor(Color.parseColor("#999999"));
                    } else {
                        gopb.setClickable(true);
                        gopb.setEnabled(true);
                        gopb.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        });
        // Same toggle, storing READ in t3 and checking t1, t2 and t4 on deselect.
        type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (types3 == 1) {
                    System.out.println("type3");
                    types3 = 2;
                    type3.setBackgroundResource(R.drawable.bg_btn_task_get_coin);
                    type3.setTextColor(Color.parseColor("#333333"));
                    t3 = "READ";
                    gopb.setClickable(true);
                    gopb.setEnabled(true);
                    gopb.setTextColor(Color.parseColor("#333333"));
                } else {
                    t3 = "2";
                    type3.setBackgroundResource(R.drawable.bg_btn_task_get_whit);
                    types3 = 1;
                    type3.setTextColor(Color.parseColor("#999999"));
                    System.out.println(t2 + "::" + t2 + ":" + t4);
                    if (t1.equals("2") && t2.equals("2") && t4.equals("2")) {
                        gopb.setClickable(false);
                        gopb.setEnabled(false);
                        gopb.setTextColor(Color.parseColor("#999999"));
                    } else {
                        gopb.setClickable(true);
                        gopb.setEnabled(true);
                        gopb.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        });
        // Same toggle, storing AUTHOR in t4 and checking t1, t2 and t3 on deselect.
        type4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (types4 == 1) {
                    System.out.println("type4");
                    types4 = 2;
                    type4.setBackgroundResource(R.drawable.bg_btn_task_get_coin);
                    type4.setTextColor(Color.parseColor("#333333"));
                    t4 = "AUTHOR";
                    gopb.setClickable(true);
                    gopb.setEnabled(true);
                    gopb.setTextColor(Color.parseColor("#333333"));
                } else {
                    t4 = "2";
                    type4.setBackgroundResource(R.drawable.bg_btn_task_get_whit);
                    types4 = 1;
                    type4.setTextColor(Color.parseColor("#999999"));
                    System.out.println(t2 + "::" + t3 + ":" + t1);
                    if (t1.equals("2") && t2.equals("2") && t3.equals("2")) {
                        gopb.setClickable(false);
                        gopb.setEnabled(false);
                        gopb.setTextColor(Color.parseColor("#999999"));
                    } else {
                        gopb.setClickable(true);
                        gopb.setEnabled(true);
                        gopb.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        });
        // Selected codes are collected in slot order, t1 to t4, and turned into a JSON string with
        // org.json. For example, with type2 and type4 chosen the list is BAD_CONTENT, AUTHOR, and
        // Pibi receives ["BAD_CONTENT","AUTHOR"]. With nothing selected it returns without a
        // request. The dialog is not closed here; Pibi closes it once the request succeeds.
        gopb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> list = new ArrayList<>();
                if (!t1.equals("2")) {
                    list.add(t1);
                }
                if (!t2.equals("2")) {
                    list.add(t2);
                }
                if (!t3.equals("2")) {
                    list.add(t3);
                }
                if (!t4.equals("2")) {
                    list.add(t4);
                }
                if (list.size() != 0) {
                    JSONArray jsonArray = new JSONArray(list);//数组转json
                    System.out.println(jsonArray.toString() + "======");
                    Pibi(item, type, jsonArray.toString(), pages, popWindow);//请求
                } else {
                    return;
                }

            }
        });

    }

    /**
     * Like flag (isgood) and collect flag (isshoucan) for the most recent video sheet. They are
     * written by the check requests in VideoPopwidn and by the NetLike and Netcheke responses.
     */
    static int isgood = 1, isshoucan = 1;//1为收藏,2为未收藏

    /**
     * Posts likeBehavior s for itemid to likeCheck and sets the state from the reply, not from s.
     * A null or "false" result shows the plain icon, sets isgood to 2 and shows 取消点赞 through
     * ToastUtils. Any other result shows the chosen icon, sets isgood to 1 and shows 点赞成功. A
     * failed request changes nothing here.
     */
    public static void NetLike(String itemid, String s, final ImageView view) {//点赞接口
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("itemId", itemid);
        map.put("likeBehavior", s);
        Networks.Postutils(HttpUtils.likeCheck, map, new InterfaceBrek() {
            @Override
            public void Resp(String strResult) {
                LikeBean bean = Apputils.getGson().fromJson(strResult, LikeBean.class);
                if (bean.getResult() == null || bean.getResult().equals("false")) {
                    ToastUtils.Gravity("取消点赞");
                    isgood = 2;
                    view.setImageResource(R.mipmap.video_share_dianzan);
                } else {
                    ToastUtils.Gravity("点赞成功");
                    isgood = 1;
                    view.setImageResource(R.mipmap.video_share_zan_choose);
                }
            }

            @Override
            public void Error() {

            }
        });

    }

    /**
     * Same pattern for collecting. contentType is fixed to VIDEO and collect is sent as given. The
     * reply's result, null or "false" versus anything else, sets isshoucan to 2 or 1, the icon and
     * the message.
     */
    public static void Netcheke(String itemId, String collect, final ImageView colleimg) {//收藏接口
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("itemId", itemId);
        map.put("contentType", "VIDEO");
        map.put("collect", collect);
        System.out.println(collect + "==========");
        Networks.Postutils(HttpUtils.vidoeCheck, map, new InterfaceBrek() {
            @Override
            public void Resp(String strResult) {
                LikeBean bean = Apputils.getGson().fromJson(strResult, LikeBean.class);
                if (bean.getResult() == null || bean.getResult().equals("false")) {
                    ToastUtils.Gravity("取消收藏");
                    isshoucan = 2;
                    colleimg.setImageResource(R.mipmap.video_share_fav);
                } else {
                    isshoucan = 1;
                    ToastUtils.Gravity("收藏成功");
                    colleimg.setImageResource(R.mipmap.video_share_fav_choose);
                }
            }

            @Override
            public void Error() {

            }
        });

    }

    /**
     * Posts the shield request for itemId, with the JSON reason list under the key shiledEnumList.
     * itemType comes from type: "1" gives ARTICLE, "2" gives VIDEO, and any other value adds no
     * itemType. On a reply, the entry at position pages is removed from the matching PublisUtils
     * adapter, the list is refreshed, a message is shown and the dialog closes; for another type
     * only the message and the close happen. The Error callback does nothing, so the dialog stays
     * open.
     */
    public static void Pibi(String itemId, final String type, String shieldList, final int pages, final PopupWindow popupWindow) {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("itemId", itemId);
        switch (type) {
            case "1":
                map.put("itemType", "ARTICLE");
                break;
            case "2":
                map.put("itemType", "VIDEO");
                break;
        }
        map.put("shiledEnumList", shieldList);
        // If Postutils itself throws, the catch runs the same removal, message and dismissal, so
        // the entry still leaves the list even though no reply was read.
        try {
            Networks.Postutils(HttpUtils.Shield, map, new InterfaceBrek() {
                @Override
                public void Resp(String strResult) {
                    switch (type) {
                        case "1":
                            PublisUtils.essayAdpter.rmodList(pages);
                            PublisUtils.essayAdpter.notifyDataSetChanged();
                            break;
                        case "2":
                            PublisUtils.videoAdter.Remost(pages);
                            PublisUtils.videoAdter.notifyDataSetChanged();
                            break;
                    }
                    ToastUtils.Gravity("已屏蔽，将会为你减少此类内容");
                    popupWindow.dismiss();
                }

                @Override
                public void Error() {

                }
            });
        } catch (Exception e) {
            switch (type) {
                case "1":
                    PublisUtils.essayAdpter.rmodList(pages);
                    PublisUtils.essayAdpter.notifyDataSetChanged();
                    break;
                case "2":
                    PublisUtils.videoAdter.Remost(pages);
                    PublisUtils.videoAdter.notifyDataSetChanged();
                    break;
            }
            ToastUtils.Gravity("已屏蔽，将会为你减少此类内容");
            popupWindow.dismiss();
        }

    }

    /**
     * Shows a full-width bottom sheet from the noshare layout. Its only wired control, qx, closes
     * it; outside taps can close it too, since it is focusable, has a background and is outside
     * touchable.
     */
    @SuppressLint("WrongConstant")
    public static void Nohsharepop(Context context, View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.noshare_layout, null);
        WindowManager manger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = manger.getDefaultDisplay().getWidth();
        int height = manger.getDefaultDisplay().getHeight();
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        } else {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
            TextView qx = (TextView) contentView.findViewById(R.id.qx);
            LinearLayout lin = (LinearLayout) contentView.findViewById(R.id.content);
            qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

    }

    /**
     * Shows a full-screen, centered popup with a fixed message in tssb. Tapping anywhere on the
     * content layout closes it.
     */
    @SuppressLint("WrongConstant")
    public static void TheinstPopwin(Context context, View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.theinstancelayout, null);
        final PopupWindow popWindow = new PopupWindow(contentView, -1, -1);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        TextView tssb = (TextView) contentView.findViewById(R.id.tssb);
        ImageView topimg = (ImageView) contentView.findViewById(R.id.topimg);
        LinearLayout yongliline = (LinearLayout) contentView.findViewById(R.id.yongliline);
        RelativeLayout content = (RelativeLayout) contentView.findViewById(R.id.content);
        SpannableString str = new SpannableString("当您的手机收到类似这样的资讯推送\n时，点开阅读即可赚到金币");
        // The highlight colours the last 8 characters, 阅读即可赚到金币, in #FD4844. Its start is counted
        // back from the end, so editing the text keeps the highlight on whatever the final 8
        // characters are.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4844")), str.length() - 8, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tssb.setText(str);
        content.setOnClickListener(new View.OnClickListener() {//关闭这个弹窗
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }


}
