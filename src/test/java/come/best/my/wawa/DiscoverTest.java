/*
 * Drives the discover tab through a Device that starts a local server and the app, logs in and
 * switches to tab menu1, then checks the tab's views against the server store's data. view() finds
 * a widget by its resource id name inside the FaXianFragment of the current activity. tap() clicks
 * that widget and lets the device settle, so the screen or popup it opens is current. count()
 * gives the expected size of each recommendation list from the store's dolls.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import come.best.my.wawa.fragment.FaXianFragment;
import standin.Store;

/** The discover tab: ranking, three recommendation lists with "more", the recharge offer, its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DiscoverTest {
    private final Device device = new Device();
    private Store store;

    @Before
    public void setUp() throws Exception {
        device.start();
        store = device.server.store;
        // Set before launch so the value is already in the config the app loads.
        store.config.put("telecar", "1");
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("menu1");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theTabShowsRankingListsAndAnOfferThatOpensThePayment() {
        // The expected list sizes come from count(); with, say, eight type 2 dolls, the first list
        // holds six.
        assertEquals("1", view("avatar").getTag());
        assertEquals(count("2", 6), ((RecyclerView) view("recyclerview")).getAdapter().getItemCount());
        assertEquals(count("3", 6), ((RecyclerView) view("recyclerview1")).getAdapter().getItemCount());
        // The banner takes four dolls of type 7, which is why the next check subtracts four before
        // capping at three.
        assertEquals(4, ((Banner) view("banner")).getRealCount());
        // the rest of the list of type 7, three at most
        assertEquals(Math.min(count("7", 99) - 4, 3), ((RecyclerView) view("recycler_view")).getAdapter().getItemCount());

        // Each more button is paired with the type extra that GengDuo must receive. The loop goes
        // back after each one so the next tap finds the tab again.
        String[][] more = {{"gengduo", "2"}, {"gengduo1", "3"}, {"gengduo2", "7"}};
        for (String[] each : more) {
            tap(each[0]);
            assertEquals("GengDuo", device.current().getClass().getSimpleName());
            assertEquals(each[1], device.current().getIntent().getStringExtra("type"));
            device.back();
        }

        assertEquals(View.VISIBLE, view("chongzhimoney").getVisibility());
        tap("chongzhimoney");
        // The offer opens a popup rather than a new screen, so the check looks for the popup's
        // class name in the view tree.
        assertTrue(device.tree().contains("PayPop"));
    }

    @Test
    public void theButtonsOpenTheirScreensAndTheSisterApp() {
        String[][] buttons = {{"paihang", "PaiHang"}, {"chongzhi", "ChongZhi"}, {"renwu", "RenWu"}, {"search", "SearchWaWa"},
                {"toshaidan", "ShaiDanFabu"}, {"shaidan", "ShaiDanMy"}};
        for (String[] button : buttons) {
            tap(button[0]);
            // The id is the assertion message, so a failure names the button that opened the wrong
            // screen.
            assertEquals(button[0], button[1], device.current().getClass().getSimpleName());
            device.back();
        }

        tap("moshushi");
        device.tapText("去下载");
        // outside collects the intents that left the app. The latest one is the download link,
        // taken while the sister package is not yet installed.
        Intent browser = device.outside.get(device.outside.size() - 1);
        assertEquals("https://share.example/h5/share", browser.getDataString());

        // Registering the package with the shadow package manager makes the same button take its
        // other path and start the sister app's AppStart activity.
        PackageInfo sister = new PackageInfo();
        sister.packageName = "come.best.my.shijingkuangbiao";
        shadowOf(device.current().getPackageManager()).installPackage(sister);
        tap("moshushi");
        device.tapText("去驾驶");
        Intent app = device.outside.get(device.outside.size() - 1);
        assertEquals("come.best.my.shijingkuangbiao.activity.AppStart", app.getComponent().getClassName());
    }

    /** Dolls of that recommendation type, at most max. */
    private int count(String type, int max) {
        // Counts every doll whose recommend value contains the type, then caps the count. With
        // nine type 7 dolls and max 99 it returns 9.
        int n = 0;
        for (Store.Doll doll : store.dolls) {
            n += doll.recommend.contains(type) ? 1 : 0;
        }
        return Math.min(n, max);
    }

    private View view(String idName) {
        // Casts the current screen to FragmentActivity and uses the first attached FaXianFragment.
        // If none is attached, the test fails with an AssertionError.
        FragmentActivity main = (FragmentActivity) device.current();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FaXianFragment) {
                return fragment.getView().findViewById(main.getResources().getIdentifier(idName, "id", main.getPackageName()));
            }
        }
        throw new AssertionError("no discover tab");
    }

    private void tap(String idName) {
        view(idName).performClick();
        // settle lets pending work finish before the next check reads the screen.
        device.settle();
    }
}
