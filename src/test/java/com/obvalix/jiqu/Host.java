package com.obvalix.jiqu;

import android.net.Uri;
import android.provider.Settings;

import com.obvalix.jiqu.Utils.MyApplication;
import com.obvalix.jiqu.Utils.PublisUtils;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The host's part in tests: the server stand-in on the port the setting names, and waiting. */
public class Host {

    /** Starts the server stand-in (fresh state) where the app's setting points, on a device with an id. */
    public static void server() throws Exception {
        StubServer.start(Uri.parse(MyApplication.getContextObject().getString(R.string.server_url)).getPort());
        Settings.Secure.putString(MyApplication.getContextObject().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PublisUtils.udid = "device-1";
    }

    /** Runs the main looper until the condition holds, as replies arrive from the network. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
