/*
 * Sends signed form POSTs through OkHttpUtils and passes each reply to a caller callback. Every
 * entry point prepares the request the same way. It adds shared fields from PublisUtils to the
 * caller's map and fills userId from PublisUtils or the "userid" share. It then builds a signature
 * over the fields and posts the map asynchronously. The variants differ in which reply codes reach
 * Resp and whether a GRecycleView is stopped when the call ends; H5Post passes every reply to Resp
 * and turns network errors into a JSON string. PublisUtils.userId, and in one variant
 * PublisUtils.udid, are static fields that these methods may write.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.Basebean;
import com.obvalix.jiqu.Bean.H5Errorbean;
import com.obvalix.jiqu.Interface.H5interFaceBeak;
import com.obvalix.jiqu.jpush.JpushUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Networks {
    private static String TAG = "Network";
    private static List<LoadingDialog> sDialogs;
    private static LoadingDialog sDialog;

    //  不显示正在加载
    public static void Postutils( final String url, Context context, final HashMap<String, String> map, final InterfaceBrek interfaceBrek) {
        // Collects the "key=value&" pairs that get signed, growing by one pair per key in the loop
        // below.
        String sss = "";
        // The caller's map is changed in place: the shared fields, userId, signature and appKey
        // all stay in it afterwards, so a map passed in twice already holds signature and appKey
        // when the next signature is built.
        map.put("apiVersion", PublisUtils.apiVersion);
        map.put("apiTime", PublisUtils.apiTime);
        map.put("appId", PublisUtils.appId);
        // The default is written into the static PublisUtils.udid itself, so later calls through
        // the other variants also send it.
        if (PublisUtils.udid == null || PublisUtils.udid.equals("")) {
            PublisUtils.udid = "2.0.0.0.0.0";
        }
        map.put("udid", PublisUtils.udid);
        map.put("osType", PublisUtils.osType);
        map.put("appVersion", PublisUtils.version);

        // Only this variant defaults imei and imsi; a non-empty value supplied by the caller is
        // kept.
        if(map.get("imei")==null||map.get("imei").equals("")){
            map.put("imei","defut");
        }

        if(map.get("imsi")==null||map.get("imsi").equals("")){
            map.put("imsi","defut");
        }

        // channelFrom is sent, and so signed, only when it is set and non-empty.
        if(PublisUtils.channelFrom!=null&&!PublisUtils.channelFrom.equals("")){
            map.put("channelFrom", PublisUtils.channelFrom);
            Log.i(TAG,PublisUtils.channelFrom);
        }

        // The "userid" share is read only while PublisUtils.userId is null, and the result is
        // cached there. If the lookup throws, no userId key is added; if it returns null, the map
        // gets a null value and the lookup is retried on the next call.
        try {
            if (PublisUtils.userId == null) {
                PublisUtils.userId = ShapreUtils.getShare("userid");
            }
            map.put("userId", PublisUtils.userId);
        } catch (Exception ignored) {

        }

        // HashMap keys come out in no fixed order, so the order of pairs in the signed string is
        // whatever list Apputils.Countlist returns.
        List<String> keyStr = new ArrayList<>();
        for (String str :
                map.keySet()) {
            keyStr.add(str);
        }
        List<String> judgeStr = Apputils.Countlist(keyStr);
        for (String str :
                judgeStr) {
            // A null value is appended as the text "null".
            sss += str + "=" + map.get(str) + "&";
        }
        // Example: pairs a=1 and b=2 give "a=1&b=2&appSecret=" followed by the secret. Its MD5
        // digest with the literal "10" appended becomes the signature field.
        String sign = sss + "appSecret=" + PublisUtils.appsecret;
        map.put("signature", (Apputils.MD5(sign) + "10"));
        // signature and appKey are added after signing, so neither is covered by the hash.
        map.put("appKey", PublisUtils.appKey);
        try {
            // execute with a callback runs the request asynchronously. This method returns before
            // any reply, and results arrive only through interfaceBrek.
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(url)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure shows a generic unstable-network toast, logs the
                            // url and exception, then calls Error.
                            Apputils.ShowToasts("当前网络不稳定，稍后重试");
                            System.out.println(url + "失败");
                            Log.i("error", e + "::::::" + "id" + id);
                            interfaceBrek.Error();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson = Apputils.getGson();
                            Log.i("errorurl", response);
                            // Only code and msg are read from the parsed reply; Resp receives the
                            // raw response string.
                            Basebean basebean = gson.fromJson(response, Basebean.class);
                            // Codes "0" and "2000" count as success: the raw reply and url go to
                            // JpushUtils.setJpushAlias before Resp is called.
                            if (basebean.getCode().equals("0") || basebean.getCode().equals("2000")) {
                                JpushUtils.setJpushAlias(new String(response), url);
                                interfaceBrek.Resp(response);
                            } else if (basebean.getCode().equals("4000")){
                                // Code "4000" reports Error without a toast; any other code first
                                // toasts the server's msg.
                                interfaceBrek.Error();
                            } else {
                                // Appending "" turns a null msg into the text "null" rather than
                                // passing null on.
                                ToastUtils.Gravity(basebean.getMsg() + "");
                                interfaceBrek.Error();
                            }
                        }
                    });
        }catch (Exception e) {
            // Only exceptions thrown while building or dispatching the request land here. They
            // show the toast but call neither Error nor Resp.
            Apputils.ShowToasts("当前网络不稳定，稍后重试");
        }

    }



        /**
         * Prepares the request like the first Postutils, except that imei, imsi and udid get no
         * defaults, so a null udid goes into the map as it is. Replies with code "4000" count as
         * success along with "0" and "2000", and success does not call JpushUtils.setJpushAlias.
         * The call has no try around it, so a build or dispatch exception reaches the caller.
         */
        public static void Postutils4000( final String url, Context context, final HashMap<String, String> map, final InterfaceBrek interfaceBrek) {
            String sss = "";
            map.put("apiVersion", PublisUtils.apiVersion);
            map.put("apiTime", PublisUtils.apiTime);
            map.put("appId", PublisUtils.appId);
            map.put("udid", PublisUtils.udid);
            map.put("osType", PublisUtils.osType);
            map.put("appVersion", PublisUtils.version);

            if(PublisUtils.channelFrom!=null&&!PublisUtils.channelFrom.equals("")){
                map.put("channelFrom", PublisUtils.channelFrom);
                Log.i(TAG,PublisUtils.channelFrom);
            }

            try {
                if (PublisUtils.userId == null) {
                    PublisUtils.userId = ShapreUtils.getShare("userid");
                    map.put("userId", PublisUtils.userId);
                } else {
                    map.put("userId", PublisUtils.userId);
                }
            } catch (Exception ignored) {

            }

            List<String> keyStr = new ArrayList<>();
            for (String str :
                    map.keySet()) {
                keyStr.add(str);
            }
            List<String> judgeStr = Apputils.Countlist(keyStr);
            for (String str :
                    judgeStr) {
                sss += str + "=" + map.get(str) + "&";
            }
            String sign = sss + "appSecret=" + PublisUtils.appsecret;
            map.put("signature", (Apputils.MD5(sign) + "10"));
            map.put("appKey", PublisUtils.appKey);
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(url)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Apputils.ShowToasts("当前网络不稳定，稍后重试");
                            System.out.println(url + "失败");
                            Log.i("error", e + "::::::" + "id" + id);
                            interfaceBrek.Error();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("errorurl", response);
                            Gson gson = Apputils.getGson();
                            Basebean basebean = gson.fromJson(response, Basebean.class);
                            // A reply with code "4000" goes to Resp here, so the caller must read
                            // the code itself to tell it apart.
                            if (basebean.getCode().equals("0") || basebean.getCode().equals("2000")||basebean.getCode().equals("4000")) {
                                interfaceBrek.Resp(response);
                            } else {
                                ToastUtils.Gravity(basebean.getMsg() + "");
                                interfaceBrek.Error();
                            }
                        }
                    });

    }


    /**
     * gRecycleView.Stop() is called on both the error and the reply path, before Error or Resp.
     * Only code "0" counts as success here; "2000" and "4000" are toasted and reported through
     * Error. No udid, imei or imsi defaults are added.
     */
    public static void Postutils( final String url, Context context, final HashMap<String, String> map, final GRecycleView gRecycleView, final InterfaceBrek interfaceBrek) {
        String sss = "";
        map.put("apiVersion", PublisUtils.apiVersion);
        map.put("apiTime", PublisUtils.apiTime);
        map.put("appId", PublisUtils.appId);
        map.put("udid", PublisUtils.udid);
        map.put("osType", PublisUtils.osType);
        map.put("appVersion", PublisUtils.version);

        if(PublisUtils.channelFrom!=null&&!PublisUtils.channelFrom.equals("")){
            map.put("channelFrom", PublisUtils.channelFrom);
            Log.i(TAG,PublisUtils.channelFrom);
        }

        try {
            if (PublisUtils.userId == null) {
                PublisUtils.userId = ShapreUtils.getShare("userid");
                map.put("userId", PublisUtils.userId);
            } else {
                map.put("userId", PublisUtils.userId);
            }
        } catch (Exception ignored) {

        }
        List<String> keyStr = new ArrayList<>();
        for (String str :
                map.keySet()) {
            keyStr.add(str);
        }
        List<String> judgeStr = Apputils.Countlist(keyStr);
        for (String str :
                judgeStr) {
            sss += str + "=" + map.get(str) + "&";
        }
        String sign = sss + "appSecret=" + PublisUtils.appsecret;
        map.put("signature", (Apputils.MD5(sign) + "10"));
        map.put("appKey", PublisUtils.appKey);
        OkHttpUtils
                .post()
                .params(map)
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Apputils.ShowToasts("当前网络不稳定，稍后重试");
                        System.out.println(url + "失败");
                        Log.i("error", e + "::::::" + "id" + id);
                        gRecycleView.Stop();
                        interfaceBrek.Error();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("errorurl", response);
                        // Stop runs before the reply is parsed, so it is called for every reply,
                        // including those that end in Error.
                        gRecycleView.Stop();
                        Gson gson = Apputils.getGson();
                        Basebean basebean = gson.fromJson(response, Basebean.class);
                        if (basebean.getCode().equals("0") ) {
                            JpushUtils.setJpushAlias(new String(response), url);
                            interfaceBrek.Resp(response);
                        } else {
                            ToastUtils.Gravity(basebean.getMsg() + "");
                            interfaceBrek.Error();
                        }
                    }
                });
    }



    /**
     * Works like the GRecycleView Postutils, except that "0", "2000" and "4000" all reach Resp
     * after JpushUtils.setJpushAlias. On a transport error Stop runs after Error, the reverse of
     * the order on the reply path.
     */
    public static void Postutils4000( final String url, Context context, final HashMap<String, String> map, final GRecycleView gRecycleView, final InterfaceBrek interfaceBrek) {
        String sss = "";
        map.put("apiVersion", PublisUtils.apiVersion);
        map.put("apiTime", PublisUtils.apiTime);
        map.put("appId", PublisUtils.appId);
        map.put("udid", PublisUtils.udid);
        map.put("osType", PublisUtils.osType);
        map.put("appVersion", PublisUtils.version);

        if(PublisUtils.channelFrom!=null&&!PublisUtils.channelFrom.equals("")){
            map.put("channelFrom", PublisUtils.channelFrom);
            Log.i(TAG,PublisUtils.channelFrom);
        }

        try {
            if (PublisUtils.userId == null) {
                PublisUtils.userId = ShapreUtils.getShare("userid");
                map.put("userId", PublisUtils.userId);
            } else {
                map.put("userId", PublisUtils.userId);
            }
        } catch (Exception ignored) {

        }
        List<String> keyStr = new ArrayList<>();
        for (String str :
                map.keySet()) {
            keyStr.add(str);
        }
        List<String> judgeStr = Apputils.Countlist(keyStr);
        for (String str :
                judgeStr) {
            sss += str + "=" + map.get(str) + "&";
        }
        String sign = sss + "appSecret=" + PublisUtils.appsecret;
        map.put("signature", (Apputils.MD5(sign) + "10"));
        map.put("appKey", PublisUtils.appKey);
        OkHttpUtils
                .post()
                .params(map)
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Apputils.ShowToasts("当前网络不稳定，稍后重试");
                        System.out.println(url + "失败");
                        Log.i("error", e + "::::::" + "id" + id);
                        interfaceBrek.Error();
                        gRecycleView.Stop();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("errorurl", response);
                        gRecycleView.Stop();
                        Gson gson = Apputils.getGson();
                        Basebean basebean = gson.fromJson(response, Basebean.class);
                        if (basebean.getCode().equals("0") || basebean.getCode().equals("2000") ||basebean.getCode().equals("4000")) {
                            JpushUtils.setJpushAlias(new String(response), url);
                            interfaceBrek.Resp(response);
                        } else {
                            ToastUtils.Gravity(basebean.getMsg() + "");
                            interfaceBrek.Error();
                        }
                    }
                });
    }




    //不显示加载
    public static void Postutils( final String url, HashMap<String, String> map, final InterfaceBrek interfaceBrek) {
        // Takes no Context and routes codes like the first Postutils: "0" and "2000" succeed,
        // "4000" errors silently, and others are toasted. It adds no udid, imei or imsi defaults
        // and has no try around the call.
        String sss = "";
        map.put("apiVersion", PublisUtils.apiVersion);
        map.put("apiTime", PublisUtils.apiTime);
        map.put("appId", PublisUtils.appId);
        map.put("udid", PublisUtils.udid);
        map.put("osType", PublisUtils.osType);
        map.put("appVersion", PublisUtils.version);
        if(PublisUtils.channelFrom!=null&&!PublisUtils.channelFrom.equals("")){
            map.put("channelFrom", PublisUtils.channelFrom);
            Log.i(TAG,PublisUtils.channelFrom);
        }

        try {
            if (PublisUtils.userId == null) {
                PublisUtils.userId = ShapreUtils.getShare("userid");
                map.put("userId", PublisUtils.userId);
            } else {
                map.put("userId", PublisUtils.userId);
            }
        } catch (Exception ignored) {

        }
        List<String> keyStr = new ArrayList<>();
        for (String str :
                map.keySet()) {
            keyStr.add(str);
        }
        List<String> judgeStr = Apputils.Countlist(keyStr);
        for (String str :
                judgeStr) {
            sss += str + "=" + map.get(str) + "&";
        }
        String sign = sss + "appSecret=" + PublisUtils.appsecret;
        map.put("signature", (Apputils.MD5(sign) + "10"));
        map.put("appKey", PublisUtils.appKey);
        OkHttpUtils
                .post()
                .params(map)
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Apputils.ShowToasts("当前网络不稳定，稍后重试");
                        System.out.println(url + "失败");
                        Log.i("error", e + "::::::" + "id" + id);
                        interfaceBrek.Error();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("errorurl", response);
                        Gson gson = Apputils.getGson();
                        Basebean basebean = gson.fromJson(response, Basebean.class);
                        if (basebean.getCode().equals("0") || basebean.getCode().equals("2000")) {
                            JpushUtils.setJpushAlias(new String(response), url);
                            interfaceBrek.Resp(response);
                        } else if (basebean.getCode().equals("4000")){
                            interfaceBrek.Error();
                        } else {
                            ToastUtils.Gravity(basebean.getMsg() + "");
                            interfaceBrek.Error();
                        }
                    }
                });
    }



   /**
    * Signs and sends the request like the other methods, but never parses the reply. Every
    * response body goes to JpushUtils.setJpushAlias and then to Resp, whatever code it carries.
    */
   public static void H5Post( final String url, HashMap<String, String> map, final H5interFaceBeak interfaceBrek) {
        String sss = "";
        map.put("apiVersion", PublisUtils.apiVersion);
        map.put("apiTime", PublisUtils.apiTime);
        map.put("appId", PublisUtils.appId);
        map.put("udid", PublisUtils.udid);
        map.put("osType", PublisUtils.osType);
        map.put("appVersion", PublisUtils.version);

       if(PublisUtils.channelFrom!=null&&!PublisUtils.channelFrom.equals("")){
           map.put("channelFrom", PublisUtils.channelFrom);
           Log.i(TAG,PublisUtils.channelFrom);
       }


        try {
            if (PublisUtils.userId == null) {
                PublisUtils.userId = ShapreUtils.getShare("userid");
                map.put("userId", PublisUtils.userId);
            } else {
                map.put("userId", PublisUtils.userId);
            }
        } catch (Exception ignored) {

        }
        List<String> keyStr = new ArrayList<>();
        for (String str :
                map.keySet()) {
            keyStr.add(str);
        }
        List<String> judgeStr = Apputils.Countlist(keyStr);
        for (String str :
                judgeStr) {
            sss += str + "=" + map.get(str) + "&";
        }
        String sign = sss + "appSecret=" + PublisUtils.appsecret;
        map.put("signature", (Apputils.MD5(sign) + "10"));
        map.put("appKey", PublisUtils.appKey);
        OkHttpUtils
                .post()
                .params(map)
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Apputils.ShowToasts("当前网络不稳定，稍后重试");
                        System.out.println(url + "失败");
                        Log.i("error", e + "::::::" + "id" + id);
                        // The error becomes an H5Errorbean built from the OkHttpUtils request id
                        // and a fixed server-error message. Error then receives it as a JSON
                        // string rather than as an exception.
                        H5Errorbean h5Errorbean = new H5Errorbean(id+"","服务器错误");
                        String errorJson = Apputils.gson.toJson(h5Errorbean);
                        interfaceBrek.Error(errorJson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("errorurl", response);
                        Gson gson = Apputils.getGson();
                        JpushUtils.setJpushAlias(new String(response), url);
                        interfaceBrek.Resp(response);
                    }
                });
    }

}
