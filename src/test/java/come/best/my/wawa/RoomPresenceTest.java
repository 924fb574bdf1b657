/*
 * Plays a second user against the room's live channels. The websocket test opens its own OkHttp
 * socket to the app's ws_url and joins as that user. It then checks traffic both ways: the head
 * count, chat, like, game start and game end reach the socket, and the other user's chat reaches
 * the screen. The MQTT test listens on "/bulletScreen" with a Paho client, checks that a published
 * win reaches the app as event 9012, then plays a caught game and expects the app to publish its
 * own win on that topic.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.service.MyMqttService;
import come.best.my.wawa.common.service.oksocket.bean.RoomUserBean;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import standin.Store;

/** The room's websocket (join, start, end, message, zan) and the MQTT win ticker, with a second player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RoomPresenceTest {
    private final Device device = new Device();
    /**
     * The websocket and MQTT callbacks add to this list from their own threads while the test
     * thread streams over it, hence the copy-on-write list.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
        device.start();
        me = RoomTest.login(device);
        // With no vouchers, a game start is paid in coins.
        me.playVouchers = 0;
        // The store's second user plays the other player, so the seed needs at least two users.
        other = device.server.store.users.get(1);
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theRoomSocketCarriesWhoIsThereWhoPlaysChatAndLikes() {
        RoomTest.enterRoom(device, 0);
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.ws_url)).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        });
        // A join naming the other user, which the app must reflect as "2人" in its count.
        socket.send("{\"type\":\"join\",\"dollId\":\"101\",\"userId\":\"" + other.id + "\",\"nickname\":\"" + other.nickname + "\"}");
        waitFor(() -> device.text("num").equals("2人"));

        // Tapping "fasong" with an empty input only toasts; the message is typed after that.
        device.tap("ll_input");
        device.tap("fasong");
        assertEquals("说说你的想法", device.toast());
        device.type("content", "这个好抓吗");
        device.tap("fasong");
        waitFor(() -> received.stream().anyMatch(m -> m.contains("\"message\"") && m.contains("这个好抓吗")));

        socket.send("{\"type\":\"message\",\"data\":{\"text\":\"加油\",\"user_id\":\"" + other.id + "\",\"nickname\":\"" + other.nickname + "\"}}");
        waitFor(() -> device.shows("加油"));

        device.tap("zan");
        waitFor(() -> received.stream().anyMatch(m -> m.contains("\"zan\"")));

        device.tap("kaishi");
        // The start broadcast must carry "game":"1" together with this player's id.
        waitFor(() -> received.stream().anyMatch(m -> m.contains("\"game\":\"1\"") && m.contains(me.id)));
        device.waitReal(500); // a player's pace: the app ignores taps closer than that
        // Cleared so that the next wait matches only messages that follow the grab.
        received.clear();
        device.tap("zhua");
        device.wait(3000);
        // The end of the game is expected as an "info" message without "game":"1".
        waitFor(() -> received.stream().anyMatch(m -> m.contains("\"info\"") && !m.contains("\"game\":\"1\"")));
        socket.close(1000, null);
    }

    @Test
    public void aCatchGoesOutOnTheWinTickerAndTheTickerReachesTheApp() throws Exception {
        device.wait(3000); // the service connects 3 s after it starts
        waitFor(MyMqttService::isRun);
        device.waitReal(500);
        String broker = RuntimeEnvironment.getApplication().getString(R.string.mqtt_host);
        MqttClient client = new MqttClient(broker, "test-listener", new MemoryPersistence());
        client.connect();
        // Every payload on the topic, including the app's own later publish, is collected into
        // received.
        client.subscribe("/bulletScreen", (topic, message) -> received.add(new String(message.getPayload(), "UTF-8")));

        Ticker ticker = new Ticker();
        List<RoomUserBean> wins = ticker.wins;
        EventBus.getDefault().register(ticker);
        try {
            client.publish("/bulletScreen", ("{\"userId\":\"" + other.id + "\",\"nickname\":\"" + other.nickname
                    + "\",\"dollId\":\"3\",\"name\":\"柴犬团子\"}").getBytes("UTF-8"), 2, false);
            // The app must turn the broker message into event 9012 carrying a RoomUserBean with
            // the sender's nickname.
            waitFor(() -> !wins.isEmpty());
            assertEquals(other.nickname, wins.get(0).getNickname());

            device.server.store.progress.put(me.id + "/1", new int[]{2, 0}); // the third play is caught
            RoomTest.enterRoom(device, 0);
            device.tap("kaishi");
            Thread.sleep(500); // a player's pace: the app ignores taps closer than that
            device.tap("zhua");
            device.wait(3000);
            waitFor(() -> received.stream().anyMatch(m -> m.contains(me.nickname) && m.contains("草莓兔公仔")));
            // The app's published win names doll 1, the doll of room 0.
            assertTrue(received.stream().anyMatch(m -> m.contains("\"dollId\":\"1\"")));
        } finally {
            // The default bus is process-wide, so the ticker is unregistered even when an
            // assertion fails; otherwise it would keep collecting events in later tests.
            EventBus.getDefault().unregister(ticker);
            client.disconnect();
            client.close();
        }
    }

    /** Whoever would show the win ticker: takes event 9012. */
    public static class Ticker {
        /**
         * Filled on whatever thread posts the event and read by the test thread.
         */
        final List<RoomUserBean> wins = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent<?> event) {
            // Any other event code on the bus is ignored.
            if (event.getCode() == 9012) {
                wins.add((RoomUserBean) event.getData());
            }
        }
    }

    /** Waits (real time, the app settling meanwhile) until the condition holds; fails after 15 s. */
    private void waitFor(java.util.function.BooleanSupplier condition) {
        // The 15 s deadline is wall-clock time, separate from any app time that settle lets pass.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // On timeout, the view tree and every received message go into the failure so the
                // state at the time is visible.
                throw new AssertionError("not reached on\n" + device.tree() + "\nreceived " + received);
            }
            device.settle();
        }
    }
}
