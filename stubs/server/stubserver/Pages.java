package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import static stubserver.StubServer.Raw;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Pictures and pages. The pages are plain HTML; their buttons call the bridge the app's screen serves ("android"). */
class Pages {
    /** The page side of the bridge: sendApi calls with their answers (nativeCallBack), and the other actions. */
    static final String BRIDGE = "<script>\n"
            + "var calls = {}, n = 0;\n"
            + "function $(id) { return document.getElementById(id); }\n"
            + "function api(path, params, cb) { calls[++n] = cb; android.invoke(JSON.stringify({action: 'sendApi', api: path, callId: String(n), params: params || {}})); }\n"
            + "function nativeCallBack(id, action, data) { var cb = calls[id]; delete calls[id]; if (cb) cb(JSON.parse(data)); }\n"
            + "function go(action, params) { android.invoke(JSON.stringify({action: action, params: params || {}})); }\n"
            + "function task(name) { go('welfareInterfaceTask', {taskName: name}); }\n"
            + "function page(path) { go('publicJumpLink', {url: location.origin + path}); }\n"
            + "</script>\n";

    /** The money tab: coins, sign-in and tasks; what it shows comes through sendApi. */
    static final String MONEY = "<p>金币 <b id='coin'>-</b>　零钱 <b id='balance'>-</b>元</p>\n"
            + "<button id='sign' onclick='signIn()'>签到</button>\n"
            + "<p><button onclick=\"page('/h5/gold_record')\">金币记录</button> <button onclick=\"page('/h5/sign_up')\">签到日历</button>"
            + " <button onclick=\"go('open', {type: '1', page: 'app_withdrawCash', money: $('balance').textContent})\">提现</button></p>\n"
            + "<ul><li>阅读文章 <button onclick=\"task('read')\">去阅读</button></li>\n"
            + "<li>观看视频 <button onclick=\"task('video')\">去观看</button></li>\n"
            + "<li>邀请好友 <button onclick=\"go('jumpTeacherPage', {url: location.origin + '/h5/disciple'})\">去邀请</button></li>\n"
            + "<li>填写邀请码 <button onclick=\"task('inviteCode')\">去填写</button></li>\n"
            + "<li>绑定微信 <button onclick=\"task('bindWechat')\">去绑定</button></li>\n"
            + "<li>绑定手机 <button onclick=\"task('bindPhone')\">去绑定</button></li></ul>\n"
            + "<script>\n"
            + "function load() {\n"
            + "  api('/app/coin/summary', {}, function (r) { $('coin').textContent = r.result.coin; $('balance').textContent = r.result.balance; });\n"
            + "  api('/app/coin/show_sign', {}, function (r) { $('sign').textContent = r.result.isSign == '1' ? '今日已签到' : '签到'; });\n"
            + "}\n"
            + "function signIn() { api('/app/coin/sign_in', {}, function (r) { if (r.code == '0') { go('signSuccess', r); load(); } else { alert(r.msg); } }); }\n"
            + "function nativeCallJS(json) { if (JSON.parse(json).action == 'reloadData') load(); }\n"
            + "load();\n"
            + "</script>";

    static void register() {
        StubServer.prefix("/img/", Pages::image);
        route("/h5/money", req -> page("福利", MONEY));
        route("/h5/gold_record", req -> Coins.user(req, Pages::goldRecord));
        route("/h5/sign_up", req -> Coins.user(req, Pages::signUp));
        route("/h5/my_disciple", req -> Coins.user(req, u -> page("我的邀请码", "<p>我的邀请码：<b>" + u.userId + "</b></p>"
                + "<img src='/img/qr-" + u.userId + ".png' width='160'><p>好友扫码下载即趣，填写邀请码，你们都得奖励</p>"
                + "<button onclick=\"go('publicTurnShare', {pathWay: 'weChat'})\">分享给微信好友</button> "
                + "<button onclick=\"go('publicTurnShare', {pathWay: 'friend'})\">分享到朋友圈</button>")));
        route("/h5/notice", req -> {
            StringBuilder body = new StringBuilder();
            for (State.Message m : state.seed.notices) {
                body.append("<h4>").append(m.title).append("</h4><small>").append(m.gmtCreate).append("</small><p>").append(m.detail).append("</p>");
            }
            return page("公告", body.toString());
        });
        route("/h5/faq", req -> {
            StringBuilder body = new StringBuilder();
            for (com.google.gson.JsonObject qa : state.seed.faq) {
                body.append("<h4>").append(qa.get("q").getAsString()).append("</h4><p>").append(qa.get("a").getAsString()).append("</p>");
            }
            return page("常见问题", body.toString());
        });
        // Where the banners lead.
        route("/h5/welfare", req -> page("福利活动", "<p>每天阅读文章、观看视频、邀请好友，都能领金币。</p>"
                + "<button onclick=\"page('/h5/sign_up')\">去签到</button> <button onclick=\"page('/h5/gold_record')\">金币记录</button>"));
        route("/h5/team_work", req -> page("联系我们", "<p>" + String.join("</p><p>", state.seed.teamWork) + "</p>"));
    }

    static Raw page(String title, String body) {
        return Raw.html("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + title + "</title>\n" + BRIDGE + "</head><body>\n" + body + "\n</body></html>");
    }

    /** The user's coin records, newest first, under what they sum to. */
    static Object goldRecord(State.User u) {
        StringBuilder body = new StringBuilder("<p>当前金币：<b>" + State.sum(u.coins) + "</b></p><ul>");
        for (int i = u.coins.size() - 1; i >= 0; i--) {
            State.Record r = u.coins.get(i);
            body.append("<li>").append(r.title).append(" <b>").append(r.amount > 0 ? "+" : "").append(r.amount)
                    .append("</b> <small>").append(Coins.date(r.time)).append("</small></li>");
        }
        return page("金币记录", body + "</ul>");
    }

    /** The user's run of sign-in days, today's state, what each day of the run pays, and the sign-in button. */
    static Object signUp(State.User u) {
        LocalDate today = LocalDate.now();
        boolean signed = u.signDays.contains(today.toString());
        StringBuilder body = new StringBuilder("<p>已连续签到 <b>" + Coins.signRun(u, signed ? today : today.minusDays(1))
                + "</b> 天，今日" + (signed ? "已签到" : "未签到") + "</p><ol>");
        for (com.google.gson.JsonElement coins : state.seed.sign.getAsJsonArray("coins")) {
            body.append("<li>").append(coins.getAsInt()).append("金币</li>");
        }
        return page("签到", body + "</ol><button onclick=\"api('/app/coin/sign_in', {}, function (r) {"
                + " alert(r.code == '0' ? '签到成功，+' + r.result.coin + '金币' : r.msg); location.reload(); })\">签到</button>");
    }

    /** A plain placeholder picture: one solid colour, picked from the name, so pictures differ. */
    static Object image(Req req) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((req.path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }
}
