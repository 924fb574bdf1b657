package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

/** My posts (ShaiDanMy): review status and reason, delete through the ⋯ menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyPostsTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("menu3");
        device.tap("shaidan");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void showsReviewStatusAndDeletesThroughTheMenu() {
        assertEquals("ShaiDanMy", device.current().getClass().getSimpleName());
        assertEquals(3, PostsFeedTest.items(device, "recyclerView"));
        assertTrue(device.shows("审核中"));
        assertTrue(device.shows("驳回"));
        assertTrue(device.shows("图片与娃娃无关"));

        // 随手拍 is the oldest, the last row; cancel keeps it, delete removes it on the server and the list
        device.tapItem("recyclerView", 2, "caozuo");
        device.tap("tv_cancel");
        assertTrue(device.shows("随手拍"));
        device.tapItem("recyclerView", 2, "caozuo");
        device.tap("tv_delete");
        assertFalse(device.shows("随手拍"));
        assertEquals(2, PostsFeedTest.items(device, "recyclerView"));
        // Checks the store as well as the screen, so a delete that only hid the row would still
        // fail.
        for (Store.Note n : device.server.store.notes) {
            assertFalse("随手拍".equals(n.title));
        }
    }
}
