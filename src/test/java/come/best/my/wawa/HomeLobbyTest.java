/*
 * Checks the home lobby against the server store: banner and ticker counts, the doll grid,
 * shortcut buttons and opening a room from a card. Most tests launch and log in through
 * startLoggedIn. Others change the store first and launch without logging in, so their data is
 * what the lobby loads. grid() returns the lobby list adapter's data, whose size and order are
 * what the list holds.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Store;

/** The home lobby: banners, recommendations, tickers, the paged machine grid, shortcuts, cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeLobbyTest {
    private final Device device = new Device();
    private Store store;

    @Before
    public void setUp() throws Exception {
        device.start();
        store = device.server.store;
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theLobbyShowsItsPartsAndACardOpensItsRoom() throws Exception {
        startLoggedIn();

        assertEquals(View.VISIBLE, device.find("banner").getVisibility());
        assertEquals(store.banners.size(), ((Banner) device.find("banner")).getRealCount());
        assertEquals(View.VISIBLE, device.find("publicizeview").getVisibility());
        assertEquals(View.VISIBLE, device.find("tuijianview").getVisibility());
        // usermsg holds one entry per store user, and bannermsg holds at least one.
        assertEquals(store.users.size(), ((Banner) device.find("usermsg")).getRealCount());
        assertTrue(((Banner) device.find("bannermsg")).getRealCount() > 0);
        assertEquals(store.dolls.size(), grid().size());
        assertTrue(device.shows(store.dolls.get(0).name));

        device.tap("img1");
        assertEquals("PaiHang", device.current().getClass().getSimpleName());
        device.back();

        // doll 6 plays full screen
        device.tapItem("recyclerViewList", 0, "oneview");
        assertEquals("WaWa", device.current().getClass().getSimpleName());
        device.back();
        Thread.sleep(1100);
        // Card 5 is doll 6, which opens WaWaOrther instead of WaWa.
        device.tapItem("recyclerViewList", 5, "oneview");
        assertEquals("WaWaOrther", device.current().getClass().getSimpleName());
    }

    @Test
    public void theGridPagesByThirtyWithListAdsAskedOfTheAdService() {
        // Adds 27 dolls with fresh ids, machine ids and numbers, so the grid needs a second page.
        for (int i = 0; i < 27; i++) {
            Store.Doll copy = new Store.Doll();
            copy.id = String.valueOf(100 + i);
            copy.name = "加量娃娃" + i;
            copy.categoryId = "1";
            copy.machineId = String.valueOf(200 + i);
            copy.number = "B" + i;
            store.dolls.add(copy);
        }
        // Set before launch, so list ads are on when the lobby first loads.
        store.config.put("advertisement", "1");
        device.launch();
        device.tap("yes");

        assertEquals(30, grid().size());
        ((SmartRefreshLayout) device.find("refreshLayout")).autoLoadMore();
        device.settle();
        assertEquals(35, grid().size());
        assertEquals("加量娃娃26", grid().get(34).getName());
    }

    @Test
    public void theCachedLobbyShowsWhenTheServerHasNoMachines() {
        device.launch();
        device.tap("yes");
        String name = store.dolls.get(0).name;
        // Emptying the store after a first launch leaves the lobby only what it cached on that
        // launch.
        store.dolls.clear();
        store.banners.clear();

        // After the restart, the lobby must still show the first doll and the banner from its
        // cache.
        device.restart();
        assertTrue(device.shows(name));
        assertEquals(View.VISIBLE, device.find("banner").getVisibility());
    }

    @Test
    public void theShortcutsOpenTheirScreens() {
        startLoggedIn();
        String[][] shortcuts = {{"search", "SearchWaWa"}, {"kaview", "KaBuy"}, {"kaview1", "ChongZhi"}, {"tabview", "ChongZhi"},
                {"tabview1", "PaiHang"}, {"tabview2", "HuiYuan"}, {"tabview3", "KaBuy"}};
        for (String[] shortcut : shortcuts) {
            device.tap(shortcut[0]);
            // The id is the failure message. Some buttons share a screen: kaview and tabview3 both
            // open KaBuy.
            assertEquals(shortcut[0], shortcut[1], device.current().getClass().getSimpleName());
            device.back();
        }
    }

    @SuppressWarnings("unchecked")
    private List<come.best.my.wawa.bean.GoodsListBean.DataBean> grid() {
        RecyclerView list = (RecyclerView) device.find("recyclerViewList");
        return ((BaseQuickAdapter<come.best.my.wawa.bean.GoodsListBean.DataBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Launch, the yes tap and login, in the order each logged-in test here needs.
     */
    private void startLoggedIn() {
        device.launch();
        device.tap("yes");
        device.logIn();
    }
}
