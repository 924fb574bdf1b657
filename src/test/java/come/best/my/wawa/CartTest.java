/*
 * Runs the cart screen in Robolectric through Device and checks the server's in-memory cart
 * against what the screen shows. Most cases log in with logIn and open the cart from the second
 * menu, which must show the seeded line 毛绒兔子抱枕 (openCart). The guest case instead logs in by phone
 * from the cart. Quantities and line counts are read from the store, so the asserts check what
 * reached the server, not only the view.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

/** The cart's + and −, select all and totals, edit-mode delete, checkout; reloads on login and on adding. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CartTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void plusMinusAndSelectAllMakeTheTotalThatChecksOut() {
        openCart();
        device.tap("add");
        // Checking out with nothing selected is refused.
        assertEquals("请选择商品", device.toast());

        device.tapItem("recycler_view", 0, "jiaImageView");
        assertEquals(2, line().num);
        device.tap("all");
        // One line of 59.90 at quantity 2 totals 2 × 59.90 = 119.80. The button counts units,
        // 结算(2) here and 结算(1) after minus.
        assertEquals("119.80", device.text("heji"));
        assertEquals("结算(2)", device.text("add"));
        device.tapItem("recycler_view", 0, "jianImageView");
        assertEquals(1, line().num);
        assertEquals("59.90", device.text("heji"));
        assertEquals("结算(1)", device.text("add"));

        device.tap("add");
        assertEquals("ConfirmOrder", device.current().getClass().getSimpleName());
        // Checkout carries the selected total to ConfirmOrder.
        assertEquals("59.90", device.text("total_goods_price"));
    }

    @Test
    public void editModeDeletesTheCheckedLines() {
        openCart();
        device.tapText("编辑");
        device.tap("del");
        assertEquals("请选择商品", device.toast());
        device.tapItem("recycler_view", 0, "xuanze");
        device.tap("del");
        // Ticking the only line and deleting it empties the store and shows the empty-cart text.
        assertTrue(device.server.store.cart.isEmpty());
        assertTrue(device.shows("购物车还是空的"));
    }

    @Test
    public void addingFromTheDetailReloadsTheCart() {
        openCart();
        device.tapText("毛绒兔子抱枕");
        device.tap("bt_addShopping");
        device.tapText("白色");
        device.tapText("45cm");
        device.tap("jiaru");
        assertEquals("已加入购物车", device.toast());
        device.back();
        assertEquals("Cart", device.current().getClass().getSimpleName());
        // The seeded line plus the new 白色/45cm variant make two lines, and back on Cart the new
        // spec is shown, so the cart reloaded.
        assertEquals(2, device.server.store.cart.size());
        assertTrue(device.shows("白色,45cm"));
    }

    @Test
    public void aGuestLogsInFromTheCartWhichThenLoads() {
        device.tap("menu2");
        device.tapText("购物车");
        assertTrue(device.shows("登录后查看购物车"));
        device.tap("denglu");
        device.tap("shouji");
        device.tap("register_agree");
        // Phone login with the store's test number and code returns straight to Cart, which then
        // loads its lines.
        device.type("phoneedit", Store.TEST_MOBILE);
        device.tap("iv_yanzhengma");
        device.type("code", Store.SMS_CODE);
        device.tap("shouquan");
        assertEquals("Cart", device.current().getClass().getSimpleName());
        assertTrue(device.shows("毛绒兔子抱枕"));
    }

    private void openCart() {
        device.logIn();
        device.tap("menu2");
        device.tapText("购物车");
        assertTrue(device.shows("毛绒兔子抱枕"));
    }

    private Store.CartItem line() {
        // These tests keep a single line in the cart, so index 0 is the line being tapped.
        return device.server.store.cart.get(0);
    }
}
