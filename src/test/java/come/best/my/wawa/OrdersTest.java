package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import come.best.my.wawa.common.widget.TitleBar;
import standin.Store;

/** The order pages by status and the order detail: pay, customer service, receipt, tracking, refund, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrdersTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("menu3");
        device.tap("order");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void payingAnOrderMovesItFromTheUnpaidToTheUnsentPage() {
        assertTrue(device.shows("零食大礼包"));
        assertTrue(device.shows("潮玩盲盒手办"));
        assertTrue(device.shows("已取消"));
        // Index 1 of the tab titles listed on tab(); only the unpaid snack order stays on it.
        tab(1); // 待付款
        assertTrue(device.shows("零食大礼包"));
        assertFalse(device.shows("潮玩盲盒手办"));

        device.tapText("立即付款");
        device.tapText("积分支付");
        device.tap("zhifu");
        assertEquals("PayOk", device.current().getClass().getSimpleName());
        // The points payment leaves the order at status 1 in the store, and on return it has left
        // the unpaid page and shows on the unsent one.
        assertEquals(1, order("零食大礼包").status);
        device.tap("fanhui");
        assertFalse(device.shows("零食大礼包"));
        tab(2); // 待发货
        assertTrue(device.shows("零食大礼包"));
    }

    @Test
    public void aSentOrderIsTrackedThenReceived() {
        tab(3); // 待收货
        device.tapText("查看物流");
        // Tracking copies the order's express number to the clipboard and opens a web page titled
        // 快递查询, whose URL is the server's express_delivery config entry.
        ClipboardManager clipboard = (ClipboardManager) device.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order("潮玩盲盒手办").expressNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("快递查询", ((TitleBar) device.find("titlebar")).getTitleView().getText().toString());
        assertEquals(device.server.store.config.get("express_delivery"), shownWeb().getUrl());
        device.back();

        // Confirming needs a second tap on 确定; after it the store holds status 3 and the order
        // moves to the finished page.
        device.tapText("确认收货");
        device.tapText("确定");
        assertEquals(3, order("潮玩盲盒手办").status);
        assertFalse(device.shows("潮玩盲盒手办"));
        tab(4); // 已完成
        assertTrue(device.shows("潮玩盲盒手办"));
    }

    @Test
    public void theDetailPaysRefundsAndAsksTheCustomerService() {
        device.tapText("零食大礼包");
        assertEquals("待付款", device.text("status"));
        device.tap("btTextView5");
        assertEquals("联系客服", ((TitleBar) device.find("titlebar")).getTitleView().getText().toString());
        device.back();

        // Pays from the detail by the same points route as the list; on return the status reads
        // 待发货.
        device.tap("btTextView");
        device.tapText("积分支付");
        device.tap("zhifu");
        device.tap("fanhui");
        assertEquals("待发货", device.text("status"));
        // The balance reads 470.10 after paying; the refund raises it to 520.00, 49.90 more.
        assertEquals(new BigDecimal("470.10"), ShopSteps.me(device).money);

        device.tap("btTextView3");
        device.tapText("确定");
        assertEquals("已退款", device.text("status"));
        assertEquals(new BigDecimal("520.00"), ShopSteps.me(device).money);
    }

    @Test
    public void aClosedOrderIsDeletedFromTheDetail() {
        device.tapText("卡通马克杯");
        assertTrue(device.shows("订单已关闭"));
        device.tap("btTextView4");
        device.tapText("确定");
        // After the delete, no order left in the store may hold status -1.
        for (Store.Order o : device.server.store.orders) {
            assertTrue(o.status != -1);
        }
        device.back();
        assertFalse(device.shows("卡通马克杯"));
    }

    /**
     * Matches only on each order's first item, and throws instead of returning null so a wrong
     * title fails with that title named.
     */
    private Store.Order order(String title) {
        for (Store.Order o : device.server.store.orders) {
            if (o.items.get(0).title.equals(title)) {
                return o;
            }
        }
        throw new AssertionError("no order of " + title);
    }

    /** Taps the tab of the order pages at this index (全部, 待付款, 待发货, 待收货, 已完成). */
    private void tab(int index) {
        ((View) ((SlidingTabLayout) device.find("mTabLayout")).getTitleView(index).getParent()).performClick();
        // the pages slide as the screen is drawn frame by frame
        device.wait(1000);
        // After the wait the pager still has its scroll to finish: computeScroll applies it, and
        // settle runs whatever that queued.
        ViewPager pages = (ViewPager) device.find("mViewPager");
        pages.computeScroll();
        pages.computeScroll();
        device.settle();
    }

    private WebView shownWeb() {
        // The web page is the first child of the screen's linearLayout, so the cast fails if that
        // layout's children change.
        return (WebView) ((LinearLayout) device.find("linearLayout")).getChildAt(0);
    }
}
