package stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.Raw;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Reading and watching: the item pages, what a step pays, sharing, likes, favourites, reports, comments and replies. */
class Reading {
    /** The replies for an item or a comment that isn't there. */
    static final Fail NO_ITEM = new Fail("4000", "没有这篇内容"), NO_COMMENT = new Fail("404", "没有这条评论");

    /** The pages' post of a comment or a reply: the form, then the page again, showing it. */
    static final String POST = "function post(p,f){fetch(p,{method:'POST',body:new URLSearchParams(f)}).then(function(){location.reload()})}";

    static void register() {
        for (String page : new String[]{"detail_v200", "detail", "video"}) {
            route("/app/interest/item/" + page, req -> page(req, item(req.get("itemId")), true));
        }
        // The share pages: what someone the item is shared with opens.
        route("/app/interest/item/share_v200", req -> page(req, item(req.get("itemId")), false));
        route("/app/interest/item/share", req -> page(req, item(req.get("itemId")), false));
        route("/app/interest/redirect", req -> Raw.html("<meta http-equiv=\"refresh\" content=\"0;url=" + req.get("tarUrl") + "\">"));
        // Third-party articles (their linkUrl).
        StubServer.prefix("/third/", req -> page(req, byLink(StubServer.url(req.path)), false));
        route("/app/interest/comment/reply", Reading::reply);
        // What the pages post (updateRemark, reply): a comment on an item; a reply to a comment, with a message to its writer.
        route("/app/interest/comment/add", req -> Coins.user(req, u -> {
            State.Item item = item(req.get("itemId"));
            if (item == null) {
                return NO_ITEM;
            }
            state.seed.comments.add(obj("id", "c" + (state.seed.comments.size() + 1), "itemId", item.itemId, "userId", u.userId,
                    "user", name(u), "text", req.get("content"), "replies", new ArrayList<>()));
            return obj();
        }));
        route("/app/interest/comment/reply/add", req -> Coins.user(req, u -> {
            JsonObject c = comment(req.get("id"));
            if (c == null) {
                return NO_COMMENT;
            }
            c.getAsJsonArray("replies").add(name(u) + "：" + req.get("content"));
            State.User writer = c.has("userId") ? state.users.get(c.get("userId").getAsString()) : null;
            if (writer != null && writer != u) {
                State.Item item = item(c.get("itemId").getAsString());
                State.Message m = Messages.add(writer, "3", "评论回复", System.currentTimeMillis());
                m.nickName = name(u);
                m.detail = "回复了你的评论：" + req.get("content");
                m.userId = writer.userId;
                m.commentId = c.get("id").getAsString();
                m.itemId = item.itemId;
                m.itemTitle = item.title;
                m.itemType = item.contentType;
            }
            return obj();
        }));

        route("/app/coin/duration_info", req -> Coins.user(req, u -> progress(u, req.get("code"))));
        route("/app/coin/reading", req -> Coins.registered(req, u -> step(u, "read", req)));
        route("/app/coin/watch", req -> Coins.registered(req, u -> step(u, "watch_video", req)));

        route("/app/item/get_item_id", req -> {
            State.Item item = byLink(req.get("url"));
            return item == null ? NO_ITEM : item.itemId;
        });
        // No ad under a third-party article; its reading pays when it is one of ours.
        route("/app/ad/bottom", req -> obj("source", "MY", "openTask", byLink(req.get("url")) == null ? "NO" : "YES"));
        route("/app/item/third_url_share", req -> {
            State.Item item = byLink(req.get("url"));
            return item == null ? NO_ITEM : obj("shareUrl", shareUrl(item, req.get("userId")),
                    "shareContent", item.title, "shareImage", StubServer.url(item.medias.get(0)));
        });
        route("/app/item/share_url", req -> {
            JsonObject param = GSON.fromJson(req.get("param"), JsonObject.class);
            State.Item item = item(param.get("itemId").getAsString());
            return item == null ? NO_ITEM : obj("title", item.title, "content", item.body,
                    "shareUrl", req.get("shareUrl") + "itemId=" + item.itemId + "&userid=" + param.get("userId").getAsString()
                            + "&shareType=" + param.get("shareType").getAsString());
        });

        route("/app/item/like", Reading::like);
        route("/app/item/like_check", Reading::like);
        route("/app/item/collect", Reading::collect);
        route("/app/item/collect_check", Reading::collect);
        route("/app/item/collection", req -> Coins.user(req, u -> favourites(u, req.get("itemType"), req.get("lastJanesiTime"))));

        route("/app/report/list", req -> state.seed.reportReasons);
        route("/app/report/do", req -> Coins.user(req, u -> {
            u.reports.add(req.get("targetId") + "/" + req.get("type") + "/" + req.get("message"));
            return obj();
        }));
    }

