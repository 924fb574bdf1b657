package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.feature.sdk.DCUniMPSDK;
import standin.AppServer;

/** Mini-program pages: the package that the config names is fetched and the page opened in the uni-MP host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MiniProgramTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    private void start() {
        device.launch();
        device.tap("yes");
    }

    @Test
    public void opensThePagesOfTheConfiguredPackage() {
        start();
        device.logIn();
        device.tap("tabview5");
        assertEquals("DCUniMPActivity", device.current().getClass().getSimpleName());
        // The tab opens the phone page inside the configured package.
        assertTrue(device.tree().contains("/pages/my/phone/index"));
        device.back();
        device.tap("menu3");
        device.tap("yaoqing");
        assertTrue(device.tree().contains("pages/my/reward/index"));
        java.util.List<String> opened = DCUniMPSDK.getInstance().getOpened();
        // The last opened entry is the package id and the page path, joined by one space.
        assertEquals("__UNI__WAWA pages/my/reward/index", opened.get(opened.size() - 1));
    }

    @Test
    public void needsALogin() {
        start();
        device.tap("tabview5");
        // Logged out, the tab leads to Login before any package is fetched.
        assertEquals("Login", device.current().getClass().getSimpleName());
    }

    @Test
    public void aPackageTheServerDoesNotHaveOpensNothing() {
        // Points the config at a package the server lacks. Nothing opens, and the main screen
        // stays current.
        device.server.store.config.put("wgt", AppServer.BASE + "/files/__UNI__GONE.wgt");
        start();
        device.logIn();
        device.tap("tabview5");
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
    }
}
