/*
 * Drives the app from its launcher through the consent screen under Robolectric, with a fresh
 * Device started before each test and stopped after it. Tests set the server's store (config
 * values, served documents) before launch, then check which activity is current, what the app
 * loaded into AppConfigUtil and what a consent link opened. The helpers read the consent text's
 * clickable spans and the WebView's last loaded data, so link order in the consent text matters:
 * index 0 is expected to open the agreement, and the test that drops "policy" clicks index 1.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.common.utils.FileUtilMy;
import come.best.my.wawa.common.widget.TitleBar;

/** The app's start, the consent gate, the SDK set-up and the config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void consentRunsTheSetUpLoadsTheConfigAndOpensTheMainScreen() {
        // The value is stored before launch so the config fetched on consent carries it;
        // AppConfigUtil must then report exactly this string.
        device.server.store.config.put("postage", "6.50");
        device.launch();
        assertEquals("Launcher", device.current().getClass().getSimpleName());
        assertNotNull(device.find("gouxuan"));

        device.tap("yes");

        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        assertEquals("6.50", AppConfigUtil.getInstance().getPostage());
        // Consent must also leave the directory at FileUtilMy.WGTPATH in place, checked as a
        // directory and not just as a path.
        assertTrue(new File(FileUtilMy.WGTPATH).isDirectory());
    }

    @Test
    public void laterStartsSkipTheConsent() {
        device.launch();
        // Tapping yes records the consent; finishing the main screen and settling leaves nothing
        // open, so the second launch starts afresh and must go straight to MainActivity.
        device.tap("yes");
        device.current().finish();
        device.settle();

        device.launch();
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void refusingAsksAgainAndASecondRefusalCloses() {
        device.launch();
        // The first refusal removes the consent text (gouxuan is gone) and asks again; a second
        // tap on the same button finishes the launcher.
        device.tap("butongyi");
        assertNull(device.find("gouxuan"));
        device.tap("butongyi");
        assertTrue(device.current().isFinishing());
    }

    @Test
    public void aConsentLinkOpensTheServedDocument() {
        device.launch();
        clickLink(0);
        assertEquals("Web", device.current().getClass().getSimpleName());
        assertEquals("用户协议", ((TitleBar) device.find("titlebar")).getTitleView().getText().toString());
        assertEquals(device.server.store.documents.get("agreement"), shownDocument());
    }

    @Test
    public void aDocumentTheServerLacksOpensNothing() {
        // With "policy" removed from the served documents, the link finds nothing to show and the
        // launcher stays current.
        device.server.store.documents.remove("policy");
        device.launch();
        clickLink(1);
        assertEquals("Launcher", device.current().getClass().getSimpleName());
    }

    private void clickLink(int index) {
        TextView text = (TextView) device.find("gouxuan");
        // The spans come back in text order, so the index picks which document is asked for.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[index].onClick(text);
        // settle lets the document request and the activity start run before the caller asserts.
        device.settle();
    }

    private String shownDocument() {
        LinearLayout box = (LinearLayout) device.find("linearLayout");
        WebView web = (WebView) box.getChildAt(0);
        // The Web screen puts its WebView first in linearLayout; Robolectric's shadow keeps the
        // data last passed to loadDataWithBaseURL, which is compared with the served text.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
