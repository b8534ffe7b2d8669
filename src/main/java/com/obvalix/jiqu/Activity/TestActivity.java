/*
 * Test screen that loads a GDT splash ad into the bound vss container and passes the same view as
 * the skip view. Dismissal goes back through onBackPressed, and the other callbacks only print or
 * do nothing. Init uses vss, so binding must already have happened when it runs.
 */
package com.obvalix.jiqu.Activity;

import android.view.ViewGroup;

import butterknife.BindView;

import com.obvalix.jiqu.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TestActivity extends Baseactivity {

    @Override
    protected void Init() {

        new SplashAD(this, vss, vss, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                onBackPressed();
            }

            @Override
            public void onNoAD(AdError adError) {
                System.out.println(adError.getErrorMsg()+"============================");

            }

            @Override
            public void onADPresent() {
                System.out.println("成功===========================");
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {
                // Prints the remaining milliseconds reported on each tick.
                System.out.println(l+"=======ssss");
            }

            @Override
            public void onADExposure() {

            }
        }, 0);
    }

    @BindView(R.id.vss)
    ViewGroup vss;

    @Override
    protected int Layout() {
        return R.layout.ad_test_layout;
    }
}
