package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Withdrawals: the amounts offered, the requests (taken off the balance with a message, then under review for good), the records. */
class Withdraw {
    /** withdrawType as withdrawApply sends it, by the channel getplay names. */
    static final Map<String, String> TYPES = Collections.singletonMap("ALIPAY", "1");

    static void register() {
        // The latest requests of all users, newest first, for the scrolling list.
        route("/app/withdraw/flow", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = state.withdrawals.size() - 1; i >= 0 && rows.size() < Integer.parseInt(req.get("num")); i--) {
                State.Withdrawal w = state.withdrawals.get(i);
                State.User u = state.users.get(w.userId);
                rows.add(obj("avator", u.avator, "nickName", u.nickName, "amount", Coins.yuan(w.amount)));
            }
            return rows;
        });
        // The account and name of the user's latest request through the channel; no result when there is none.
        route("/app/withdraw/pay_type", req -> Coins.registered(req, u -> {
            State.Withdrawal last = null;
            for (State.Withdrawal w : mine(u)) {
                if (w.type.equals(TYPES.get(req.get("type")))) {
                    last = w;
                }
            }
            return last == null ? null : obj("account", last.account, "name", last.name);
        }));
        route("/app/withdraw/amounts", req -> Config.withUrls(state.seed.withdraw));
        // The first (smallest) amount waits until the user has earned coins on its taskDays days (residueDays
        // left, completeToday whether today is one), then can be taken once a day; "0" days left means taken today.
        route("/app/withdraw/one_apply", req -> Coins.registered(req, u -> {
            JsonObject one = state.seed.withdraw.getAsJsonArray("counts").get(0).getAsJsonObject();
            Set<LocalDate> days = u.coins.stream().filter(r -> r.amount > 0).map(r -> Coins.day(r.time)).collect(Collectors.toSet());
            int left = one.get("taskDays").getAsInt() - days.size();
            if (left > 0) {
                return obj("success", "false", "residueDays", String.valueOf(left), "completeToday", String.valueOf(days.contains(LocalDate.now())));
            }
            int first = cents(one.get("countLimit").getAsString());
            boolean taken = mine(u).stream().anyMatch(w -> w.amount == first && Coins.day(w.time).equals(LocalDate.now()));
            return obj("success", String.valueOf(!taken), "residueDays", "0");
        }));
        route("/app/withdraw/apply", req -> Coins.registered(req, u -> {
            int cents = cents(req.get("withdrawAmount"));
            if (!u.accounts.containsKey("WEIXIN") || u.phone == null) {
                return new Fail("5000", "请先绑定微信和手机号");
            }
            if (State.sum(u.cash) < cents) {
                return new Fail("5000", "零钱余额不足");
            }
            u.cash.add(new State.Record("提现", "withdraw", null, -cents));
            State.Withdrawal w = new State.Withdrawal();
            w.userId = u.userId;
            w.account = req.get("withdrawAccount");
            w.name = req.get("withdrawName");
            w.type = req.get("withdrawType");
            w.amount = cents;
            state.withdrawals.add(w);
            Messages.add(u, "4", "提现申请提醒", w.time).detail = "你的" + Coins.yuan(cents) + "元提现申请已提交，正在审核";
            return obj();
        }));
        route("/app/withdraw/records", req -> Coins.registered(req, u -> {
            List<JsonObject> rows = new ArrayList<>();
            for (State.Withdrawal w : mine(u)) {
                rows.add(0, obj("amount", Coins.yuan(w.amount), "gmtCreate", Coins.date(w.time), "withdrawName", w.name,
                        "withdrawAccount", w.account, "status", w.status));
            }
            return rows;
        }));
    }

    /** The user's requests, oldest first. */
    static List<State.Withdrawal> mine(State.User u) {
        List<State.Withdrawal> mine = new ArrayList<>();
        for (State.Withdrawal w : state.withdrawals) {
            if (w.userId.equals(u.userId)) {
                mine.add(w);
            }
        }
        return mine;
    }

    /** Yuan as cents, e.g. "1.5" as 150. */
    static int cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).intValue();
    }
}
