// Stand-in for ShareSDK's PlatformDb: the logged-in account of a platform, exported as JSON.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> data = new LinkedHashMap<>();

    void put(String key, String value) {
        data.put(key, value);
    }

    void clear() {
        data.clear();
    }

    Map<String, String> getData() {
        return data;
    }

    /**
     * Keys: userID, nickname, icon, gender ("0" or "1") and, for WeChat, openid.
     */
    public String exportData() {
        return new JSONObject(data).toString();
    }
}
