package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Channels and the lists of items. */
class Feed {
    static final int PAGE = 10;

    static void register() {
        route("/app/channel/select_v200", Feed::channels);
        route("/app/channel/video", req -> obj("staticChannels", new ArrayList<>(), "choosedChannels", state.seed.videoChannels));
        route("/app/item/list_v200", req -> list(req, req.get("channelId")));
        route("/app/item/video_list_two", req -> list(req, req.get("videoChannelId")));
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

    /** A channel's items, newest first: a page older than lastJanesiTime when it is sent. */
    static Object list(Req req, String channelId) {
        String before = req.get("lastJanesiTime");
        List<JsonObject> contents = new ArrayList<>();
        for (State.Item item : state.seed.items) {
            if (item.channelId.equals(channelId) && (before.isEmpty() || Long.parseLong(item.janesiTime) < Long.parseLong(before))
                    && contents.size() < PAGE) {
                contents.add(state.row(item));
            }
        }
        return obj("top", new ArrayList<>(), "contents", contents, "cache", "true");
    }
}
