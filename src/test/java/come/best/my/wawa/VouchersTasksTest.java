/*
 * Tests the voucher and task screens, each reached after a phone login on the my tab. KaQuan is
 * started by class name as the system would; its pager holds pages by status, page 0 offering 去使用
 * and page 2 listing 已失效 vouchers. Tasks has three pages chosen by title views, and frames() draws
 * the screen so the page actually turns. Both tests end by checking that using a voucher or
 * choosing a task returns to MainActivity with pager index 0 shown.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.Store;

/** Vouchers (KaQuan, started as declared) and tasks (RenWu); both send the user to the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VouchersTasksTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        PhoneLogin.login(device);
        device.tap("menu3");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void vouchersShowByStatusAndUsingOneGoesHome() {
        device.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "come.best.my.wawa.activity.KaQuan"));
        assertShows("去使用");
        ViewPager pages = (ViewPager) device.find("mViewPager");
        // false skips the animation, so one settle is enough for the page to show.
        pages.setCurrentItem(2, false);
        device.settle();
        assertShows("已失效");
        // The expired page must not offer use.
        assertFalse(device.shows("去使用"));

        pages.setCurrentItem(0, false);
        device.settle();
        device.tap("tv_use");
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        // viewPager is MainActivity's pager; index 0 is the home tab.
        assertEquals(0, ((ViewPager) device.find("viewPager")).getCurrentItem());
    }

    @Test
    public void tasksShowThreePagesAndChoosingOneGoesHome() {
        device.tap("renwu");
        // 0/1 is the sign-in task's progress, done zero of one times.
        assertShows("每日签到", "0/1");
        device.tap("titleview1");
        frames();
        assertShows("抓中5次");
        device.tap("titleview2");
        frames();
        assertShows("首次充值");

        // titleview is the first page again; its 观看视频 task sends the user home.
        device.tap("titleview");
        frames();
        device.tapText("观看视频");
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        assertEquals(0, ((ViewPager) device.find("viewPager")).getCurrentItem());
    }

    /** Lets the screen draw a few frames, as a device would (a page turns as it is drawn). */
    private void frames() {
        View root = device.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Three rounds of a 500 ms wait and a full draw.
        for (int i = 0; i < 3; i++) {
            device.wait(500);
            root.draw(new Canvas(bitmap));
        }
        device.settle();
    }

    private void assertShows(String... texts) {
        for (String text : texts) {
            if (!device.shows(text)) {
                throw new AssertionError("'" + text + "' does not show on\n" + device.tree());
            }
        }
    }
}
