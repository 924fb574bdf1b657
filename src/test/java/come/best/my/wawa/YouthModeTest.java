/*
 * Tests youth mode from settings after a phone login, with the user's store record kept in me so
 * tests can read or preset its teenPassword and teenager fields. Setting a password (pass and
 * pass1 must match) stores it without turning the mode on; turning it on or off goes through
 * QingShaoNianCode, where the code typed into codeedit is checked against the password; a
 * forgotten password is reset with an SMS code. While the mode is on, paying opens a popup leading
 * to the youth mode screen.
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

import come.best.my.wawa.bean.AppConfigUtil;
import standin.Store;

/** Youth mode: the password, on and off with it, the SMS reset, and payments blocked while it is on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class YouthModeTest {
    private final Device device = new Device();
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        PhoneLogin.login(device);
        // me is looked up before moving on; setUp ends on the youth mode screen.
        me = ShopSteps.me(device);
        PhoneLogin.myTab(device);
        device.tap("shezhi");
        device.tap("qingshaonian");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theModeIsSetTurnedOnAndOffWithThePassword() {
        assertEquals("开启青少年模式", device.text("btok"));
        device.tap("btok");
        device.type("pass", "2468");
        device.type("pass1", "2468");
        device.tap("btok");
        assertEquals("2468", me.teenPassword);
        assertFalse(me.teenager);
        assertEquals("开启青少年模式", device.text("btok"));

        // A wrong code leaves the code screen open and the mode off.
        device.tap("btok");
        device.type("codeedit", "1357");
        assertEquals("QingShaoNianCode", device.current().getClass().getSimpleName());
        assertFalse(me.teenager);

        // Clearing the field first, typing the right code turns the mode on with no further tap,
        // both in the store and in AppConfigUtil.
        device.type("codeedit", "");
        device.type("codeedit", "2468");
        assertTrue(me.teenager);
        assertTrue(AppConfigUtil.getInstance().qingshaonian());
        assertEquals("关闭青少年模式", device.text("btok"));

        device.tap("btok");
        device.type("codeedit", "2468");
        assertFalse(me.teenager);
        assertFalse(AppConfigUtil.getInstance().qingshaonian());
        assertEquals("开启青少年模式", device.text("btok"));
    }

    @Test
    public void passwordsThatDifferAreNotSent() {
        device.tap("btok");
        device.type("pass", "2468");
        device.type("pass1", "2469");
        device.tap("btok");
        // Mismatched passwords send nothing: the store keeps its empty password and the set screen
        // stays open.
        assertEquals("", me.teenPassword);
        assertEquals("QingShaoNianSet", device.current().getClass().getSimpleName());
    }

    @Test
    public void aForgottenPasswordIsResetBySms() {
        // The mode is preset on the server; two backs leave the youth screen and settings, so
        // reopening loads the new state.
        me.teenPassword = "1111";
        me.teenager = true;
        device.back();
        device.back();
        device.tap("shezhi");
        device.tap("qingshaonian");
        device.tap("btok");
        device.tap("wangji");
        // The logged-in number is shown with its middle four digits masked.
        assertEquals("138****8000", device.text("phoneedit"));
        device.tap("iv_yanzhengma");
        device.type("code", Store.SMS_CODE);
        device.type("pass", "8642");
        device.type("pass1", "8642");
        device.tap("buok");

        // The new password reaches the store and the app returns to the code screen.
        assertEquals("8642", me.teenPassword);
        assertEquals("QingShaoNianCode", device.current().getClass().getSimpleName());
    }

    @Test
    public void whileOnPaymentsAreBlocked() {
        me.teenPassword = "1111";
        me.teenager = true;
        device.back();
        device.back();
        // chongzhimoney opens the top-up form; zhifu tries to pay.
        device.tap("chongzhimoney");
        device.tap("zhifu");

        // The popup is found by its class name in the printed view tree.
        assertTrue(device.tree().contains("QingShaoNianPopup"));
        device.tap("qingshaonian");
        assertEquals("QingShaoNian", device.current().getClass().getSimpleName());
        assertEquals("关闭青少年模式", device.text("btok"));
    }
}
