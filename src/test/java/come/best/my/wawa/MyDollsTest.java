package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import come.best.my.wawa.adapter.WaWaOrderAllAdapter;
import come.best.my.wawa.bean.DollOrderBean;
import standin.Store;

/** My dolls (MyWaWa) by status, exchange, receipt, tracking; shipping them (FaHuo). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MyDollsTest {
    private final Device device = new Device();
    /** The test user's doll orders, as seeded: 0 shipped, 1 shipping, 2 and 3 kept, 4 a shard. */
    private Store store;

    @Before
    public void setUp() throws Exception {
        device.start();
        store = device.server.store;
        PhoneLogin.login(device);
        device.tap("menu3");
        device.tap("mywawa");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void checkedDollsAreExchangedForPoints() {
        assertShows("柴犬团子", "草莓兔公仔", "碎片2/5");
        // The default list shows the kept dolls first and the shard third. Positions 0 and 1 are
        // orders 2 and 3, each worth 30 points.
        device.tapItem("recycler_view", 0, "xuanze");
        device.tapItem("recycler_view", 1, "xuanze");
        assertEquals("已选2件，可兑60积分", device.text("xuanzhong"));

        device.tap("duihuan");
        device.tapText("确定");

        assertEquals("兑换成功，获得60积分", device.toast());
        // BigDecimal.equals compares scale too, so the expectation needs "580.00": 520.00 plus 60.
        assertEquals(new BigDecimal("580.00"), store.users.get(0).money);
        // Exchanged orders take status "5" and leave the list; order 3 stays.
        assertEquals("5", store.dollOrders.get(2).status);
        assertFalse(device.shows("柴犬团子"));
        assertShows("星空小鲸鱼");
    }

    @Test
    public void nothingCheckedIsRefusedAndAShardCannotBeChecked() {
        device.tap("duihuan");
        assertEquals("请选择要兑换的娃娃", device.toast());
        device.tap("fahuo");
        assertEquals("请选择要发货的娃娃", device.toast());
        assertEquals("MyWaWa", device.current().getClass().getSimpleName());

        device.tapItem("recycler_view", 2, "xuanze");
        // A shard can't be checked until complete, so the count stays at 0.
        assertEquals("主人，碎片还没有集齐哦~", device.toast());
        assertEquals("已选0件，可兑0积分", device.text("xuanzhong"));
    }

    @Test
    public void aShippedDollIsTrackedThenReceived() {
        device.tapText("待发货");
        assertShows("奶油熊抱枕", "联系客服");
        device.tapItem("recycler_view", 0, "btTextView2");
        assertEquals("Web", device.current().getClass().getSimpleName());
        device.back();
        device.tapText("已发货");
        assertShows("恐龙宝宝");

        device.tapItem("recycler_view", 0, "btTextView1");
        // The tracking number is copied to the clipboard before the tracking page opens.
        assertEquals("SF1234567890", clipboard());
        assertEquals("Web", device.current().getClass().getSimpleName());
        device.back();

        device.tapItem("recycler_view", 0, "btTextView");
        device.tapText("确定");
        assertEquals("确认收货成功", device.toast());
        // A received order takes status "4" and moves from 已发货 to 已完成.
        assertEquals("4", store.dollOrders.get(0).status);
        assertFalse(device.shows("恐龙宝宝"));
        device.tapText("已完成");
        assertShows("恐龙宝宝");
    }

    @Test
    public void twoDollsShipFreeWithAVoucherToTheChosenAddress() {
        device.tapItem("recycler_view", 0, "xuanze");
        device.tapItem("recycler_view", 1, "xuanze");
        device.tap("fahuo");
        assertEquals("FaHuo", device.current().getClass().getSimpleName());
        assertShows("广东省 深圳市 南山区 科技园路1号创业大厦8楼");
        assertShows("充30.00元立得会员特权+送免邮福利");
        // Two dolls and a voucher make the postage free, so tapping youfei ships at once.
        assertEquals("包邮（已使用包邮券）", device.text("youfei"));

        device.tap("dizhi");
        device.tap("tv_ok");
        // Confirming with no address picked is refused and the picker stays open.
        assertEquals("请选择收货地址", device.toast());
        device.tapText("北京市 北京市 朝阳区 建国路88号");
        device.tap("tv_ok");
        assertEquals("北京市 北京市 朝阳区 建国路88号", device.text("dizhidesc"));

        device.tap("youfei");
        assertEquals("发货成功，正在奔向您！", device.toast());
        assertEquals("MyWaWa", device.current().getClass().getSimpleName());
        assertEquals("2", store.dollOrders.get(2).status);
        // The order keeps the id of the address picked in the dialog, the store's second one.
        assertEquals(store.addresses.get(1).id, store.dollOrders.get(2).addressId);
        // The used voucher takes status "2".
        assertEquals("2", store.vouchers.get(0).status);
        assertFalse(device.shows("柴犬团子"));
        // FaHuo posts 9010 twice; each reload's answer replaces the list
        assertEquals(Arrays.asList("星空小鲸鱼"), shownDolls());
    }

    @Test
    public void withoutAnAddressShippingIsRefused() {
        store.addresses.clear();
        device.tapItem("recycler_view", 0, "xuanze");
        device.tap("fahuo");
        assertShows("+ 请选择收货地址");
        device.tap("youfei");
        assertEquals("请选择收货地址", device.toast());
        assertEquals("FaHuo", device.current().getClass().getSimpleName());
        // Without an address nothing is sent, and the order stays kept with status "1".
        assertEquals("1", store.dollOrders.get(2).status);
    }

    @Test
    public void withoutAVoucherThePostageGoesThroughPayPopUnpaid() {
        store.vouchers.clear();
        device.tapItem("recycler_view", 0, "xuanze");
        device.tap("fahuo");
        // One doll is two short of the three that ship free.
        assertShows("3件包邮，差2件");
        device.tap("guanbi");
        assertEquals("付邮费 ¥8.00", device.text("youfei"));

        device.tap("youfei");
        assertShows("确认支付", "8.00");
        device.tap("zhifu");
        assertEquals("您未安装微信", device.toast());
        // Without WeChat no payment is created.
        assertTrue(store.payments.isEmpty());
        device.tapText("支付宝支付");
        device.tap("zhifu");

        // Only the Alipay attempt created a payment, so the first value is it.
        Store.Payment payment = store.payments.values().iterator().next();
        assertEquals("postage", payment.kind);
        assertFalse(payment.paid);
        // The order stays kept until its postage is paid. Marking the payment paid ships it with
        // status "2".
        assertEquals("1", store.dollOrders.get(2).status);
        assertTrue(store.markPaid(payment.sn));
        assertEquals("2", store.dollOrders.get(2).status);
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private List<String> shownDolls() {
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) device.find("recycler_view");
        for (DollOrderBean.DataBean bean : ((WaWaOrderAllAdapter) list.getAdapter()).getData()) {
            names.add(bean.getDoll_name());
        }
        return names;
    }

    private void assertShows(String... texts) {
        for (String text : texts) {
            if (!device.shows(text)) {
                throw new AssertionError("'" + text + "' does not show on\n" + device.tree());
            }
        }
    }
}
