/*
 * A Robolectric check that the app goes on when the ad SDKs return no ad. noAds counts AdUtiles
 * log lines that begin with an SDK's name. The test waits for those counts to rise for GDT, InMobi
 * and evvitra, then checks that no ad title shows on Home. It also checks that the article's ad
 * container stays empty and that the video tab still loads.
 */
package com.obvalix.jiqu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Utils.ShapreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    /** How many times AdUtiles was told an ad SDK has no ad for it. */
    private static long noAds(String sdk) {
        return ShadowLog.getLogsForTag("AdUtiles").stream().filter(l -> l.msg.startsWith(sdk)).count();
    }

    /** J31: the ad stand-ins fill no ad; the splash, the home feed, the article and the video tab go on without one. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void screensGoOnWithoutAds() {
        Host.launch();
        // The first launch stores GDT under "source"; the second launch is the one the test
        // drives.
        assertEquals("GDT", ShapreUtils.getShare("source"));
        MainActivity main = Host.launch();
        Host.until(() -> Host.texts(main).contains("今年秋粮丰收在望，多地开镰收割"));
        Host.until(() -> noAds("GDT") > 0 && noAds("InMobi") > 0 && noAds("evvitra") > 0);
        assertFalse(Host.texts(main).contains("广告标题"));

        View row = Host.find(main.getWindow().getDecorView(), "城市夜跑成新风尚，年轻人爱上运动社交");
        // Climbs from the title's text view to the first ancestor with a click listener, the view
        // that opens the article.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The GDT count before opening is kept, so the wait below passes only on a new no-ad
        // report from the reader page.
        long gdt = noAds("GDT");
        Webcontent210Activity reader = PushTest.read(article);
        Host.until(() -> noAds("GDT") > gdt);
        assertEquals(0, ((ViewGroup) reader.findViewById(R.id.linead)).getChildCount());

        main.findViewById(R.id.video).performClick();
        Host.until(() -> Host.texts(main).contains("航拍：云海日出的山顶"));
    }
}
