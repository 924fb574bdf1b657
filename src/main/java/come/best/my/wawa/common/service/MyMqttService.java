/*
 * Keeps one MQTT client alive inside an Android service and exposes static helpers for the rest of
 * the app. Each start command builds a client from the device id and connection options, then a
 * delayed connect runs. On success it subscribes to the bullet-screen topic, and JSON messages
 * arriving there become beans posted on the EventBus. Failed or lost connections schedule another
 * delayed connect. The client lives in a static field, so publish, subscribe, unsubscribe and
 * isRun work without a service instance, but they do nothing until a connect succeeds and after
 * onDestroy clears the field.
 */
package come.best.my.wawa.common.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;

import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.service.oksocket.bean.RoomUserBean;
import come.best.my.wawa.common.utils.DeviceIdUtil;
import come.best.my.wawa.common.utils.ToastUtil;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MyMqttService extends Service {
    private MqttConnectOptions mMqttConnectOptions;
    private final String TAG = "zmh666";
    /**
     * Static so the static helpers can reach it; it is replaced on each start command and set to
     * null in onDestroy, which makes isRun report false.
     */
    private static MqttAndroidClient mqttAndroidClient;
    private IMqttActionListener iMqttActionListener;
    private MqttCallback mqttCallback;
    private String HOST = come.best.my.wawa.common.CommonAppContext.getContext().getString(come.best.my.wawa.R.string.mqtt_host);

    public MyMqttService() {
        iMqttActionListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                // Runs after every successful connect; clean sessions are requested, so the
                // subscription is made again each time a session starts.
                subscribe("/bulletScreen");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // A failure whose text contains the already-connected phrase is ignored; any other
                // failure schedules another connect attempt three seconds later.
                if (exception.toString().contains("已连接客户机")) {
                } else {
                    doClientConnection();
                }
            }
        };
        mqttCallback = new MqttCallback() {

            @Override
            public void connectionLost(Throwable cause) {
                // Schedules a delayed reconnect on top of the automatic reconnect enabled in init;
                // the guard in doClientConnection skips it if the client has already reconnected.
                doClientConnection();
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                try {
                    //接收消息
                    String content = new String(message.getPayload());
                    Log.i(TAG, "收到消息： " + content);
                    // Only payloads starting with '{' are parsed as RoomUserBean and posted with
                    // event code 9012; other payloads are only logged, and parse errors are
                    // swallowed.
                    if (content.startsWith("{")) {
                        RoomUserBean bean = new Gson().fromJson(content, RoomUserBean.class);
                        EventBus.getDefault().post(new MessageEvent<>(9012, bean));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        };
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        init();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new CustomBinder();
    }

    /**
     * 当前服务是否运行
     *
     * @param context
     * @param serviceClass
     * @return
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        // Compares the fully qualified class name against every running service the
        // ActivityManager reports; Integer.MAX_VALUE places no limit on the list.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动服务
     *
     * @param context
     */
    public static void startService(Context context) {
        // Skips the start when the service is already running, so repeated calls, such as those
        // from the 4-second polling loop, do not rerun onStartCommand and rebuild the client.
        if (!isMyServiceRunning(context, MyMqttService.class)) {
            Intent intent = new Intent(context, MyMqttService.class);
            context.startService(intent);
        }
    }


    public static void stopService(Context context) {
        Intent intent = new Intent(context, MyMqttService.class);
        context.stopService(intent);
    }

    /**
     * 当前是否已连接
     *
     * @return
     */
    public static boolean isRun() {
        if (null == mqttAndroidClient) {
            return false;
        }
        return mqttAndroidClient.isConnected();
    }

    public class CustomBinder extends Binder {
        public MyMqttService getService() {
            return MyMqttService.this;
        }
    }

    private void init() {
        Log.i(TAG, "MyMqttService---------------------init");
        // The device id is used as the client id, the user name and the password alike.
        mqttAndroidClient = new MqttAndroidClient(this, HOST, DeviceIdUtil.getDeviceId(this));
        mqttAndroidClient.setCallback(mqttCallback);
        mMqttConnectOptions = new MqttConnectOptions();
        mMqttConnectOptions.setConnectionTimeout(10);
        mMqttConnectOptions.setKeepAliveInterval(60);
        mMqttConnectOptions.setUserName(DeviceIdUtil.getDeviceId(this));
        mMqttConnectOptions.setPassword(DeviceIdUtil.getDeviceId(this).toCharArray());
        mMqttConnectOptions.setAutomaticReconnect(true);//自动重连
        mMqttConnectOptions.setCleanSession(true);//是否清除之前的连接信息
        doClientConnection();
    }

    private void doClientConnection() {
        // The connect runs three seconds later on the Looper of the calling thread, and the check
        // inside runs at that later time. A client that has connected in the meantime, or that
        // onDestroy has cleared, is left alone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i(TAG, "MyMqttService连接中");
                    if (null != mqttAndroidClient && !mqttAndroidClient.isConnected() && mMqttConnectOptions != null) {
                        Log.i(TAG, "MyMqttService开始链接");
                        mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);

                    }
                } catch (Exception e) {
                    Log.i(TAG, "doClientConnection---------------------Exception");
                    e.printStackTrace();
                }
            }
        }, 3000);
    }

    /**
     * 取消订阅
     *
     * @param topic
     */
    public static void unsubscribe(String topic) {
        // Returns quietly when not connected, so the unsubscribe is not kept for a later
        // connection.
        if (!isRun()) {
            Log.i("zmh666", "MyMqttService---------------------null");
            return;
        }
        try {
            Log.i("zmh666", "MyMqttService取消连接 " + topic);
            mqttAndroidClient.unsubscribe(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void publish(String msg) {
        if (!isRun()) {
            ToastUtil.initToast("主人，请检查网络呦~");
            return;
        }
        Integer qos = 2;
        Boolean retained = false;

        try {
            // The message is a hex string decoded to raw bytes and sent to topic /d with QoS 2,
            // not retained; when not connected, the user only gets a toast.
            mqttAndroidClient.publish("/d", hexStringToBytes(msg), qos, retained);
            Log.i("zmh666", "MyMqttService.publish------" + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送弹幕
     *
     * @param msg
     */
    public static void publishWaWa(String msg) {
        if (!isRun()) {
            return;
        }
        Integer qos = 2;
        Boolean retained = false;
        try {
            // Sends the text's bytes in the platform default charset to /bulletScreen, the topic
            // this service subscribes to after connecting.
            mqttAndroidClient.publish("/bulletScreen", msg.getBytes(), qos, retained);
            Log.i("zmh666", "MyMqttService.publishWaWa------" + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decodes pairs of hex digits after trimming and upper-casing. For example, " 0a1f " becomes
     * "0A1F", which gives length 2 and the bytes 0x0A and 0x1F. An odd trailing digit is dropped
     * because the length is halved, and null or empty input gives null.
     */
    private static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.trim().toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            int h = (charToByte(hexChars[pos])) << 4;
            int l = charToByte(hexChars[pos + 1]);
            d[i] = (byte) (h | l);
        }
        return d;
    }

    private static byte charToByte(char c) {
        // Returns the character's position in the digit table, 0 to 15 for hex digits; only upper
        // case is matched, which is why the caller upper-cases first.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static void subscribe(String topic) {
        Log.i("zmh666", "MyMqttService.subscribe " + topic);
        if (!isRun()) {
            Log.i("zmh666", "MyMqttService---------------------null1");
            return;
        }
        try {
            // QoS 2 subscription; when not connected it does nothing, leaving onSuccess to
            // subscribe once a connection exists.
            mqttAndroidClient.subscribe(topic, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each byte as two lower-case hex digits, masking with 0xFF so negative bytes map to
     * 128..255 and padding single digits; for example, {5, -1} gives "05ff".
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder output = new StringBuilder();
        for (byte b : bytes) {
            String s = Integer.toHexString(b & 0xFF);
            if (s.length() == 1) {
                output.append('0');
            }
            output.append(s);
        }
        return output.toString();
    }

    @Override
    public void onDestroy() {
        try {
            // Releases the client and clears the static field so the static helpers stop using it;
            // exceptions during shutdown are only logged.
            if (mqttAndroidClient != null) {
                mqttAndroidClient.close();
                mqttAndroidClient.disconnect(0);
                mqttAndroidClient.unregisterResources();
                mqttAndroidClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "MyMqttService---------------------onDestroy");
        super.onDestroy();
    }
}
