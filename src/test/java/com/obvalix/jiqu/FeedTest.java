package com.obvalix.jiqu;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.ChannelActivity;
import com.obvalix.jiqu.Activity.InterestActivity;
import com.obvalix.jiqu.Activity.SearchActivity;
import com.obvalix.jiqu.Activity.SearchResultActivity;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Utils.GRecycleViews;
import com.obvalix.jiqu.Utils.MyApplication;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed, channels, interests, search, the banner and red packet, the home pop-ups and exit (J3 to J9). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    static final String NEWEST = "城市夜跑成新风尚，年轻人爱上运动社交", OLDEST = "一场雨后，城市公园迎来候鸟";

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    /** J3: a channel's tab shows the pinned item over the newest page; load more brings the rest, then the end. */
    @Test
    public void homeFeedPagesToItsEnd() {
        MainActivity main = launched();
        assertTrue(Host.texts(main).containsAll(Arrays.asList("推荐", "科技", "财经", "置顶   即趣", NEWEST)));
        GRecycleViews page = page(main);
        assertEquals(11, page.getRecyclerView().getAdapter().getItemCount());
        // 科技 and back: the lists loaded there leave this channel's paging where it was.
        ViewPager pager = (ViewPager) main.findViewById(R.id.homeviewpage);
        int lists = StubServer.hits.get("/app/item/list_v200");
        pager.setCurrentItem(1);
        Host.until(() -> StubServer.hits.get("/app/item/list_v200") >= lists + 2);
        Host.settle();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The second channel is the ranked list: its rows carry their place.
        assertEquals("1", ((TextView) page(main).getRecyclerView().getChildAt(0).findViewById(R.id.onetx)).getText().toString());
        pager.setCurrentItem(0);
        int[] inserted = Host.insertions(page.getRecyclerView().getAdapter());
        pull(page, true);
        Host.until(() -> page.getRecyclerView().getAdapter().getItemCount() == 16);
        assertEquals(5, inserted[0]);
        pull(page, true);
        Host.until(() -> Host.texts(page).contains("已经到底了"));
        assertTrue(Host.texts(page).contains(OLDEST));
        assertEquals(16, page.getRecyclerView().getAdapter().getItemCount());
    }

    /** "Not interested" takes the row away, and it stays out of the refreshed list. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void shieldedItemStaysOut() {
        MainActivity main = launched();
        View row = Host.find(main.getWindow().getDecorView(), NEWEST);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.pxiao).performClick();
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.tap(reasons.getContentView(), "不感兴趣");
        Host.tap(reasons.getContentView(), "屏蔽");
        Host.until(() -> !Host.texts(main).contains(NEWEST));
        pull(page(main), false);
        Host.until(() -> Host.texts(main).contains("刷新完成"));
        assertTrue(Host.texts(main).contains("今年秋粮丰收在望，多地开镰收割"));
        assertFalse(Host.texts(main).contains(NEWEST));
    }

    /** J4: channels removed and added are saved: the home tabs follow, in that order, on a new install too. */
    @Test
    public void savedChannelsBecomeTheTabs() {
        MainActivity main = launched();
        main.findViewById(R.id.iv_add).performClick();
        ChannelActivity channels = Host.follow(ChannelActivity.class);
        Host.until(() -> Host.texts(channels).contains("美食"));
        Host.tap(channels.findViewById(R.id.list_selected), "科技");
        Host.tap(channels.findViewById(R.id.list_all_channel), "美食");
        Host.tap(channels.findViewById(R.id.list_all_channel), "汽车");
        Host.tap(channels.getWindow().getDecorView(), "完成");
        Host.until(channels::isFinishing);
        Host.back(main, channels);
        assertEquals("推荐 娱乐 体育 财经 美食 汽车", tabs(main));

        MyApplication.getContextObject().getSharedPreferences("Jiansi", Context.MODE_PRIVATE).edit().clear().commit();
        MainActivity again = Host.launch();
        Host.until(() -> Host.texts(again).contains(NEWEST));
        assertEquals("推荐 娱乐 体育 财经 美食 汽车", tabs(again));
    }

    /** J5: fewer than three interests are refused; three are kept. */
    @Test
    public void interestChoiceIsKept() {
        Host.launch();
        InterestActivity interests = Host.follow(InterestActivity.class);
        Host.tap(interests.getWindow().getDecorView(), "科技");
        Host.tap(interests.getWindow().getDecorView(), "美食");
        Host.tap(interests.getWindow().getDecorView(), "确定");
        assertFalse(interests.isFinishing());
        Host.tap(interests.getWindow().getDecorView(), "体育");
        Host.tap(interests.getWindow().getDecorView(), "确定");
        assertTrue(interests.isFinishing());
        assertEquals("1", ShapreUtils.getShare("interest"));
    }

    /** J6: a search from home shows the items whose titles hold the words; the words stay in the history, which searches again. */
    @Test
    public void searchKeepsHistoryAndShowsResults() {
        MainActivity main = Host.launch();
        SearchResultActivity results = search(main, "城市");
        Host.until(() -> Host.texts(results).contains(OLDEST));
        assertTrue(Host.texts(results).containsAll(Arrays.asList(NEWEST, "城市马拉松报名开启，名额两万个")));

        main.findViewById(R.id.right).performClick();
        SearchActivity again = Host.follow(SearchActivity.class);
        Host.tap(again.findViewById(R.id.list_search), "城市");
        assertEquals("城市", Host.follow(SearchResultActivity.class).getIntent().getStringExtra("t1"));
    }

    /** Nothing found (4000) shows the empty view and no error. */
    @Test
    public void emptySearch() {
        SearchResultActivity none = search(Host.launch(), "火星");
        Host.until(() -> Host.texts(none).contains("没有找到相关内容"));
        assertNull(ShadowToast.getLatestToast());
    }

    /** J7: a registered user's floating banner opens its page; closed, it stays away for a minute. */
    @Test
    public void bannerOpensPageAndClosesForAMinute() throws Exception {
        MainActivity main = Host.registered();
        View banner = main.findViewById(R.id.advertising);
        Host.until(() -> banner.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.homebanner).performClick();
        WebActivity welfare = Host.follow(WebActivity.class);
        assertEquals(StubServer.url("/h5/welfare"), welfare.getIntent().getStringExtra("t1"));
        assertFalse(Host.bridged(welfare.findViewById(R.id.web), "https://other.example/page"));
        assertTrue(Host.bridged(welfare.findViewById(R.id.web), StubServer.url("/h5/faq")));
        Host.fromPage(() -> welfare.invoke("{\"action\":\"close\"}"));
        Host.until(welfare::isFinishing);
        main.findViewById(R.id.im_close_o).performClick();
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Closed and then on Me, where the banner never shows, it stays away.
        ReadingTest.tap(main.findViewById(R.id.im_close_o));
        ReadingTest.tap(main.findViewById(R.id.person));
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** J7: the newcomer red packet sends a visitor to log in; a registered user gets it credited, once. */
    @Test
    public void newcomerRedPacketOnce() {
        MainActivity visitor = Host.launch();
        dialog(visitor, "xinren_dialog").getView().findViewById(R.id.openhb).performClick();
        assertEquals("1", Host.follow(WeixingActivity.class).getIntent().getStringExtra("t1"));

        MainActivity main = Host.registered();
        assertTrue(Host.texts(dialog(main, "linqu_dialog").getView()).contains("500"));
        int asked = StubServer.hits.get("/app/redbag/create");
        MainActivity again = Host.launch();
        Host.until(() -> StubServer.hits.get("/app/redbag/create") > asked);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("linqu_dialog"));
        assertEquals(500, StubServer.state.users.get(ShapreUtils.getShare("userid")).coins.stream().mapToInt(r -> r.amount).sum());
    }

    /** J8: the guide shows once; yesterday's coins come back exchanged for cash. */
    @Test
    public void guideOnceThenCoinsExchanged() {
        MainActivity main = Host.registered();
        int asked = StubServer.hits.getOrDefault("/app/coin/exchange_info", 0);
        Host.tap(main.getWindow().getDecorView(), "点这里赚金币");
        Host.until(() -> StubServer.hits.getOrDefault("/app/coin/exchange_info", 0) > asked);
        State.User u = StubServer.state.users.get(ShapreUtils.getShare("userid"));
        Host.until(() -> !u.coins.isEmpty());
        u.coins.forEach(r -> r.time -= 24 * 3600 * 1000L);

        MainActivity again = Host.launch();
        DialogFragment pot = dialog(again, "spicyPot");
        assertNull(Host.find(again.getWindow().getDecorView(), "点这里赚金币"));
        pot.getView().findViewById(R.id.openimg).performClick();
        assertEquals(Arrays.asList("0.05元", "昨日你的500金币，已兑换成零钱。"), Host.texts(dialog(again, "SpicyPotItemnext").getView()).subList(0, 2));
        // Re-created (turned, or brought back after its process was let go), it shows the same.
        MainActivity turned = Host.recreated(again);
        assertEquals(Arrays.asList("0.05元", "昨日你的500金币，已兑换成零钱。"), Host.texts(dialog(turned, "SpicyPotItemnext").getView()).subList(0, 2));
    }

    /** J9: Back asks; Back again says press once more; confirming closes the main screen. */
    @Test
    public void backExits() {
        MainActivity main = Host.launch();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        DialogFragment ask = dialog(main, "finshdialog");
        assertTrue(Host.texts(ask.getView()).contains("确定要退出吗？"));
        ask.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出欧美同学会", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.getDialog().isShowing());
        Host.tap(ask.getView(), "确定");
        assertTrue(main.isFinishing());
    }

    /** The main screen with the first two channels' lists in and its own refresh (the third list) done. */
    static MainActivity launched() {
        int lists = StubServer.hits.getOrDefault("/app/item/list_v200", 0);
        MainActivity main = Host.launch();
        Host.until(() -> StubServer.hits.get("/app/item/list_v200") >= lists + 3 && Host.find(page(main), "下拉开始刷新") != null
                && Host.texts(main).containsAll(Arrays.asList(NEWEST, "新款国产手机发布，续航提升三成")));
        return main;
    }

    static SearchResultActivity search(MainActivity main, String words) {
        main.findViewById(R.id.right).performClick();
        EditText edit = (EditText) Host.follow(SearchActivity.class).findViewById(R.id.edit_search);
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return Host.follow(SearchResultActivity.class);
    }

    static DialogFragment dialog(MainActivity main, String tag) {
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String tabs(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.homeviewpage);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.append(i == 0 ? "" : " ").append(pager.getAdapter().getPageTitle(i));
        }
        return tabs.toString();
    }

    /** The shown channel's list. */
    static GRecycleViews page(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.homeviewpage);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GRecycleViews page = (GRecycleViews) pager.getChildAt(i);
            if (page.getRecyclerView().getAdapter() == PublisUtils.essayAdpter) {
                return page;
            }
        }
        throw new AssertionError("no list shown");
    }

    /** Scrolls the list to its end and pulls it up (load more), or to its top and pulls it down (refresh), as a finger does. */
    static void pull(GRecycleViews page, boolean up) {
        page.getRecyclerView().scrollToPosition(up ? page.getRecyclerView().getAdapter().getItemCount() - 1 : 0);
        ShadowLooper.idleMainLooper();
        if (up) {
            // The last row may stand taller than the list: the finger takes it to its bottom.
            page.getRecyclerView().scrollBy(0, page.getRecyclerView().getHeight());
        }
        int[] ys = up ? new int[] {250, 50, 50} : new int[] {20, 250, 600, 600};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            page.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 100, ys[i], 0));
        }
    }
}
