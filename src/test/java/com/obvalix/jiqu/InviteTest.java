/*
 * Drives the invite-code journey against the stub server under Robolectric. Friend users are
 * seeded straight into the server state, the app is driven from the money page's bridge to the
 * invite screen, and the results are checked on the server side: the referrer each user records
 * and the cash records paid out. The helper friend makes a user of type "2", the same type
 * Host.registered gives the device's user. The helper invite walks the money tab to the invite
 * screen, enter types a code and submits it, and cash sums a user's payouts.
 */
package com.obvalix.jiqu;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.Activity.InvitrationActivity;
import com.obvalix.jiqu.Fragment.H5MoneyFragemnt;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Before
    public void setUp() throws Exception {
        // Runs before any screen starts, so that the device id and the empty user id are already
        // in place.
        Host.server();
    }

    /** J26: the money page's "填写邀请码" opens the invite screen, which shows its page, shares, and binds a friend's code: both are paid; Me then shows it bound and opens the bound page. */
    @Test
    public void enterAFriendsInviteCode() throws Exception {
        // The friend is seeded before the device registers, so its userId already exists as a code
        // that can be bound.
        State.User friend = friend("老王");
        MainActivity main = MoneyTest.registered();
        InvitrationActivity invite = invite(main);
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) invite.findViewById(R.id.myweb)).getView();
        assertTrue(MoneyTest.get(shadowOf(web).getLastLoadedUrl()).contains("填写好友的邀请码"));
        // The bridge must stay off foreign pages and be attached only to the binding page.
        assertFalse(Host.bridged(invite.findViewById(R.id.myweb), "http://other.example/page"));
        assertTrue(Host.bridged(invite.findViewById(R.id.myweb), HttpUtils.MyThebinding));
        invite.invoke("{\"action\":\"publicTurnShare\",\"params\":{\"pathWay\":\"weChat\"}}");
        // The share reaches the server asynchronously, so the test polls until it shows up as a
        // "WEIXIN/" entry.
        Host.until(() -> Host.user().shares.contains("WEIXIN/"));

        enter(invite, friend.userId);
        // A successful bind finishes the screen, so waiting for that means the server's reply was
        // handled before the referrer and cash are read.
        Host.until(invite::isFinishing);
        assertEquals(friend.userId, Host.user().referrer);
        // Both sides are paid: 50 goes to the new user and 100 to the friend whose code was
        // entered.
        assertEquals(50, cash(Host.user()));
        assertEquals(100, cash(friend));

        main.findViewById(R.id.person).performClick();
        View me = MoneyTest.shown(main, PersionFragment.class).getView();
        // Me loads the bound state from the server, so the test polls until the text appears.
        Host.until(() -> Host.texts(main).contains("已绑定"));
        me.findViewById(R.id.yaoqing).performClick();
        H5Activty bound = Host.follow(H5Activty.class);
        assertEquals(HttpUtils.VibMyThebinding, bound.getIntent().getStringExtra("t1"));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) bound.findViewById(R.id.web)).getView();
        assertTrue(MoneyTest.get(shadowOf(page).getLastLoadedUrl()).contains("老王"));
    }

    /** J26: Me's "邀请好友" opens the disciple page with the user's own code and the friends who entered it. */
    @Test
    public void theDisciplePageListsTheFriends() throws Exception {
        MainActivity main = MoneyTest.registered();
        // Setting referrer directly on the server makes the friend a disciple of the current user
        // without going through the UI.
        friend("老王").referrer = PublisUtils.userId;
        main.findViewById(R.id.person).performClick();
        MoneyTest.shown(main, PersionFragment.class).getView().findViewById(R.id.tudis).performClick();
        H5Activty disciple = Host.follow(H5Activty.class);
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) disciple.findViewById(R.id.web)).getView();
        String html = MoneyTest.get(shadowOf(web).getLastLoadedUrl());
        assertTrue(html.contains("我的邀请码：<b>" + PublisUtils.userId + "</b>"));
        assertTrue(html.contains("<li>老王</li>"));
    }

    /** A code is taken once: one's own code and an unknown one are refused and cleared; a second code is refused; nothing more is paid. */
    @Test
    public void anInviteCodeWorksOnce() throws Exception {
        State.User friend = friend("老王"), other = friend("小李");
        MainActivity main = MoneyTest.registered();
        InvitrationActivity invite = invite(main);
        enter(invite, PublisUtils.userId);
        Host.until(() -> "不能填写自己的邀请码".equals(MoneyTest.toast()));
        assertEquals("", ((EditText) invite.findViewById(R.id.yq_edit)).getText().toString());
        // This is a code that no seeded user holds.
        enter(invite, "999999");
        Host.until(() -> "邀请码不存在".equals(MoneyTest.toast()));
        enter(invite, friend.userId);
        Host.until(invite::isFinishing);

        // The second visit happens with a referrer already bound, so even a valid code is refused.
        InvitrationActivity again = invite(main);
        enter(again, other.userId);
        Host.until(() -> "你已经填写过邀请码".equals(MoneyTest.toast()));
        // The page's close button closes the screen.
        Host.fromPage(() -> again.invoke("{\"action\":\"close\"}"));
        Host.until(again::isFinishing);
        assertEquals(friend.userId, Host.user().referrer);
        assertEquals(50, cash(Host.user()));
        // The refused second code leaves the other user with no payout, and cash stays at the 50
        // from the first bind.
        assertEquals(0, cash(other));
    }

    static State.User friend(String nickName) {
        State.User friend = StubServer.state.newUser("2");
        friend.nickName = nickName;
        return friend;
    }

    /** The money page's "填写邀请码" task, as the page calls the bridge. */
    static InvitrationActivity invite(MainActivity main) {
        main.findViewById(R.id.ll_money).performClick();
        // The page's bridge object is taken from the web view and called the same way the page's
        // script would call it.
        WebView web = MoneyTest.web(MoneyTest.shown(main, H5MoneyFragemnt.class).getView());
        ((H5MoneyFragemnt.androidObject) shadowOf(web).getJavascriptInterface("android"))
                .invoke("{\"action\":\"welfareInterfaceTask\",\"params\":{\"taskName\":\"inviteCode\"}}");
        return Host.follow(InvitrationActivity.class);
    }

    static void enter(InvitrationActivity invite, String code) {
        ((EditText) invite.findViewById(R.id.yq_edit)).setText(code);
        invite.findViewById(R.id.tijiao).performClick();
    }

    /**
     * Adds up the amounts of every cash record; a user with none sums to 0.
     */
    static int cash(State.User u) {
        return u.cash.stream().mapToInt(r -> r.amount).sum();
    }
}
