package com.obvalix.jiqu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obvalix.jiqu.Activity.CollectionActivity;
import com.obvalix.jiqu.Activity.LoginActivity;
import com.obvalix.jiqu.Activity.MyRecordActivity;
import com.obvalix.jiqu.Activity.ReportActivity;
import com.obvalix.jiqu.Activity.SetuptheActivity;
import com.obvalix.jiqu.Activity.WebExternalActivity;
import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Activity.WebcontentItemActivity;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GRecycleViews;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.widget.login.LoginContext;
import com.obvalix.jiqu.widget.login.LogoutState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 to J17: reading and watching for coins, sharing, likes, favourites, reports, comments, history. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    static final String A1 = "城市夜跑成新风尚，年轻人爱上运动社交", X1 = "老街换新颜：一条巷子的十年变迁", V1 = "三分钟学会一道家常菜";

    static final Field TAPS;

    static {
        try {
            TAPS = DebouncingOnClickListener.class.getDeclaredField("enabled");
            TAPS.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.server();
        // A fresh process: logged out, the coin rings empty.
        LoginContext.getLoginContext().setState(new LogoutState());
        PublisUtils.ArticleMethodsTime = null;
        PublisUtils.Thearticle = 0;
        PublisUtils.Thevideo = 0;
        // The message that lets taps in again after a tap (see tap) is lost if an earlier test left it unrun.
        TAPS.setBoolean(null, true);
    }

    /** J10: an article opened from the feed pays for reading; a related item opens from the page; the user's total follows. */
    @Test
    public void readingAnArticlePaysCoins() {
        MainActivity main = Host.registered();
        Host.until(() -> Host.texts(main).contains(A1));
        // Three steps of the coin ring were read before (its progress is kept from page to page).
        PublisUtils.Thearticle = 3;
        tap(row(main, A1).findViewById(R.id.line1));
        Webcontent210Activity reader = open(Webcontent210Activity.class);
        assertEquals(HttpUtils.detaill_v200 + "itemId=a1&userid=" + PublisUtils.userId, reader.getIntent().getStringExtra("t1"));
        // The reading task is open: the ring shows and runs its fourth step; the page reports scrolling a while later.
        Host.until(() -> PublisUtils.Thearticle == 4);
        Host.until(() -> Long.parseLong(Apputils.time()) - Long.parseLong(PublisUtils.ArticleMethodsTime) > 4);
        reader.invoke("{\"action\":\"scrollNumbers\"}");
        Host.until(() -> "10".equals(toast()));
        assertEquals(10, paid("read"));

        reader.getListParmars("{\"result\":{\"contents\":[{\"itemId\":\"a3\",\"contentType\":\"ARTICLE\",\"title\":\"新款国产手机发布\",\"site_source\":\"0\"}]}}");
        reader.androidList("0");
        Webcontent210Activity related = open(Webcontent210Activity.class);
        assertEquals(HttpUtils.detaill_v200 + "itemId=a3&userid=" + PublisUtils.userId, related.getIntent().getStringExtra("t1"));
        Host.until(() -> String.valueOf(coins()).equals(PublisUtils.Mycoin));
        // A link out of the app's server leaves the page's bridge behind; one back to it brings it again.
        assertFalse(Host.bridged(related.findViewById(R.id.web), "http://other.example/page"));
        assertTrue(Host.bridged(related.findViewById(R.id.web), HttpUtils.changjianwenti));
    }

    /** J11: a video opened from the video tab pays for watching while it plays. */
    @Test
    public void watchingAVideoPaysCoins() throws Exception {
        MainActivity main = Host.registered();
        tap(main.findViewById(R.id.video));
        Host.until(() -> Host.texts(main).contains(V1));
        // The tab's twelve rows come a page at a time; the next load more finds the end, not a page again.
        GRecycleViews videos = videoPage(main);
        Host.settle();
        Host.until(() -> Host.find(videos, "下拉开始刷新") != null);
        loadMore(videos);
        loadMore(videos);
        videos.getRecyclerView().scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Most of the ring was watched before (its progress is kept from video to video).
        PublisUtils.Thevideo = 355;
        tap(row(main, V1).findViewById(R.id.views));
        Webcontent210Activity player = open(Webcontent210Activity.class);
        assertEquals(HttpUtils.video + "itemId=v1&userid=" + PublisUtils.userId, player.getIntent().getStringExtra("t1"));
        Host.until(() -> player.findViewById(R.id.coinlayout).getVisibility() == View.VISIBLE);
        player.invoke("{\"action\":\"videoPlay\"}");
        // Paused (another screen over it), the ring stops where it is; played again, it goes on.
        Host.until(() -> PublisUtils.Thevideo > 355);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        Host.settle();
        int at = PublisUtils.Thevideo;
        Thread.sleep(300);
        Host.settle();
        assertEquals(at, PublisUtils.Thevideo);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
        player.invoke("{\"action\":\"videoPlay\"}");
        Host.until(() -> "10".equals(toast()));
        assertEquals(10, paid("watch_video"));
        // Its video full screen and back, the comment bar shows again.
        android.webkit.WebChromeClient chrome = web(player).getWebChromeClient();
        chrome.onShowCustomView(new View(player), null);
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, player.findViewById(R.id.bottom).getVisibility());
    }

    /** J12: a third-party article opens through the redirect, pays for reading while scrolled, and is shared. */
    @Test
    public void readingAThirdPartyArticlePaysCoins() {
        MainActivity main = Host.registered();
        Host.until(() -> Host.texts(main).contains(X1));
        PublisUtils.Thearticle = 3;
        tap(row(main, X1).findViewById(R.id.line1));
        WebExternalActivity page = open(WebExternalActivity.class);
        String link = StubServer.url("/third/x1.html");
        assertEquals(HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(link) + "&urlSource=partner&type=new", web(page).getLastLoadedUrl());
        Host.until(() -> PublisUtils.Thearticle == 4);
        Host.until(() -> Long.parseLong(Apputils.time()) - Long.parseLong(PublisUtils.ArticleMethodsTime) > 4);
        ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web)).getView().scrollTo(0, 300);
        Host.until(() -> "10".equals(toast()));
        assertEquals(10, paid("read"));

        install("com.tencent.mm");
        // The page has loaded: its title goes with the share.
        loaded(page);
        tap(page.findViewById(R.id.right));
        Host.until(() -> popup() != null);
        tap(popup().findViewById(R.id.wx));
        Map<String, Object> card = shared(Wechat.NAME);
        assertEquals(HttpUtils.shape_v200 + "itemId=x1&userid=" + PublisUtils.userId + "&shareType=ARTICLE", card.get("url"));
        assertEquals(((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web)).getTitle(), card.get("title"));
    }

    /** J13: an article is shared from the reader, a video from its row in the video tab, with the server's link. */
    @Test
    public void sharingAnArticleOrAVideo() {
        MainActivity main = Host.registered();
        Webcontent210Activity reader = readA1WithItsShareLink(main);
        String link = HttpUtils.shape_v200 + "itemId=a1&userid=" + PublisUtils.userId + "&shareType=ARTICLE";
        tap(reader.findViewById(R.id.shapeimg));
        tap(popup().findViewById(R.id.wx));
        Map<String, Object> article = shared(Wechat.NAME);
        assertEquals(link, article.get("url"));
        assertEquals(A1, article.get("title"));

        reader.finish();
        tap(main.findViewById(R.id.video));
        Host.until(() -> Host.texts(main).contains(V1));
        tap(row(main, V1).findViewById(R.id.shares));
        Host.until(() -> popup() != null && popup().findViewById(R.id.pyq) != null);
        tap(popup().findViewById(R.id.pyq));
        Map<String, Object> video = shared(WechatMoments.NAME);
        assertEquals(HttpUtils.shape_v200 + "itemId=v1&userid=" + PublisUtils.userId + "&shareType=VIDEO", video.get("url"));
        assertEquals(V1, video.get("title"));
    }

    /** J14: like and favourite articles in the reader and a video from its row; favourites lists both kinds; unfavourite removes. */
    @Test
    public void likesAndFavouritesOfBothKinds() {
        MainActivity main = Host.registered();
        Host.until(() -> Host.texts(main).contains(A1));
        tap(row(main, A1).findViewById(R.id.line1));
        Webcontent210Activity reader = open(Webcontent210Activity.class);
        reader.invoke("{\"action\":\"collection\"}");
        reader.invoke("{\"action\":\"praise\"}");
        Host.until(() -> Host.user().likes.contains("a1") && Host.user().favourites.containsKey("a1"));
        // The next article's first taps like and keep it too.
        reader.getListParmars("{\"result\":{\"contents\":[{\"itemId\":\"a3\",\"contentType\":\"ARTICLE\",\"title\":\"新款国产手机发布\",\"site_source\":\"0\"}]}}");
        reader.androidList("0");
        Webcontent210Activity next = open(Webcontent210Activity.class);
        next.invoke("{\"action\":\"collection\"}");
        next.invoke("{\"action\":\"praise\"}");
        Host.until(() -> Host.user().likes.contains("a3") && Host.user().favourites.containsKey("a3"));

        tap(main.findViewById(R.id.video));
        Host.until(() -> Host.texts(main).contains(V1));
        tap(row(main, V1).findViewById(R.id.shares));
        // The pop-up asks whether the video is a favourite; the answer decides what a tap sends.
        Host.until(() -> popup() != null);
        Host.settle();
        tap(popup().findViewById(R.id.collection_s));
        tap(popup().findViewById(R.id.good));
        Host.until(() -> Host.user().favourites.containsKey("v1") && Host.user().likes.contains("v1"));
        CollectionActivity favourites = fromSettings(main, R.id.mycoller, CollectionActivity.class);
        Host.until(() -> Host.texts(favourites).containsAll(Arrays.asList(A1, V1)));

        reader.invoke("{\"action\":\"collection\"}");
        Host.until(() -> !Host.user().favourites.containsKey("a1"));
        CollectionActivity after = fromSettings(main, R.id.mycoller, CollectionActivity.class);
        Host.until(() -> Host.texts(after).contains(V1));
        assertFalse(Host.texts(after).contains(A1));
    }

    /** J15: an article is reported from the reader with the reason picked. */
    @Test
    public void reportingAnArticle() {
        MainActivity main = Host.registered();
        Host.until(() -> Host.texts(main).contains(A1));
        tap(row(main, A1).findViewById(R.id.line1));
        Webcontent210Activity reader = open(Webcontent210Activity.class);
        reader.androidReport("");
        ReportActivity report = Host.follow(ReportActivity.class);
        Host.until(() -> Host.texts(report).contains("标题夸张"));
        tap(row(report, "标题夸张").findViewById(R.id.content));
        tap(report.findViewById(R.id.btn_sub));
        Host.until(report::isFinishing);
        assertEquals(Arrays.asList("a1/ARTICLE/标题夸张"), Host.user().reports);
    }

    /** J16: a comment's reply page opens from the reader and shares the item's link. */
    @Test
    public void commentReplyPage() {
        MainActivity main = Host.registered();
        Webcontent210Activity reader = readA1WithItsShareLink(main);
        String link = HttpUtils.shape_v200 + "itemId=a1&userid=" + PublisUtils.userId + "&shareType=ARTICLE";
        String thread = HttpUtils.Urls + "/app/interest/comment/reply?id=c1&itemId=a1&userId=" + PublisUtils.userId;
        reader.androidReply(thread);
        WebcontentItemActivity replies = open(WebcontentItemActivity.class);
        assertEquals(thread + "&osType=ANDROID", web(replies).getLastLoadedUrl());
        tap(replies.findViewById(R.id.right));
        tap(popup().findViewById(R.id.wx));
        assertEquals(link, shared(Wechat.NAME).get("url"));
    }

    /** J17: what was opened is listed newest first and opens again from the list. */
    @Test
    public void browsingHistory() {
        MainActivity main = Host.registered();
        Host.until(() -> Host.texts(main).contains(A1));
        tap(row(main, A1).findViewById(R.id.line1));
        open(Webcontent210Activity.class).finish();
        tap(row(main, X1).findViewById(R.id.line1));
        open(WebExternalActivity.class).finish();
        MyRecordActivity history = fromSettings(main, R.id.myrecord, MyRecordActivity.class);
        Host.until(() -> Host.texts(history).contains(A1));
        List<String> texts = Host.texts(history);
        assertTrue(texts.indexOf(X1) < texts.indexOf(A1));
        tap(row(history, A1).findViewById(R.id.line1));
        assertEquals(HttpUtils.detaill_v200 + "itemId=a1&userid=" + PublisUtils.userId, open(Webcontent210Activity.class).getIntent().getStringExtra("t1"));
    }

    /** No coins beyond what the item and the day allow: a step pays what is left of either, then nothing. */
    @Test
    public void coinsStopAtTheItemsAndTheDaysLimits() {
        MainActivity main = Host.registered();
        // Today's reading so far: half of a1's reward, and 90 of the day's 100.
        Host.user().coins.add(new State.Record("阅读奖励", "read", "a1", 5));
        Host.user().coins.add(new State.Record("阅读奖励", "read", "a9", 85));
        Host.until(() -> Host.texts(main).contains(A1));
        tap(row(main, A1).findViewById(R.id.line1));
        Webcontent210Activity reader = open(Webcontent210Activity.class);
        Host.until(() -> reader.findViewById(R.id.coinlayout).getVisibility() == View.VISIBLE);
        reader.Networksdate();
        Host.until(() -> "5".equals(toast()));
        reader.Networksdate();
        Host.until(() -> "0".equals(toast()));

        reader.getListParmars("{\"result\":{\"contents\":[{\"itemId\":\"a3\",\"contentType\":\"ARTICLE\",\"title\":\"新款国产手机发布\",\"site_source\":\"0\"}]}}");
        reader.androidList("0");
        Webcontent210Activity next = open(Webcontent210Activity.class);
        Host.until(() -> next.findViewById(R.id.coinlayout).getVisibility() == View.VISIBLE);
        next.Networksdate();
        // The day's last 5: the task is complete, the minutes read show instead of the ring.
        Host.until(() -> next.findViewById(R.id.dj_line_web).getVisibility() == View.VISIBLE);
        next.Networksdate();
        Host.settle();
        assertEquals(100, paid("read"));
    }

    /** A visitor's like on the page sends them to log in. */
    @Test
    public void visitorsLikeGoesToLogin() {
        MainActivity main = Host.launch();
        Host.until(() -> Host.texts(main).contains(A1));
        tap(row(main, A1).findViewById(R.id.line1));
        open(Webcontent210Activity.class).invoke("{\"action\":\"praise\"}");
        Host.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertTrue(Host.user().likes.isEmpty());
    }

    /** Favourites come a page at a time, newest first, until there are no more. */
    @Test
    public void favouritesPagingEnds() {
        MainActivity main = Host.registered();
        for (int i = 1; i <= 11; i++) {
            Host.user().favourites.put("a" + i, 1000L + i);
        }
        CollectionActivity favourites = fromSettings(main, R.id.mycoller, CollectionActivity.class);
        Host.until(() -> lists(favourites).stream().anyMatch(l -> l.getAdapter() != null && l.getAdapter().getItemCount() == 10));
        RecyclerView list = lists(favourites).stream().filter(l -> l.getAdapter() != null && l.getAdapter().getItemCount() == 10).findFirst().get();
        List<String> texts = Host.texts(favourites);
        assertTrue(texts.indexOf("小店经济回暖，街边早餐铺排起长队") < texts.indexOf("存款利率调整后，钱该怎么放"));
        loadMore(list);
        Host.until(() -> list.getAdapter().getItemCount() == 11);
        int pages = StubServer.hits.get("/app/item/collection");
        loadMore(list);
        Host.until(() -> StubServer.hits.get("/app/item/collection") > pages);
        Host.settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** With WeChat on the phone, opens the home feed's first article and waits for its share link from the server. */
    static Webcontent210Activity readA1WithItsShareLink(MainActivity main) {
        install("com.tencent.mm");
        Host.until(() -> Host.texts(main).contains(A1));
        PublisUtils.shaperurl = "";
        tap(row(main, A1).findViewById(R.id.line1));
        Webcontent210Activity reader = open(Webcontent210Activity.class);
        String link = HttpUtils.shape_v200 + "itemId=a1&userid=" + PublisUtils.userId + "&shareType=ARTICLE";
        Host.until(() -> link.equals(PublisUtils.shaperurl));
        return reader;
    }

    /** Waits for the app to open the screen; from then on frames come as the clock goes on, as on a phone (the reader lays its bottom bar out again on every frame). */
    static <T extends Activity> T open(Class<T> cls) {
        ShadowChoreographer.setPaused(true);
        return Host.follow(cls);
    }


    static int coins() {
        return Host.user().coins.stream().mapToInt(r -> r.amount).sum();
    }

    /** What the user's records of the code add up to. */
    static int paid(String code) {
        return Host.user().coins.stream().filter(r -> code.equals(r.code)).mapToInt(r -> r.amount).sum();
    }

    /** J11: the video tab's channel shown from its cache on the next start pages on from its last row. */
    @Test
    public void aCachedVideoChannelPagesOn() {
        MainActivity first = Host.registered();
        tap(first.findViewById(R.id.video));
        Host.until(() -> Host.texts(first).contains(V1));
        MainActivity main = Host.launch();
        tap(main.findViewById(R.id.video));
        Host.until(() -> Host.texts(main).contains(V1));
        loadMore(videoPage(main));
    }

    /** The video tab's page that shows V1. */
    static GRecycleViews videoPage(MainActivity main) {
        View page = row(main, V1);
        while (!(page instanceof GRecycleViews)) {
            page = (View) page.getParent();
        }
        return (GRecycleViews) page;
    }

    /** Pulls the video tab's page up for its next page and waits for the reply; the channel has twelve videos in all. */
    static void loadMore(GRecycleViews videos) {
        int pages = StubServer.hits.get("/app/item/video_list_two");
        int before = videos.getRecyclerView().getAdapter().getItemCount();
        int[] inserted = Host.insertions(videos.getRecyclerView().getAdapter());
        FeedTest.pull(videos, true);
        Host.until(() -> StubServer.hits.get("/app/item/video_list_two") > pages);
        Host.settle();
        assertEquals(12, videos.getRecyclerView().getAdapter().getItemCount());
        assertEquals(12 - before, inserted[0]);
    }

    /** The text of the latest coin toast. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_num)).getText().toString();
    }

    /** Taps as a user does, once the app takes taps again: a tap on a view bound by ButterKnife shuts taps off until a message it posts runs. */
    static void tap(View view) {
        Host.until(() -> {
            try {
                return TAPS.getBoolean(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        view.performClick();
    }

    /** Opens a screen from the Me page's settings. */
    static <T extends Activity> T fromSettings(MainActivity main, int entry, Class<T> cls) {
        tap(main.findViewById(R.id.person));
        Host.until(() -> main.findViewById(R.id.settings) != null && main.findViewById(R.id.settings).isShown());
        tap(main.findViewById(R.id.settings));
        tap(Host.follow(SetuptheActivity.class).findViewById(entry));
        return Host.follow(cls);
    }

    /** The system WebView inside the screen's X5 WebView. */
    static ShadowWebView web(Activity activity) {
        return shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.web)).getView());
    }

    /** The WebView reports the page loaded, as it does on a phone. */
    static void loaded(Activity activity) {
        android.webkit.WebView view = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.web)).getView();
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
    }

    /** The content of the pop-up on show, or null. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : popup.getContentView();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** What the share just asked of the platform carries, as its app (the ShareSDK stand-in) answers. */
    static Map<String, Object> shared(String platform) {
        Map<String, Object> shared = new HashMap<>();
        ShareSDK.getPlatform(platform).setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                shared.putAll(res);
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform p, int action) {
            }
        });
        Host.until(() -> !shared.isEmpty());
        return shared;
    }

    /** The screen's lists, in order. */
    static List<RecyclerView> lists(Activity activity) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        return lists;
    }

    private static void collect(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** Scrolls the list to its end and drags on, as a user asks for more. */
    static void loadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.until(() -> list.computeVerticalScrollOffset() > 0
                && list.computeVerticalScrollExtent() + list.computeVerticalScrollOffset() >= list.computeVerticalScrollRange());
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** The list row (a RecyclerView's child) showing the text. */
    static View row(Activity activity, String text) {
        View view = Host.find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

}
