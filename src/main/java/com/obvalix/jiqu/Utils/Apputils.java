/*
 * Static helpers built around a little shared state: one Gson instance used for all JSON here, a
 * static list that AddActivity fills and ClieActivity finishes and empties, and the browsing
 * history kept as a JSON array, rewritten whole by LocalRecords and read back by grtLocalRecords.
 * Screen starts all pass through start, and the keyed variants first through extras. Shares build
 * a ShareParams and go through share, which resolves the platform code and attaches the listener;
 * IsShare is the separate client check. The remaining methods are standalone conversions, device
 * queries and dialog builders.
 */
package com.obvalix.jiqu.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvalix.jiqu.Adpter.MakeMoneyTaskAdapter;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.MakeMoneyBean;
import com.obvalix.jiqu.Bean.MoneyTaskBean;
import com.obvalix.jiqu.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shared helpers: starting screens with extras t1..t5, the request signature, device facts,
 * sharing through ShareSDK and the local browsing history (pref "mylist").
 */
public class Apputils {
    /**
     * One instance reused for every conversion here, including the history list.
     */
    public static Gson gson = new Gson();
    /**
     * Filled by AddActivity and emptied only by ClieActivity; the list is not synchronized, so use
     * it from the main thread only.
     */
    private static List<Activity> activities = new ArrayList<>();

    public static Gson getGson() {
        return gson;
    }

    /**
     * A fresh empty map on each call, so maps are never shared between requests.
     */
    public static HashMap<String, String> GetHashmap() {
        return new HashMap<>();
    }

    public static void Startactivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * The strings become the extras t1, t2, t3 ... in order.
     */
    public static void StartoneActvity(Context context, Class<?> cls, String... values) {
        Intent intent = new Intent(context, cls);
        // Numbering starts at 1: values ("a", "b") give t1 = "a" and t2 = "b"; with no values no
        // extras are put.
        for (int i = 0; i < values.length; i++) {
            intent.putExtra("t" + (i + 1), values[i]);
        }
        start(context, intent);
    }

    public static void StartoneActvity(Context context, Class<?> cls, String t1, String t2, String t3, String t4, String t5, String t6, String scm, String spm) {
        // A null argument is still put, so the target reads that key back as null.
        start(context, extras(new Intent(context, cls), "t1", t1, "t2", t2, "t3", t3, "t4", t4, "t5", t5, "t6", t6, "scm", scm, "spm", spm));
    }

    /**
     * As StartoneActvity, with the video's position ("mm:ss") as the extra "time".
     */
    public static void StartvideoActvity(Context context, Class<?> cls, String t1, String t2, String t3, String t4, String time, String t5, String scm, String spm) {
        start(context, extras(new Intent(context, cls), "t1", t1, "t2", t2, "t3", t3, "t4", t4, "time", time, "t5", t5, "scm", scm, "spm", spm));
    }