    static State.Item item(String itemId) {
        return state.items.get(itemId);
    }

    /** The third-party article at the address. */
    static State.Item byLink(String url) {
        for (State.Item item : state.seed.items) {
            if (item.linkUrl != null && StubServer.url(item.linkUrl).equals(url)) {
                return item;
            }
        }
        return null;
    }

    static String shareUrl(State.Item item, String userId) {
        return StubServer.url("/app/interest/item/share_v200?itemId=" + item.itemId + "&userid=" + userId + "&shareType=" + item.contentType);
    }

    /**
     * The item as a page. In the app (bridge "android") it also offers like, favourite, report, related
     * items and replies to comments, and tells the app of scrolling and of the video playing.
     */
    static Object page(Req req, State.Item item, boolean app) {
        if (item == null) {
            return new Fail("404", "没有这篇内容");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + item.title + "</title></head><body><h2>" + item.title + "</h2><p>" + item.source + "</p>");
        html.append(item.video == null ? "<img src=\"" + StubServer.url(item.medias.get(0)) + "\" width=\"100%\"><p>" + item.body + "</p>"
                : "<video src=\"" + StubServer.url(item.video) + "\" poster=\"" + StubServer.url(item.medias.get(0)) + "\" width=\"100%\" controls"
                + " onplay=\"act('videoPlay')\" onpause=\"act('videoPause')\"></video>");
        if (!app) {
            return Raw.html(html.append("</body></html>").toString());
        }
        html.append("<p><a onclick=\"act('praise')\">点赞</a> · <a onclick=\"act('collection')\">收藏</a> · "
                + "<a onclick=\"android.androidReport('')\">举报</a></p><h3>相关推荐</h3>");
        List<JsonObject> related = new ArrayList<>();
        for (State.Item other : state.seed.items) {
            if (other != item && other.contentType.equals(item.contentType) && other.linkUrl == null && related.size() < 3) {
                html.append("<p><a onclick=\"android.androidList('").append(related.size()).append("')\">").append(other.title).append("</a></p>");
                related.add(state.row(other));
            }
        }
        int count = 0;
        html.append("<h3 id=\"remarks\">评论</h3>");
        for (JsonObject c : state.seed.comments) {
            if (c.get("itemId").getAsString().equals(item.itemId)) {
                count++;
                String reply = StubServer.url("/app/interest/comment/reply?id=" + c.get("id").getAsString() + "&itemId=" + item.itemId + "&userId=" + req.get("userid"));
                html.append("<p>").append(c.get("user").getAsString()).append("：").append(c.get("text").getAsString())
                        .append(" <a onclick=\"android.androidReply('").append(reply).append("')\">回复</a></p>");
            }
        }
        html.append("<script>function act(a){android.invoke(JSON.stringify({action:a}))}"
                + "function remarkCount(){return '").append(count).append("'}"
                + "function pageScroll(){location.hash='remarks'}" + POST
                + "function updateRemark(t){post('/app/interest/comment/add',{itemId:'" + item.itemId + "',userId:'" + req.get("userid") + "',content:t})}"
                + "window.onscroll=function(){act('scrollNumbers')};"
                + "android.getListParmars(JSON.stringify(").append(GSON.toJson(obj("result", obj("contents", related)))).append("));"
                + "</script></body></html>");
        return Raw.html(html.toString());
    }

    /** A comment with its replies; the page's reply posts one as the user it was opened for. */
    static Object reply(Req req) {
        JsonObject c = comment(req.get("id"));
        if (c == null) {
            return NO_COMMENT;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>"
                + item(c.get("itemId").getAsString()).title + "</h3><p>" + c.get("user").getAsString() + "：" + c.get("text").getAsString() + "</p>");
        c.get("replies").getAsJsonArray().forEach(r -> html.append("<p>").append(r.getAsString()).append("</p>"));
        return Raw.html(html.append("<script>").append(POST).append("function reply(t){post('/app/interest/comment/reply/add',{id:'")
                .append(c.get("id").getAsString()).append("',userId:'").append(req.get("userId")).append("',content:t})}</script></body></html>").toString());
    }

