package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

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
        // Opens the box when due: the day's n-th box pays the seed's n-th amount (the last one after that).
        route("/app/box/open", req -> registered(req, u -> {
            if (boxWait(u) > 0) {
                return new Fail("4001", "宝箱还未开启");
            }
            JsonArray pays = state.seed.box.getAsJsonArray("coins");
            long opened = u.coins.stream().filter(r -> "box".equals(r.code) && day(r.time).equals(LocalDate.now())).count();
            int coins = pays.get((int) Math.min(opened, pays.size() - 1)).getAsInt();
            u.coins.add(new State.Record("开宝箱", "box", null, coins));
            int wait = state.seed.box.get("wait").getAsInt();
            u.boxAt = System.currentTimeMillis() / 1000 + wait;
            return obj("countDown", String.valueOf(wait), "coin", "+" + coins);
        }));
        // The daily sign-in (the money page sends it through sendApi): once a day, paying by the run of days.
        route("/app/coin/sign_in", req -> registered(req, u -> {
            LocalDate today = LocalDate.now();
            if (!u.signDays.add(today.toString())) {
                return new Fail("4001", "今天已经签到过了");
            }
            JsonArray pays = state.seed.sign.getAsJsonArray("coins");
            int coins = pays.get((signRun(u, today) - 1) % pays.size()).getAsInt();
            u.coins.add(new State.Record("签到奖励", "sign_in", today.toString(), coins));
            return obj("coin", String.valueOf(coins), "ad", Config.withUrls(state.seed.sign.get("ad")));
        }));
        route("/app/coin/balance_flow", req -> user(req, u -> flow(u.cash, true)));
        route("/app/coin/gold_list", req -> user(req, u -> flow(u.coins, false)));
        route("/app/coin/exchange_info", req -> registered(req, Coins::exchange));
    }

    /** Days signed in on in a row, up to the day. */
    static int signRun(State.User u, LocalDate day) {
        int run = 0;
        while (u.signDays.contains(day.minusDays(run).toString())) {
            run++;
        }
        return run;
    }

    /** Cash or coin records, newest first, as MymoneyingBean's rows. */
    static List<JsonObject> flow(List<State.Record> records, boolean cash) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            State.Record r = records.get(i);
            rows.add(obj("gmtCreate", date(r.time), "gmtModified", date(r.time), "type", r.amount < 0 ? "1" : "0",
                    "detail", r.title, cash ? "incrBalance" : "incrCoin", cash ? yuan(Math.abs(r.amount)) : String.valueOf(r.amount)));
        }
        return rows;
    }

    /** A time as the app shows dates: "yyyy-MM-dd HH:mm:ss". */
    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * The daily exchange: the coins of the days before today become cash at RATE (whole cents),
     * booked at the end of yesterday with a message to the user; open "1" with what was exchanged
     * when there was some.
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
        State.Message m = Messages.add(u, "2", "兑换成功提醒", today - 1);
        m.template = "您昨日的%s金币已兑换成%s元零钱";
        m.datas = Arrays.asList(String.valueOf(-coins.amount), yuan(cents));
        m.detail = String.format(m.template, m.datas.toArray());
        m.proportion = RATE + "金币=1元";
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

    /** isWithdraw "1" would lock withdrawals (LockmoneyDialog); nothing locks them here. */
    static Object summary(State.User u) {
        return obj("coin", String.valueOf(State.sum(u.coins)), "balance", yuan(State.sum(u.cash)),
                "totalBalance", yuan(u.cash.stream().filter(r -> r.amount > 0).mapToInt(r -> r.amount).sum()),
                "isWithdraw", "0", "proportionInfo", RATE + "金币=1元", "exchangeInfo", "每天凌晨金币自动兑换成零钱");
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
