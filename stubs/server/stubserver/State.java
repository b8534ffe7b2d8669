package stubserver;

import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;

/** The server's memory: the seed content, users, and which user each device (udid) is. */
public class State {
    public static class Channel {
        public String channelId, channelName;
        boolean chosen;
        @com.google.gson.annotations.SerializedName("static")
        boolean isStatic;
    }

    public static class Item {
        public String itemId, channelId, contentType, layout, title, source, count, reward, janesiTime, duration, video, body;
        public List<String> medias;
        /** Ad rows (layout THIRD): which ad SDK fills them ("1" GDT, "2" InMobi, "4" evvitra) and its ad place ids. */
        public String siteSource;
        public JsonObject extra;
        /** Pinned to the head of its channel's first page. */
        boolean top;
        /** A third-party article: its address (a path here) and source; null for the app's own items. */
        public String linkUrl, urlSource;
    }

    public static class User {
        public String userId;
        /** "0" visitor, "2" registered. */
        public String type = "0";
        /** Chosen news channel ids, in order; null until the user saves a choice. */
        public List<String> channels;
        /** Coin records, and cash records in cents. */
        public final List<Record> coins = new ArrayList<>(), cash = new ArrayList<>();
        /** Days signed in on, as yyyy-MM-dd. */
        public final Set<String> signDays = new HashSet<>();
        /** When the treasure box opens, in Unix seconds. */
        public long boxAt;
        public boolean redBagTaken;
        /** Items the user asked not to see again. */
        public final Set<String> shielded = new HashSet<>();
        /** What the user shared: "type/shareType". */
        public final List<String> shares = new ArrayList<>();
        /** Profile from the login; the bound phone (null when none); third-party accounts, source to openId. */
        public String nickName = "", avator = "", phone;
        public final Map<String, String> accounts = new HashMap<>();
        /** The settings' push switch; feedback sent from the feedback page. */
        public boolean push = true;
        public final List<String> feedback = new ArrayList<>();
        /** The inviter's user id once the user entered an invite code; null until then. */
        public String referrer;
        /** The user's own messages (exchanges, withdrawals, replies to comments), oldest first. */
        public final List<Message> messages = new ArrayList<>();
        /** Ids of the messages and notices the user has listed. */
        public final Set<String> read = new HashSet<>();
        /** Items the user likes; favourites, itemId to when favourited (ms). */
        public final Set<String> likes = new HashSet<>();
        public final Map<String, Long> favourites = new HashMap<>();
        /** Seconds read or watched, per "code/yyyy-MM-dd". */
        public final Map<String, Integer> seconds = new HashMap<>();
        /** Reports sent: "targetId/type/message". */
        public final List<String> reports = new ArrayList<>();
    }

    /** A message of the message centre (MessageListBean.ResultBean); the seed's notices are type "1". */
    public static class Message {
        public String id, type, typeCode, title, detail, template, proportion, gmtCreate,
                userId, itemId, commentId, itemTitle, itemType, nickName;
        public List<String> datas;
    }

    /** A withdrawal request. Payment is a stand-in that never pays: the request stays "0" (under review). */
    public static class Withdrawal {
        public String userId, account, name, type, status = "0";
        /** In cents. */
        public int amount;
        public long time = System.currentTimeMillis();
    }

    /** One coin or cash record. */
    public static class Record {
        public String title, code, itemId;
        public int amount;
        public long time = System.currentTimeMillis();

        public Record(String title, String code, String itemId, int amount) {
            this.title = title;
            this.code = code;
            this.itemId = itemId;
            this.amount = amount;
        }
    }

    static int sum(List<Record> records) {
        return records.stream().mapToInt(r -> r.amount).sum();
    }

    static class Seed {
        List<Channel> channels, videoChannels;
        List<Item> items;
        Map<String, JsonObject> positions;
        JsonObject splash, version, box, sign;
        /** The withdrawal amounts offered; what an invite code pays the invitee and the inviter, in cents. */
        JsonObject withdraw, invite;
        int redBag;
        Map<String, JsonObject> coinCodes, popups;
        List<Message> notices;
        List<JsonObject> faq;
        List<String> teamWork;
        /** What reading ("read") and watching ("watch_video") pay a step and a day. */
        Map<String, JsonObject> reading;
        List<String> reportReasons;
        List<JsonObject> comments;
    }

    public final Seed seed;
    public final Map<String, Item> items = new HashMap<>();
    /** The latest version of the app the server offers. */
    public JsonObject version;
    public final Map<String, User> users = new HashMap<>();
    public final Map<String, String> deviceUser = new HashMap<>();
    /** Each device's visitor, who the device is again after a logout. */
    public final Map<String, String> deviceVisitor = new HashMap<>();
    /** The SMS gateway stand-in's codes, by phone: the last one sent to each. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Withdrawal requests of all users, oldest first. */
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    private int nextUserId = 1000;

    State() {
        seed = StubServer.GSON.fromJson(new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), Seed.class);
        version = seed.version;
        seed.items.sort((a, b) -> Long.compare(Long.parseLong(b.janesiTime), Long.parseLong(a.janesiTime)));
        for (Item item : seed.items) {
            items.put(item.itemId, item);
        }
    }

    public User newUser(String type) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.type = type;
        users.put(u.userId, u);
        return u;
    }

    /** The item as the app's lists read it (ListBean.ContentsBean). */
    JsonObject row(Item item) {
        List<JsonObject> medias = new ArrayList<>();
        for (String path : item.medias) {
            medias.add(StubServer.obj("url", StubServer.url(path), "cutUrl", StubServer.url(path), "duration", item.duration));
        }
        if (item.video != null) {
            medias.get(0).addProperty("url", StubServer.url(item.video));
        }
        return StubServer.obj("itemId", item.itemId, "layout", item.layout, "contentType", item.contentType,
                "title", item.title, "source", item.source, "count", item.count, "reward", item.reward,
                "janesiTime", item.janesiTime, "hotIndex", "0",
                "site_source", item.siteSource != null ? item.siteSource : item.linkUrl == null ? "0" : "1", "extra", item.extra,
                "linkUrl", item.linkUrl == null ? null : StubServer.url(item.linkUrl), "urlSource", item.urlSource, "medias", medias);
    }
}
