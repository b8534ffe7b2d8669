// Stand-in for ShareSDK's Platform: logs in a local account (no service is reached) whose id,
// name, icon and gender come from the system properties sharesdk.userId, sharesdk.userName,
// sharesdk.userIcon and sharesdk.userGender; shares succeed at once. The listener set when the
// answer is delivered (posted on the main looper, as the service answers later) is the one told.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return !db.getData().isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /**
     * Chooses between the platform's app and a web page for logging in; with neither here, the
     * local account is used either way.
     */
    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Logs in if needed and answers onComplete with the account's fields.
     */
    public void showUser(String account) {
        if (!isAuthValid()) {
            String id = System.getProperty("sharesdk.userId", "10001");
            db.put("userID", id);
            db.put("nickname", System.getProperty("sharesdk.userName", "user"));
            db.put("icon", System.getProperty("sharesdk.userIcon", ""));
            db.put("gender", System.getProperty("sharesdk.userGender", "0"));
            if (name.startsWith("Wechat")) {
                db.put("openid", id);
            }
        }
        complete(ACTION_USER_INFOR, new HashMap<String, Object>(db.getData()));
    }

    /**
     * Answers onComplete with what was shared.
     */
    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<String, Object>(params.values));
    }

    private void complete(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }
    }
}
