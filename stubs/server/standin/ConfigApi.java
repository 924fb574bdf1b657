package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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

    /**
     * The uni-app package (.wgt, a zip) that config wgt names, of version wgt_version(Code): its manifest.json and
     * the pages the app opens; null for any other name.
     */
    static byte[] wgt(Store store, String name) {
        String wgt = String.valueOf(store.config.get("wgt"));
        if (!wgt.endsWith("/wgt/" + name)) {
            return null;
        }
        String appid = name.substring(0, name.length() - ".wgt".length());
        String[] pages = {"pages/my/phone/index", "pages/my/exchange/index", "pages/my/reward/index", "pages/index/vip/detail",
                "pages/discover/activity/index"};
        StringBuilder manifest = new StringBuilder("{\"id\":\"" + appid + "\",\"name\":\"抓娃娃\",\"version\":{\"name\":\""
                + store.config.get("wgt_version") + "\",\"code\":\"" + store.config.get("wgt_versionCode") + "\"},\"pages\":[");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < pages.length; i++) {
                manifest.append(i == 0 ? "" : ",").append('"').append(pages[i]).append('"');
                zip.putNextEntry(new ZipEntry(pages[i] + ".js"));
                zip.write(("// " + pages[i] + "\n").getBytes(StandardCharsets.UTF_8));
            }
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(manifest.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
