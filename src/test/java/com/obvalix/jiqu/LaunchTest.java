package com.obvalix.jiqu;

import android.content.Context;
import android.content.Intent;

import com.obvalix.jiqu.Activity.SplashActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Fragment.H5MoneyFragemnt;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.Utils.MyApplication;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.yanzhenjie.permission.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    /** J1: a new device reaches the home feed as a visitor; reinstalled, with permissions denied, it gets its user back. */
    @Test
    public void newDeviceReachesHomeFeedAsVisitor() {
        MainActivity main = Host.launch();
        assertEquals("1", PublisUtils.UserType);
        Host.until(() -> Host.texts(main).contains("城市夜跑成新风尚，年轻人爱上运动社交"));
        String userId = ShapreUtils.getShare("userid");

        MyApplication.getContextObject().getSharedPreferences("Jiansi", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Permission.Group.PHONE);
        PublisUtils.userId = "";
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.answerPermissions(false);
        Host.follow(MainActivity.class);
        assertEquals(userId, ShapreUtils.getShare("userid"));
    }

    /** J2: the tabs; the shown one refreshes on a tap; Money and Me send a visitor to log in and show their pages to a registered user. */
    @Test
    public void tabsFollowTheUserType() {
        MainActivity main = FeedTest.launched();
        int lists = StubServer.hits.get("/app/item/list_v200");
        main.findViewById(R.id.home).performClick(); // after a resume, the first tap only restyles the tab
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.home).performClick();
        Host.until(() -> StubServer.hits.get("/app/item/list_v200") > lists);
        main.findViewById(R.id.video).performClick();
        Host.until(() -> Host.texts(main).contains("三分钟学会一道家常菜"));
        main.findViewById(R.id.ll_money).performClick();
        Host.follow(WeixingActivity.class);

        StubServer.state.users.get(ShapreUtils.getShare("userid")).type = "2";
        MainActivity registered = Host.launch();
        assertEquals("2", PublisUtils.UserType);
        registered.findViewById(R.id.ll_money).performClick();
        Host.until(() -> registered.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof H5MoneyFragemnt && f.isVisible()));
        registered.findViewById(R.id.person).performClick();
        Host.until(() -> registered.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersionFragment && f.isVisible()));

        // Re-created (turned, or brought back after its process was let go), the pages it hid stay hidden.
        MainActivity again = Host.recreated(registered);
        assertTrue(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof H5MoneyFragemnt && f.isHidden()));

        registered.onNewIntent(new Intent().putExtra("t1", "2"));
        Host.until(() -> Host.texts(registered).contains("三分钟学会一道家常菜"));
    }
}
