/*
 * Opens the publish screen from the feed for the logged-in user and fills it in as a user would:
 * images added through the grid's add cell, a title, content, a topic row and dolls picked in a
 * popup. A successful publish puts the note first in the store with its uploaded images, topic and
 * doll ids, and returns to the feed. Each missing part is refused with a toast, and the store is
 * left unchanged.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.Store;

/** Publishing a post (ShaiDanFabu): uploaded images, title, topic, linked dolls; what it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PublishPostTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        device.tap("yingjiu");
        device.tap("fabu");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    /** Taps the grid's add cell; the system picker answers with the gallery's photo (see Device). */
    static void addImage(Device device, String grid) {
        // The add cell is the grid's last item, so its index is the count minus one; the same
        // number is passed as the row id.
        AdapterView<?> view = (AdapterView<?>) device.find(grid);
        int add = view.getAdapter().getCount() - 1;
        view.performItemClick(view.getChildAt(add), add, add);
        device.settle();
    }

    @Test
    public void publishesImagesTitleTopicAndDollAndTheFeedReloads() throws Exception {
        Store store = device.server.store;
        addImage(device, "gridviewimg");
        addImage(device, "gridviewimg");
        device.type("title", "新到的草莓兔");
        device.type("content", "两张图");
        // Picks row 0 of the topic list, which the note records as the first doll category's id.
        device.tapItem("recyclerview", 0, "itemview");
        device.tap("xuanzeview");
        // the practice room's row can't be picked: it doesn't show
        assertFalse(device.shows("小黄鸭(练习场)"));
        device.tapText("草莓兔公仔");
        device.tap("tv_ok");
        device.tap("fabu");

        // The new note is at index 0 of the store's list.
        Store.Note note = store.notes.get(0);
        assertEquals("新到的草莓兔", note.title);
        assertEquals("两张图", note.content);
        assertEquals(2, note.images.size());
        assertEquals(note.images.get(0), note.image);
        assertTrue(store.uploads.size() >= 2);
        assertEquals(String.valueOf(store.dollCategories.get(0).get("id")), note.categoryIds);
        assertEquals(store.dolls.get(0).id, note.productIds);
        // Width and height are stored as strings, both "300".
        assertEquals(Arrays.asList("300", "300"), Arrays.asList(note.w, note.h));
        // back on the feed, reloaded by 9007/7
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        assertTrue(device.shows("新到的草莓兔"));
    }

    @Test
    public void refusesAPostWithoutImageTitleOrTopicAndShowsTheRules() throws Exception {
        int notes = device.server.store.notes.size();
        // Each tap of publish names the first missing part, in the order image, title, topic.
        device.tap("fabu");
        assertEquals("主人，请上传晒单图片！", device.toast());
        addImage(device, "gridviewimg");
        device.tap("fabu");
        assertEquals("主人，请填写标题哦！", device.toast());
        device.type("title", "标题");
        device.tap("fabu");
        assertEquals("主人，请选择话题标签！", device.toast());
        // linking dolls: confirming with none picked is refused
        device.tap("xuanzeview");
        device.tap("tv_ok");
        assertEquals("主人，请选择关联商品!", device.toast());
        assertEquals(notes, device.server.store.notes.size());
        assertEquals("ShaiDanFabu", device.current().getClass().getSimpleName());

        device.tap("tv_cancel");
        device.tapText("晒单说明");
        assertEquals("Web", device.current().getClass().getSimpleName());
        // The rules page loads the server's notes_rule document as HTML data into the WebView held
        // as the layout's first child.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) device.find("linearLayout")).getChildAt(0);
        assertEquals(device.server.store.documents.get("notes_rule"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
