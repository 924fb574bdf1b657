/*
 * Checks the favourite-machines list reached from tab menu3 through wawashoucang. Unfavouriting a
 * machine inside its room and going back must leave only the remaining favourites. An empty list
 * must show its header and the recommended footer. favourites() reads doll names in order straight
 * from the list adapter's data.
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
import java.util.Arrays;
import java.util.List;

import come.best.my.wawa.bean.WaWaShouCangBean;
import standin.Store;

/** My favourite machines, reloaded (event 9007/5) when a room changes a favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DollFavouritesTest {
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
    public void unfavouritingInTheRoomReloadsTheList() {
        Store store = device.server.store;
        device.tap("menu3");
        device.tap("wawashoucang");
        // Expected order: doll 5 before doll 0.
        assertEquals(Arrays.asList(store.dolls.get(5).name, store.dolls.get(0).name), favourites());

        // item 0 is the list's header
        device.tapItem("recycler_view", 1, "itemview");
        assertEquals(store.dolls.get(5).name, device.text("title"));
        device.tap("shoucangview");
        // dollCollects keys are a user id and a doll id joined by a slash. The key must be gone
        // right after the tap in the room.
        assertFalse(store.dollCollects.contains(store.users.get(0).id + "/" + store.dolls.get(5).id));
        device.back();

        // Going back lands on the list again, which must already show the reloaded data without
        // any further action.
        assertEquals("WaWaShouCang", device.current().getClass().getSimpleName());
        assertEquals(Arrays.asList(store.dolls.get(0).name), favourites());
    }

    @Test
    public void noFavouritesShowTheEmptyHeaderAndTheRecommendedFooter() {
        // Clearing the store before the list opens leaves the user with no favourites at all.
        device.server.store.dollCollects.clear();
        device.tap("menu3");
        device.tap("wawashoucang");

        assertTrue(favourites().isEmpty());
        assertTrue(device.shows("为你推荐"));
        assertTrue(device.shows("猜你喜欢"));
    }

    private List<String> favourites() {
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) device.find("recycler_view");
        // The adapter data holds WaWaShouCangBean items, and each item's product name is taken.
        // The header row is not part of this data.
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((WaWaShouCangBean) item).getProduct().getName());
        }
        return names;
    }
}
