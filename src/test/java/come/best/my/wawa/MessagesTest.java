package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import come.best.my.wawa.common.widget.TitleBar;
import standin.Store;

/** The message list and the points log, started by name as Android would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MessagesTest {
    private final Device device = new Device();
    private Store store;

    @Before
    public void setUp() throws Exception {
        device.start();
        PhoneLogin.login(device);
        store = device.server.store;
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    private void start(String name) {
        // Starts the activity by class name alone, with no extras, as an intent from outside the
        // app would.
        device.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "come.best.my.wawa.activity." + name));
    }

    private int items() {
        return ((RecyclerView) device.find("recycler_view")).getAdapter().getItemCount();
    }

    @Test
    public void aTappedMessageOpensItsContent() {
        start("XiaoXi");
        Map<String, Object> first = store.messages.get(0);
        assertTrue(device.shows((String) first.get("title")));

        device.tapItem("recycler_view", 0, "itemview");
        assertEquals("Web", device.current().getClass().getSimpleName());
        assertEquals(first.get("title"), ((TitleBar) device.find("titlebar")).getTitleView().getText().toString());
        WebView web = (WebView) ((LinearLayout) device.find("linearLayout")).getChildAt(0);
        // The web page gets the message content as data, not a URL, so the shadow's last loaded
        // data must equal it.
        assertEquals(first.get("content"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        // After these additions the store holds more than one page of 10. The first load shows 10,
        // and one pull-up brings the list to 15.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> message = new java.util.LinkedHashMap<>(store.messages.get(0));
            message.put("title", "通知" + i);
            store.messages.add(message);
        }
        start("XiaoXi");
        assertEquals(10, items());

        android.view.View list = device.find("refresh_layout");
        // A synthetic upward drag. Down at 90% of the height, then ten moves 16 ms apart, each 8%
        // of that start point higher. The last move, y minus 0.8y, equals the 0.2y where the
        // finger lifts. For a 1000 px list: 900 down to 180.
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 0.9f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y - i * y * 0.08f, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y * 0.2f, 0));
        device.settle();
        assertEquals(15, items());
    }

    @Test
    public void thePointsLogShowsTheUsersEntries() {
        start("JiFenList");
        assertTrue(device.shows("娃娃兑换积分"));
        assertTrue(device.shows("商城购物"));
        // The test user's points log holds exactly these two entries.
        assertEquals(2, items());
    }
}
