package com.obvalix.jiqu;

import android.app.Application;
import android.content.Intent;

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.Activity.PushActivty;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.jpush.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    /** The screen the app starts on the action, or null. */
    private Intent opened(Runnable action) {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        action.run();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Sends the push service's broadcast for a tapped notification. */
    private Intent tap(String extras) {
        return opened(() -> app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras)));
    }

    private static String push(String type, String link) {
        return StubServer.GSON.toJson(StubServer.obj("type", type, "link", link, "itemId", "a1",
                "title", "城市夜跑成新风尚", "share_url", HttpUtils.shape + "itemId=a1"));
    }

    /** Starts the reader without laying it out: its keyboard listener sets layout params on every layout, which Robolectric's frames never leave. */
    static Webcontent210Activity read(Intent intent) {
        return Robolectric.buildActivity(Webcontent210Activity.class, intent).create().start().get();
    }

    private static long readPush(State.User u) {
        return u.coins.stream().filter(r -> "read_push".equals(r.code)).count();
    }

    /** J29: logging in sets the alias, which comes back to PushMessageReceiver; a tapped push opens its screen; an article pays "read_push" once. */
    @Test
    public void tappedPushOpensItsScreenAndPaysOnce() throws Exception {
        Host.launch();
        State.User u = StubServer.state.users.get(PublisUtils.userId);
        u.type = "2";
        Host.launch();
        Intent alias = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "cn.jpush.android.intent.RECEIVE_MESSAGE".equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(u.userId, alias.getStringExtra("alias"));
        assertTrue(shadowOf(app).getReceiversForIntent(alias).stream().anyMatch(r -> r instanceof PushMessageReceiver));

        String link = HttpUtils.detaill + "itemId=a1";
        Intent article = tap(push("ARTICLE", link));
        assertEquals(link + "&userid=" + u.userId, article.getStringExtra("t1"));
        Webcontent210Activity reader = read(article);
        Host.until(() -> readPush(u) == 1);
        // The page closes it (opened from a push, it goes on to the main screen).
        Host.fromPage(() -> reader.invoke("{\"action\":\"close\"}"));
        ShadowLooper.idleMainLooper();
        assertTrue(reader.isFinishing());
        int adds = StubServer.hits.get("/app/coin/add");
        read(tap(push("ARTICLE", link)));
        Host.until(() -> StubServer.hits.get("/app/coin/add") > adds);
        assertEquals(1, readPush(u));

        assertEquals("2", tap(push("VIDEO", HttpUtils.video + "itemId=v1")).getStringExtra("t3"));
        assertEquals(H5Activty.class.getName(), tap(push("APPRENTICE", HttpUtils.disciple)).getComponent().getClassName());
        assertEquals(WebActivity.class.getName(), tap(push("MARKETING", HttpUtils.publicNotice)).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap(push("5", "")).getComponent().getClassName());
    }

    /** A push without a type, or whose extras are not JSON, opens nothing. */
    @Test
    public void pushWithoutTypeOpensNothing() {
        Host.launch();
        assertNull(tap("{\"link\":\"x\"}"));
        assertNull(tap("not json"));
    }

    /** J29: the Umeng click opens PushActivty, which opens the reader the message names and closes. */
    @Test
    public void umengClickOpensTheReader() {
        Host.launch();
        String body = "{\"extra\":{\"pushInfo\":" + push("ARTICLE", HttpUtils.detaill + "itemId=a1") + "}}";
        PushActivty[] screen = new PushActivty[1];
        Intent reader = opened(() -> screen[0] = Robolectric.buildActivity(PushActivty.class, new Intent().putExtra("body", body)).setup().get());
        assertEquals(Webcontent210Activity.class.getName(), reader.getComponent().getClassName());
        assertEquals("a1", reader.getStringExtra("t2"));
        assertTrue(screen[0].isFinishing());
    }
}