    static JsonObject comment(String id) {
        for (JsonObject c : state.seed.comments) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The name a user's comments and replies go under. */
    static String name(State.User u) {
        return u.nickName.isEmpty() ? "用户" + u.userId : u.nickName;
    }

    /** Whether today's reading (code read) or watching (watch_video) has paid all it may, and its seconds today. */
    static JsonObject progress(State.User u, String code) {
        int day = state.seed.reading.get(code).get("day").getAsInt();
        return obj("complete", String.valueOf(paid(u, code, null) >= day),
                "duration", String.valueOf(u.seconds.getOrDefault(code + "/" + LocalDate.now(), 0)));
    }

    /** A step of interval ms on the item: pays the rule's coins, up to what is left of the item's reward and of the day's. */
    static Object step(State.User u, String code, Req req) {
        State.Item item = item(req.get("itemId"));
        if (item == null) {
            return NO_ITEM;
        }
        JsonObject rule = state.seed.reading.get(code);
        u.seconds.merge(code + "/" + LocalDate.now(), Integer.parseInt(req.get("interval")) / 1000, Integer::sum);
        int coins = Math.max(0, Math.min(rule.get("coins").getAsInt(), Math.min(Integer.parseInt(item.reward) - paid(u, code, item.itemId),
                rule.get("day").getAsInt() - paid(u, code, null))));
        if (coins > 0) {
            u.coins.add(new State.Record(rule.get("title").getAsString(), code, item.itemId, coins));
        }
        JsonObject reply = progress(u, code);
        reply.addProperty("coins", String.valueOf(coins));
        return reply;
    }

    /** What the user's records of the code add up to: for the item, or (itemId null) today's. */
    static int paid(State.User u, String code, String itemId) {
        int sum = 0;
        for (State.Record r : u.coins) {
            if (code.equals(r.code) && (itemId == null ? Instant.ofEpochMilli(r.time).atZone(ZoneId.systemDefault()).toLocalDate()
                    .equals(LocalDate.now()) : itemId.equals(r.itemId))) {
                sum += r.amount;
            }
        }
        return sum;
    }

    /** Sets the user's like when likeBehavior says LIKE or UNLIKE; answers whether they like the item. */
    static Object like(Req req) throws Exception {
        return Coins.user(req, u -> {
            String id = req.get("itemId"), behavior = req.get("likeBehavior").trim();
            if (behavior.equals("LIKE")) {
                u.likes.add(id);
            } else if (behavior.equals("UNLIKE")) {
                u.likes.remove(id);
            }
            return String.valueOf(u.likes.contains(id));
        });
    }

    /** Sets the user's favourite when collect says COLLECT or UNCOLLECT; answers whether it is one. */
    static Object collect(Req req) throws Exception {
        return Coins.user(req, u -> {
            String id = req.get("itemId");
            if (item(id) == null) {
                return NO_ITEM;
            }
            if (req.get("collect").equals("COLLECT")) {
                u.favourites.put(id, System.currentTimeMillis());
            } else if (req.get("collect").equals("UNCOLLECT")) {
                u.favourites.remove(id);
            }
            return String.valueOf(u.favourites.containsKey(id));
        });
    }

    /** The user's favourites of the type, newest first, as list rows whose janesiTime is when favourited; a page older than before when it is sent. */
    static Object favourites(State.User u, String itemType, String before) {
        List<Map.Entry<String, Long>> favourites = new ArrayList<>(u.favourites.entrySet());
        favourites.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Long> f : favourites) {
            if (item(f.getKey()).contentType.equals(itemType) && (before.isEmpty() || f.getValue() < Long.parseLong(before)) && rows.size() < Feed.PAGE) {
                JsonObject row = state.row(item(f.getKey()));
                row.addProperty("janesiTime", String.valueOf(f.getValue()));
                rows.add(row);
            }
        }
        return obj("top", new ArrayList<>(), "contents", rows);
    }
}
