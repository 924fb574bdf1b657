/*
 * Tests the shop tab of the logged-in test user against the server's seeded goods. Category tabs
 * narrow the grid, and the search screen filters by keyword, reorders the same results through its
 * three sort buttons and keeps past keywords as tappable history. Paging is checked by adding
 * matching goods to the store before searching. shown() reads titles from the results adapter's
 * data, so assertions see the whole loaded list rather than only the rows on screen.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.adapter.ShopItemAdapter;
import come.best.my.wawa.bean.GoodBean;
import standin.Store;

/** The shop tab's goods grid and categories; the goods search, its history and its three sorts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShopBrowseTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("menu2");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aCategoryNarrowsTheGoodsGrid() {
        assertTrue(device.shows("潮玩盲盒手办"));
        // This category must hold the earphones and the snack pack but not the blind-box figure;
        // "全部" brings the figure back.
        device.tapText("零食数码");
        assertTrue(device.shows("蓝牙耳机"));
        assertTrue(device.shows("零食大礼包"));
        assertFalse(device.shows("潮玩盲盒手办"));
        device.tapText("全部");
        assertTrue(device.shows("潮玩盲盒手办"));
    }

    @Test
    public void searchFindsTheKeywordSortsThreeWaysAndKeepsTheHistory() {
        device.tapText("搜索商品");
        device.type("et_keyword", "抱枕");
        device.tap("tv_search");
        assertEquals(List.of("毛绒兔子抱枕"), shown());

        // An empty keyword makes the sorts act on all seven goods, and each button gives its own
        // fixed order of them.
        device.type("et_keyword", "");
        device.tap("type1");
        assertEquals(List.of("潮玩盲盒手办", "毛绒兔子抱枕", "卡通马克杯", "创意钥匙扣", "USB桌面小风扇", "蓝牙耳机", "零食大礼包"), shown());
        device.tap("type2");
        assertEquals(List.of("创意钥匙扣", "卡通马克杯", "USB桌面小风扇", "潮玩盲盒手办", "零食大礼包", "毛绒兔子抱枕", "蓝牙耳机"), shown());
        device.tap("type");
        assertEquals(List.of("潮玩盲盒手办", "蓝牙耳机", "毛绒兔子抱枕", "零食大礼包", "卡通马克杯", "USB桌面小风扇", "创意钥匙扣"), shown());

        // Reopening the search shows the earlier keyword as history, and tapping it reruns the
        // search.
        device.back();
        device.tapText("搜索商品");
        device.tapText("抱枕");
        assertEquals(List.of("毛绒兔子抱枕"), shown());
    }

    @Test
    public void aSearchOfMoreThanOnePageLoadsTheNextPage() {
        Store store = device.server.store;
        Store.Goods pillow = store.goods.get(0);
        // Ten more goods with the keyword in their title, copying the first goods' subtitle,
        // category and prices, raise the matches to 11.
        for (int i = 1; i <= 10; i++) {
            Store.Goods more = new Store.Goods();
            // Each id follows the current count, so every added goods gets a new one.
            more.id = String.valueOf(store.goods.size() + 1);
            more.title = "抱枕" + i;
            more.subtitle = pillow.subtitle;
            more.categoryId = pillow.categoryId;
            more.originalPrice = pillow.originalPrice;
            more.skuPrices.addAll(pillow.skuPrices);
            store.goods.add(more);
        }
        device.tapText("搜索商品");
        device.type("et_keyword", "抱枕");
        device.tap("tv_search");
        // Only 10 of the 11 matches arrive on the first page.
        assertEquals(10, shown().size());

        ((SmartRefreshLayout) device.find("refresh_layout")).autoLoadMore();
        device.wait(2000);
        assertEquals(11, shown().size());
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyNote() {
        device.tapText("搜索商品");
        device.type("et_keyword", "不存在的商品");
        device.tap("tv_search");
        assertTrue(shown().isEmpty());
        // An empty result must show the empty-list note.
        assertTrue(device.shows("没有找到相关内容哦~"));
    }

    @Test
    public void aGoodsCellOpensItsDetail() {
        device.tapText("卡通马克杯");
        assertEquals("ShopDetail", device.current().getClass().getSimpleName());
        assertTrue(device.shows("卡通马克杯"));
    }

    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        ShopItemAdapter adapter = (ShopItemAdapter) ((RecyclerView) device.find("recyclerView")).getAdapter();
        for (GoodBean.DataBean goods : adapter.getMyData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }
}
