/*
 * Robolectric tests drive the login, logout and settings screens by clicking real views. Each then
 * checks both the app's static state in PublisUtils and the records StubServer.state keeps. setUp
 * calls Host.server, empties three PublisUtils fields and sets the sharesdk system properties that
 * the WeChat login path returns. The static helpers at the end are shared steps. A phone login
 * chains askCode, sentCode and enterCode in that order, and logout expects a SetuptheActivity from
 * openSettings.
 */
package com.obvalix.jiqu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.CollectionActivity;
import com.obvalix.jiqu.Activity.LoginActivity;
import com.obvalix.jiqu.Activity.MyRecordActivity;
import com.obvalix.jiqu.Activity.RedLoginActivty;
import com.obvalix.jiqu.Activity.RedVerificationActivity;
import com.obvalix.jiqu.Activity.ReportActivity;
import com.obvalix.jiqu.Activity.SetuptheActivity;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.widget.login.LoginContext;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The number typed on every phone screen here; sentCode and the checks on u.phone key on the
     * same value.
     */
    static final String PHONE = "13800138000";

    @Before
    public void setUp() throws Exception {
        Host.server();
        // Emptied before each test so no phone or source value is already in these static fields.
        PublisUtils.OPid = "";
        PublisUtils.LAiyuan = "";
        PublisUtils.phonestime = "";
        // The account WeChat login yields: the first test checks the stored WEIXIN account against
        // "wx-1", and the name is looked for on the Me tab.
        System.setProperty("sharesdk.userId", "wx-1");
        System.setProperty("sharesdk.userName", "小明");
    }

    /** J18: a visitor taps Me, logs in with WeChat, and is that account's registered user on every screen. */
    @Test
    public void weChatLoginMakesTheUserRegistered() {
        MainActivity main = Host.launch();
        weChatLogin(main);

        // Users are keyed by the id the app now holds, so a login that never reached the server
        // leaves u null and the next line throws.
        State.User u = StubServer.state.users.get(PublisUtils.userId);
        assertEquals("wx-1", u.accounts.get("WEIXIN"));
        // These tests read UserType "2" as registered and "1" as visitor, as the logout and
        // wrong-code tests show.
        assertEquals("2", PublisUtils.UserType);
        // The push alias is polled rather than asserted at once, until it equals the new user's
        // id.
        Host.until(() -> u.userId.equals(alias()));
        // For a registered user popupReport leads to ReportActivity; the logout test makes the
        // same call and gets LoginActivity instead.
        LoginContext.getLoginContext().popupReport(main, "1", "1");
        Host.follow(ReportActivity.class);
        main.findViewById(R.id.person).performClick();
        Host.until(() -> Host.texts(main).contains("小明"));

        // A fresh MainActivity must keep the same id and type, so the login outlives the first
        // screen.
        Host.launch();
        assertEquals(u.userId, PublisUtils.userId);
        assertEquals("2", PublisUtils.UserType);
    }

    /** J19: with no WeChat app, Me leads to the phone login; the SMS code logs the phone's user in. */
    @Test
    public void phoneLoginWithTheSmsCode() {
        MainActivity main = Host.launch();
        main.findViewById(R.id.person).performClick();
        Host.follow(WeixingActivity.class);
        LoginActivity login = Host.follow(LoginActivity.class);
        RedVerificationActivity code = askCode(login);
        enterCode(code, sentCode());
        // The code screen finishing marks the round trip done; only then are the server's user and
        // PublisUtils read.
        Host.until(code::isFinishing);

        State.User u = StubServer.state.users.get(PublisUtils.userId);
        assertEquals(PHONE, u.phone);
        assertEquals("2", PublisUtils.UserType);
        assertTrue(login.isFinishing());
        Host.until(() -> u.userId.equals(alias()));
        LoginContext.getLoginContext().popupReport(main, "1", "1");
        Host.follow(ReportActivity.class);
    }

    /** J19's SMS limit: with four numbers sent to, a fifth waits until a minute after the first. */
    @Test
    public void theSmsLimitLiftsAfterAMinute() {
        MainActivity main = Host.launch();
        main.findViewById(R.id.person).performClick();
        Host.follow(WeixingActivity.class);
        LoginActivity login = Host.follow(LoginActivity.class);
        long now = Long.parseLong(Apputils.time());
        PublisUtils.phonestime = "13900000000";
        // With entries now-30, now, now, now, the oldest send is still inside the limit, so the
        // toast refusing the send is expected. Moving it to now-120 below lets the next send
        // through.
        PublisUtils.setList(new ArrayList<>(Arrays.asList("" + (now - 30), "" + now, "" + now, "" + now)));
        ((EditText) login.findViewById(R.id.phoneed)).setText(PHONE);
        login.findViewById(R.id.logingo).performClick();
        assertEquals("短信发送受限，请5分钟后尝试", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt)).getText().toString());

        PublisUtils.getList().set(0, "" + (now - 120));
        ReadingTest.tap(login.findViewById(R.id.logingo));
        assertEquals(PHONE, Host.follow(RedVerificationActivity.class).getIntent().getStringExtra("t1"));
        // Four before and four after: the allowed send does not leave the history longer.
        assertEquals(4, PublisUtils.getList().size());
    }

    /** J7's login: the visitor's newcomer red packet leads to the red phone login; back on Home the packet is credited, once. */
    @Test
    public void redPacketLoginCreditsThePacketOnce() {
        MainActivity main = Host.launch();
        // The newcomer dialog is found by its fragment tag "xinren_dialog" once it has been added.
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag("xinren_dialog") != null);
        main.getSupportFragmentManager().findFragmentByTag("xinren_dialog").getView().findViewById(R.id.openhb).performClick();
        Host.follow(WeixingActivity.class);
        RedLoginActivty phone = Host.follow(RedLoginActivty.class);
        RedVerificationActivity code = askCode(phone);
        enterCode(code, sentCode());
        Host.until(code::isFinishing);

        // The credited-packet dialog is expected only after leaving Home for the video tab and
        // coming back.
        backToHome(main);
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag("linqu_dialog") != null);
        State.User u = StubServer.state.users.get(PublisUtils.userId);
        TextView shown = main.getSupportFragmentManager().findFragmentByTag("linqu_dialog").getView().findViewById(R.id.money_count);
        // The amount shown must equal the server's first coin record, and exactly one record may
        // exist, so a second credit fails the size check.
        assertEquals(String.valueOf(u.coins.get(0).amount), shown.getText().toString());
        assertEquals(1, u.coins.size());
    }

    /** J20: settings show the version and open the records, favourites and feedback pages; logging out makes the device its visitor again. */
    @Test
    public void settingsAndLogout() {
        MainActivity main = Host.launch();
        // Taken before login: logging out must return to this same visitor id rather than a new
        // one.
        String visitor = PublisUtils.userId;
        weChatLogin(main);
        SetuptheActivity settings = openSettings(main);
        assertTrue(Host.texts(settings).contains("v" + PublisUtils.version));
        settings.findViewById(R.id.myrecord).performClick();
        Host.follow(MyRecordActivity.class);
        settings.findViewById(R.id.mycoller).performClick();
        Host.follow(CollectionActivity.class);
        settings.findViewById(R.id.yjfk).performClick();
        WebActivity page = Host.follow(WebActivity.class);
        // The SDK WebView wraps a platform WebView through getView, whose shadow records the last
        // URL; only the HttpUtils.Yjfk prefix is checked.
        assertTrue(shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web)).getView()).getLastLoadedUrl().startsWith(HttpUtils.Yjfk));

        logout(settings);
        assertEquals("1", PublisUtils.UserType);
        assertEquals(visitor, PublisUtils.userId);
        // deviceUser maps the device's udid to its user on the server; after logout it must point
        // back to the visitor.
        assertEquals(visitor, StubServer.state.deviceUser.get(PublisUtils.udid));
        Host.until(() -> visitor.equals(alias()));
        LoginContext.getLoginContext().popupReport(main, "1", "1");
        Host.follow(LoginActivity.class);
        main.findViewById(R.id.person).performClick();
        Host.follow(WeixingActivity.class);
    }

    /** The push switch goes to the server and is shown as kept when settings open again. */
    @Test
    public void thePushSwitchIsKept() {
        Host.launch();
        // The first launch creates the user; typing it "2" on the server makes the second launch
        // see a registered user without a login.
        StubServer.state.users.get(ShapreUtils.getShare("userid")).type = "2";
        MainActivity main = Host.launch();
        SetuptheActivity settings = openSettings(main);
        ImageView push = (ImageView) settings.findViewById(R.id.offswith);
        // The switch's state is read from its drawable's resource id, starting at onswitch.
        Host.until(() -> shadowOf(push.getDrawable()).getCreatedFromResId() == R.mipmap.onswitch);
        push.performClick();
        State.User u = StubServer.state.users.get(PublisUtils.userId);
        // The server's user record, not the icon, shows the tap took effect.
        Host.until(() -> !u.push);

        ImageView again = (ImageView) openSettings(main).findViewById(R.id.offswith);
        // The reopened screen's drawable may still be null, so it is checked before the shadow is
        // asked for its resource.
        Host.until(() -> again.getDrawable() != null && shadowOf(again.getDrawable()).getCreatedFromResId() == R.mipmap.offswitch);
        // On, then off again: each tap follows the server's answer to the one before.
        ReadingTest.tap(again);
        Host.until(() -> u.push);
        Host.settle();
        ReadingTest.tap(again);
        Host.until(() -> !u.push);
    }

    /** An empty phone field and a wrong code are refused; the device stays a visitor. */
    @Test
    public void anEmptyPhoneOrAWrongCodeIsRefused() {
        MainActivity main = Host.launch();
        String visitor = PublisUtils.userId;
        main.findViewById(R.id.person).performClick();
        Host.follow(WeixingActivity.class);
        LoginActivity login = Host.follow(LoginActivity.class);
        login.findViewById(R.id.authcode).performClick();
        // This refusal is a plain toast read by its text; the other refusals here use a custom
        // toast view whose txt child holds the text.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        RedVerificationActivity code = askCode(login);
        // The wrong code is the sent one plus one, kept to four digits: 0042 gives 0043, and 9999
        // wraps to 0000.
        String wrong = String.format("%04d", (Integer.parseInt(sentCode()) + 1) % 10000);
        enterCode(code, wrong);
        // The first box being emptied is how the screen shows it rejected the code; the toast is
        // checked after that.
        Host.until(() -> ((TextView) code.findViewById(R.id.yzmt1)).getText().length() == 0);
        assertEquals("验证码错误", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt)).getText().toString());
        assertEquals("1", PublisUtils.UserType);
        // The device's server mapping still points at the visitor, so the failed attempt made no
        // account.
        assertEquals(visitor, StubServer.state.deviceUser.get(PublisUtils.udid));
    }

    /** Logging in again finds the account's user: after a WeChat login a phone login binds the phone to it (binuser), and WeChat from the phone screen finds it again. */
    @Test
    public void aSecondLoginFindsTheSameUser() {
        MainActivity main = Host.launch();
        weChatLogin(main);
        String userId = PublisUtils.userId;
        // Logout returns the device to its visitor, so the phone login below starts from there.
        logout(openSettings(main));

        main.findViewById(R.id.person).performClick();
        // phoneloing goes straight to the phone screen rather than through the WeChat button.
        Host.follow(WeixingActivity.class).findViewById(R.id.phoneloing).performClick();
        LoginActivity login = Host.follow(LoginActivity.class);
        RedVerificationActivity code = askCode(login);
        enterCode(code, sentCode());
        Host.until(code::isFinishing);
        // The same userId and the stored phone show the phone login found the WeChat user and
        // bound the number to it.
        assertEquals(userId, PublisUtils.userId);
        assertEquals(PHONE, StubServer.state.users.get(userId).phone);

        logout(openSettings(main));
        main.findViewById(R.id.person).performClick();
        Host.follow(WeixingActivity.class).findViewById(R.id.phoneloing).performClick();
        LoginActivity again = Host.follow(LoginActivity.class);
        // wxs is the WeChat button on the phone screen; WeChat is still installed from weChatLogin
        // earlier in this test.
        again.findViewById(R.id.wxs).performClick();
        Host.until(again::isFinishing);
        assertEquals(userId, PublisUtils.userId);
    }

    /** Logs in from the Me tab through WeixingActivity with WeChat (the ShareSDK stand-in's account). */
    static void weChatLogin(MainActivity main) {
        // Registers the WeChat package with the shadow package manager so the app offers WeChat
        // login; phoneLoginWithTheSmsCode skips this and is sent to the phone screen.
        install("com.tencent.mm");
        main.findViewById(R.id.person).performClick();
        WeixingActivity login = Host.follow(WeixingActivity.class);
        login.findViewById(R.id.weixin).performClick();
        Host.until(login::isFinishing);
    }

    /** Me tab, then its settings row. */
    static SetuptheActivity openSettings(MainActivity main) {
        main.findViewById(R.id.person).performClick();
        Host.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersionFragment && f.isVisible()));
        // The tab's profile reply sets the user type again: it is in before settings can log out.
        Host.settle();
        main.findViewById(R.id.settings).performClick();
        return Host.follow(SetuptheActivity.class);
    }

    static void logout(SetuptheActivity settings) {
        settings.findViewById(R.id.stoplogin).performClick();
        // The logout confirmation is found by tag "gcers9" and confirmed with finsh_ok; settings
        // finishing marks the logout done.
        Host.until(() -> settings.getSupportFragmentManager().findFragmentByTag("gcers9") != null);
        settings.getSupportFragmentManager().findFragmentByTag("gcers9").getView().findViewById(R.id.finsh_ok).performClick();
        Host.until(settings::isFinishing);
    }

    /** Video tab, then Home again. */
    static void backToHome(MainActivity main) {
        main.findViewById(R.id.video).performClick();
        // Waits until the VideoFragmentTwo page is visible before tapping Home.
        Host.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass().getSimpleName().equals("VideoFragmentTwo") && f.isVisible()));
        main.findViewById(R.id.home).performClick();
    }

    /** Types PHONE on a phone login screen and goes on to the code screen. */
    static RedVerificationActivity askCode(Activity phoneScreen) {
        ((EditText) phoneScreen.findViewById(R.id.phoneed)).setText(PHONE);
        phoneScreen.findViewById(R.id.logingo).performClick();
        return Host.follow(RedVerificationActivity.class);
    }

    /** The code the SMS gateway stand-in last sent to PHONE. */
    static String sentCode() {
        Host.until(() -> StubServer.state.smsCodes.containsKey(PHONE));
        return StubServer.state.smsCodes.get(PHONE);
    }

    static void enterCode(RedVerificationActivity screen, String code) {
        // One character per box, so the code must have at least four characters; a shorter one
        // makes substring throw.
        int[] boxes = {R.id.yzmt1, R.id.yzmt2, R.id.yzmt3, R.id.yzmt4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // going submits the four boxes.
        screen.findViewById(R.id.going).performClick();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static String alias() {
        // Returns null until an alias has been stored in the "jpush" preferences.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }
}
