package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import come.best.my.wawa.common.utils.UserUtil;
import standin.Store;

/** The main screen's five tabs show the server's data; phone login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MainTabsTest {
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
    public void eachTabShowsTheServersData() {
        Store store = device.server.store;
        List<String> dolls = new ArrayList<>();
        for (Store.Doll doll : store.dolls) {
            dolls.add(doll.name);
        }
        // Passes when any one of the names shows, since only part of a list is on screen.
        assertShowsOneOf(dolls);

        device.tap("menu1");
        List<String> offers = new ArrayList<>();
        for (java.util.Map<String, Object> p : store.packages) {
            offers.add(String.valueOf(p.get("describe")));
        }
        assertShowsOneOf(offers);

        device.tap("yingjiu");
        List<String> posts = new ArrayList<>();
        for (Store.Note note : store.notes) {
            posts.add(note.title);
        }
        assertShowsOneOf(posts);

        device.tap("menu2");
        List<String> goods = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            goods.add(g.title);
        }
        assertShowsOneOf(goods);

        device.tap("menu3");
        // Logged out, the My tab shows 未登录.
        assertShowsOneOf(List.of("未登录"));
    }

    @Test
    public void phoneLoginShowsTheUserOnTheMyTab() {
        device.tap("logview");
        device.tap("shouji");
        device.tap("register_agree");
        device.type("phoneedit", Store.TEST_MOBILE);
        device.tap("iv_yanzhengma");
        device.type("code", Store.SMS_CODE);
        device.tap("shouquan");

        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        assertTrue(UserUtil.isLogin());
        device.tap("menu3");
        assertShowsOneOf(List.of(UserUtil.getUserBean().getNickname()));
    }

    @Test
    public void aWrongSmsCodeDoesNotLogIn() {
        device.tap("logview");
        device.tap("shouji");
        device.tap("register_agree");
        device.type("phoneedit", Store.TEST_MOBILE);
        device.tap("iv_yanzhengma");
        // Relies on 9999 not being Store.SMS_CODE. The user stays on LoginPhone, logged out.
        device.type("code", "9999");
        device.tap("shouquan");

        assertEquals("LoginPhone", device.current().getClass().getSimpleName());
        assertTrue(!UserUtil.isLogin());
    }

    private void assertShowsOneOf(List<String> texts) {
        String tree = device.tree();
        for (String text : texts) {
            // Looks for the text between double quotes. Only a whole quoted value in the tree
            // matches, not part of a longer text.
            if (tree.contains("\"" + text + "\"")) {
                return;
            }
        }
        throw new AssertionError("none of " + texts + " shows on\n" + tree);
    }
}
