/*
 * Tests the in-app update check under Robolectric against the stub server. One test raises the
 * version the server reports, waits for the update dialog, and follows its download button through
 * the unknown-sources settings screen to the install intent. The other leaves the server's version
 * as it is and checks that no dialog appears. Each test starts the server first, launches
 * MainActivity through Host, and polls with Host.until because the work finishes asynchronously.
 */
package com.obvalix.jiqu;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.common.io.ByteStreams;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    /**
     * Returns null until the dialog has been added under this tag.
     */
    private static DialogFragment dialog(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdataDialog");
    }

    /** The next screen the app starts, once it starts one. */
    private static Intent next() {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so the first non-null result must be saved.
        Intent[] next = new Intent[1];
        Host.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** J30: a newer version is offered; "update" downloads the server's file and, once allowed to, asks the system to install it. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        StubServer.state.version.addProperty("versionCode", "101");
        StubServer.state.version.addProperty("versionName", "1.0.1");
        MainActivity main = Host.launch();
        Host.until(() -> dialog(main) != null);
        assertEquals("发现新版本v1.0.1", ((TextView) dialog(main).getView().findViewById(R.id.tv_title)).getText().toString());
        dialog(main).getView().findViewById(R.id.btn_down).performClick();

        Intent settings = next();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Install permission is granted before the settings result is delivered, so the app's
        // result handling can go on to the install intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = next();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("file /media/jiqu.apk", new String(ByteStreams.toByteArray(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())), "UTF-8"));
    }

    /** The same version as the app's shows nothing. */
    @Test
    public void sameVersionShowsNothing() {
        MainActivity main = Host.launch();
        // Waiting for the version request to be served means the null check cannot pass just
        // because the check has not happened yet.
        Host.until(() -> StubServer.hits.containsKey("/app/config/version"));
        Host.until(() -> Host.texts(main).contains("城市夜跑成新风尚，年轻人爱上运动社交"));
        assertNull(dialog(main));
    }
}
