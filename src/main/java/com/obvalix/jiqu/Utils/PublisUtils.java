/*
 * Holds process-wide static state shared by many screens: login, share and coin settings,
 * counters, device and request identifiers, and references to live activities, adapters and a
 * fragment. Other classes mostly read and write the public fields directly. A few accessors lazily
 * create or return the shared collections. Several device fields are filled when the class loads,
 * using MyApplication's context, so that context must exist before any member here is first
 * touched. Remonlist finishes the activities in activitylist and empties list.
 */
package com.obvalix.jiqu.Utils;

import android.app.Activity;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;

import com.obvalix.jiqu.Activity.Web2ContentActivity;
import com.obvalix.jiqu.Activity.Web360ContentActivity;
import com.obvalix.jiqu.Activity.WebContentAcivity;
import com.obvalix.jiqu.Adpter.EssayAdpter;
import com.obvalix.jiqu.Adpter.VideoAdter;
import com.obvalix.jiqu.Fragment.MoneyFragment;
import com.obvalix.jiqu.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublisUtils {
    public static List<ShareUtils> sharelist;

    public static  List<String> list = new ArrayList<>();
    public static  List<Activity> activitylist = new ArrayList<>();

    public static boolean WebDebug;
    public static String UserType = "1";
    public static  boolean signin = false;
    public static int vidoeaditem = -1;
    public static int aditem = -1;
    public static  int post = -1;
    public static  String sharetype = "";
    public static String androidId = "";
    public static String PersionadvertisingImagurl = "";
    public static String PersionOnlike = "1";
    public static String PersionadvertisingLikeurl = "";
    public static  int ADThearticle = -1;
    public static  int qdconin;
    public static  int qdday;
    public static String Mycoin = "";
    public static String Token = "";
    public static String OPid = "";
    public static  int HBdate = 1;
    public static  int thearticlepos;
    public static  List<Integer> coinlist;
    public static String jvalue = "YOUR_JVALUE";
    public static String inmoid = "1530690525623",  qqmoid = "YOUR_QQ_APP_ID",  rsmoid = "1323";

    public  static String jkey = "YOUR_JKEY";
    public static String loginitype;
    public static String loginititles;
    public static String loginitemld;

    public  static String loginurl;
    public static  MoneyFragment moneyFragment;
    public static  String LAiyuan = "";
    public static String text = "";
    public static  int Logintime;
    public static  int viewpagenum;
    public static  String VideoMethodsTime;
    public static  String ArticleMethodsTime;
    public static  String phonestime = "";
    public static  int Thevideo;
    public static  int Thearticle;
    public static  EssayAdpter essayAdpter;
    public static  VideoAdter videoAdter;
    public static  String shaperurl = "";
    public static  int indexvideo = 2;
    public static  List<String> mActiveTimes;

    /**
     * sharelist is created on the first call, so callers of this method get a non-null list, while
     * a direct read of the field can still see null before then.
     */
    public static List<ShareUtils> getSharelist() {

        if (sharelist == null) {
            sharelist = new ArrayList<>();

        }
        return sharelist;
    }

    /**
     * Stores the value through ShapreUtils under canClickGetCoins. A null or empty value is not
     * written, so it cannot clear an earlier value.
     */
    public static void setCanClick(String value) {
        ShapreUtils.Showshare("canClickGetCoins", value);
    }

    /**
     * Returns null if nothing was ever stored under that key.
     */
    public static String getCanClick() {
        return ShapreUtils.getShare("canClickGetCoins");
    }

    public static List<String> getList() {
       return PublisUtils.list;
    }


    /**
     * Replaces the shared reference, so later Remonlist calls clear the new list instead of the
     * old one.
     */
    public static void setList(List<String> list) {
        PublisUtils.list = list;
    }

    public static List<Activity> getActivitylist() {
        return PublisUtils.activitylist;
    }

    /**
     * Calls finish on each registered activity in the order they were added; the activities stay
     * in activitylist afterwards.
     */
    public static void Remonlist(){
        for (int i = 0 ; i<activitylist.size();i++){
            Activity activitys = activitylist.get(i);
            activitys.finish();
        }
        if (list.size()>0){
            list.clear();
        }
    }
    public  static MainActivity mainActivity;
    public  static WebContentAcivity webContentAcivity;
    public  static Web2ContentActivity web2ContentActivity;
    public  static  Web360ContentActivity web360ContentActivity;
    public  static JZVideoPlayerStandardShowShareButtonAfterFullscreen jvido;
    public static int Updatetype =1;
    public static int Updatevideotype =1;
    public static long times;
    public static int indexvideos = 1;
    public static LinearLayoutManager layoutManager;
    public static int daypush,minpush;
    public static String botmurl = "",shareItem="";
    public static String titles = "即趣--让阅读更有价值";
    public static String topurl = "";
    public static String typetime = "2";


    /**
     * The URL is composed once, at call time. For example, topurl "a/", argument "b" and botmurl
     * "?c" give "a/b?c". Later changes to topurl or botmurl take effect only when this runs again.
     */
    public static void setLoginurl(String loginurl) {
        PublisUtils.loginurl = topurl+ loginurl +botmurl;
    }

    public static HashMap<String, String> getHashmaps() {
        return hashmaps;
    }

    /**
     * This map is public and also returned by getHashmaps. webhashMap is private and reachable
     * only through getwebhasm, which returns the same live map, so callers' changes land in the
     * shared instance.
     */
    public static HashMap<String, String> hashmaps= new HashMap<>();
    public static HashMap<String, String> getwebhasm() {
        return webhashMap;
    }

    private static HashMap<String, String> webhashMap= new HashMap<>();

    /**
     * volatile makes a write from one thread visible to reads on others; the boxed Long is
     * replaced on each write, never changed in place.
     */
    public  static volatile Long time = 30L;

    public static String mac = "";
    /**
     * Evaluated during class initialization through MyApplication's context, so the first access
     * to any static member of this class runs this lookup.
     */
    public static String udid = Settings.Secure.getString(MyApplication.getContextObject().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    public static String osVesion = Apputils.getSystemVersion();
    public static String screenSize = "";
    public static String osType = "ANDROID";
    public static String vendor = Apputils.getDeviceBrand();
    public static String deviceType = "PHONE";
    public static String imei = "";
    public static String imsi = "";

    public static String version = "1.0.0";
    public static String apiVersion = "1.0.0";
    public static String userId = "";
    /**
     * Captured once at class load, so it keeps that value for the life of the process unless
     * reassigned.
     */
    public static String apiTime = Apputils.getTimes();
    public static String channelFrom;
    public static  String model = Apputils.getSystemModel();
    public static  String appKey = "YOUR_APP_KEY";

    public static String appsecret = "YOUR_APP_SECRET";
    public static String appId = "YOUR_APP_ID";
    public static String signature = "";
}
