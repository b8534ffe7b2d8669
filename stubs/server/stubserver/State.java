package stubserver;

import java.util.HashMap;
import java.util.Map;

/** The server's memory: users, and which user each device (udid) is. */
public class State {
    public static class User {
        public String userId;
        /** "0" visitor, "2" registered. */
        public String type = "0";
    }

    public final Map<String, User> users = new HashMap<>();
    public final Map<String, String> deviceUser = new HashMap<>();
    private int nextUserId = 1000;

    public User newUser(String type) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.type = type;
        users.put(u.userId, u);
        return u;
    }
}
