/*
 * Sends feedback from the my tab's fankui screen and reads what the server store received. Setup
 * logs in by phone through PhoneLogin. Each image cell tap adds one upload to the store, and
 * shouquan submits. The server keeps each feedback as a map of its form fields.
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

import java.util.Map;

import standin.AppServer;
import standin.Store;

/** Feedback with a category, a description and up to three uploaded images. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FeedbackTest {
    private final Device device = new Device();
    private Store store;

    @Before
    public void setUp() throws Exception {
        device.start();
        PhoneLogin.login(device);
        store = device.server.store;
        PhoneLogin.myTab(device);
        device.tap("fankui");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void feedbackWithThreeImagesIsSent() {
        device.tapText("其它问题");
        device.type("yijian", "抓中的娃娃一直没有显示在我的娃娃里");
        for (int i = 0; i < 3; i++) {
            // Each tap on a grid cell adds one image, so three taps give three uploads before
            // submitting.
            device.tapItem("gridviewimg", i);
        }
        assertEquals(3, store.uploads.size());
        device.tap("shouquan");

        assertEquals(1, store.feedbacks.size());
        Map<String, Object> sent = store.feedbacks.get(0);
        assertEquals("其它问题", sent.get("question"));
        assertEquals("抓中的娃娃一直没有显示在我的娃娃里", sent.get("describe"));
        // images arrives as one comma-joined string of uploaded URLs, each under the server's
        // uploads path.
        String[] images = ((String) sent.get("images")).split(",");
        assertEquals(3, images.length);
        assertTrue(images[2].startsWith(AppServer.BASE + "/uploads/"));
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void anEmptyDescriptionIsNotSent() {
        device.tapText("其它问题");
        // With a category but no description, nothing reaches the store and the screen stays open.
        device.tap("shouquan");
        assertEquals(0, store.feedbacks.size());
        assertEquals("Feedback", device.current().getClass().getSimpleName());
    }
}
