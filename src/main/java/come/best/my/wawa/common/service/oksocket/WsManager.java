/*
 * Keeps one websocket alive and reports it to a single WsStatusListener. mCurrentStatus and
 * mWebSocket are shared by caller threads, OkHttp's socket threads and the main-thread reconnect
 * timer, so they are read and written under this object's lock. Each OkHttp callback first drops
 * events from sockets that are no longer current, then updates the status and, when the link
 * drops, schedules a retry through tryReconnect; only after that does it post the event to the
 * listener. startConnect clears, and stopConnect sets, the manual-close flag that every reconnect
 * path checks.
 */
package come.best.my.wawa.common.service.oksocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Reconnecting OkHttp websocket. After a failure or a close it did not ask for, it reconnects
 * with a growing delay (10 s, 20 s, ... at most 120 s) until stopConnect(). All WsStatusListener
 * callbacks arrive on the main thread.
 */
public class WsManager implements IWsManager {
    /**
     * RECONNECT means a retry is waiting on the timer; buildConnect proceeds only from RECONNECT
     * or DISCONNECTED.
     */
    public static final int CONNECTED = 1;
    public static final int CONNECTING = 0;
    public static final int RECONNECT = 2;
    public static final int DISCONNECTED = -1;

    /**
     * The delay grows by this step for each failed try: tries 1, 2 and 5 wait 10 s, 20 s and 50 s;
     * try 12 and every later one wait the 120 s cap.
     */
    private static final long RECONNECT_INTERVAL = 10 * 1000;
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    private final String wsUrl;
    private final boolean isNeedReconnect;
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private int mCurrentStatus = DISCONNECTED;
    // 手动关闭后不再重连
    private boolean isManualClose;
    private int reconnectCount;
    private WsStatusListener wsStatusListener;
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread; buildConnect rechecks the state under the lock, so a retry that
     * fires after the status has changed opens nothing.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            // A socket stopped while still connecting may open before its close goes out.
            if (!isCurrent(webSocket) || isManualClose()) {
                return;
            }
            // Cleared on a good open so the next outage starts again at 10 s.
            setCurrentStatus(CONNECTED);
            reconnectCount = 0;
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onOpen(response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            if (!isCurrent(webSocket)) {
                return;
            }
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(text);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            if (!isCurrent(webSocket)) {
                return;
            }
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(bytes);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            // The server is closing: answer so the close completes and onClosed follows.
            webSocket.close(1000, null);
            // The close is answered before the check for the current socket, so a replaced socket
            // still finishes shutting down; its later onClosed is then dropped.
            if (!isCurrent(webSocket)) {
                return;
            }
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            if (!isCurrent(webSocket)) {
                return;
            }
            // Set before tryReconnect, which raises it to RECONNECT only when retries are on and
            // the close was not manual. After stopConnect the socket is still current, so its
            // onClosed arrives here but schedules nothing.
            setCurrentStatus(DISCONNECTED);
            tryReconnect();
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosed(code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            if (!isCurrent(webSocket)) {
                return;
            }
            // Same path as onClosed: a failed handshake with retries on leaves RECONNECT, with
            // retries after 10 s, 20 s and so on.
            setCurrentStatus(DISCONNECTED);
            tryReconnect();
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onFailure(t, response);
                    }
                }
            });
        }
    };

    private WsManager(Builder builder) {
        wsUrl = builder.wsUrl;
        isNeedReconnect = builder.needReconnect;
        mOkHttpClient = builder.mOkHttpClient;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    @Override
    public synchronized WebSocket getWebSocket() {
        return mWebSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public synchronized void startConnect() {
        // Clears a previous stop so reconnects may run again; does nothing more while a socket is
        // already CONNECTING or CONNECTED.
        isManualClose = false;
        buildConnect();
    }

    @Override
    public void stopConnect() {
        WebSocket webSocket;
        synchronized (this) {
            isManualClose = true;
            // Drops a waiting retry and resets the backoff, so a later startConnect begins again
            // at 10 s.
            wsMainHandler.removeCallbacks(reconnectRunnable);
            reconnectCount = 0;
            webSocket = mWebSocket;
            // There is nothing to close when the link is already down with no retry pending, for
            // example after a failure with retries off. From RECONNECT the method goes on and
            // closes the dead socket.
            if (mCurrentStatus == DISCONNECTED) {
                return;
            }
            setCurrentStatus(DISCONNECTED);
        }
        // Runs outside the lock. close returns false when the socket is already closing or failed
        // (such as the socket left from RECONNECT), and cancel then releases it.
        if (webSocket != null && !webSocket.close(1000, "normal close")) {
            // Already closing or closed: drop the connection outright.
            webSocket.cancel();
        }
    }

    @Override
    public boolean sendMessage(String msg) {
        // False unless the status is CONNECTED; WebSocket.send also returns false when the socket
        // is closing or its outgoing queue is full.
        WebSocket webSocket = connectedSocket();
        return webSocket != null && webSocket.send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        WebSocket webSocket = connectedSocket();
        return webSocket != null && webSocket.send(byteString);
    }

    private synchronized WebSocket connectedSocket() {
        return mCurrentStatus == CONNECTED ? mWebSocket : null;
    }

    // Callbacks of a socket that a later connect has replaced are dropped.
    private synchronized boolean isCurrent(WebSocket webSocket) {
        // Example: after a reconnect replaces socket A with B, A's late onFailure fails this test,
        // so it neither changes the status nor schedules another retry.
        return webSocket == mWebSocket;
    }

    private synchronized boolean isManualClose() {
        return isManualClose;
    }

    private synchronized void buildConnect() {
        // Skips while stopped, or while a socket is open or opening, so a second connect is not
        // started on top of a live or pending one.
        if (isManualClose || mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) {
            return;
        }
        setCurrentStatus(CONNECTING);
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
        }
        Request request = new Request.Builder().url(wsUrl).build();
        // Assigned while the lock is held; the listener's callbacks take the same lock in
        // isCurrent, so they cannot be checked against the previous socket before this assignment
        // lands.
        mWebSocket = mOkHttpClient.newWebSocket(request, mWebSocketListener);
    }

    private synchronized void tryReconnect() {
        if (!isNeedReconnect || isManualClose) {
            return;
        }
        setCurrentStatus(RECONNECT);
        reconnectCount++;
        // reconnectCount is multiplied as a long, and the cap keeps the delay at 120 s however
        // many tries fail.
        long delay = Math.min(reconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
        // Only one retry is ever pending: a newer schedule replaces an older one.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        wsMainHandler.postDelayed(reconnectRunnable, delay);
    }

    public static final class Builder {
        private String wsUrl;
        private boolean needReconnect = true;
        private OkHttpClient mOkHttpClient;

        /**
         * The socket itself needs no context; the parameter keeps the builder call of MyWsManager.
         */
        public Builder(Context context) {
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.mOkHttpClient = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        /**
         * wsUrl is not checked here; a missing or malformed address first fails in buildConnect,
         * when the Request is built.
         */
        public WsManager build() {
            return new WsManager(this);
        }
    }
}
