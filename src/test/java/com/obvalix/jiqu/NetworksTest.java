/*
 * Checks Networks.Postutils against the stub server's routes. post() clears the shared resp and
 * error fields, sends the form and waits until one of the two callbacks fills them in. The tests
 * cover three things: the common signed form the server receives, how reply codes split between
 * Resp and Error (and when a toast shows), and the auto endpoint creating one visitor per udid.
 */
package com.obvalix.jiqu;

import com.obvalix.jiqu.Bean.Basebean;
import com.obvalix.jiqu.Bean.UserBean;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NetworksTest {
    /**
     * The callbacks write these fields, and the test reads them after post() returns.
     */
    private String resp;
    private boolean error;

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    private void post(String url, HashMap<String, String> map) {
        // Cleared on every call; otherwise a reply left from an earlier post would end the wait at
        // once.
        resp = null;
        error = false;
        Networks.Postutils(url, map, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                resp = json;
            }

            @Override
            public void Error() {
                error = true;
            }
        });
        Host.until(() -> resp != null || error);
    }

    @Test
    public void sendsTheSignedCommonForm() {
        // The echo route sends back the request's fields, so the test can see the form as the
        // server got it.
        StubServer.route("/echo", req -> req.p);
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("itemId", "7");
        post(HttpUtils.Urls + "/echo", map);
        // The stand-in refuses a form whose signature is not the MD5 of the sorted fields + secret, + "10".
        java.util.Map<?, ?> form = Apputils.getGson().fromJson(resp, java.util.Map.class);
        // The echoed form sits under "result".
        java.util.Map<?, ?> sent = (java.util.Map<?, ?>) form.get("result");
        assertEquals("7", sent.get("itemId"));
        assertEquals("ANDROID", sent.get("osType"));
        assertEquals(PublisUtils.apiVersion, sent.get("apiVersion"));
        assertEquals(PublisUtils.appKey, sent.get("appKey"));
        assertEquals(PublisUtils.udid, sent.get("udid"));
        // The signature left in map must equal the one the server received.
        assertEquals(map.get("signature"), sent.get("signature"));
    }

    @Test
    public void repliesReachRespOrError() {
        // The route fails with whatever code the form's "c" field names, and the message "msg "
        // plus that code.
        StubServer.route("/code", req -> new StubServer.Fail(req.get("c"), "msg " + req.get("c")));
        // Codes "0" and "2000" both reach Resp, and their code survives parsing into Basebean.
        for (String code : new String[]{"0", "2000"}) {
            HashMap<String, String> map = Apputils.GetHashmap();
            map.put("c", code);
            post(HttpUtils.Urls + "/code", map);
            assertEquals(code, resp == null ? null : Apputils.getGson().fromJson(resp, Basebean.class).getCode());
        }
        // Code "4000" goes to Error without showing a toast.
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("c", "4000");
        post(HttpUtils.Urls + "/code", map);
        assertEquals(true, error);
        assertNull(ShadowToast.getLatestToast());

        // Code "5000" also goes to Error, but this time the server's message is shown as a toast.
        map = Apputils.GetHashmap();
        map.put("c", "5000");
        post(HttpUtils.Urls + "/code", map);
        assertEquals(true, error);
        assertEquals("msg 5000", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void autoMakesAVisitorOncePerDevice() {
        // A new device gets a visitor, with type "0"; a second call from the same udid returns the
        // same userId.
        post(HttpUtils.auto, Apputils.GetHashmap());
        UserBean first = Apputils.getGson().fromJson(resp, UserBean.class);
        assertEquals("0", first.getResult().getType());
        post(HttpUtils.auto, Apputils.GetHashmap());
        assertEquals(first.getResult().getUserId(), Apputils.getGson().fromJson(resp, UserBean.class).getResult().getUserId());

        // Changing the udid makes auto create a different user.
        PublisUtils.udid = "another-device";
        post(HttpUtils.auto, Apputils.GetHashmap());
        assertNotEquals(first.getResult().getUserId(), Apputils.getGson().fromJson(resp, UserBean.class).getResult().getUserId());
    }
}
