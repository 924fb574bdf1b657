/*
 * Checks what the main screen shows after its failed update check at start. An unsigned user gets
 * the sign-in card; a signed user gets the first recharge package when firstRecharge is 0, the
 * first card when gold is low, and otherwise nothing. Each test edits the user's record in the
 * server's store before startLoggedIn logs in and restarts, so the start-up checks see those
 * values.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.Store;

/** After the failed update check on the main screen's start, the daily sign-in, else one promotion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SignInPromotionTest {
    private final Device device = new Device();
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        device.start();
        for (Store.User each : device.server.store.users) {
            // Keeps the last user with the test mobile; user stays null if none has it.
            user = Store.TEST_MOBILE.equals(each.mobile) ? each : user;
        }
        device.launch();
        device.tap("yes");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theSignInCardShowsTheDaysSignedAndSigningInPaysTheReward() {
        int gold = user.gold;
        startLoggedIn();

        device.await("立即签到");
        int white = device.current().getResources().getColor(R.color.white);
        // The first day label is white and the second is not.
        assertEquals(white, ((TextView) device.find("title1")).getCurrentTextColor());
        assertNotEquals(white, ((TextView) device.find("title2")).getCurrentTextColor());

        device.tap("qiandao");
        assertTrue(device.shows("签到成功，获得10金币"));
        assertEquals(today(), user.lastSign);
        // Signing in sets lastSign to today and pays exactly 10 gold.
        assertEquals(gold + 10, user.gold);
    }

    @Test
    public void signedTodayWithoutAFirstRechargeOffersTheFirstPackage() {
        user.lastSign = today();
        user.firstRecharge = 0;
        startLoggedIn();

        Map<String, Object> first = device.server.store.packages.get(0);
        device.await("立即充值");
        assertTrue(device.shows(String.valueOf(first.get("name"))));
    }

    @Test
    public void signedTodayWithLittleGoldOffersTheFirstCard() {
        user.lastSign = today();
        user.gold = 50;
        startLoggedIn();

        Map<String, Object> card = device.server.store.cards.get(0);
        device.await("立即购买");
        // The card's remark is its title, a full-width comma, then its tip.
        assertEquals(card.get("title") + "，" + card.get("tip"), device.text("remark"));
    }

    @Test
    public void signedTodayWithEnoughGoldShowsNoPopup() {
        user.lastSign = today();
        startLoggedIn();

        device.wait(3000);
        assertFalse(device.shows("限时优惠"));
        assertFalse(device.shows("首充特惠"));
        assertNull(device.find("qiandao"));
    }

    private static String today() {
        // LocalDate.toString gives the ISO yyyy-MM-dd form in the default zone, the form the test
        // writes into and compares with lastSign.
        return java.time.LocalDate.now().toString();
    }

    private void startLoggedIn() {
        // Logging in before the restart makes the restarted main screen run its start-up checks as
        // a logged-in user.
        device.logIn();
        device.restart();
    }
}
