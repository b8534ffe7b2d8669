package stubserver;

import java.util.Map;

/** One request: its path and its form and query fields. */
public class Req {
    public final String path;
    public final Map<String, String> p;

    Req(String path, Map<String, String> p) {
        this.path = path;
        this.p = p;
    }

    public String get(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    /** The user the request speaks for (its userId), or null. */
    public State.User user() {
        return StubServer.state.users.get(get("userId"));
    }
}
