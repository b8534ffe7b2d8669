package stubserver;

import java.security.SecureRandom;
import java.util.function.Predicate;
import java.util.function.Supplier;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Raw;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Users and logins: the silent login, third-party and phone logins, the SMS gateway, bindings, settings. */
class Accounts {
    static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        // A new device becomes a visitor; a known one gets its user back.
        route("/app/user/auto", req -> {
            State.User u = state.users.get(state.deviceUser.computeIfAbsent(req.get("udid"), Accounts::visitor));
            return obj("userId", u.userId, "type", u.type);
        });
        route("/app/user/third", req -> login(req, account(req)));
        // The SMS gateway stand-in: the code goes to the server's log and is kept for the phone.
        // Four digits, as the code screen (RedVerificationActivity) takes them.
        route("/app/user/phone_verify", req -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            state.smsCodes.put(req.get("phone"), code);
            System.out.println("SMS to " + req.get("phone") + ": 验证码 " + code);
            return obj();
        });
        route("/app/user/phone", req -> verified(req, () -> {
            State.User u = find(x -> req.get("phone").equals(x.phone));
            if (u == null) {
                u = state.newUser("2");
                u.phone = req.get("phone");
                u.nickName = u.phone.substring(0, 3) + "****" + u.phone.substring(7);
            }
            return login(req, u);
        }));
        // The phone is bound to the user of the third-party account (source, openId).
        route("/app/user/bind_phone", req -> verified(req, () -> {
            State.User u = account(req);
            u.phone = req.get("phone");
            return login(req, u);
        }));
        route("/app/user/info", req -> Coins.user(req, Accounts::profile));
        // The device's user is its visitor again.
        route("/app/user/logout", req -> {
            String udid = req.get("udid");
            state.deviceUser.put(udid, visitor(udid));
            return obj("userId", state.deviceUser.get(udid));
        });
        // The push switch: config_get answers "1" on / "2" off, config "0" on / "1" off (as the settings screen reads them).
        route("/app/user/config_get", req -> Coins.user(req, u -> obj("isPush", u.push ? "1" : "2")));
        route("/app/user/config", req -> Coins.user(req, u -> {
            u.push = "PUSH".equals(req.get("pushBehavior"));
            return obj("isPush", u.push ? "0" : "1");
        }));
        route("/app/user/account_bind_check", req -> Coins.registered(req, u -> obj("WEIXIN", u.accounts.containsKey("WEIXIN") ? "1" : "0",
                "PHONE", u.phone != null ? "1" : "0")));
        // Binds WeChat or (with its code) a phone; one held by another user is refused with code 2000. No coins are given.
        route("/app/user/account_bind", req -> Coins.registered(req, u -> {
            if ("PHONE".equals(req.get("bindType"))) {
                return verified(req, () -> {
                    State.User owner = find(x -> req.get("phone").equals(x.phone));
                    if (owner != null && owner != u) {
                        return new Fail("2000", "该手机号已绑定其他账号");
                    }
                    u.phone = req.get("phone");
                    return "0";
                });
            }
            State.User owner = find(x -> req.get("openId").equals(x.accounts.get("WEIXIN")));
            if (owner != null && owner != u) {
                return new Fail("2000", "该微信已绑定其他账号");
            }
            u.accounts.put("WEIXIN", req.get("openId"));
            return "0";
        }));
        route("/h5/agreement", req -> Raw.html(page("用户协议", "<p>1. 用户通过阅读文章、观看视频等方式获得金币，金币每日自动兑换为零钱。</p>"
                + "<p>2. 以作弊等不正当方式获得的金币和零钱将被清除。</p><p>3. 我们只为提供服务使用你的账号信息，不向第三方出售。</p>")));
        // Feedback is kept on the user; the page posts to itself.
        route("/h5/feedback", req -> {
            State.User u = req.user();
            if (u != null && !req.get("content").isEmpty()) {
                u.feedback.add(req.get("content"));
                return Raw.html(page("意见反馈", "<p>感谢你的反馈！</p>"));
            }
            return Raw.html(page("意见反馈", "<form method=\"post\"><textarea name=\"content\" rows=\"6\" style=\"width:100%\"></textarea>"
                    + "<button type=\"submit\">提交</button></form>"));
        });
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** The device's visitor, made on its first request. */
    static String visitor(String udid) {
        return state.deviceVisitor.computeIfAbsent(udid, d -> state.newUser("0").userId);
    }

    static State.User find(Predicate<State.User> test) {
        return state.users.values().stream().filter(test).findFirst().orElse(null);
    }

    /** The registered user of the request's third-party account (source, openId), made with its profile when new. */
    static State.User account(Req req) {
        State.User u = find(x -> req.get("openId").equals(x.accounts.get(req.get("source"))));
        if (u == null) {
            u = state.newUser("2");
            u.accounts.put(req.get("source"), req.get("openId"));
            u.nickName = req.get("nickName");
            u.avator = req.get("avator");
        }
        return u;
    }

    /** Runs the login when the code is the one last sent to the phone (good once), else refuses it. */
    static Object verified(Req req, Supplier<Object> login) {
        if (!req.get("verify").equals(state.smsCodes.get(req.get("phone")))) {
            return new Fail("5001", "验证码错误");
        }
        state.smsCodes.remove(req.get("phone"));
        return login.get();
    }

    /** The device's user is now the user; answers their profile. */
    static Object login(Req req, State.User u) {
        state.deviceUser.put(req.get("udid"), u.userId);
        return profile(u);
    }

    static Object profile(State.User u) {
        return obj("userId", u.userId, "nickName", u.nickName, "avator", u.avator);
    }
}
