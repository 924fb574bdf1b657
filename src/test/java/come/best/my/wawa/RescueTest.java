/*
 * Drives the rescue screen against the test server. Setup launches the app, taps "yes", logs in
 * and collects from the server's store the names of dolls whose recommend contains "5". It then
 * opens menu1 and the rescue entry, so every test starts on that screen. The tests check three
 * things: the barrage shows exactly that set of dolls and an entry opens the WaWaOrther room,
 * "jieshu" lands on one of those dolls, and "desc" loads the server's instruction document.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

/** Rescue mode, its barrage of rescue dolls, the random pick and the rescue room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RescueTest {
    private final Device device = new Device();
    private final List<String> rescueDolls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        // The expected names come from the server's seeded dolls, not from a fixed list, so
        // changing the seed changes what the barrage must show.
        for (Store.Doll d : device.server.store.dolls) {
            if (d.recommend.contains("5")) {
                rescueDolls.add(d.name);
            }
        }
        device.tap("menu1");
        device.tapText("营救娃娃");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theBarrageShowsTheRescueDollsAndOneOpensItsRoom() {
        device.wait(2000);
        ViewGroup barrage = (ViewGroup) device.find("sv_danmaku");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < barrage.getChildCount(); i++) {
            // Each barrage entry is a ViewGroup whose child at index 1 is the name TextView; any
            // other entry layout fails here with a ClassCastException.
            String name = ((TextView) ((ViewGroup) barrage.getChildAt(i)).getChildAt(1)).getText().toString();
            assertTrue(name, rescueDolls.contains(name));
            // The barrage repeats dolls, so each name is kept once, in first-seen order; with the
            // size check below, every rescue doll must appear at least once.
            if (!shown.contains(name)) {
                shown.add(name);
            }
        }
        assertEquals(rescueDolls.size(), shown.size());

        barrage.getChildAt(1).performClick();
        device.settle();
        assertEquals("WaWaOrther", device.current().getClass().getSimpleName());
        // shown.get(1) equals the clicked child 1's name only when the first two barrage entries
        // carry different names.
        assertEquals(shown.get(1), device.text("title"));
        assertTrue(device.text("rescue").startsWith("营救成功送"));
    }

    @Test
    public void theRandomPickOpensTheRoomOfARescueDoll() {
        device.tap("jieshu");
        assertEquals("WaWaOrther", device.current().getClass().getSimpleName());
        assertTrue(rescueDolls.contains(device.text("title")));
    }

    @Test
    public void theInstructionsAreTheServersDocument() {
        device.tap("desc");
        assertEquals("Web", device.current().getClass().getSimpleName());
        LinearLayout box = (LinearLayout) device.find("linearLayout");
        // The page's WebView is the first child of linearLayout, and its last loaded data must
        // equal the store's "rescue_instruction" text.
        assertEquals(device.server.store.documents.get("rescue_instruction"),
                shadowOf((WebView) box.getChildAt(0)).getLastLoadDataWithBaseURL().data);
    }
}
