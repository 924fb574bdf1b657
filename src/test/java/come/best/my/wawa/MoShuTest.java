package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import come.best.my.wawa.common.utils.SpUtil;
import standin.Store;

/** The MoShu room, which nothing in the app opens: started by name, as Android would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MoShuTest {
    private final Device device = new Device();
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        me = RoomTest.login(device);
        me.playVouchers = 0;
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    private Intent moShu() {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "come.best.my.wawa.activity.MoShu");
    }

    @Test
    public void theMoShuRoomPlaysAGame() {
        SpUtil.getInstance().setBooleanValue("beijingmusic", false); // see RoomTest.enterRoom
        device.open(moShu().putExtra("doll_id", "1"));
        device.wait(3000);
        android.view.View buy = device.find("qiandao");
        // The buy popup may or may not show after entering; it is closed only when it is shown.
        if (buy != null && buy.isShown()) {
            device.tap("guanbi");
        }
        assertEquals("草莓兔公仔", device.text("title"));

        device.tap("kaishi");
        // With no play vouchers the start is paid in coins.
        assertEquals(280, me.gold);
        RoomCommands commands = new RoomCommands(device);
        device.press("rightimg");
        device.tap("zhua");
        device.wait(3000);
        // Only the right press and the grab were sent, so three commands follow the start.
        assertEquals(java.util.List.of("2", "0", "5"), commands.since());
        assertTrue(commands.paths.contains("/api/doll.product/endGame"));

        boolean full = SpUtil.getInstance().getBooleanValue("quanping");
        device.tap("shitu");
        // Each tap on shitu flips the saved full-screen flag, whatever its prior value.
        assertEquals(!full, SpUtil.getInstance().getBooleanValue("quanping"));
    }

    @Test
    public void withoutADollTheRoomCloses() {
        device.open(moShu());
        // Without a doll_id extra the room shows this toast and closes, back to MainActivity.
        assertEquals("主人，当前娃娃不存在呦~", device.toast());
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
    }
}
