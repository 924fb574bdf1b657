/*
 * Tests the membership screen reached through vipview on the my tab after a phone login. The first
 * test pays for VIP through the app's payment form, marks the store's payment paid, backs out to
 * MainActivity and reopens the screen to find the expiry and a refusal toast. The second swipes to
 * the SVIP card, draws frames so the perks page follows, then sets the user's svipExpire a day
 * ahead and checks that buying VIP is refused too. assertShows prints the view tree when a text is
 * missing.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** VIP and SVIP (HuiYuan, HuiYuanFragment): two cards, perks, price, paying, expiry and refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VipTest {
    private final Device device = new Device();
    /**
     * The server's store, kept to read payments and change the user directly.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        device.start();
        store = device.server.store;
        PhoneLogin.login(device);
        device.tap("menu3");
        device.tap("vipview");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void vipIsPaidThenShowsItsExpiryAndIsRefused() {
        assertEquals("HuiYuan", device.current().getClass().getSimpleName());
        assertShows("未开通", "每月2张包邮券", "立即开通¥30.00/1个月");

        // bugbt first shows a consent dialog; tv_ok accepts it and the payment form opens.
        device.tap("bugbt");
        device.tap("tv_ok");
        assertShows("确认支付", "30.00");
        device.tapText("支付宝支付");
        device.tap("zhifu");
        // Only one payment exists, so the first value is it; type "2" and item "1" are what the
        // VIP purchase sends, and markPaid must succeed for its serial.
        Store.Payment payment = store.payments.values().iterator().next();
        assertEquals("2", payment.type);
        assertEquals("1", payment.itemId);
        assertTrue(store.markPaid(payment.sn));
        // Backs out at most five times, stopping once MainActivity is on top, so reopening vipview
        // loads the paid state.
        for (int i = 0; i < 5 && !"MainActivity".equals(device.current().getClass().getSimpleName()); i++) {
            device.back();
        }

        device.tap("vipview");
        assertShows("已开通");
        assertTrue(device.text("title").startsWith("VIP到期时间"));
        device.tap("bugbt");
        // An active VIP tap only toasts; no payment form (zhifu) opens.
        assertEquals("主人，您已经开通尊贵的VIP特权", device.toast());
        assertNull(device.find("zhifu"));
    }

    @Test
    public void theSvipCardShowsItsOwnPerksAndIsRefusedWhileActive() {
        // swiping to the SVIP card turns the perks page too (as the screen is drawn)
        ((ViewPager) device.find("viewPager")).setCurrentItem(1);
        View root = device.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            device.wait(500);
            root.draw(new Canvas(bitmap));
        }
        device.settle();
        assertShows("开通超级会员", "每月5张包邮券", "畅玩特权", "立即开通¥68.00/1个月");

        // svipExpire is in seconds: now plus 86400 is one day ahead.
        store.users.get(0).svipExpire = System.currentTimeMillis() / 1000 + 86400;
        // Back on the main screen, reopening vipview reads the new expiry.
        for (int i = 0; i < 5 && !"MainActivity".equals(device.current().getClass().getSimpleName()); i++) {
            device.back();
        }
        device.tap("vipview");
        // an active SVIP refuses buying VIP too (after the one-time consent)
        device.tap("bugbt");
        device.tap("tv_ok");
        assertEquals("主人，您已经开通尊贵的SVIP特权", device.toast());
        assertNull(device.find("zhifu"));
    }

    private void assertShows(String... texts) {
        for (String text : texts) {
            if (!device.shows(text)) {
                throw new AssertionError("'" + text + "' does not show on\n" + device.tree());
            }
        }
    }
}
