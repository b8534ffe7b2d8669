package com.obvalix.jiqu;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.SplashActivity;
import com.obvalix.jiqu.Utils.MyApplication;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import androidx.test.platform.app.InstrumentationRegistry;
import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import stubserver.State;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The host's part, as a phone does it: the server, the device, starting screens, answering permission requests. */
public class Host {
    private static final List<Intent> started = new ArrayList<>();

    /** Starts the server stand-in (fresh state) where the app's setting points, on a device with an id and no user yet. */
    public static void server() throws Exception {
        StubServer.start(Uri.parse(MyApplication.getContextObject().getString(R.string.server_url)).getPort());
        Settings.Secure.putString(MyApplication.getContextObject().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PublisUtils.udid = "device-1";
        // A fresh process: no user yet.
        PublisUtils.userId = "";
        started.clear();
        // A fresh process: ButterKnife's tap debounce, whose re-enabling the last test's looper may not have run.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Runs the main looper, its clock going on, until the condition holds, as replies arrive from the network. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the app take in the replies to what it has asked, past the next frames (a screen waiting to lay out holds them back). */
    public static void settle() {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        until(() -> calls.queuedCallsCount() + calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Waits until the app starts a screen of the class, then starts it. */
    public static <T extends Activity> T follow(Class<T> cls) {
        until(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            return started.stream().anyMatch(i -> is(i, cls));
        });
        Intent intent = started.stream().filter(i -> is(i, cls)).findFirst().get();
        started.remove(intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static boolean is(Intent intent, Class<?> cls) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName());
    }

    /** Starts the app from its launcher on a device whose permissions are granted, up to the main screen. */
    public static MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.CALENDAR);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.PHONE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = follow(MainActivity.class);
        // Settled: the splash set-up for the next start is kept (the next launch reads it twice).
        until(() -> ShapreUtils.getShare("source") != null);
        return main;
    }

    /** The main screen re-created from its saved state, as after a turn or after its process was let go. */
    public static MainActivity recreated(MainActivity main) {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        return Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
    }

    /** Answers the app's permission request as the user does. */
    public static void answerPermissions(boolean grant) {
        PermissionActivity dialog = follow(PermissionActivity.class);
        String[] permissions = shadowOf(dialog).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode, permissions, results);
    }

    /** The texts shown on the screen, in order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown text view that says the text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger does: the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts shown in a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Comes back to a screen when the one started over it closes, as the phone does: it stops, gets the result, and resumes. */
    public static void back(Activity below, Activity closed) {
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(below);
        phone.callActivityOnStop(below);
        shadowOf(below).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        phone.callActivityOnRestart(below);
        phone.callActivityOnStart(below);
        phone.callActivityOnResume(below);
        ShadowLooper.idleMainLooper();
    }

    /** Follows a link in the screen's web view as a tap does; true when the page it leads to gets the app's script bridge. */
    public static boolean bridged(View web, String url) {
        android.webkit.WebView view = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web).getView();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        return shadowOf(view).getJavascriptInterface("android") != null;
    }

    /** Calls the app's script bridge as a page does, from the web view's own thread. */
    public static void fromPage(Runnable call) throws InterruptedException {
        Thread bridge = new Thread(call);
        bridge.start();
        bridge.join();
    }

    /** Counts the rows the adapter reports inserted from now on. */
    public static int[] insertions(RecyclerView.Adapter<?> adapter) {
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        return inserted;
    }

    /** The device's user on the server. */
    public static State.User user() {
        return StubServer.state.users.get(ShapreUtils.getShare("userid"));
    }

    /** Launches as a visitor, makes the device's user registered on the server, and launches again. */
    public static MainActivity registered() {
        launch();
        user().type = "2";
        return launch();
    }
}
