/*
 * Drives the money page, the Me page, the income detail, the message centre and ad and H5 pages
 * against the stub server, and checks the coin and cash records the server keeps. Each test starts
 * the app as a registered user through registered(). It then acts through views or through a
 * page's JavaScript bridge object. Results are read back from the screen, from toasts, from the
 * pages a WebView loads and from Host.user()'s records. sendApi and toast() read what the app
 * hands back to the page or shows. coinSum() and matching() turn those records and screen texts
 * into values the assertions can compare.
 */
package com.obvalix.jiqu;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.Activity.MessageActivity;
import com.obvalix.jiqu.Activity.ThedetailActivity;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WithdrawalActivity;
import com.obvalix.jiqu.Fragment.H5MoneyFragemnt;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GRecycleView;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.dialog.LoginDialog;
import com.obvalix.jiqu.dialog.MainDialog;
import com.obvalix.jiqu.dialog.SignedSuccessDialog;
import com.obvalix.jiqu.dialog.SigninShareDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * The two notice texts are matched on the Me page banner and in the message centre, where
     * NOTICE_2 must come before NOTICE_1 in the newest-first order.
     */
    static final String NOTICE_1 = "即趣新版上线：阅读、看视频都能领金币", NOTICE_2 = "每日签到连续7天，第7天最高得100金币";
    /**
     * Numbers each sendApi call so that its callId, and the nativeCallBack prefix waited for, is
     * unique within one test.
     */
    private int calls;

    @Before
    public void setUp() throws Exception {
        // Runs before every test so that each one talks to the stub server.
        Host.server();
    }

    /** J21: the money page signs in through sendApi, once a day; signSuccess shows the coins; bindWechat and bindPhone. */
    @Test
    public void moneyPageSignsInOnceADay() throws Exception {
        MainActivity main = registered();
        main.findViewById(R.id.ll_money).performClick();
        H5MoneyFragemnt money = shown(main, H5MoneyFragemnt.class);
        WebView web = web(money.getView());
        H5MoneyFragemnt.androidObject page = (H5MoneyFragemnt.androidObject) shadowOf(web).getJavascriptInterface("android");

        // The server's answer is then handed back to the page unchanged as signSuccess's params,
        // just as the page would forward it.
        JSONObject signed = sendApi(web, page::invoke, "/app/coin/sign_in");
        page.invoke("{\"action\":\"signSuccess\",\"params\":" + signed + "}");
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag("dialogSuccess") != null);
        SignedSuccessDialog dialog = (SignedSuccessDialog) main.getSupportFragmentManager().findFragmentByTag("dialogSuccess");
        // The dialog must show the same coin value the sign-in answer carried.
        assertEquals(signed.getJSONObject("result").getString("coin"), ((TextView) dialog.getView().findViewById(R.id.coins)).getText().toString());
        Host.until(() -> main.findViewById(R.id.iv_red_point).getVisibility() == View.GONE);
        // A second sign-in on the same day gets code "4001" from the server instead of a reward.
        assertEquals("4001", sendApi(web, page::invoke, "/app/coin/sign_in").getString("code"));
        // Only the one sign-in record may exist, so the sum of all coin records equals its reward;
        // this checks that the refused second sign-in paid nothing.
        assertEquals(Integer.parseInt(signed.getJSONObject("result").getString("coin")), coinSum());

        page.invoke("{\"action\":\"welfareInterfaceTask\",\"params\":{\"taskName\":\"bindWechat\"}}");
        // bindWechat shows up only as a hit on the account_bind endpoint, which is counted in
        // StubServer.hits.
        Host.until(() -> StubServer.hits.containsKey("/app/user/account_bind"));
        page.invoke("{\"action\":\"welfareInterfaceTask\",\"params\":{\"taskName\":\"bindPhone\"}}");
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag("login_dialog") instanceof LoginDialog);
    }

    /** J22: the box opens when due, pays and starts the next wait; before its time it pays nothing; sharing it pays master_share. */
    @Test
    public void treasureBoxOpensOnlyWhenDue() {
        MainActivity main = registered();
        main.findViewById(R.id.ll_money).performClick();
        View money = shown(main, H5MoneyFragemnt.class).getView();
        TextView box = money.findViewById(R.id.boaxiangtx);
        // The box is due once its label reads "领取".
        Host.until(() -> box.getText().toString().equals("领取"));
        // This is the baseline count, so that later checks can tell how many records each tap
        // added.
        int records = Host.user().coins.size();
        money.findViewById(R.id.baoxiang).performClick();
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag("sign_share_dialog") != null);
        SigninShareDialog dialog = (SigninShareDialog) main.getSupportFragmentManager().findFragmentByTag("sign_share_dialog");
        // One opening pays 10 coins, and the label leaves "领取" as the next wait starts.
        assertEquals("+10", ((TextView) dialog.getView().findViewById(R.id.dialog_coin)).getText().toString());
        assertNotEquals("领取", box.getText().toString());

        money.findViewById(R.id.baoxiang).performClick();
        Host.until(() -> "宝箱还未开启".equals(toast()));
        // The early tap added no record: only the first opening's record exists beyond the
        // baseline.
        assertEquals(records + 1, Host.user().coins.size());

        dialog.getView().findViewById(R.id.dialog_shape_tx).performClick();
        Host.until(() -> "分享成功".equals(toast()));
        // Sharing adds the next record, at index records + 1, with code master_share.
        assertEquals("master_share", Host.user().coins.get(records + 1).code);
    }

    /** J23: the Me page shows the user's coins and balance, the unread dot, the notices, the pop-up and the banners. */
    @Test
    public void mePageShowsTheUsersAccount() {
        MainActivity main = registered();
        // The cash amounts are counted in hundredths: this 150 is expected on screen as "1.50元".
        Host.user().cash.add(new State.Record("金币兑换", "exchange", null, 150));
        main.findViewById(R.id.person).performClick();
        View me = shown(main, PersionFragment.class).getView();
        Host.until(() -> Host.texts(main).contains("1.50元"));
        // The Me page shows the sum of every coin record followed by "金币".
        assertTrue(Host.texts(main).contains(coinSum() + "金币"));
        Host.until(() -> me.findViewById(R.id.rightmessage).findViewById(R.id.tip_icon).getVisibility() == View.VISIBLE);
        Host.until(() -> ((TextView) me.findViewById(R.id.pr_banner_pr)).getText().toString().contains(NOTICE_1));
        // This pop-up is looked up through the platform fragment manager, not the support one.
        Host.until(() -> main.getFragmentManager().findFragmentByTag("personADdialog") instanceof MainDialog);
        Host.until(() -> me.findViewById(R.id.banners).getVisibility() == View.VISIBLE);
        me.findViewById(R.id.line_gaungao).performClick();
        // Tapping the notice line opens H5Activty with the public notice address in its "t1"
        // extra.
        assertEquals(HttpUtils.publicNotice, Host.follow(H5Activty.class).getIntent().getStringExtra("t1"));
    }

    /** J24: the income detail lists cash and coin records newest first; they sum to the summary above them. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void detailRecordsSumToTheSummary() {
        MainActivity main = registered();
        // 150 - 100 leaves a cash balance of 50, which appears in the summary as "0.50元".
        Host.user().cash.add(new State.Record("金币兑换", "exchange", null, 150));
        Host.user().cash.add(new State.Record("提现", "withdraw", null, -100));
        // 30 + 10 = 40 coins, the "40金币" total. The sign-in record is added last, so newest first
        // it lists "+10" before "+30".
        Host.user().coins.add(new State.Record("阅读奖励", "reading", "a1", 30));
        Host.user().coins.add(new State.Record("签到奖励", "sign_in", "", 10));
        main.findViewById(R.id.person).performClick();
        shown(main, PersionFragment.class).getView().findViewById(R.id.mymoney).performClick();
        ThedetailActivity detail = Host.follow(ThedetailActivity.class);
        // Waits for both the summary and the two cash rows, because they may arrive separately;
        // the withdrawal was added last, so newest first gives "-1.00元" and then "+1.50元".
        Host.until(() -> Host.texts(detail).contains("0.50元") && matching(detail, "[+-][0-9.]+元").size() == 2);
        assertEquals(Arrays.asList("-1.00元", "+1.50元"), matching(detail, "[+-][0-9.]+元"));

        detail.findViewById(R.id.jinbi).performClick();
        // This pattern has no decimal point, so once the coin tab is shown it matches the coin
        // rows but not the cash rows' "元" amounts.
        Host.until(() -> matching(detail, "[+-][0-9]+").size() >= 2);
        assertEquals(Arrays.asList("+10", "+30"), matching(detail, "[+-][0-9]+").subList(0, 2));
        assertTrue(Host.texts(detail).contains("40金币"));
        // The last row binds nothing, and shows no sample text either.
        assertFalse(Host.texts(detail).contains("金币收入") || Host.texts(detail).contains("+0"));
    }

    /** J27: the message centre lists the user's messages and the notices, newest first; listed ones count as read; the exchange's message opens the income detail. */
    @Test
    public void messagesAreListedThenRead() {
        registered();
        // Yesterday's coins are exchanged at the next start, and the user is told.
        State.Record read = new State.Record("阅读奖励", "read", "a1", 500);
        // Pushing the record back by one day makes it yesterday's, so the next start exchanges it:
        // 500 coins at 10000金币=1元 gives 0.05元.
        read.time -= 24 * 3600 * 1000L;
        Host.user().coins.add(read);
        // The new launch is what triggers the exchange and its message.
        MainActivity main = Host.launch();
        main.findViewById(R.id.person).performClick();
        View me = shown(main, PersionFragment.class).getView();
        View dot = me.findViewById(R.id.rightmessage).findViewById(R.id.tip_icon);
        Host.until(() -> dot.getVisibility() == View.VISIBLE);
        me.findViewById(R.id.rightmessage).performClick();
        MessageActivity messages = Host.follow(MessageActivity.class);
        Host.until(() -> Host.texts(messages).contains("兑换成功提醒"));
        assertTrue(Host.texts(messages).containsAll(Arrays.asList("您昨日的500金币已兑换成0.05元零钱", "10000金币=1元", "新版本优化了阅读体验，阅读文章、观看视频均可获得金币奖励。")));
        List<String> texts = Host.texts(messages);
        // Newest first, the exchange message comes before NOTICE_2, and NOTICE_2 comes before
        // NOTICE_1.
        assertTrue(texts.indexOf("兑换成功提醒") < texts.indexOf(NOTICE_2));
        assertTrue(texts.indexOf(NOTICE_2) < texts.indexOf(NOTICE_1));
        RecyclerView list = ((GRecycleView) messages.findViewById(R.id.recys)).getRecyclerView();
        // The first row is the exchange message; tapping it opens the income detail with "1" in
        // its "t1" extra.
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        assertEquals("1", Host.follow(ThedetailActivity.class).getIntent().getStringExtra("t1"));

        // Leaving the Me page and coming back makes it fetch again, and the messages already
        // listed now count as read, so the dot is hidden.
        main.findViewById(R.id.home).performClick();
        Host.until(() -> !me.isShown());
        main.findViewById(R.id.person).performClick();
        Host.until(() -> dot.getVisibility() == View.INVISIBLE);
    }

    /** J28: an ad page pays "read_ad" once; H5 pages show the user's data and serve their bridge (updateRemark, sendApi). */
    @Test
    public void adsPayOnceAndH5PagesServeTheirBridge() throws Exception {
        MainActivity main = registered();
        // The same ad page is opened twice. Each round snapshots the coin/add hit count first and
        // waits for that count to grow.
        for (int i = 0; i < 2; i++) {
            int adds = StubServer.hits.getOrDefault("/app/coin/add", 0);
            Apputils.StartoneActvity(main, WebActivity.class, HttpUtils.changjianwenti, "", "ad-1");
            Host.follow(WebActivity.class);
            Host.until(() -> StubServer.hits.getOrDefault("/app/coin/add", 0) > adds);
        }
        // The pause gives a late second payment time to land before the sum is taken.
        Thread.sleep(300);
        // 20 is one read_ad payment, so the second opening paid nothing.
        assertEquals(20, coinSum());

        main.findViewById(R.id.ll_money).performClick();
        WebView moneyPage = web(shown(main, H5MoneyFragemnt.class).getView());
        ((H5MoneyFragemnt.androidObject) shadowOf(moneyPage).getJavascriptInterface("android"))
                .invoke("{\"action\":\"publicJumpLink\",\"params\":{\"url\":\"" + HttpUtils.goldRecord + "\"}}");
        H5Activty record = Host.follow(H5Activty.class);
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) record.findViewById(R.id.web)).getView();
        // Fetches the page the WebView last loaded and checks that it lists the read_ad record's
        // +20.
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("阅读广告 <b>+20</b>"));
        record.updateRemark("");
        // updateRemark makes the page load a publicListParams call whose JSON carries the current
        // userId.
        assertTrue(shadowOf(web).getLastLoadedUrl().matches("javascript:publicListParams\\('\\{.*\"userId\":\"" + PublisUtils.userId + "\".*"));
        // The summary reached through this page's own bridge reports the same 20 coins.
        assertEquals("20", sendApi(web, record::invoke, "/app/coin/summary").getJSONObject("result").getString("coin"));
        // Its withdraw link with an amount opens the withdrawal screen alone.
        record.invoke("{\"action\":\"open\",\"params\":{\"type\":\"1\",\"page\":\"app_withdrawCash\",\"money\":\"1\"}}");
        assertEquals(WithdrawalActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen is started: the withdrawal screen, with nothing after it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The bridge is attached only for the app's own server addresses; this holds for both
        // H5Activty's view and the money fragment's view.
        assertFalse(Host.bridged(record.findViewById(R.id.web), "http://other.example/page"));
        assertTrue(Host.bridged(record.findViewById(R.id.web), HttpUtils.goldRecord));
        View money = shown(main, H5MoneyFragemnt.class).getView().findViewById(R.id.h5web);
        assertFalse(Host.bridged(money, "http://other.example/page"));
        assertTrue(Host.bridged(money, HttpUtils.money));
    }

    /** The page at the address, as the WebView would load it. */
    static String get(String url) throws Exception {
        // Reads the whole response: the "\\A" delimiter makes next() return all the input as one
        // token, and an empty body throws NoSuchElementException.
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    static int coinSum() {
        // This sums every coin record, whatever its code; negative amounts reduce the total.
        return Host.user().coins.stream().mapToInt(r -> r.amount).sum();
    }

    /** The screen's texts that match the pattern, in order. */
    static List<String> matching(android.app.Activity activity, String pattern) {
        // String.matches must match the whole text, so "+1.50元" matches "[+-][0-9.]+元" but
        // "合计+1.50元" does not.
        return Host.texts(activity).stream().filter(t -> t.matches(pattern)).collect(Collectors.toList());
    }

    /** The text of the latest toast. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise returns the text of the toast's
        // custom view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt)).getText().toString();
    }

    /** Launches the app as a registered user who has taken the newcomer red packet. */
    static MainActivity registered() {
        // The first launch sets up the user that the next lines change; the second launch starts
        // the app again so that it sees type "2" and the taken red packet.
        Host.launch();
        Host.user().type = "2";
        Host.user().redBagTaken = true;
        return Host.launch();
    }

    static <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
        // Waits for a visible fragment of the class but returns the first fragment of that class,
        // visible or not.
        Host.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> cls.isInstance(f) && f.isVisible()));
        return cls.cast(main.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    /** The system WebView under the screen's X5 WebView. */
    static WebView web(View root) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) root.findViewById(R.id.h5web)).getView();
    }

    /** Calls sendApi through the page's bridge as the page does; returns the answer the app hands back to the page. */
    JSONObject sendApi(WebView web, Consumer<String> invoke, String api) throws Exception {
        // Pre-increment, so the first call in a test uses callId "1".
        String callId = String.valueOf(++calls);
        invoke.accept("{\"action\":\"sendApi\",\"api\":\"" + api + "\",\"callId\":\"" + callId + "\",\"params\":{}}");
        String call = "javascript:nativeCallBack(\"" + callId + "\",\"sendApi\",";
        // The answer arrives as a load of javascript:nativeCallBack("id","sendApi",<quoted JSON>).
        Host.until(() -> shadowOf(web).getLastLoadedUrl().startsWith(call));
        String url = shadowOf(web).getLastLoadedUrl();
        // Strips the prefix and the closing ")", then wraps the quoted string in [] so that
        // JSONArray unescapes it. For example, "{\"code\":\"0\"}" becomes the text {"code":"0"},
        // which is then parsed as an object.
        return new JSONObject(new JSONArray("[" + url.substring(call.length(), url.length() - 1) + "]").getString(0));
    }
}
