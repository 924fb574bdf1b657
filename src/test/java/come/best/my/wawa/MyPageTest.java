package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import come.best.my.wawa.common.utils.UserUtil;
import standin.Store;

/** The My page, its header refreshed from the server, badges, offers, the banner ad and its links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MyPageTest {
    private final Device device = new Device();
    private Store store;
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        PhoneLogin.login(device);
        store = device.server.store;
        me = ShopSteps.me(device);
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    /** The text of this view of the My page (other tabs use the same ids). */
    private String my(String idName) {
        // The page is reached through the parent of cd_sv, so the lookup stays inside the My page.
        View page = (View) device.find("cd_sv").getParent();
        return ((android.widget.TextView) page.findViewById(page.getResources().getIdentifier(idName, "id",
                page.getContext().getPackageName()))).getText().toString();
    }

    @Test
    public void theHeaderIsRefreshedAndTheBadgesOffersAndBannerShow() {
        // Read before the refresh so the check below shows that refreshing the header leaves the
        // login token as it was.
        String token = UserUtil.getToken();
        // Changed on the server after login, so only a refresh from the server can show these
        // values.
        me.nickname = "新昵称";
        me.gold = 456;
        PhoneLogin.myTab(device);
        // Opening settings and coming back is what makes the My page fetch the header again.
        device.tap("shezhi");
        device.back();

        assertTrue(device.shows("新昵称"));
        assertEquals("ID:" + me.id, my("xulie"));
        assertEquals("456", my("jinbi"));
        assertEquals(token, UserUtil.getToken());
        // The kept count is this user's doll orders with status "1"; the to-receive count below is
        // this user's shop orders with status 2.
        long kept = store.dollOrders.stream().filter(o -> o.userId.equals(me.id) && o.status.equals("1")).count();
        assertEquals(String.valueOf(kept), my("number"));
        long toReceive = store.orders.stream().filter(o -> o.userId.equals(me.id) && o.status == 2).count();
        assertEquals(String.valueOf(toReceive), my("number1"));
        assertEquals(store.cards.get(1).get("title"), my("dong"));
        // The price only has to match one of the packages, since the test does not fix which
        // package is shown.
        assertTrue(store.packages.stream().anyMatch(p -> my("chongzhimoney").equals("￥" + p.get("price"))));
        assertEquals(store.config.get("beian"), my("beian"));
        assertEquals("当前版本号：3.3.9", my("app_ver"));
        // The banner holds exactly one ad view, and that view's first child carries the label
        // text.
        ViewGroup banner = (ViewGroup) device.find("express_container");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals("广告 957869743", ((android.widget.TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void membershipBadgesFollowTheServerAndTheBannerCanBeDismissed() {
        PhoneLogin.myTab(device);
        assertEquals(View.GONE, device.find("kaimg").getVisibility());

        // Expiry times are in seconds since the epoch; 86400 s puts them one day ahead, so both
        // memberships count as active.
        me.monthExpire = System.currentTimeMillis() / 1000 + 86400;
        me.svipExpire = System.currentTimeMillis() / 1000 + 86400;
        device.tap("shezhi");
        device.back();
        assertEquals(View.VISIBLE, device.find("kaimg").getVisibility());
        assertEquals(View.VISIBLE, device.find("vipimg").getVisibility());

        ViewGroup banner = (ViewGroup) device.find("express_container");
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        device.settle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void eachLinkOpensItsScreen() {
        PhoneLogin.myTab(device);
        // LinkedHashMap keeps the insertion order, so the links are tapped in this order and a
        // failure names the first one that broke.
        Map<String, String> links = new LinkedHashMap<>();
        links.put("shezhi", "Setting");
        links.put("vipview", "HuiYuan");
        links.put("chongzhiciew", "ChongZhi");
        links.put("jifenview", "ChongZhi");
        links.put("order", "Order");
        links.put("dizhi", "Address");
        links.put("fankui", "Feedback");
        links.put("shoucang", "GoodsShouCang");
        links.put("zhuaqujilu", "ZhuaQuList");
        links.put("wawashoucang", "WaWaShouCang");
        links.put("ziliao", "ZiLiao");
        links.put("renwu", "RenWu");
        links.put("kabuy", "KaBuy");
        links.put("mywawa", "MyWaWa");
        links.put("friendsview", "Friends");
        links.put("fansview", "Friends");
        links.put("shaidan", "ShaiDanMy");
        links.put("lianxikefu", "Web");
        links.put("bangzhu", "Web");
        for (Map.Entry<String, String> link : links.entrySet()) {
            device.tap(link.getKey());
            assertEquals(link.getKey(), link.getValue(), device.current().getClass().getSimpleName());
            device.back();
            // Each back must land on MainActivity again, or the next tap would look on the wrong
            // screen.
            assertEquals(link.getKey(), "MainActivity", device.current().getClass().getSimpleName());
        }

        // These two open popups, not screens, so the view tree is checked instead of the current
        // activity.
        device.tap("zanview");
        assertTrue(device.tree().contains("DianZanPopup"));
        device.tap("chongzhimoney");
        assertTrue(device.tree().contains("PayPop"));
    }
}
