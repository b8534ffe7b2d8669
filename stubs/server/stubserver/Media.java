package stubserver;

import java.nio.charset.StandardCharsets;

import static stubserver.StubServer.Raw;

/** Files the app downloads, such as the update package: some bytes made from the name. */
class Media {
    static void register() {
        StubServer.prefix("/media/", req -> new Raw("application/octet-stream", ("file " + req.path).getBytes(StandardCharsets.UTF_8)));
    }
}
