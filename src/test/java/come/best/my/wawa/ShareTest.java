/*
 * Opens the share sheet in room 0 and picks three options through choose. Copying must put the
 * server's invite link with the user's id on the clipboard, saving the poster must toast when
 * done, and the moments option must toast instead of sharing.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AppServer;
import standin.Store;

/** The room's share sheet (SharePop) with the server's invitation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShareTest {
    private final Device device = new Device();
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        me = RoomTest.login(device);
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theShareSheetCopiesTheInvitationSavesThePosterAndNeedsWeChat() {
        RoomTest.enterRoom(device, 0);
        device.tap("fenxiangimg");

        choose("复制链接");
        assertEquals("复制成功", device.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is the server base plus /h5/invite?code= followed by the user's id.
        assertEquals(AppServer.BASE + "/h5/invite?code=" + me.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        choose("保存图片");
        // Saving takes real time, so the toast is awaited on the wall clock.
        device.waitReal(1000);
        assertEquals("图片已保存至相册", device.toast());

        choose("朋友圈");
        assertEquals("未检测到微信", device.toast());
    }

    private void choose(String label) {
        GridView grid = (GridView) device.find("gridview");
        // Items are matched by label and the child at the same index is clicked, so the item must
        // be laid out; a label not in the sheet fails the test.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                device.settle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in the share sheet");
    }
}
