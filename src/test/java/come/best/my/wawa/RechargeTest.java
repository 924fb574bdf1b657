package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Recharge (ChongZhi, PayAlertDialog, PayPop), the gold log, week/month cards (KaBuy). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RechargeTest {
    private final Device device = new Device();
    private Store store;

    @Before
    public void setUp() throws Exception {
        device.start();
        store = device.server.store;
        PhoneLogin.login(device);
        device.tap("menu3");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aPackageIsPaidOnlyWhenThePaymentIsMarkedPaid() {
        device.tap("chongzhiciew");
        assertEquals("300", device.text("yue"));
        assertShows("首充加赠60金币", "周卡 7天每日领30金币");

        device.tapText("120金币");
        assertShows("充值即代表您同意《用户协议》和《会员服务协议》");
        device.tap("tv_ok");
        assertShows("确认支付", "6.00");
        device.tap("zhifu");
        // The WeChat route fails with a toast and creates no payment.
        assertEquals("您未安装微信", device.toast());
        assertTrue(store.payments.isEmpty());
        device.tapText("支付宝支付");
        device.tap("zhifu");

        Store.Payment payment = store.payments.values().iterator().next();
        assertEquals("1", payment.type);
        assertFalse(payment.paid);
        assertEquals(300, store.users.get(0).gold);
        // markPaid credits the package: 300 + 120 = 420.
        assertTrue(store.markPaid(payment.sn));
        assertEquals(420, store.users.get(0).gold);
        backToMain();

        device.tap("chongzhiciew");
        assertEquals("420", device.text("yue"));
        device.tapText("350金币");
        // On this second purchase no gouxuan view is found, and the pay popup shows 30.00 straight
        // away.
        assertNull(device.find("gouxuan"));
        assertShows("确认支付", "30.00");
    }

    @Test
    public void theGoldLogListsTheServersEntries() {
        device.tap("chongzhiciew");
        device.tap("mingxi");
        assertEquals("ChongZhiList", device.current().getClass().getSimpleName());
        assertShows("充值120金币", "注册赠送");
    }

    @Test
    public void aWeekCardIsBoughtThenRefusedWhileHeld() {
        device.tap("kabuy");
        assertShows("周卡 7天每日领30金币", "月卡 30天每日领40金币");
        assertEquals("12.00", device.text("price"));

        device.tap("buy");
        device.tap("tv_ok");
        assertShows("确认支付");
        device.tapText("支付宝支付");
        device.tap("zhifu");
        Store.Payment payment = store.payments.values().iterator().next();
        assertEquals("3", payment.type);
        assertEquals("12.00", payment.amount.toPlainString());
        assertEquals("1", payment.itemId);
        assertTrue(store.markPaid(payment.sn));
        backToMain();

        device.tap("kabuy");
        // While the card is held the screen shows its expiry, and buying again is refused with a
        // toast before any pay popup.
        assertTrue(device.text("daoqi").endsWith("到期"));
        device.tap("buy");
        assertEquals("主人，您已拥有周卡特权", device.toast());
        assertNull(device.find("zhifu"));
    }

    private void backToMain() {
        // At most five backs, stopping as soon as MainActivity is current, so a deeper stack stops
        // short of it.
        for (int i = 0; i < 5 && !"MainActivity".equals(device.current().getClass().getSimpleName()); i++) {
            device.back();
        }
    }

    private void assertShows(String... texts) {
        for (String text : texts) {
            // Fails on the first missing text, with the whole view tree in the message.
            if (!device.shows(text)) {
                throw new AssertionError("'" + text + "' does not show on\n" + device.tree());
            }
        }
    }
}
