package stubserver;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Invites: the user's own code (their user id, as the my_disciple page shows it), entering a friend's code, the invite pages. */
class Invite {
    /** The pages' share buttons; the app's bridge shares through share/record. */
    static final String SHARE = "<p><button onclick=\"go('publicTurnShare', {pathWay: 'weChat'})\">邀请微信好友</button> "
            + "<button onclick=\"go('publicTurnShare', {pathWay: 'friend'})\">分享到朋友圈</button> "
            + "<button onclick=\"go('publicTurnShare', {pathWay: 'QQ'})\">邀请QQ好友</button> "
            + "<button onclick=\"go('publicTurnShare', {pathWay: 'sweepCode'})\">面对面扫码</button></p>";

    static void register() {
        route("/app/invite/code", req -> Coins.registered(req, u -> u.userId));
        // Links the user to the inviter, once; the invitee and the inviter are paid the seed's cash, as the reply says.
        route("/app/invite/do", req -> Coins.registered(req, u -> {
            State.User inviter = state.users.get(req.get("inviteCode"));
            if (inviter == null || !"2".equals(inviter.type)) {
                return new Fail("5000", "邀请码不存在");
            }
            if (inviter == u) {
                return new Fail("5000", "不能填写自己的邀请码");
            }
            if (u.referrer != null) {
                return new Fail("5000", "你已经填写过邀请码");
            }
            u.referrer = inviter.userId;
            int invitee = state.seed.invite.get("invitee").getAsInt(), paid = state.seed.invite.get("inviter").getAsInt();
            u.cash.add(new State.Record("填写邀请码奖励", "invite", inviter.userId, invitee));
            inviter.cash.add(new State.Record("邀请好友奖励", "disciple", u.userId, paid));
            return obj("amount", Coins.yuan(invitee), "inviterAmount", Coins.yuan(paid));
        }));
        // Entering a friend's code: what it pays. The screen takes the code in its own field under the page.
        route("/h5/invite", req -> Pages.page("填写邀请码", "<p>填写好友的邀请码，你得<b>" + Coins.yuan(state.seed.invite.get("invitee").getAsInt())
                + "</b>元，好友得<b>" + Coins.yuan(state.seed.invite.get("inviter").getAsInt()) + "</b>元</p>\n" + SHARE));
        route("/h5/invite_vib", req -> Coins.user(req, u -> {
            State.User inviter = state.users.get(u.referrer);
            return Pages.page("我的邀请人", (inviter == null ? "<p>你还没有填写邀请码</p>"
                    : "<p>你已填写好友 <b>" + inviter.nickName + "</b> 的邀请码 " + inviter.userId + "</p>") + SHARE);
        }));
        // Inviting friends: the user's code, what it pays, and the friends who entered it.
        route("/h5/disciple", req -> Coins.user(req, u -> {
            StringBuilder body = new StringBuilder("<p>我的邀请码：<b>" + u.userId + "</b></p><p>好友填写你的邀请码，你得"
                    + Coins.yuan(state.seed.invite.get("inviter").getAsInt()) + "元现金</p><ul>");
            for (State.User friend : state.users.values()) {
                if (u.userId.equals(friend.referrer)) {
                    body.append("<li>").append(friend.nickName).append("</li>");
                }
            }
            return Pages.page("邀请好友", body + "</ul>" + SHARE);
        }));
    }
}
