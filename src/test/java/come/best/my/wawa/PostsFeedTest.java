package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Store;

/** The posts feed (晒单 tab and the ShaiDan screen): recommended, following, pages of 20, on to the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PostsFeedTest {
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

    /** Lets the screen draw frames for a while, as the display would: a pager scrolls on to the page picked. */
    static void frames(Device device) {
        // Forty steps of 25 ms, one second in all: each step runs the main looper's due tasks and
        // draws the whole window into an offscreen bitmap. The window must already be laid out,
        // since createBitmap throws on a zero width or height.
        View root = device.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            root.draw(new Canvas(bitmap));
        }
        device.settle();
    }

    /** The view with this id name that shows (pagers keep their other pages aside, off the screen). */
    @SuppressWarnings("unchecked")
    static <T> T shown(Device device, String idName) {
        // The id name is looked up in the app's package; when it shows nowhere, the AssertionError
        // carries the view tree for the failure message.
        T view = (T) shown(device.current().getWindow().getDecorView(),
                device.current().getResources().getIdentifier(idName, "id", device.current().getPackageName()));
        if (view == null) {
            throw new AssertionError("no '" + idName + "' shows on " + device.tree());
        }
        return view;
    }

    private static View shown(View view, int id) {
        // Depth first: a hidden view, or one with no part on screen, is skipped along with all its
        // children, so a match inside an off-screen page is never returned; the first visible
        // match in child order wins.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int items(Device device, String list) {
        // Counts the adapter's items, not the rows laid out, so rows scrolled out of view still
        // count.
        return PostsFeedTest.<RecyclerView>shown(device, list).getAdapter().getItemCount();
    }

    /** Taps a child view of an item of the list that shows. */
    static void tapShownItem(Device device, String list, int position, String child) {
        RecyclerView shown = shown(device, list);
        // Scrolls first so the row gets a view holder; findViewHolderForAdapterPosition gives null
        // for a row that isn't laid out, and the chained call would then throw.
        shown.scrollToPosition(position);
        device.settle();
        shown.findViewHolderForAdapterPosition(position).itemView
                .findViewById(device.current().getResources().getIdentifier(child, "id", device.current().getPackageName()))
                .performClick();
        device.settle();
    }

    @Test
    public void recommendedPagesByTwentyAndOpensTheDetail() {
        Store store = device.server.store;
        // Inserts 25 notes ahead of the seeded ones, each one time unit newer than the next: 开箱0
        // gets the first note's time + 100 and 开箱24 gets + 76, so 开箱0 is the newest.
        for (int i = 0; i < 25; i++) {
            Store.Note n = new Store.Note();
            n.id = String.valueOf(900 + i);
            n.userId = store.users.get(3).id;
            n.title = "开箱" + i;
            n.content = "第" + i + "个";
            n.image = store.notes.get(0).image;
            n.images.add(n.image);
            n.createtime = store.notes.get(0).createtime + 100 - i;
            store.notes.add(i, n);
        }
        device.logIn();
        device.tap("yingjiu");
        // pulled down: the first page again
        PostsFeedTest.<RefreshLayout>shown(device, "refresh_layout").autoRefresh();
        device.wait(2000);
        // A page holds 20 rows.
        assertEquals(20, items(device, "recyclerView"));
        assertTrue(device.shows("开箱0"));

        PostsFeedTest.<RefreshLayout>shown(device, "refresh_layout").autoLoadMore();
        device.wait(2000);
        // Loading more adds the rest: 25 seeded here plus 7 from the store's own feed makes 32
        // rows, 12 of them from the second page.
        assertEquals(25 + 7, items(device, "recyclerView"));

        tapShownItem(device, "recyclerView", 0, "itemview");
        assertEquals("ShaiDanDetail", device.current().getClass().getSimpleName());
        assertTrue(device.shows("第0个"));
    }

    @Test
    public void followingShowsOnlyFollowedUsersPosts() {
        device.logIn();
        device.tap("yingjiu");
        device.tapText("关注");
        frames(device);
        // the test user follows 小鱼儿 and 糖糖; 阿杰's posts stay out
        assertEquals(device.tree(), 2, items(device, "recyclerView"));
        assertTrue(device.shows("终于抓到草莓兔啦"));
        assertTrue(device.shows("奶油熊到货"));
        assertFalse(device.shows("今日战利品"));
    }

    @Test
    public void theShaiDanScreenStartedByNameShowsTheFeed() {
        device.logIn();
        // Starts ShaiDan by class name through an intent instead of from a tab.
        device.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "come.best.my.wawa.activity.ShaiDan"));
        assertTrue(device.shows("终于抓到草莓兔啦"));
        device.tap("fabu");
        assertEquals("ShaiDanFabu", device.current().getClass().getSimpleName());
    }
}
