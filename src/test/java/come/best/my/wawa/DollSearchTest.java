/*
 * Exercises the doll search screen opened from the discover tab's search button: a keyword search,
 * its sort buttons, the empty result and the history labels. Each search types into et_keyword and
 * taps tv_search. The history is checked by leaving the screen and opening it again, so labels()
 * reads what a freshly opened screen shows.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.donkingliang.labels.LabelsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Store;

/** The doll search (sorts, history, empty result) from the discover tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DollSearchTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("menu1");
        device.tap("search");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aSearchShowsTheMatchesInEachSortOrder() {
        Store store = device.server.store;
        // Raising doll 5's grab count before the search makes the type1 order differ from the
        // server's order.
        store.dolls.get(5).grabTotal = 100;
        device.type("et_keyword", "熊");
        device.tap("tv_search");
        // 综合: the server's order
        assertEquals(Arrays.asList("奶油熊抱枕", "熊猫团团"), DollListsTest.shownDolls(device, "recyclerView"));

        device.tap("type1");
        assertEquals(Arrays.asList("熊猫团团", "奶油熊抱枕"), DollListsTest.shownDolls(device, "recyclerView"));

        // Changed between taps. Because each sort tap fetches again, type1 afterwards reflects the
        // new count and flips the order back.
        store.dolls.get(5).grabTotal = 0;
        device.tap("type2");
        assertEquals(Arrays.asList("熊猫团团", "奶油熊抱枕"), DollListsTest.shownDolls(device, "recyclerView"));
        device.tap("type1");
        assertEquals(Arrays.asList("奶油熊抱枕", "熊猫团团"), DollListsTest.shownDolls(device, "recyclerView"));
    }

    @Test
    public void noMatchShowsTheEmptyHeaderAndTheRecommendedFooter() {
        device.type("et_keyword", "机器人");
        device.tap("tv_search");

        assertTrue(DollListsTest.shownDolls(device, "recyclerView").isEmpty());
        assertTrue(device.shows("为你推荐"));
        assertTrue(device.shows("猜你喜欢"));
        assertTrue(device.shows(device.server.store.dolls.get(0).name));
    }

    @Test
    public void theHistoryKeepsTheLatestTenSearchesOnceEach() {
        List<String> terms = new ArrayList<>();
        // Each term is put at the front of terms, so after eleven searches it runs from 娃娃11 down
        // to 娃娃1. Its first ten are the expected labels, with 娃娃1 dropped.
        for (int i = 1; i <= 11; i++) {
            terms.add(0, "娃娃" + i);
            device.type("et_keyword", "娃娃" + i);
            device.tap("tv_search");
        }
        device.back();
        device.tap("search");
        assertEquals(terms.subList(0, 10), labels());

        // Searching a kept term again must move it to the front, not add a second copy.
        device.type("et_keyword", "娃娃5");
        device.tap("tv_search");
        device.back();
        device.tap("search");
        assertEquals("娃娃5", labels().get(0));
        assertEquals(1, Collections.frequency(labels(), "娃娃5"));

        // a label searches again
        device.tapText("娃娃8");
        assertEquals("娃娃8", device.text("et_keyword"));
        assertEquals(View.VISIBLE, device.find("searchview").getVisibility());
    }

    private List<String> labels() {
        return ((LabelsView) device.find("labels")).getLabels();
    }

    @Test
    public void aBlankKeywordIsNotKeptInTheHistory() {
        // Spaces only. The history area must stay hidden afterwards, so a blank keyword adds no
        // label.
        device.type("et_keyword", "   ");
        device.tap("tv_search");
        device.back();
        device.tap("search");

        assertEquals(View.GONE, device.find("history_view").getVisibility());
    }
}
