package stubserver;

import java.time.LocalDate;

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
        route("/app/box/time", req -> user(req, u -> obj("countDown", String.valueOf(boxWait(u)),
                "totleTime", state.seed.box.get("wait").getAsString())));
    }

    interface UserHandler {
        Object handle(State.User u) throws Exception;
    }

    /** Runs the handler for the request's user, or refuses an unknown one. */
    static Object user(Req req, UserHandler handler) throws Exception {
        State.User u = req.user();
        return u == null ? new Fail("3000", "请先登录") : handler.handle(u);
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
