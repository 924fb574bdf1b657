package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

/** A post's detail (ShaiDanDetail): the note, its comments, commenting, like and follow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostDetailTest {
    private final Device device = new Device();
    /**
     * The note the detail should show: the first in the store's list with status "2", looked up
     * after the feed's first row is tapped.
     */
    private Store.Note note;

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("yingjiu");
        PostsFeedTest.tapShownItem(device, "recyclerView", 0, "itemview");
        // the feed's first post: the newest approved one
        for (Store.Note n : device.server.store.notes) {
            // The note == null check keeps the first match; later notes with status "2" are passed
            // over.
            if (note == null && "2".equals(n.status)) {
                note = n;
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    /** The view with this id in the popup shown last (popups lie over the screen's content). */
    static View inPopup(Device device, String idName) {
        // Popups are added to the content frame above the screen's own views, so the last child is
        // the one shown last; the lookup gives null if that popup has no view with the id.
        ViewGroup content = device.current().findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        return popup.findViewById(device.current().getResources().getIdentifier(idName, "id", device.current().getPackageName()));
    }

    @Test
    public void showsTheNoteAndCommentsThenCommentsLikesAndUnfollows() {
        assertEquals("ShaiDanDetail", device.current().getClass().getSimpleName());
        assertTrue(device.shows(note.content));
        assertTrue(device.shows("好可爱！我也想要"));
        assertTrue(device.shows("共1条评论"));
        assertTrue(device.shows("已关注"));

        device.tap("pinglun");
        ((TextView) inPopup(device, "content")).setText("真好看");
        inPopup(device, "fasong").performClick();
        device.settle();
        // The one seeded comment plus the new one.
        assertEquals(2, note.comments.size());
        assertTrue(device.shows("真好看"));
        assertTrue(device.shows("共2条评论"));

        device.tap("zan");
        assertTrue(note.likes.contains(device.server.store.users.get(0).id));
        assertTrue(device.shows("已赞 " + note.likes.size()));

        device.tap("guanzhu");
        // Follows are stored as "follower>followed" strings; tapping the button for a followed
        // user removes that entry, and the label turns back to 关注.
        assertFalse(device.server.store.follows.contains(device.server.store.users.get(0).id + ">" + note.userId));
        assertTrue(device.shows("关注"));
    }

    @Test
    public void anEmptyOrRefusedCommentIsNotPosted() {
        device.tap("pinglun");
        // Both an empty send and one with a refused word are turned down with a toast, leaving the
        // count at the seeded one.
        inPopup(device, "fasong").performClick();
        device.settle();
        assertEquals("说说你的想法", device.toast());
        ((TextView) inPopup(device, "content")).setText("加我好友");
        inPopup(device, "fasong").performClick();
        device.settle();
        assertEquals("内容包含敏感词，请修改后再发送", device.toast());
        assertEquals(1, note.comments.size());
        // the popup stays open with the text in it
        assertEquals("加我好友", ((TextView) inPopup(device, "content")).getText().toString());
    }
}
