/*
 * Checks two doll lists against the server store. The GengDuo list, opened from the discover tab's
 * first more button, must show exactly the type 2 recommended dolls in store order. The XiangGuan
 * screen, started with a categories_id extra, must show the dolls of that category. shownDolls()
 * is shared with DollSearchTest and reads names from any list whose adapter holds
 * GoodsListBean.DataBean items.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import come.best.my.wawa.activity.XiangGuan;
import come.best.my.wawa.bean.GoodsListBean;
import standin.Store;

/** The "more" list of the discover tab and the list of one category; a card opens its room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DollListsTest {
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
    public void moreListShowsTheRecommendedDollsAndACardOpensTheRoom() {
        device.tap("menu1");
        device.tap("gengduo");

        assertEquals("GengDuo", device.current().getClass().getSimpleName());
        // Expected names are built in the store's order, so the check fixes the list's order as
        // well as its contents.
        List<String> expected = new ArrayList<>();
        for (Store.Doll d : device.server.store.dolls) {
            if (d.recommend.contains("2")) {
                expected.add(d.name);
            }
        }
        assertEquals(expected, shownDolls(device, "recycler_view"));

        // Tapping oneview on the first card opens its room, whose title must be the first expected
        // name.
        device.tapItem("recycler_view", 0, "oneview");
        assertEquals("WaWa", device.current().getClass().getSimpleName());
        assertEquals(expected.get(0), device.text("title"));
    }

    @Test
    public void categoryListShowsTheDollsOfThatCategory() {
        // Started directly with the extra rather than through a menu. The value 3 is matched
        // against categoryId as a string.
        device.open(new Intent(device.current(), XiangGuan.class).putExtra("categories_id", "3"));

        List<String> expected = new ArrayList<>();
        for (Store.Doll d : device.server.store.dolls) {
            if (d.categoryId.equals("3")) {
                expected.add(d.name);
            }
        }
        assertEquals(expected, shownDolls(device, "recycler_view"));
    }

    /** The names of the dolls that the list with this id holds, in order. */
    static List<String> shownDolls(Device device, String listIdName) {
        List<String> names = new ArrayList<>();
        // Assumes a BaseQuickAdapter over GoodsListBean.DataBean; any other item type fails the
        // cast with a ClassCastException.
        RecyclerView list = (RecyclerView) device.find(listIdName);
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((GoodsListBean.DataBean) item).getName());
        }
        return names;
    }

}
