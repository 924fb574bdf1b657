package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

/** The goods detail (images, price, description, params, services, badge), buying and adding to the cart; favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ProductDetailTest {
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
    public void theDetailShowsTheGoodsItsDescriptionParamsServicesAndImages() {
        device.logIn();
        device.tap("menu2");
        device.tapText("卡通马克杯");

        assertEquals("卡通马克杯", device.text("title"));
        assertEquals("29.90", device.text("price"));
        assertEquals("1", device.text("number"));
        // The description is loaded as HTML data, so it is read from the shadow's last
        // loadDataWithBaseURL rather than from a URL.
        assertTrue(shadowOf((WebView) device.find("web")).getLastLoadDataWithBaseURL().data.contains("陶瓷 带盖带勺"));
        device.tapText("参数配置");
        assertTrue(device.shows("抓娃娃自营"));
        device.tap("fuwuview");
        assertTrue(device.shows("付款后48小时内发货"));

        Banner<?, ?> banner = (Banner<?, ?>) device.find("cd_banner");
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; clicking the
        // current item's view stands for a user's tap on the image shown.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(banner.getViewPager2().getCurrentItem()).performClick();
        device.settle();
        assertEquals("Photo", device.current().getClass().getSimpleName());
    }

    @Test
    public void buyingPicksTheSkuAndQuantityThenChecksOut() {
        device.logIn();
        device.tap("menu2");
        // Sets stock 2 on the second SKU of the second goods, so the quantity can rise from 1 to 2
        // but not to 3.
        device.server.store.goods.get(1).skuPrices.get(1).stock = 2;
        device.tapText("卡通马克杯");
        device.tap("bt_purchase");
        device.tap("goumai");
        // Buying with no SKU picked is refused with a toast.
        assertEquals("请选择规格", device.toast());

        device.tapText("柠檬黄");
        device.tap("jiaImageView");
        assertEquals("2", ShopSteps.popupText(device, "number"));
        device.tap("jiaImageView");
        assertEquals("库存不足", device.toast());
        assertEquals("2", ShopSteps.popupText(device, "number"));
        device.tap("goumai");

        assertEquals("ConfirmOrder", device.current().getClass().getSimpleName());
        // 59.80 is 2 × 29.90.
        assertEquals("59.80", device.text("total_goods_price"));
    }

    @Test
    public void addingToTheCartCountsUpAndRefreshesTheBadge() {
        device.logIn();
        device.tap("menu2");
        device.tapText("潮玩盲盒手办");
        device.tap("bt_addShopping");
        device.tap("bt_addShopping");

        // Two adds leave one cart line for goods 3 with num 2, and the number view reads 2.
        assertEquals("2", device.text("number"));
        Store.CartItem line = device.server.store.cart.get(0);
        assertEquals("3", line.goodsId);
        assertEquals(2, line.num);

        device.tap("bt_purchase");
        assertEquals("ConfirmOrder", device.current().getClass().getSimpleName());
        assertEquals("39.00", device.text("total_goods_price"));
    }

    @Test
    public void aGuestIsSentToLoginToFavourite() {
        device.tap("menu2");
        device.tapText("创意钥匙扣");
        // A guest sees no cart count.
        assertEquals(View.GONE, device.find("number").getVisibility());
        device.tap("shoucangview");
        assertEquals("Login", device.current().getClass().getSimpleName());
    }

    @Test
    public void theFavouritesListFollowsTheDetailsToggle() {
        device.logIn();
        device.tap("menu2");
        device.tapText("卡通马克杯");
        assertEquals("收藏", device.text("collecttext"));
        device.tap("shoucangview");
        assertEquals("已收藏", device.text("collecttext"));
        device.back();

        device.tap("menu3");
        device.tap("shoucang");
        assertTrue(device.shows("潮玩盲盒手办"));
        device.tapText("卡通马克杯");
        assertEquals("已收藏", device.text("collecttext"));
        device.tap("shoucangview");
        assertEquals("收藏", device.text("collecttext"));
        device.back();
        // Unfavouriting on the detail removes the goods from the list once back on it, while the
        // other favourite stays.
        assertFalse(device.shows("卡通马克杯"));
        assertTrue(device.shows("潮玩盲盒手办"));
    }
}
