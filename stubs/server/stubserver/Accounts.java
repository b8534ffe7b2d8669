package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** Users and logins. */
class Accounts {
    static void register() {
        // A new device becomes a visitor; a known one gets its user back.
        route("/app/user/auto", req -> {
            String udid = req.get("udid");
            String userId = state.deviceUser.get(udid);
            State.User u = userId == null ? state.newUser("0") : state.users.get(userId);
            state.deviceUser.put(udid, u.userId);
            return obj("userId", u.userId, "type", u.type);
        });
    }
}
