/*
 * Starts each test on the settings screen of the logged-in test user, reached from the my tab. The
 * tests check the app's stored values through SpUtil and UserUtil and the server's store. They
 * cover switches that persist, documents that each open a Web screen with the right title, and
 * logout that clears the session on both sides. A last test checks that account cancellation needs
 * both the agreement tick and the right SMS code.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.TitleBar;
import standin.Store;

/** Settings (switches, documents, logout) and account cancellation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SettingsTest {
    private final Device device = new Device();
    private Store store;
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        PhoneLogin.login(device);
        store = device.server.store;
        me = ShopSteps.me(device);
        PhoneLogin.myTab(device);
        device.tap("shezhi");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void switchesAreKeptAndDocumentsOpen() {
        assertTrue(((Switch) device.find("beijingmusic")).isChecked());
        // Tapping clears only beijingmusic; caozoumusic stays true.
        device.tap("beijingmusic");
        assertFalse(SpUtil.getInstance().getBooleanValue("beijingmusic"));
        assertTrue(SpUtil.getInstance().getBooleanValue("caozoumusic"));
        // Leaving and reopening settings shows the switch as read back from storage.
        device.back();
        device.tap("shezhi");
        assertFalse(((Switch) device.find("beijingmusic")).isChecked());

        // Pairs of the view id to tap and the TitleBar title expected on the Web screen it opens.
        String[][] docs = {{"xieyi", "用户协议"}, {"yinsi", "隐私政策"}, {"guanyu", "关于我们"},
                {"gerenqingdan", "个人信息手机清单"}, {"gongxiang", "第三方信息共享清单"}};
        for (String[] doc : docs) {
            device.tap(doc[0]);
            assertEquals("Web", device.current().getClass().getSimpleName());
            assertEquals(doc[1], ((TitleBar) device.find("titlebar")).getTitleView().getText().toString());
            device.back();
        }
    }

    @Test
    public void logoutEndsTheSessionAndRestartsTheMainScreenLoggedOut() {
        device.tap("tuihcu");
        device.tap("tv_ok");

        // Logout empties the user's token in the server's store.
        assertEquals("", me.token);
        assertFalse(UserUtil.isLogin());
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        assertNotNull(device.find("logview"));
        assertTrue(device.find("logview").isShown());
    }

    @Test
    public void cancellingTheAccountNeedsTheTickAndTheSmsCode() {
        device.tap("zhuxiao");
        // With "register_agree" not ticked, submitting stays on ZhuXiao.
        device.tap("tijiao");
        assertEquals("ZhuXiao", device.current().getClass().getSimpleName());

        device.tap("register_agree");
        device.tap("tijiao");
        assertEquals("ZhuXiaoTo", device.current().getClass().getSimpleName());
        device.tap("iv_yanzhengma");
        // With a wrong code, even after confirming, the user stays in the store and stays logged
        // in.
        device.type("pass", "0000");
        device.tap("tijiao");
        device.tap("tv_ok");
        assertTrue(store.users.contains(me));
        assertTrue(UserUtil.isLogin());

        // Store.SMS_CODE is the code the server accepts; once confirmed, the user is removed and
        // the app goes to Login.
        device.type("pass", Store.SMS_CODE);
        device.tap("tijiao");
        assertTrue(device.shows("朕去意已决"));
        device.tap("tv_ok");

        assertFalse(store.users.contains(me));
        assertFalse(UserUtil.isLogin());
        assertEquals("Login", device.current().getClass().getSimpleName());
    }
}
