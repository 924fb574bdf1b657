/*
 * Drives the app on a simulated Device through a user's catch records, appeals against a failed
 * catch, and the records listed for a single doll. Each test starts the Device, launches the app,
 * taps "yes", logs in, and then keeps the server's store and its first user. The tests reach the
 * records through menu3 and then zhuaqujilu. They check the results on the screen, in toasts, and
 * in the store's appeals and grabs. records() reads the list adapter's data, so its counts show
 * what has loaded rather than only the rows laid out.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import come.best.my.wawa.bean.ZhuaQuListBean;
import standin.AppServer;
import standin.Store;

/** My catch records (paged, per doll), appealing a failed catch, and my appeals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CatchRecordsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Device, server and
     * broker.
     */
    private final Device device = new Device();
    private Store store;
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        // The tap on "yes" comes first; logIn then waits up to about 10 s for logview on the main
        // screen.
        device.tap("yes");
        device.logIn();
        store = device.server.store;
        // Grabs are counted and added under this user's id, so it must be the user that logIn
        // signed in.
        me = store.users.get(0);
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aFailedCatchIsAppealedWithAReasonTextAndAPicture() throws Exception {
        openRecords();
        assertEquals("未抓中", device.text("status"));
        // The tap goes to the itemview child inside row 0. For this recent failed catch, the tap
        // opens the appeal screen.
        device.tapItem("recycler_view", 0, "itemview");
        assertEquals("ShenSu", device.current().getClass().getSimpleName());

        device.tapText("游戏中闪退问题");
        device.type("yijian", "抓到一半画面卡住，然后显示没有抓中，请核实");
        // Tapping the grid's first cell asks for an image, and Device answers with the PNG it
        // generates.
        device.tapItem("gridviewimg", 0); // the gallery's photo
        device.tap("tijiao");

        assertEquals("提交成功，请等待审核", device.toast());
        Store.Appeal appeal = store.appeals.get(0);
        assertEquals("游戏中闪退问题", appeal.question);
        // The message argument prints the stored images value if the prefix check fails.
        assertTrue(appeal.images, appeal.images.startsWith(AppServer.BASE + "/uploads/"));
        // back on the records, reloaded by 9007/3
        assertEquals("ZhuaQuList", device.current().getClass().getSimpleName());
        assertEquals("申诉中", device.text("status"));

        device.tap("shensulist");
        assertTrue(device.shows("申诉理由：游戏中闪退问题"));
    }

    @Test
    public void anAppealNeedsAReasonFifteenCharactersAndAPicture() throws Exception {
        openRecords();
        device.tapItem("recycler_view", 0, "itemview");
        // The count is kept here because every rejected submit below must leave it unchanged.
        int appeals = store.appeals.size();

        // The checks run in order: a reason first, then the text length, then a picture.
        device.type("yijian", "十五个字的申诉描述内容，请核实");
        device.tap("tijiao");
        assertEquals("请选择申诉理由", device.toast());

        device.tapText("娃娃机卡洞内");
        // This text has 14 characters and is refused. The text at the next type call adds a comma,
        // making 15, and passes the length check.
        device.type("yijian", "十四个字的申诉描述内容请核实");
        device.tap("tijiao");
        assertEquals("请输入15字以上描述...", device.toast());

        device.type("yijian", "十五个字的申诉描述内容，请核实");
        device.tap("tijiao");
        assertEquals("请上传凭证", device.toast());

        assertEquals(appeals, store.appeals.size());
        assertEquals("ShenSu", device.current().getClass().getSimpleName());
    }

    @Test
    public void aCatchOlderThanThreeDaysCannotBeAppealed() {
        Store.Grab old = new Store.Grab();
        old.id = "99001";
        old.userId = me.id;
        old.dollId = "2";
        // createtime is in seconds: 4 × 86400 = 345600 s, which is four days ago and past the
        // three-day limit.
        old.createtime = System.currentTimeMillis() / 1000 - 4 * 86400;
        store.grabs.add(old);
        openRecords();

        // The test expects the backdated grab to be the list's last row.
        device.tapItem("recycler_view", records().size() - 1, "itemview");
        assertEquals("超过申诉时长3天", device.toast());
        assertEquals("ZhuaQuList", device.current().getClass().getSimpleName());
    }

    @Test
    public void theRecordsComeTenAPage() {
        // Counts the grabs this user already has, so the loop below tops them up to exactly 13.
        int mine = 0;
        for (Store.Grab g : store.grabs) {
            mine += g.userId.equals(me.id) ? 1 : 0;
        }
        // For example, with 2 existing grabs, i runs from 2 to 12 and adds 11 grabs with ids 99102
        // to 99112. With 13 or more existing grabs, nothing is added.
        for (int i = mine; i < 13; i++) {
            Store.Grab g = new Store.Grab();
            g.id = String.valueOf(99100 + i);
            g.userId = me.id;
            g.dollId = "3";
            // Each grab is five days old, minus i seconds, so every createtime is distinct.
            g.createtime = System.currentTimeMillis() / 1000 - 5 * 86400 - i;
            store.grabs.add(g);
        }
        openRecords();
        // The first page holds 10 records. Loading more brings the remaining 3, giving 13.
        assertEquals(10, records().size());

        ((SmartRefreshLayout) device.find("refresh_layout")).autoLoadMore();
        // wait advances the app's clock by 2 s and then settles until the server's answer is
        // shown.
        device.wait(2000);
        assertEquals(13, records().size());
    }

    @Test
    public void theRoomsLinkListsTheRecordsOfItsDoll() {
        Store.Doll doll = store.dolls.get(0);
        // Opens the first room from the main list; the room's title must match the store's first
        // doll.
        device.tapItem("recyclerViewList", 0, "oneview");
        assertEquals(doll.name, device.text("title"));
        device.tap("shensu");

        assertEquals("ZhuaQuList", device.current().getClass().getSimpleName());
        int expected = 0;
        for (Store.Grab g : store.grabs) {
            expected += g.userId.equals(me.id) && g.dollId.equals(doll.id) ? 1 : 0;
        }
        assertEquals(expected, records().size());
        for (ZhuaQuListBean r : records()) {
            assertEquals(doll.name, r.getProduct_name());
        }
    }

    private void openRecords() {
        device.tap("menu3");
        device.tap("zhuaqujilu");
    }

    private List<ZhuaQuListBean> records() {
        RecyclerView list = (RecyclerView) device.find("recycler_view");
        // Copies the adapter's data, so a later page load doesn't change the returned list.
        return new ArrayList<>(((com.chad.library.adapter.base.BaseQuickAdapter<ZhuaQuListBean, ?>) list.getAdapter()).getData());
    }
}
