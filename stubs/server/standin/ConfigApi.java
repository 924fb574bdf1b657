package standin;

import java.util.Map;

/** Config and documents: what the app's start reads; the camera token; the update check. */
class ConfigApi {
    static void register(AppServer server) {
        Store store = server.store;
        server.route("/api/config/index", call -> store.config);
        server.route("/api/config/agreement", call -> {
            String text = store.documents.get(call.param("name"));
            if (text == null) {
                throw new AppServer.ApiError("文档不存在");
            }
            return text;
        });
        // the camera cloud's token; the stand-in camera SDK takes any token
        server.route("/api/camera/getAccessToken", call -> Map.of("accessToken", "camera-token-" + call.user().id));
        // update check: the newest version
        server.route("/api/common/check", call -> store.appVersion);
    }
}
