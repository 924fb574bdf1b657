/*
 * Covers the friends screen, another user's UserDetail profile and the likes popup, all reached
 * from tab menu3 after login. Users are picked by index in the store, with me as user 0. Follows
 * are stored as follower and followed ids joined by a greater-than sign. Names appear masked on
 * screen, so the checks look for the masked forms. Rows are tapped through PostsFeedTest's helper
 * for shown items.
 */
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

/** Follows and fans (Friends), another user's profile (UserDetail): follow, notes, caught dolls; the likes popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FollowsTest {
    private final Device device = new Device();
    private Store store;
    private String me;

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("menu3");
        store = device.server.store;
        me = store.users.get(0).id;
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void unfollowsAFollowedUserAndFollowsAFanBack() {
        Store.User fish = store.users.get(1);
        Store.User jie = store.users.get(3);
        device.tap("friendsview");
        assertTrue(device.shows("小*儿"));
        assertTrue(device.shows("糖*"));
        // the newest follow comes first: 糖糖, then 小鱼儿
        PostsFeedTest.tapShownItem(device, "recyclerView", 1, "yichu");
        assertFalse(store.follows.contains(me + ">" + fish.id));
        assertFalse(device.shows("小*儿"));

        device.tapText("粉丝");
        PostsFeedTest.frames(device);
        assertTrue(device.shows("阿*"));
        assertTrue(device.shows("可*冰"));
        // On the fan tab, row 1 is user 3, and the same yichu id follows that user back instead of
        // removing anyone.
        PostsFeedTest.tapShownItem(device, "recyclerView", 1, "yichu");
        assertTrue(store.follows.contains(me + ">" + jie.id));
    }

    @Test
    public void aProfileShowsNotesAndCaughtDollsAndFollowsAndUnfollows() {
        Store.User fish = store.users.get(1);
        device.tap("friendsview");
        PostsFeedTest.tapShownItem(device, "recyclerView", 1, "itemview");
        assertEquals("UserDetail", device.current().getClass().getSimpleName());
        assertTrue(device.shows("小*儿"));
        assertTrue(device.shows("终于抓到草莓兔啦"));
        assertTrue(device.shows("取消关注"));

        // guanzhu toggles. The first tap removes the follow and the label becomes 关注; the second
        // tap restores it.
        device.tap("guanzhu");
        assertFalse(store.follows.contains(me + ">" + fish.id));
        assertTrue(device.shows("关注"));
        device.tap("guanzhu");
        assertTrue(store.follows.contains(me + ">" + fish.id));
        assertTrue(device.shows("取消关注"));

        device.tap("wawa");
        // the latest doll 小鱼儿 caught comes first
        for (Store.Grab g : store.grabs) {
            for (Store.Doll d : store.dolls) {
                if (g.caught && g.userId.equals(fish.id) && d.id.equals(g.dollId)) {
                    assertTrue(d.name, device.shows(d.name));
                    return;
                }
            }
        }
    }

    @Test
    public void theLikesPopupShowsMyTotals() {
        device.tap("zanview");
        // The popup shows the logged-in user's totals, three posts and a count of 2.
        assertTrue(device.shows("共发表：3"));
        assertTrue(device.shows("2"));
    }
}
