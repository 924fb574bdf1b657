/*
 * Drives checkout on a simulated Device after the same launch and login steps as the other tests.
 * buyNow opens the shop tab, picks a product by its name, and reaches the order screen with a
 * price of 39.00. Submitting with tijiao creates the order. Paying from the balance in the popup
 * sets the order's status and reduces the user's money. Each test checks the screen, the toast and
 * the server's store.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import standin.Store;

/** Checkout with the default or a chosen address, the order made and paid from the balance, then its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CheckoutTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aChosenAddressIsPaidFromTheBalanceAndTheOrderShowsPaid() {
        buyNow();
        assertEquals("张三", device.text("dizhiname"));
        assertEquals("广东省 深圳市 南山区 科技园路1号创业大厦8楼", device.text("dizhidesc"));
        device.tap("dizhi");
        // Picking an address from the list returns to the order screen with that address filled
        // in.
        device.tapText("北京市 北京市 朝阳区 建国路88号");
        assertEquals("北京市 北京市 朝阳区 建国路88号", device.text("dizhidesc"));
        device.type("liuyan", "请尽快发货");

        device.tap("tijiao");
        // The balance starts at 520.00. Paying 39.00 leaves 520 − 39 = 481.00, which is checked
        // below.
        assertEquals("积分：520.00", ShopSteps.popupText(device, "yue"));
        device.tapText("积分支付");
        device.tap("zhifu");

        assertEquals("PayOk", device.current().getClass().getSimpleName());
        Store.Order order = device.server.store.orders.get(0);
        // Status 1 is the paid state, which the order detail shows as 待发货.
        assertEquals(1, order.status);
        assertEquals("北京市", order.address.province);
        assertEquals("请尽快发货", order.remark);
        assertEquals(new BigDecimal("481.00"), ShopSteps.me(device).money);
        device.tap("chakan");
        assertEquals("OrderDetail", device.current().getClass().getSimpleName());
        assertEquals("待发货", device.text("status"));
        assertEquals(order.sn, device.text("bianhao"));
    }

    @Test
    public void withoutAnAddressTheOrderIsRefused() {
        // With no addresses, the screen shows nodizhi, and submitting must not add an order.
        device.server.store.addresses.clear();
        int orders = device.server.store.orders.size();
        buyNow();
        assertEquals(View.VISIBLE, device.find("nodizhi").getVisibility());
        device.tap("tijiao");
        assertEquals("请选择发货地址！", device.toast());
        assertEquals(orders, device.server.store.orders.size());
    }

    @Test
    public void aBalanceShortOfThePriceIsRefused() {
        // A balance of 10.00 is below the 39.00 price, so the payment is refused.
        ShopSteps.me(device).money = new BigDecimal("10.00");
        buyNow();
        device.tap("tijiao");
        device.tapText("积分支付");
        device.tap("zhifu");
        assertEquals("余额不足！", device.toast());
        // The order already exists from tijiao. A refused payment leaves it at status 0 and keeps
        // the user on the order screen.
        assertEquals(0, device.server.store.orders.get(0).status);
        assertEquals("ConfirmOrder", device.current().getClass().getSimpleName());
    }

    private void buyNow() {
        device.tap("menu2");
        device.tapText("潮玩盲盒手办");
        device.tap("bt_purchase");
        assertEquals("39.00", device.text("price"));
    }
}
