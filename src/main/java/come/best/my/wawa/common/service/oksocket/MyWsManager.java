/*
 * Holds one app-wide WebSocket connection for the current doll room and turns incoming text frames
 * into EventBus events. A room is chosen with setStart, and init builds the underlying WsManager
 * once and connects. When the socket opens, a join message carrying the logged-in user's profile
 * is sent. Incoming frames are dispatched by their type field to event codes 9013, 9014 and 9015.
 * Clearing the room id disconnects, and sends are dropped while the socket is closed.
 */
package come.best.my.wawa.common.service.oksocket;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import come.best.my.wawa.common.bean.MessageBean;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.service.oksocket.bean.GuanZhongBean;
import come.best.my.wawa.common.utils.LogUtils;
import come.best.my.wawa.common.utils.UserUtil;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class MyWsManager {
    private static MyWsManager wsManager;
    /**
     * Static, so init builds the socket manager only once; later init calls only connect it again.
     */
    private static WsManager myWsManager;
    private Context context;
    /**
     * Room id. Empty means no room is active, which getStart reports as false and the polling loop
     * treats as a signal to disconnect.
     */
    private String dollId = "";

    public boolean isOk() {
        if (myWsManager == null) {
            return false;
        }
        return myWsManager.isWsConnected();
    }

    public boolean getStart() {
        return !TextUtils.isEmpty(dollId);
    }

    public void setStart(String dollId) {
        this.dollId = dollId;
        // Clearing the room disconnects at once instead of waiting for the next polling tick.
        if(TextUtils.isEmpty(dollId)){
            disconnect();
        }
    }

    public static MyWsManager getInstance() {
        if (wsManager == null) {
            synchronized (MyWsManager.class) {
                if (wsManager == null) {
                    wsManager = new MyWsManager();
                }
            }
        }
        return wsManager;
    }

    public MyWsManager() {
    }

    public void init(Context context) {
        try {
            this.context = context;
            if (null == myWsManager) {
                myWsManager = new WsManager.Builder(context)
                        .client(new OkHttpClient().newBuilder().retryOnConnectionFailure(true)
                                .build())
                        .needReconnect(true)
                        .wsUrl(context.getString(come.best.my.wawa.R.string.ws_url))
                        .build();
                //设置状态回调
                myWsManager.setWsStatusListener(wsStatusListener);

            }
            // Runs on every init call, including when the manager already existed, so init also
            // serves as a reconnect.
            myWsManager.startConnect();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("zmhsss","初始化失败");
        }
    }

    private WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            Log.i("zmhsss", "服务器连接成功");
            // Joining needs both a logged-in user and a room id; otherwise the socket stays open
            // without joining a room.
            if (UserUtil.isLogin() && !TextUtils.isEmpty(dollId)) {
                SocketSendBean paramsBean = new SocketSendBean()
                        .param("type", "join")
                        .param("dollId", dollId)
                        .param("vip", UserUtil.getUserBean().getVip())
                        .param("svip", UserUtil.getUserBean().getSvip())
                        .param("userId", UserUtil.getUserBean().getId())
                        .param("avatar", UserUtil.getUserBean().getAvatar())
                        .param("decorate_image", UserUtil.getUserBean().getDecorate_image())
                        .param("nickname", UserUtil.getUserBean().getNickname())
                        ;

                getInstance().sendDataD(paramsBean.create());
            }
        }

        @Override
        public void onMessage(String text) {
            LogUtils.myi("zmhsss", "WS接收-" + text);
            try {
                SWBean swBean = new Gson().fromJson(text, SWBean.class);
                if (swBean != null) {
                    // Each frame is decoded twice: first into SWBean to read the type, then into
                    // the bean for that type. Info frames with a missing or empty list post
                    // nothing.
                    if ("info".equals(swBean.getType())) {
                        GuanZhongBean bean = new Gson().fromJson(text, GuanZhongBean.class);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            EventBus.getDefault().post(new MessageEvent<>(9013, bean.getData()));
                        }
                    } else if ("message".equals(swBean.getType())) {
                        MessageBean bean = new Gson().fromJson(text, MessageBean.class);
                        // Chat messages sent by the current user are not reposted, and nothing is
                        // posted when no user is logged in.
                        if (UserUtil.isLogin() && !UserUtil.getUserBean().getId().equals(bean.getData().getUser_id())) {
                            EventBus.getDefault().post(new MessageEvent<>(9014, bean.getData()));
                        }

                    }else if("zan".equals(swBean.getType())){
                        EventBus.getDefault().post(new MessageEvent<>(9015));
                    }
                }
            } catch (Exception e) {
                // A malformed frame or a null data field only logs a stack trace, and later frames
                // are still handled.
                e.printStackTrace();
            }

        }

        @Override
        public void onMessage(ByteString bytes) {
            Log.i("zmhsss","MyWsManager-----onMessage");
        }

        @Override
        public void onReconnect() {
            Log.i("zmhsss", "服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            Log.i("zmhsss", "服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            Log.i("zmhsss", "服务器连接已关闭...");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            Log.i("zmhsss", "服务器连接失败..." + t.toString());
        }
    };

    public void sendDataD(String str) {
        Log.i("zmhsss", "发送socket-->" + str);
        // Silently drops the message when the socket is missing or closed; nothing here queues it
        // or retries.
        if (myWsManager != null && myWsManager.isWsConnected()) {
            myWsManager.sendMessage(str);
        }
    }

    public void disconnect() {
        if (myWsManager != null) {
            myWsManager.stopConnect();
        }
        Log.i("zmhsss", "stopConnect");
    }

}
