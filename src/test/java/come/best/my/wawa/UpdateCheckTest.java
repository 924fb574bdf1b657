/*
 * Tests the app's update check through XUpdate, which fetches the server's check endpoint and
 * hands the answer to CustomUpdateParser. The answer is built from the store's appVersion map,
 * whose keys newversion, name, content, downloadurl, enforce and minversion the tests set before
 * each check. check() starts a check on the current screen and settles it; the dialog is then
 * judged by the texts it shows, above all whether 取消 appears, and the update tap by the last
 * intent sent outside the app.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xuexiang.xupdate.XUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import come.best.my.wawa.common.utils.CustomUpdateParser;
import standin.AppServer;
import standin.Store;

/** The update check; its addresses can't be reached here, the stand-in serves the answer the parser reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class UpdateCheckTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void checkingByHandOnSettingToastsTheFailure() {
        // The settings screen's own check goes to the app's address, not to check().
        device.logIn();
        device.tap("menu3");
        device.tap("shezhi");

        device.tap("jiancha");
        // Polls up to 20 times at 500 ms, about 10 s, until a toast shows; it must report the
        // failure.
        for (int i = 0; i < 20 && device.toast() == null; i++) {
            device.wait(500);
        }
        assertEquals("查询更新失败", device.toast());
    }

    @Test
    public void aForcedVersionIsOfferedWithoutCancelAtMostOnceADay() {
        Map<String, Object> version = device.server.store.appVersion;
        version.put("newversion", "208");
        version.put("name", "3.4.0");
        version.put("content", "新增娃娃机");
        version.put("downloadurl", AppServer.BASE + "/download/wawa.apk");
        // enforce "1" forces the update, so the dialog must offer no 取消.
        version.put("enforce", "1");

        check();
        assertTrue(device.shows("发现新版本 3.4.0"));
        assertTrue(device.shows("新增娃娃机"));
        assertFalse(device.shows("取消"));
        // Tapping 更新 must hand the download address to the system as the data of an outgoing
        // intent.
        device.tapText("更新");
        assertEquals(AppServer.BASE + "/download/wawa.apk", device.outside.get(device.outside.size() - 1).getDataString());

        // A second check the same day must not show the forced version again.
        check();
        assertFalse(device.shows("发现新版本 3.4.0"));
    }

    @Test
    public void aMinimumVersionAboveTheInstalledOneIsOfferedAgainAndForced() {
        Map<String, Object> version = device.server.store.appVersion;
        version.put("newversion", "209");
        version.put("name", "3.5.0");
        // Version 209 without enforce is offered with 取消, which is tapped to dismiss it.
        check();
        device.tapText("取消");

        // minversion 208 lies above the installed version, so the cancelled offer returns and is
        // now forced though enforce was never set.
        version.put("minversion", "208");
        check();
        assertTrue(device.shows("发现新版本 3.5.0"));
        assertFalse(device.shows("取消"));
    }

    /** The main screen's check, asked of the stand-in instead of the address the app names. */
    private void check() {
        XUpdate.newBuild(device.current())
                .updateUrl(AppServer.BASE + "/api/common/check")
                .updateParser(new CustomUpdateParser(device.current()))
                .update();
        device.settle();
    }
}
