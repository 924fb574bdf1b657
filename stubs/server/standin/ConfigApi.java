package standin;

import java.util.Map;

/** Config and documents: what the app's start reads. */
class ConfigApi {
    static void register(AppServer server) {
        Store store = server.store;
        server.route("/api/config/index", call -> store.config);
        server.route("/api/config/agreement", call -> {
            String text = store.documents.get(call.param("name"));
            if (text == null) {
                throw new AppServer.ApiError(0, "文档不存在");
            }
            return text;
        });
        server.route("/api/camera/getAccessToken", call -> {
            call.user();
            return Map.of("accessToken", "camera-token-" + call.user().id);
        });
    }
}
