/*
 * Opens the phone login form as a guest and checks the code button. It enables only once the
 * number field holds an eleven-digit number. Sending stores the SMS code on the server under the
 * number's mobilelogin key, and the button then stays disabled through a countdown.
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

import standin.Store;

/** The phone login's code button and its countdown (MainTabsTest logs in by phone). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PhoneLoginTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.tap("logview");
        device.tap("shouji");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theCodeButtonWantsElevenDigitsAndWaitsAMinuteAfterSending() {
        // Ten digits keep the button disabled.
        device.type("phoneedit", "1380013800");
        assertFalse(device.find("iv_yanzhengma").isEnabled());
        device.type("phoneedit", Store.TEST_MOBILE);
        assertTrue(device.find("iv_yanzhengma").isEnabled());

        device.tap("iv_yanzhengma");
        assertEquals(Store.SMS_CODE, device.server.store.smsCodes.get("mobilelogin:" + Store.TEST_MOBILE));
        assertFalse(device.find("iv_yanzhengma").isEnabled());
        // Halfway through, the label still shows the countdown; 30000 plus 31000 ms is 61 s, past
        // the full minute, so by the next check the label is back to 获取验证码 and the button is
        // enabled.
        device.wait(30000);
        assertTrue(device.text("iv_yanzhengma").endsWith("后重新获取"));
        device.wait(31000);
        assertEquals("获取验证码", device.text("iv_yanzhengma"));
        assertTrue(device.find("iv_yanzhengma").isEnabled());
    }
}
