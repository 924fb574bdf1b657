/*
 * Tests the Douyin login path. login() on the DouYinLogin instance must end with an auth code
 * passed to the listener's onSuccess. An intent sent to DouYinEntryActivity by class name alone
 * must reach no callback. The listener records every callback as a string, so one list shows
 * successes, errors and cancels in the order they arrived.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import come.best.my.wawa.douyinapi.DouYinEntryActivity;
import come.best.my.wawa.douyinapi.DouYinLogin;
import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

/** Douyin sign-in: the auth code Douyin delivers to the entry activity reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class DouYinLoginTest {
    private final Device device = new Device();
    private final List<String> codes = new ArrayList<>();
    /**
     * Errors are stored with a prefix and cancels as a word, so either one also fails the hex
     * pattern check.
     */
    private final WxLoginResultListener listener = new WxLoginResultListener() {
        @Override
        public void onSuccess(String code) {
            codes.add(code);
        }

        @Override
        public void onError(String message) {
            codes.add("error " + message);
        }

        @Override
        public void onCancel() {
            codes.add("cancel");
        }
    };

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
    }

    @After
    public void tearDown() throws Exception {
        // The listener is set statically on DouYinEntryActivity; clearing it keeps one test's
        // listener from receiving another test's callbacks.
        DouYinEntryActivity.setLoginListener(null);
        device.stop();
    }

    @Test
    public void theAuthCodeReachesTheListener() {
        DouYinLogin.getInstance(device.current()).login(listener);
        device.settle();

        assertEquals(1, codes.size());
        // The code must be 32 lowercase hex characters, and the code itself is the failure
        // message.
        assertTrue(codes.get(0), codes.get(0).matches("[0-9a-f]{32}"));
        // After the entry activity hands on the code, the main screen is current again.
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void anIntentNotFromDouyinIsRefused() {
        DouYinEntryActivity.setLoginListener(listener);
        device.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "come.best.my.wawa.douyinapi.DouYinEntryActivity"));

        assertTrue(codes.isEmpty());
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
    }
}
