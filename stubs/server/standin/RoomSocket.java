/*
 * Keeps one Store.Viewer per open socket in store.viewers, with every change made while holding
 * the store's lock. After each join, start, end or departure it rebuilds that room's user list and
 * sends it to the room. A viewer counts as playing if its socket said start, or if Store.games
 * holds an unexpired game by the same user on the same machine.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The room websocket (/wss): a client joins a machine's room ({"type":"join","dollId":<machine id>,...});
 * everyone in the room gets {"type":"info","data":[users]} whenever who is there or who plays changes
 * ("start"/"end"); "message" and "zan" go on to the others in the room; "ping" gets nothing.
 */
class RoomSocket extends WebSocketListener {
    private final Store store;

    RoomSocket(Store store) {
        this.store = store;
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        synchronized (store) {
            store.viewers.put(socket, new Store.Viewer());
        }
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject msg;
        try {
            msg = Store.GSON.fromJson(text, JsonObject.class);
        } catch (RuntimeException e) {
            return;
        }
        if (msg == null) {
            return;
        }
        String type = string(msg, "type");
        synchronized (store) {
            Store.Viewer me = store.viewers.get(socket);
            if (me == null) {
                return;
            }
            switch (type) {
                case "join":
                    String before = me.machineId;
                    me.machineId = string(msg, "dollId");
                    me.userId = string(msg, "userId");
                    me.nickname = string(msg, "nickname");
                    me.avatar = string(msg, "avatar");
                    me.decorateImage = string(msg, "decorate_image");
                    if (!before.isEmpty() && !before.equals(me.machineId)) {
                        info(before);
                    }
                    info(me.machineId);
                    break;
                case "start":
                    me.game = "1";
                    info(me.machineId);
                    break;
                case "end":
                    me.game = "0";
                    info(me.machineId);
                    break;
                case "message":
                case "zan":
                    for (Map.Entry<Object, Store.Viewer> e : store.viewers.entrySet()) {
                        if (e.getKey() != socket && !me.machineId.isEmpty() && me.machineId.equals(e.getValue().machineId)) {
                            ((WebSocket) e.getKey()).send(Store.GSON.toJson(msg));
                        }
                    }
                    break;
                default:
                    // ping and anything else: nothing to answer
                    break;
            }
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(1000, null);
        leave(socket);
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        leave(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        leave(socket);
    }

    void closeAll() {
        List<Object> sockets;
        synchronized (store) {
            sockets = new ArrayList<>(store.viewers.keySet());
            store.viewers.clear();
        }
        for (Object s : sockets) {
            ((WebSocket) s).close(1001, "server stopped");
        }
    }

    private void leave(WebSocket socket) {
        synchronized (store) {
            Store.Viewer gone = store.viewers.remove(socket);
            if (gone != null && !gone.machineId.isEmpty()) {
                info(gone.machineId);
            }
        }
    }

    /** Sends the room's user list to everyone in it. */
    private void info(String machineId) {
        List<Object> users = new ArrayList<>();
        List<WebSocket> sockets = new ArrayList<>();
        for (Map.Entry<Object, Store.Viewer> e : store.viewers.entrySet()) {
            Store.Viewer v = e.getValue();
            if (machineId.equals(v.machineId)) {
                users.add(Store.obj("userId", v.userId, "nickname", v.nickname, "avatar", v.avatar,
                        "decorate_image", v.decorateImage, "game", playing(v) ? "1" : "0"));
                sockets.add((WebSocket) e.getKey());
            }
        }
        String text = Store.GSON.toJson(Store.obj("type", "info", "data", users));
        for (WebSocket s : sockets) {
            s.send(text);
        }
    }

    /** Playing: said so on the socket, or holding the machine's running game. */
    private boolean playing(Store.Viewer v) {
        if ("1".equals(v.game)) {
            return true;
        }
        for (Store.Game g : store.games.values()) {
            if (g.doll.machineId.equals(v.machineId) && g.user.id.equals(v.userId) && Store.now() - g.start <= DollApi.GAME_TIMEOUT) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
