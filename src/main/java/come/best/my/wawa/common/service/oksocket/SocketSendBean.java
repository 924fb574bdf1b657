/*
 * Builds a flat JSON object key by key and renders it as text for the WebSocket; for example,
 * param("type","ping").create() gives {"type":"ping"}.
 */
package come.best.my.wawa.common.service.oksocket;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketSendBean {
    private JSONObject mMsg0 = new JSONObject();

    public SocketSendBean param(String key, String value) {
        try {
            mMsg0.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public SocketSendBean param(String key, int value) {
        // Ints are stored as strings, so param("vip", 1) sends "1" rather than 1.
        return param(key, String.valueOf(value));
    }

    public SocketSendBean param(String key, JSONObject value) {
        try {
            mMsg0.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public SocketSendBean paramJsonObject(String key, String json) {
        try {
            // Parses the text into a nested object; invalid JSON is logged and the key is left
            // out.
            mMsg0.put(key, new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String create() {
        return mMsg0.toString();
    }
}
