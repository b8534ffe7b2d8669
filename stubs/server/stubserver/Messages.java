package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** The message centre, the notices, whether the user was invited, and the Me page's pop-up. */
class Messages {
    static final int PAGE = 10;

    static void register() {
        route("/app/message/new", req -> Coins.user(req, u -> obj("unreadCount",
                String.valueOf(all(u).stream().filter(m -> !u.read.contains(m.id)).count()))));
        route("/app/message/list", req -> Coins.user(req, u -> list(u, req.get("lastJanesiTime"))));
        route("/app/message/notice", req -> notices(req.get("typeCode")).stream().map(m -> m.title).collect(Collectors.toList()));
        route("/app/invite/refered", req -> Coins.user(req, u -> obj("referEd", String.valueOf(u.referrer != null))));
        // The pop-up picture of a place, or no result when it has none.
        route("/app/ad/img_page", req -> {
            JsonObject popup = state.seed.popups.get(req.get("position"));
            return popup == null ? null : Config.withUrls(popup);
        });
    }

    /** A new message of the user's own, of the type, at the time (ms); the caller fills in what the type shows. */
    static State.Message add(State.User u, String type, String title, long time) {
        State.Message m = new State.Message();
        m.id = u.userId + "-" + u.messages.size();
        m.type = type;
        m.title = title;
        m.gmtCreate = Coins.date(time);
        u.messages.add(m);
        return m;
    }

    static List<State.Message> notices(String typeCode) {
        return state.seed.notices.stream().filter(m -> m.typeCode.equals(typeCode)).collect(Collectors.toList());
    }

    /** The notices and the user's own messages, newest first. */
    static List<State.Message> all(State.User u) {
        List<State.Message> all = new ArrayList<>(state.seed.notices);
        all.addAll(u.messages);
        all.sort((a, b) -> b.gmtCreate.compareTo(a.gmtCreate));
        return all;
    }

    /** A page of messages older than the time given; those listed count as read from then on. */
    static List<JsonObject> list(State.User u, String before) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Message m : all(u)) {
            if (m.gmtCreate.compareTo(before) < 0 && rows.size() < PAGE) {
                JsonObject row = StubServer.GSON.toJsonTree(m).getAsJsonObject();
                row.addProperty("readStatus", u.read.add(m.id) ? "0" : "1");
                rows.add(row);
            }
        }
        return rows;
    }
}
