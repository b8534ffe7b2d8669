package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Coins and cash: the user's records, what they sum to, sign-in and the treasure box. */
class Coins {
    /** Coins that make one yuan. */
    static final int RATE = 10000;

    static void register() {
        route("/app/coin/summary", req -> user(req, Coins::summary));
        route("/app/coin/show_sign", req -> user(req, u -> obj("isSign", u.signDays.contains(LocalDate.now().toString()) ? "1" : "0")));
        // The newcomer red packet: offered until taken, taken once, by a registered user.
        route("/app/redbag/create", req -> user(req, u -> obj("status", u.redBagTaken ? "1" : "0")));
        route("/app/redbag/count", req -> registered(req, u -> {
            if (u.redBagTaken) {
                return new Fail("4001", "红包已领取");
            }
            u.redBagTaken = true;
            u.coins.add(new State.Record("新人红包", "red_bag", null, state.seed.redBag));
            return String.valueOf(state.seed.redBag);
        }));
        route("/app/coin/add", req -> registered(req, u -> addCoin(u, req.get("code"), req.get("content"))));
        route("/app/share/record", req -> user(req, u -> {
            u.shares.add(req.get("type") + "/" + req.get("shareType"));
            return obj("way", req.get("type"), "image", StubServer.url("/img/share.png"),
                    "link", StubServer.url("/h5/share?from=" + u.userId), "title", "即趣--让阅读更有价值", "content", "看新闻，领金币");
        }));
        route("/app/box/time", req -> user(req, u -> obj("countDown", String.valueOf(boxWait(u)),
                "totleTime", state.seed.box.get("wait").getAsString())));
        route("/app/coin/exchange_info", req -> registered(req, Coins::exchange));
    }

    /**
     * The daily exchange: the coins of the days before today become cash at RATE (whole cents),
     * booked at the end of yesterday; open "1" with what was exchanged when there was some.
     */
    static Object exchange(State.User u) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int cents = u.coins.stream().filter(r -> r.time < today).mapToInt(r -> r.amount).sum() * 100 / RATE;
        if (cents <= 0) {
            return obj("open", "0");
        }
        State.Record coins = new State.Record("兑换零钱", "exchange", null, -cents * (RATE / 100));
        State.Record cash = new State.Record("金币兑换", "exchange", null, cents);
        coins.time = cash.time = today - 1;
        u.coins.add(coins);
        u.cash.add(cash);
        return obj("open", "1", "coins", String.valueOf(-coins.amount), "money", yuan(cents));
    }

    interface UserHandler {
        Object handle(State.User u) throws Exception;
    }

    /** Runs the handler for the request's user, or refuses an unknown one. */
    static Object user(Req req, UserHandler handler) throws Exception {
        State.User u = req.user();
        return u == null ? new Fail("3000", "请先登录") : handler.handle(u);
    }

    /** Credits what the code pays; a code paid once a day or once per content is refused the second time. */
    static Object addCoin(State.User u, String code, String content) {
        JsonObject rule = state.seed.coinCodes.get(code);
        if (rule == null) {
            return new Fail("5000", "未知的奖励");
        }
        String once = rule.get("once").getAsString();
        String key = code + "/" + ("day".equals(once) ? LocalDate.now().toString() : content);
        for (State.Record r : u.coins) {
            if (key.equals(r.code + "/" + r.itemId)) {
                return new Fail("4000", "已领取");
            }
        }
        int coins = rule.get("coins").getAsInt();
        u.coins.add(new State.Record(rule.get("title").getAsString(), code, key.substring(code.length() + 1), coins));
        return obj("coins", String.valueOf(coins), "complete", "1", "duration", "0");
    }

    /** As user, for registered users only. */
    static Object registered(Req req, UserHandler handler) throws Exception {
        return user(req, u -> "2".equals(u.type) ? handler.handle(u) : new Fail("3000", "请先登录"));
    }

    static Object summary(State.User u) {
        return obj("coin", String.valueOf(State.sum(u.coins)), "balance", yuan(State.sum(u.cash)),
                "totalBalance", yuan(u.cash.stream().filter(r -> r.amount > 0).mapToInt(r -> r.amount).sum()),
                "isWithdraw", "1", "proportionInfo", RATE + "金币=1元", "exchangeInfo", "每天凌晨金币自动兑换成零钱");
    }

    /** Cents as yuan, e.g. 150 as "1.50". */
    static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** Seconds until the box opens; 0 when it may be opened. */
    static long boxWait(State.User u) {
        return Math.max(0, u.boxAt - System.currentTimeMillis() / 1000);
    }
}
