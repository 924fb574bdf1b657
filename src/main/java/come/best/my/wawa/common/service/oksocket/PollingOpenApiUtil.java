/*
 * Runs a 4-second watchdog that keeps the MQTT service and the room WebSocket in the state the app
 * has asked for. Each tick starts the MQTT service if it is not running. It then connects or pings
 * the WebSocket when a room is set, or disconnects it when none is. Stopping shuts the scheduler
 * down, stops the service and clears the room.
 */
package come.best.my.wawa.common.service.oksocket;

import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.service.MyMqttService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PollingOpenApiUtil {
    private ScheduledExecutorService scheduledExecutor5;

    private static PollingOpenApiUtil sInstance;

    public static PollingOpenApiUtil getInstance() {
        if (null == sInstance) {
            synchronized (PollingOpenApiUtil.class) {
                if (null == sInstance) {
                    sInstance = new PollingOpenApiUtil();
                }
            }
        }
        return sInstance;
    }

    private PollingOpenApiUtil() {
        super();
    }

    public void stopMethod5() {
        if (null != scheduledExecutor5) {
            scheduledExecutor5.shutdownNow();
            scheduledExecutor5 = null;
            MyMqttService.stopService(CommonAppContext.getContext());

            MyWsManager.getInstance().setStart("");
            MyWsManager.getInstance().disconnect();
        }
    }

    public void startMethod5() {
        // Cancels any earlier loop first, so two loops never run at once. If a loop was running,
        // this also stops the MQTT service and clears the room.
        stopMethod5();
        scheduledExecutor5 = Executors.newSingleThreadScheduledExecutor();
        if (scheduledExecutor5 != null) {
            // The first run starts at once, then every 4 seconds. The empty catch matters, because
            // an exception escaping run would cancel all later runs of a fixed-rate task.
            scheduledExecutor5.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        MyMqttService.startService(CommonAppContext.getContext());
                        if (MyWsManager.getInstance().getStart()) {
                            if (MyWsManager.getInstance() == null || !MyWsManager.getInstance().isOk()) {
                                MyWsManager.getInstance().init(CommonAppContext.getContext());
                            } else {
                                MyWsManager.getInstance().sendDataD(new SocketSendBean().param("type", "ping").create());
                            }
                        } else {
                            if (MyWsManager.getInstance() != null && MyWsManager.getInstance().isOk()) {
                                MyWsManager.getInstance().disconnect();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }, 0, 4, TimeUnit.SECONDS);
        }
    }

}
