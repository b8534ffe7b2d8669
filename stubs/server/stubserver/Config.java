package stubserver;

import com.google.gson.JsonElement;

import static stubserver.StubServer.route;
import static stubserver.StubServer.state;

/** What the app asks once a launch: the splash set-up, the latest version, the banner and ad places. */
class Config {
    static void register() {
        route("/app/config/splash", req -> withUrls(state.seed.splash));
        route("/app/config/version", req -> withUrls(state.version));
        route("/app/ad/list_position", req -> withUrls(state.seed.positions.getOrDefault(req.get("position"),
                StubServer.obj("source", "MY", "adInfos", new java.util.ArrayList<>()))));
    }

    /** A copy of the record with its "/..." paths made full addresses. */
    static JsonElement withUrls(JsonElement e) {
        JsonElement copy = e.deepCopy();
        fill(copy);
        return copy;
    }

    private static void fill(JsonElement e) {
        if (e.isJsonObject()) {
            for (String key : e.getAsJsonObject().keySet()) {
                JsonElement v = e.getAsJsonObject().get(key);
                if (v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                    e.getAsJsonObject().addProperty(key, StubServer.url(v.getAsString()));
                } else {
                    fill(v);
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(Config::fill);
        }
    }
}
