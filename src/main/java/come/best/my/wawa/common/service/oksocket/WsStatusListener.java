/*
 * Base class for WebSocket status callbacks whose methods all do nothing, so a subclass overrides
 * only the events it needs.
 */
package come.best.my.wawa.common.service.oksocket;

import okhttp3.Response;

import okio.ByteString;

/**
 * Description: Socket状态监听
 */
public abstract class WsStatusListener {

    public void onOpen(okhttp3.Response response) {

    }

    public void onMessage(String text) {

    }

    public void onMessage(ByteString bytes) {

    }

    public void onReconnect() {

    }

    public void onClosing(int code, String reason) {

    }

    public void onClosed(int code, String reason) {

    }

    public void onFailure(Throwable t, Response response) {

    }
}
