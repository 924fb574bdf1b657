/*
 * Plays a game in the WaWaOrther room and watches its rewarded video, with RoomTest logging in and
 * entering the room at index 3. The app changes the coins, points and ad count of the store user
 * that login returns. The tests both set the starting state and check the results through that
 * same object.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import standin.Store;

/** The full-screen room (WaWaOrther, 熊猫团团 at 30 coins, a rescue doll) and its rewarded video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FullScreenRoomTest {
    private final Device device = new Device();
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        me = RoomTest.login(device);
        // With no play vouchers, kaishi is paid in gold: 300 becomes 270 at 30 coins a game.
        me.playVouchers = 0;
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aGameInTheFullScreenRoomCatchesTheRescueDoll() throws Exception {
        device.server.store.progress.put(me.id + "/6", new int[]{2, 0}); // the third play is caught
        BigDecimal points = me.money;
        RoomTest.enterRoom(device, 3);
        assertEquals("WaWaOrther", device.current().getClass().getSimpleName());

        device.tap("kaishi");
        assertEquals(270, me.gold);
        // RoomCommands collects what is sent after it is created. The right then top presses must
        // give 2, 0, 1, 0 in that order.
        RoomCommands commands = new RoomCommands(device);
        device.press("rightimg");
        device.press("topimg");
        assertEquals(java.util.List.of("2", "0", "1", "0"), commands.since());

        device.tap("zhua");
        // Waiting 3000 ms lets the grab finish and the result text appear.
        device.wait(3000);
        assertEquals("恭喜主人，抓中了熊猫团团", device.text("zhuahzongtitle"));
        // A catch must add 80 to the user's money.
        assertEquals(points.add(BigDecimal.valueOf(80)), me.money);
    }

    @Test
    public void aWatchedVideoEarnsCoinsUntilTheDaysLimit() {
        RoomTest.enterRoom(device, 3);
        device.tap("fmSetimg");
        assertTrue(device.shows("广告 5s"));
        device.wait(5000);
        assertEquals(310, me.gold);
        assertEquals("金币+10", device.text("money"));
        device.tap("guanbi");

        // With adCount at 5 the day's limit is reached, so another video adds no gold and 领取成功
        // never appears.
        me.adCount = 5;
        device.tap("fmSetimg");
        device.wait(5000);
        assertEquals(310, me.gold);
        assertTrue(!device.shows("领取成功"));
    }
}
