package come.best.my.wawa.common.service.oksocket;

import okhttp3.WebSocket;

import okio.ByteString;

/**
 * Contract for a WebSocket connection manager. Status values are plain ints whose meaning is set
 * by the implementation, not by this interface.
 */
interface IWsManager {
    /**
     * 开始连接 Websocket
     */
    void startConnect();

    /**
     * 停止连接 Websocket
     */
    void stopConnect();

    /**
     * Websocket 是否已经连接
     *
     * @return 如果已经连接返回true, 反之返回false
     */
    boolean isWsConnected();

    /**
     * 获取当前的连接状态
     *
     * @return 连接状态
     */
    int getCurrentStatus();

    /**
     * 发送消息
     *
     * @param msg 发送消息的内容
     * @return 是否发送成功
     */
    boolean sendMessage(String msg);

    /**
     * 发送消息
     *
     * @param byteString 发送消息的内容
     * @return 是否发送成功
     */
    boolean sendMessage(ByteString byteString);

    /**
     * 设置 Websocket 当前的连接状态
     *
     * @param currentStatus 连接状态
     */
    void setCurrentStatus(int currentStatus);

    /**
     * 获取 websocket
     */
    WebSocket getWebSocket();
}
