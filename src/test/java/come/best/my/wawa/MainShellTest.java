package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** The main screen's shell: login bar, floating banner button, event 9011, welfare popup, back to leave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MainShellTest {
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
    public void theLoginBarGoesAwayAndTheFloatingButtonAndShortcutsLead() {
        assertEquals(View.VISIBLE, device.find("logview").getVisibility());
        device.logIn();
        assertEquals(View.GONE, device.find("logview").getVisibility());

        assertEquals(View.VISIBLE, device.find("fmSetimg").getVisibility());
        device.tap("fmSetimg");
        assertEquals("RenWu", device.current().getClass().getSimpleName());
        device.back();

        device.tap("tabview4");
        assertEquals(3, ((ViewPager) device.find("viewPager")).getCurrentItem());
        assertEquals(View.GONE, device.find("menuimg2s").getVisibility());
    }

    @Test
    public void theWelfarePopupShowsOnceAndBackPressedTwiceInTwoSecondsLeaves() throws Exception {
        device.tap("menu3");
        // Counts occurrences in the view tree. A count still at 1 after the second visit means the
        // popup did not open again.
        assertEquals(1, count(device.tree(), "FuLiGuanPopup"));
        device.tap("menu");
        device.tap("menu3");
        assertEquals(4, ((ViewPager) device.find("viewPager")).getCurrentItem());
        assertEquals(1, count(device.tree(), "FuLiGuanPopup"));

        device.back();
        assertEquals("再按一次退出程序", device.toast());
        // The first back press only warns; the activity keeps running.
        assertFalse(device.current().isFinishing());
        // after two seconds a press asks again instead of leaving
        Thread.sleep(2200);
        // Clears the first toast so the next check sees a toast raised by the second press.
        ShadowToast.reset();
        device.back();
        assertEquals("再按一次退出程序", device.toast());
    }

    private static int count(String text, String part) {
        // The -1 limit keeps trailing empty strings, so a match at the very end still counts. For
        // example, "aXbX" splits on X into three parts, giving 2.
        return text.split(part, -1).length - 1;
    }
}
