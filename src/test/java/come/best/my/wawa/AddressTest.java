/*
 * Drives the app in Robolectric through Device and checks both the screen and the server's
 * in-memory store. Each case starts on the address list, reached by consenting, logging in and
 * opening the third menu. One case adds an address with the region picker, one edits and then
 * deletes, and the third picks an address in the shipping flow. The helpers at the end read region
 * names from the picker's adapter and tap them by position, so they also work when the list is
 * longer than the screen.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import come.best.my.wawa.bean.AddressBean;
import standin.Store;

/** The address list, adding (with the cached, pinyin-sorted region picker), editing, deleting, the default. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AddressTest {
    /**
     * JUnit creates a new instance for each test, so each case gets its own Device.
     */
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("menu3");
        device.tap("dizhi");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aNewDefaultAddressIsAddedWithTheRegionPicker() {
        // The seeded address is already listed before anything is added.
        assertTrue(device.shows("广东省 深圳市 南山区 科技园路1号创业大厦8楼"));
        device.tap("xinzeng");
        // Saving reports the first missing field: with an empty form that is the consignee, and
        // once name and phone are filled it is the region.
        device.tap("baocun");
        assertEquals("请输入收货人", device.toast());
        device.type("consignee", "李四");
        device.type("mobile", "13900139000");
        device.tap("baocun");
        assertEquals("请选择所在地区", device.toast());

        device.tap("diqu");
        // Provinces are expected in pinyin order (Bei, Guang, Shang, Si, Zhe).
        assertEquals(List.of("北京市", "广东省", "上海市", "四川省", "浙江省"), regions());
        pick("广东省");
        pick("深圳市");
        assertEquals(List.of("福田区", "南山区"), regions());
        pick("福田区");
        assertEquals("广东省 深圳市 福田区", device.text("diqu"));

        // The server's region data is cleared here, yet reopening the picker lists the same
        // provinces, so the picker must reuse the regions it loaded before.
        device.server.store.areas.clear();
        device.tap("diqu");
        assertEquals(List.of("北京市", "广东省", "上海市", "四川省", "浙江省"), regions());
        pick("广东省");
        pick("深圳市");
        pick("福田区");

        device.type("address", "福华路1号");
        device.tap("moren");
        device.tap("baocun");
        assertEquals("Address", device.current().getClass().getSimpleName());
        assertTrue(device.shows("广东省 深圳市 福田区 福华路1号"));
        // Only the new address may be default afterwards, so every other stored address must have
        // lost the flag.
        for (Store.Address a : device.server.store.addresses) {
            assertEquals(a.consignee.equals("李四"), a.isDefault);
        }
    }

    @Test
    public void anAddressIsEditedThenDeleted() {
        device.tapText("编辑");
        assertEquals("编辑收货地址", titleOf());
        device.type("address", "建国路99号");
        device.tap("baocun");
        // The edited address keeps its region and takes the new street.
        assertTrue(device.shows("北京市 北京市 朝阳区 建国路99号"));

        device.tapText("编辑");
        device.tapText("删除");
        device.tapText("确定");
        assertEquals("Address", device.current().getClass().getSimpleName());
        assertFalse(device.shows("北京市 北京市 朝阳区 建国路99号"));
        // Deleting asks for confirmation and returns to the list, leaving one address in the
        // store.
        assertEquals(1, device.server.store.addresses.size());
    }

    @Test
    public void theShippingPopupPicksAnAddress() {
        device.back();
        device.tap("mywawa");
        device.tap("quanxuan");
        device.tap("fahuo");
        device.tap("dizhi");
        device.tap("tv_ok");
        // Confirming in the popup with no address chosen is refused with a toast.
        assertEquals("请选择收货地址", device.toast());
        device.tapText("北京市 北京市 朝阳区 建国路88号");
        device.tap("tv_ok");
        assertEquals("FaHuo", device.current().getClass().getSimpleName());
        // The chosen address's text is carried back to FaHuo's dizhidesc.
        assertEquals("北京市 北京市 朝阳区 建国路88号", device.text("dizhidesc"));
    }

    private String titleOf() {
        return ((come.best.my.wawa.common.widget.TitleBar) device.find("titlebar")).getTitleView().getText().toString();
    }

    /** Taps the region with this name in the picker's list. */
    private void pick(String name) {
        ListView list = (ListView) ShopSteps.inPopup(device, "list_view");
        int position = regions().indexOf(name);
        // setSelection brings the row into the laid-out range, and settle lets layout finish
        // before getChildAt. ListView keeps only visible rows as children, so the child index is
        // the position minus the first visible position: position 4 with row 2 first is child 2.
        list.setSelection(position);
        device.settle();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        device.settle();
    }

    private List<String> regions() {
        // Names come from the adapter rather than from the views, so rows scrolled off screen are
        // included.
        ListView list = (ListView) ShopSteps.inPopup(device, "list_view");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((AddressBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }
}
