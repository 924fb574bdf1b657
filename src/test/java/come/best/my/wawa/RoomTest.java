/*
 * Covers the normal room, from entering to a full game. Each test logs in and zeroes the user's
 * vouchers so starts are paid in coins. It then enters room 0 with enterRoom, which also turns
 * background music off and closes the one-time offer. RoomCommands records the requests the app
 * makes, so tests can assert on joystick commands and on paths such as endGame; the server's store
 * shows coins, grabs and collections. Other test classes reuse login, enterRoom and shown.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import come.best.my.wawa.common.utils.SpUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.AppServer;
import standin.Store;

/** A game in the normal room (WaWa), from the lobby's first recommended doll (草莓兔公仔, 20 coins). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RoomTest {
    private final Device device = new Device();
    /**
     * since() drains the requests recorded after its last call and returns only the dollCommand
     * values; paths keeps every request path seen.
     */
    private final RoomCommands sent = new RoomCommands(device);
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        me = login(device);
        me.playVouchers = 0;
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    static Store.User login(Device device) {
        PhoneLogin.login(device);
        return ShopSteps.me(device);
    }

    /** Opens the room of the home screen's recommended doll at this position; says whether the one-time offer showed (then closed). */
    static boolean enterRoom(Device device, int position) {
        // background music off (SheZhiPop's setting): Robolectric's media player spins on a looping clip
        SpUtil.getInstance().setBooleanValue("beijingmusic", false);
        // Position indexes the home screen's recommended list; 0 is the doll named in the class
        // comment.
        device.tapItem("recyclerview", position, "itemview");
        // Gives the room time to load and the offer popup time to appear.
        device.wait(3000);
        android.view.View buy = device.find("qiandao");
        // The offer's view can exist without showing, so null and visibility are both checked.
        boolean offer = buy != null && buy.isShown();
        if (offer) {
            device.tap("guanbi");
        }
        return offer;
    }

    @Test
    public void aGameTakesTheCoinsMovesTheClawAndShowsTheCatch() throws Exception {
        device.server.store.progress.put(me.id + "/1", new int[]{2, 0}); // the third play is caught
        // The offer shows here because this is the user's first room entry.
        assertTrue(enterRoom(device, 0));
        assertEquals("WaWa", device.current().getClass().getSimpleName());
        assertEquals("草莓兔公仔", device.text("title"));

        device.tap("kaishi");
        // 300 coins less the doll's 20 gives 280, both in the store and on screen, and the
        // countdown has started at 59s.
        assertEquals(280, me.gold);
        assertEquals("280", device.text("my_gold_coin"));
        assertEquals("59s", device.text("zhuatime"));

        device.press("topimg");
        device.press("rightimg");
        device.press("leftimg");
        device.press("btmimg");
        // Each press sends its direction and then "0": top 1, right 2, left 4, bottom 3.
        assertEquals(List.of("1", "0", "2", "0", "4", "0", "3", "0"), sent.since());

        device.tap("zhua");
        assertEquals("抓取中", device.text("zhuatime"));
        device.wait(3000); // the machine's claw time, then endGame
        // The grab sends command 5 and nothing else.
        assertEquals(List.of("5"), sent.since());
        assertTrue(sent.paths.contains("/api/doll.product/endGame"));
        // grabs.get(0) is this game's record, and it is caught because of the progress entry set
        // above.
        assertTrue(device.server.store.grabs.get(0).caught);
        assertEquals("恭喜主人，抓中了草莓兔公仔", device.text("zhuahzongtitle"));
    }

    @Test
    public void sixtySecondsWithoutAGrabGrabAndThreeIdleMinutesLockTheRoom() throws Exception {
        enterRoom(device, 0);
        device.tap("kaishi");
        // Drains the start's requests so the next since() holds only what the idle timeout sends.
        sent.since();
        device.skip(60000);
        // After 60 s with no grab, the app sends command 5 by itself.
        assertEquals(List.of("5"), sent.since());
        device.wait(3000);
        sent.since();
        assertTrue(sent.paths.contains("/api/doll.product/endGame"));
        // No progress entry is set in this test, so the grab misses.
        assertFalse(device.server.store.grabs.get(0).caught);

        // Another 180 s, three minutes, with no play brings up the lock popup, whose button leads
        // back to MainActivity.
        device.skip(180000);
        assertTrue(shown(device, "quguanguang")); // TimePopup
        device.tap("quguanguang");
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void theStartIsRefusedWithoutRealNameOnBaiduWithoutCoinsAndOnATakenMachine() throws Exception {
        // CHANNEL is read from Robolectric's package info so it can be set to "baidu" for a single
        // tap and restored right after it.
        android.os.Bundle meta = org.robolectric.Shadows.shadowOf(device.current().getPackageManager())
                .getInternalMutablePackageInfo(device.current().getPackageName()).applicationInfo.metaData;
        String channel = meta.getString("CHANNEL");
        enterRoom(device, 0);
        meta.putString("CHANNEL", "baidu");
        device.tap("kaishi");
        meta.putString("CHANNEL", channel);
        assertTrue(shown(device, "et_idcard")); // ShiMingPopup
        // A refused start charges nothing: 300 coins stay 300 here, 5 stays 5 and 100 stays 100
        // below.
        assertEquals(300, me.gold);
        device.tap("tv_clear");

        // 5 coins are below the 20 a game costs, so the offer popup shows instead of a game.
        me.gold = 5;
        Thread.sleep(500);
        device.tap("kaishi");
        assertTrue(shown(device, "qiandao")); // XianShiYouHuiPopup
        assertEquals(5, me.gold);
        device.tap("guanbi");

        // another player takes the machine first
        me.gold = 100;
        // The second user gets a token and starts product 1 over plain HTTP, so the machine is
        // taken before this user's tap.
        Store.User other = device.server.store.users.get(1);
        other.token = "other-player";
        new OkHttpClient().newCall(new Request.Builder().url(AppServer.BASE + "/api/doll.product/startGame")
                .header("token", other.token).post(new FormBody.Builder().add("product_id", "1").build()).build()).execute().close();
        Thread.sleep(500);
        device.tap("kaishi");
        assertEquals("主人，请稍后再试！", device.toast());
        assertEquals(100, me.gold);
    }

    @Test
    public void favouriteRankDetailsRulesSoundRechargeAndAppeal() throws Exception {
        enterRoom(device, 0);
        // The current collect state is read first, so the two taps check a toggle and its undo
        // whatever the seed holds.
        boolean collected = device.server.store.dollCollects.contains(me.id + "/1");
        device.tap("shoucangview");
        assertEquals(!collected, device.server.store.dollCollects.contains(me.id + "/1"));
        device.tap("shoucangview");
        assertEquals(collected, device.server.store.dollCollects.contains(me.id + "/1"));

        device.tap("bangdan");
        assertTrue(shown(device, "tv_search")); // BaJiPopup
        device.tap("guanbi");

        device.tap("xiangqing");
        assertTrue(device.shows("娃娃详情"));
        device.tap("viewitem1");
        assertTrue(device.shows("抓中记录"));
        device.tap("viewitem2");
        assertTrue(device.shows("玩法规则"));
        device.tap("tv_cancel");

        device.tap("guize");
        assertTrue(shown(device, "desc")); // GuiZePop
        device.tap("tv_cancel");

        device.tap("shezhi");
        boolean before = SpUtil.getInstance().getBooleanValue("caozoumusic");
        device.tap("caozoumusic");
        assertEquals(!before, SpUtil.getInstance().getBooleanValue("caozoumusic"));
        device.tap("guanbi");

        device.tap("chongzhi");
        assertEquals("ChongZhi", device.current().getClass().getSimpleName());
        device.back();
        device.tap("shensu");
        assertEquals("ZhuaQuList", device.current().getClass().getSimpleName());
        // The appeal list opens for doll "1", the doll of room 0.
        assertEquals("1", device.current().getIntent().getStringExtra("doll_id"));
    }

    static boolean shown(Device device, String idName) {
        // find may return null when the current screen has no such view.
        android.view.View view = device.find(idName);
        return view != null && view.isShown();
    }
}
