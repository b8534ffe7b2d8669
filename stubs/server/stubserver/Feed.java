package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Channels, the lists of items and search. */
class Feed {
    static final int PAGE = 10;

    static void register() {
        route("/app/channel/select_v200", Feed::channels);
        route("/app/channel/select", Feed::channels);
        // The user's chosen channels, in the order sent; theirs from then on.
        route("/app/channel/update", req -> Coins.user(req, u -> {
            u.channels = StubServer.GSON.fromJson(req.get("choosedChannels"), new TypeToken<List<String>>() { }.getType());
            return obj();
        }));
        route("/app/channel/video", req -> obj("staticChannels", new ArrayList<>(), "choosedChannels", state.seed.videoChannels));
        route("/app/item/list_v200", req -> list(req, req.get("channelId")));
        route("/app/item/video_list_two", req -> list(req, req.get("videoChannelId")));
        route("/app/item/shield", req -> Coins.user(req, u -> {
            u.shielded.add(req.get("itemId"));
            return obj();
        }));
        route("/app/item/search", Feed::search);
    }

    /** Static channels, the user's chosen ones (the seed's until they save their own), and the rest. */
    static Object channels(Req req) {
        State.User u = req.user();
        List<State.Channel> fixed = new ArrayList<>(), chosen = new ArrayList<>(), left = new ArrayList<>();
        for (State.Channel c : state.seed.channels) {
            boolean mine = u != null && u.channels != null ? u.channels.contains(c.channelId) : c.chosen;
            (c.isStatic ? fixed : mine ? chosen : left).add(c);
        }
        if (u != null && u.channels != null) {
            chosen.sort((a, b) -> u.channels.indexOf(a.channelId) - u.channels.indexOf(b.channelId));
        }
        return obj("staticChannels", fixed, "choosedChannels", chosen, "leftChannels", left);
    }

    /**
     * A channel's items, newest first, less those the user shielded: a page older than lastJanesiTime
     * when it is sent (load more), else the pinned items and the newest page (refresh). The app puts
     * a refresh's page in place of its list, so the janesiTime a first load sends does not narrow
     * the page.
     */
    static Object list(Req req, String channelId) {
        String before = req.get("lastJanesiTime");
        State.User u = req.user();
        List<JsonObject> top = new ArrayList<>(), contents = new ArrayList<>();
        for (State.Item item : state.seed.items) {
            if (!item.channelId.equals(channelId) || u != null && u.shielded.contains(item.itemId)) {
                continue;
            }
            if (item.top) {
                if (before.isEmpty()) {
                    top.add(state.row(item));
                }
            } else if ((before.isEmpty() || Long.parseLong(item.janesiTime) < Long.parseLong(before)) && contents.size() < PAGE) {
                contents.add(state.row(item));
            }
        }
        return obj("top", top, "contents", contents, "cache", "true");
    }

    /** Items whose title holds every word, newest first, a page older than lastJanesiTime; 4000 when none (more). */
    static Object search(Req req) {
        String before = req.get("lastJanesiTime");
        List<JsonObject> contents = new ArrayList<>();
        for (State.Item item : state.seed.items) {
            boolean match = before.isEmpty() || Long.parseLong(item.janesiTime) < Long.parseLong(before);
            for (String word : req.get("words").trim().split("\\s+")) {
                match &= item.title.contains(word);
            }
            if (match && contents.size() < PAGE) {
                contents.add(state.row(item));
            }
        }
        return contents.isEmpty() ? new Fail("4000", "没有找到相关内容") : obj("contents", contents);
    }
}
