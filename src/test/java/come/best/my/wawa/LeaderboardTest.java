package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import come.best.my.wawa.bean.RankingBean;
import come.best.my.wawa.common.utils.AllUtils;
import standin.Store;

/** The catch leaderboard (top 3, the list, your rank), its rewards document and 冲榜. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LeaderboardTest {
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
    public void showsTheTopThreeTheRestAndMyRank() {
        device.logIn();
        List<Store.User> ranked = ranking();
        device.tap("menu1");
        device.tap("paihang");

        // Names show masked by desensitizeNickname, so the expectations mask the store's nicknames
        // the same way.
        assertEquals(AllUtils.desensitizeNickname(ranked.get(0).nickname), device.text("nickname"));
        assertEquals(AllUtils.desensitizeNickname(ranked.get(1).nickname), device.text("nickname1"));
        assertEquals(AllUtils.desensitizeNickname(ranked.get(2).nickname), device.text("nickname2"));
        assertEquals(String.valueOf(catches(ranked.get(0))), device.text("grab_num"));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) device.find("recycler_view");
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The top three sit in the header and only the rest go to the list. Twenty ranked users
        // give 17 rows, starting with the fourth.
        assertEquals(ranked.size() - 3, rows.size());
        assertEquals(ranked.get(3).id, ((RankingBean) rows.get(0)).getId());

        Store.User me = device.server.store.users.get(0);
        assertEquals(Store.TEST_MOBILE, me.mobile);
        // The rank is 1-based. The test user must be inside the top 20, or indexOf gives -1 and
        // the expected text becomes 第0名.
        assertEquals("第" + (ranked.indexOf(me) + 1) + "名", device.text("paiming"));
        assertEquals("抓中次数 " + catches(me), device.text("zhuazhong"));
    }

    @Test
    public void loggedOutTheBoardShowsWithoutMyRank() {
        device.tap("menu1");
        device.tap("paihang");

        assertEquals("PaiHang", device.current().getClass().getSimpleName());
        assertEquals("暂未登录", device.text("paiming"));
        assertEquals(View.GONE, device.find("mybang").getVisibility());
        assertEquals(AllUtils.desensitizeNickname(ranking().get(0).nickname), device.text("nickname"));
    }

    @Test
    public void rewardsOpenTheDocumentAndChongBangGoesToTheLobby() {
        device.tap("menu1");
        device.tap("paihang");
        device.tap("jianglishuoming");
        assertEquals("Web", device.current().getClass().getSimpleName());
        LinearLayout box = (LinearLayout) device.find("linearLayout");
        assertEquals(device.server.store.documents.get("rewards"),
                shadowOf((WebView) box.getChildAt(0)).getLastLoadDataWithBaseURL().data);
        device.back();

        device.tap("chongbang");
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        assertEquals(0, ((ViewPager) device.find("viewPager")).getCurrentItem());
        assertTrue(device.shows("搜索娃娃"));
    }

    private List<Store.User> ranking() {
        List<Store.User> users = new ArrayList<>(device.server.store.users);
        // List.sort is stable, so users with equal catches keep the store's order, and the screen
        // must order ties the same way. Subtraction is safe for these small counts.
        users.sort((a, b) -> catches(b) - catches(a));
        // The board holds at most 20 users; fewer users give a shorter board.
        return users.subList(0, Math.min(20, users.size()));
    }

    /**
     * Only caught grabs count, and only the given user's.
     */
    private int catches(Store.User u) {
        int n = 0;
        for (Store.Grab g : device.server.store.grabs) {
            if (g.caught && g.userId.equals(u.id)) {
                n++;
            }
        }
        return n;
    }
}