    private static Intent extras(Intent intent, String... keyValues) {
        // keyValues alternates key and value, so its length must be even; an odd length makes
        // keyValues[i + 1] throw ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context such as the application, and throws otherwise; an activity context keeps the new
        // screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void ShowToasts(String text) {
        // Uses the application context, so no activity is needed, but the call must come from a
        // thread with a Looper, normally the main thread.
        Toast.makeText(MyApplication.getContextObject(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unix time in seconds.
     */
    public static String time() {
        // Integer division drops the remainder: 12345 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getTimes() {
        // Milliseconds, unlike time().
        return String.valueOf(System.currentTimeMillis());
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // Same rounding the other way: 28 px at density 2.75 is about 10.18, plus 0.5 truncates to
        // 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A count of 10000 or more is written in 万, e.g. "1.2万".
     */
    public static String getMeans(String count) {
        try {
            int n = Integer.parseInt(count);
            // 12345 becomes 1.2345 and prints as "1.2万"; 9999, a negative number or text that is
            // not an int, such as "1.5k", comes back unchanged.
            if (n >= 10000) {
                return String.format("%.1f万", n / 10000f);
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Platform codes: 1 WeChat, 2 WeChat Moments, 3 Weibo, 4 QQ.
     */
    private static Platform platform(int type) {
        // Any code other than 1, 2 or 3, including 0 or 5, falls through to QQ.
        switch (type) {
            case 1:
                return ShareSDK.getPlatform(Wechat.NAME);
            case 2:
                return ShareSDK.getPlatform(WechatMoments.NAME);
            case 3:
                return ShareSDK.getPlatform(SinaWeibo.NAME);
            default:
                return ShareSDK.getPlatform(QQ.NAME);
        }
    }

    private static void share(int type, Platform.ShareParams sp, PlatformActionListener listener) {
        Platform platform = platform(type);
        // The listener is attached before share is called, so it is in place for this share's
        // result.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }

    public static void ShareImg(int type, PlatformActionListener listener, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageUrl(imageUrl);
        share(type, sp, listener);
    }

    public static void ShareImg(int type, Bitmap bitmap, PlatformActionListener listener, String filePath) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImagePath(filePath);
        share(type, sp, listener);
    }

    public static void ShareWeb(int type, String url, String title) {
        // Body text comes from PublisUtils.text; no picture and no listener.
        ShareWeb(type, url, title, PublisUtils.text, null, null);
    }

    public static void ShareWeb(int type, String url, String title, String content, String image) {
        ShareWeb(type, url, title, content, image, null);
    }

    public static void ShareWeb(int type, String url, String title, String content, String image, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setUrl(url);
        // The link is set as both url and titleUrl, so whichever field the chosen platform reads
        // holds the same link.
        sp.setTitleUrl(url);
        sp.setImageUrl(image);
        share(type, sp, listener);
    }

    /**
     * 1 and 2 need WeChat, 4 needs QQ; without the client a bottom sheet says so and false is
     * returned.
     */
    public static boolean IsShare(int type, Context context, View view) {
        // By operator precedence, codes 1 and 2 test WeChat, 4 tests QQ, and any other code, such
        // as 3 for Weibo, needs no client and yields true.
        boolean is = type == 4 ? isQQClientAvailable(context) : type != 1 && type != 2 || isWeixinAvilible(context);
        if (!is) {
            PopwinUtils.Nohsharepop(context, view);
        }
        return is;
    }

    /**
     * Tells the server of a finished share ("share" with the platform code); returns the code sent.
     */
    public static String ShareNetwork(int type) {
        HashMap<String, String> map = GetHashmap();
        // The request type is always "1"; only shareType varies with the platform code.
        map.put("type", "1");
        map.put("shareType", type + "");
        // Both callbacks are empty, so the reply and any error are dropped, and the returned code
        // does not depend on the request.
        Networks.Postutils(HttpUtils.share, map, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
            }

            @Override
            public void Error() {
            }
        });
        return type + "";
    }

    /**
     * Writes the app's logo to the cache folder and returns its path, for ShareParams.setImagePath.
     */
    public static String shareFile(Resources resources) {
        File file = new File(MyApplication.getContextObject().getCacheDir(), "share_logo.png");
        // Written only while absent, so later calls reuse the cached file; the path is returned
        // whether or not the write succeeded.
        if (!file.exists()) {
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality of 100 has no effect.
                BitmapFactory.decodeResource(resources, R.mipmap.logo_alpha).compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Walks every installed package for an exact name match.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static String Urlencodes(String text) {
        try {
            // Form encoding: a space becomes "+", not "%20", so "a b" gives "a+b".
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Adds the user's identity to one of the app's own pages, so the page knows who reads it.
     */
    public static String url_redirct(String url) {
        // Uses "&" when url already contains "?" and "?" otherwise: "p?id=1" becomes
        // "p?id=1&userId=...", while "p" becomes "p?userId=...".
        return url + (url.contains("?") ? "&" : "?") + "userId=" + PublisUtils.userId + "&udid=" + PublisUtils.udid
                + "&osType=" + PublisUtils.osType + "&appVersion=" + PublisUtils.version;
    }

    /**
     * Gives the page at url the script bridge only when it comes from this app's server; a page
     * from any other host loads without it.
     */
    public static void bindBridge(WebView view, Object bridge, String name, String url) {
        // Hosts compare case-insensitively. A null url gives a null pageHost, which
        // equalsIgnoreCase treats as no match, so the bridge is removed; the removal also runs on
        // each foreign load, so a bridge added for an own page does not carry over to the next
        // foreign one.
        String ownHost = Uri.parse(HttpUtils.Urls).getHost();
        String pageHost = url == null ? null : Uri.parse(url).getHost();
        if (ownHost != null && ownHost.equalsIgnoreCase(pageHost)) {
            view.addJavascriptInterface(bridge, name);
        } else {
            view.removeJavascriptInterface(name);
        }
    }

    /**
     * The bridge's "params" object as form fields.
     */
    public static HashMap<String, String> H5NetwrkParems(JSONObject params) {
        HashMap<String, String> map = GetHashmap();
        // Every value becomes text through optString: a number 5 becomes "5" and a nested object
        // its JSON text; a null params throws on keys().
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, params.optString(key));
        }
        return map;
    }

    public static void appWebCach(WebView web, Context context) {
        WebSettings settings = web.getSettings();
        // JavaScript, DOM storage (localStorage) and database storage are switched on;
        // LOAD_DEFAULT uses the cache as the response headers allow.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Keys in ASCII order, as the signature needs them.
     */
    public static List<String> Countlist(List<String> keys) {
        // Sorts the caller's list in place and returns that same list; String order is by UTF-16
        // code unit, so "B" sorts before "a".
        Collections.sort(keys);
        return keys;
    }

    public static String MD5(String text) {
        try {
            // Hashes the UTF-8 bytes; each of the 16 digest bytes is masked to 0..255 and written
            // as two lowercase hex digits, giving 32 characters, or "" if anything throws.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Puts the item last in the browsing history (the newest), once.
     */
    public static void LocalRecords(ListBean.ResultBean.ContentsBean item) {
        List<ListBean.ResultBean.ContentsBean> list = grtLocalRecords();
        // Walks backward so removing index i does not shift entries still to be checked. Ids
        // compare through String.valueOf, so an id whose text is "5" matches "5", and every
        // earlier copy is removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (String.valueOf(list.get(i).getItemId()).equals(String.valueOf(item.getItemId()))) {
                list.remove(i);
            }
        }
        // Added at the end, so the list runs oldest to newest; nothing here trims it.
        list.add(item);
        // The whole list is rewritten as one JSON string on every call.
        ShapreUtils.Showshare("mylist", gson.toJson(list));
    }

    public static List<ListBean.ResultBean.ContentsBean> grtLocalRecords() {
        String json = ShapreUtils.getShare("mylist");
        // With no saved history a new empty list comes back, which callers may change freely.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so entries come back as ContentsBean rather than
        // maps.
        return gson.fromJson(json, new TypeToken<List<ListBean.ResultBean.ContentsBean>>() {
        }.getType());
    }

    public static void AddActivity(Activity activity) {
        // No duplicate check: the same activity added twice is finished twice.
        activities.add(activity);
    }

    /**
     * Closes the login screens after a login.
     */
    public static void ClieActivity() {
        // PublisUtils.Remonlist runs before any activity is finished.
        PublisUtils.Remonlist();
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared after finishing, so the next flow starts with an empty list.
        activities.clear();
    }

    public static int getStatusBar() {
        Resources resources = MyApplication.getContextObject().getResources();
        // Looks up the system dimen status_bar_height; when it is missing the id is 0 and the
        // method returns 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Screen height in px.
     */
    public static int getAndroiodScreenProperty(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * -1 no network, 0 mobile, 1 Wi-Fi.
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, hence -1.
        if (info == null) {
            return -1;
        }
        // Every type but Wi-Fi, Ethernet included, counts as 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    public static int getNetWorkStates(Context context) {
        return getAPNType(context);
    }

    public static String getMac() {
        try {
            // Takes the first interface with a non-empty hardware address and writes it as
            // upper-case hex pairs joined by colons, cutting the trailing colon; with none, or on
            // any exception, "" comes back.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(String.format("%02X:", b));
                    }
                    return sb.substring(0, sb.length() - 1);
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getVersionName(Context context) {
        try {
            // If the package lookup throws, PublisUtils.version is used instead.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return PublisUtils.version;
        }
    }

    /**
     * Today as "MM-dd".
     */
    public static String getDay() {
        // Uses the default time zone and locale.
        return new SimpleDateFormat("MM-dd").format(new Date());
    }

    /**
     * "2" is a video, anything else an article.
     */
    public static String getArticleType(String type) {
        return "2".equals(type) ? "VIDEO" : "ARTICLE";
    }

    public static boolean isMobileExact(String phone) {
        // Eleven digits, the first 1 and the second 3 to 9: "13000000000" passes, while
        // "12000000000" and any "+86" prefix fail; null gives false.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isMobileExact(phone);
    }

    public static void hiddenInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the keyboard is left as it is.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * HTML for Html.fromHtml: before, then the coloured part, then after.
     */
    public static String setTextColor(String before, String colored, String color, String after) {
        // For example ("Got ", "5", "#f00", " coins") gives Got <font color="#f00">5</font> coins;
        // the parts are inserted as given.
        return before + "<font color=\"" + color + "\">" + colored + "</font>" + after;
    }

    public static String setTextColor(String before, String colored, String middle, String after, String color) {
        // Here the colour comes last and applies to both colored and after, with middle left plain
        // between them.
        return before + "<font color=\"" + color + "\">" + colored + "</font>" + middle + "<font color=\"" + color + "\">" + after + "</font>";
    }

    /**
     * The text up to index in the big size, the rest in the small size.
     */
    public static SpannableString Spannables(String text, int big, int small, int index) {
        SpannableString sp = new SpannableString(text);
        // Sizes are in dp (the true flag); index must lie in 0..text.length(), e.g. "12.5元" with
        // index 4 makes "12.5" big and "元" small.
        sp.setSpan(new AbsoluteSizeSpan(big, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(small, true), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Loads the list's pictures ahead, so the rows show them at once.
     */
    public static void Glides(ListBean listBean, ImageView imageView) {
        // Every media url of every item goes to GlideUtils.ImgGlide with the same imageView; items
        // with null medias are skipped, while a null result or contents throws
        // NullPointerException.
        for (ListBean.ResultBean.ContentsBean item : listBean.getResult().getContents()) {
            if (item.getMedias() != null) {
                for (ListBean.ResultBean.ContentsBean.MediasBean media : item.getMedias()) {
                    GlideUtils.ImgGlide(media.getUrl(), imageView);
                }
            }
        }
    }

    /**
     * One row per server task; status to do, coin ready to collect (canApply not "0"), or done.
     */
    public static void initMoneyTaskBean(ArrayList<MoneyTaskBean> taskList, List<MakeMoneyBean.ResultBean.TasksBean> tasks) {
        for (MakeMoneyBean.ResultBean.TasksBean task : tasks) {
            MoneyTaskBean bean = new MoneyTaskBean();
            bean.taskType = task.getTaskType();
            bean.total = task.getTotalCount();
            bean.complate = task.getFinishCount();
            bean.isShowComplate = true;
            // canApply decides first: any value but "0", null included, gives BTN_STATUS_GET_COIN.
            // Otherwise finish 2 of total 3 gives BTN_STATUS_NORMAL and 3 of 3
            // BTN_STATUS_TASK_COMPLATE; counts that are not ints throw NumberFormatException.
            bean.taskStatus = !"0".equals(task.getCanApply()) ? MakeMoneyTaskAdapter.BTN_STATUS_GET_COIN
                    : Integer.parseInt(task.getFinishCount()) < Integer.parseInt(task.getTotalCount())
                    ? MakeMoneyTaskAdapter.BTN_STATUS_NORMAL : MakeMoneyTaskAdapter.BTN_STATUS_TASK_COMPLATE;
            taskList.add(bean);
        }
    }

    public static void show1BtnNoTitoDialog(Context context, String msg, String btn, final View.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The click listener is called with a null view, so it must not use its
                        // argument.
                        listener.onClick(null);
                    }
                }).show();
    }

    public static void show2BtnNoTitleDialog(Context context, String msg, String left, final View.OnClickListener leftListener, String right, final View.OnClickListener rightListener) {
        new AlertDialog.Builder(context).setMessage(msg)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both listeners receive a null view; either button also dismisses the
                        // dialog, as AlertDialog buttons do by default.
                        leftListener.onClick(null);
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rightListener.onClick(null);
                    }
                }).show();
    }
}
