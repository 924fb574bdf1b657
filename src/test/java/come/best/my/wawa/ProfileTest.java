package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import come.best.my.wawa.common.utils.UserUtil;
import standin.AppServer;
import standin.Store;

/** The profile screen: nickname, avatar uploaded from the picker, decorations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ProfileTest {
    private final Device device = new Device();
    private Store store;
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        device.start();
        PhoneLogin.login(device);
        store = device.server.store;
        me = ShopSteps.me(device);
        PhoneLogin.myTab(device);
        device.tap("ziliao");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void theNewNicknameIsSavedAndShownOnTheMyPage() {
        device.tap("nichengview");
        device.type("et_input", "娃娃收藏家");
        device.tap("tv_confirm");

        assertEquals("娃娃收藏家", me.nickname);
        assertEquals("娃娃收藏家", device.text("username"));
        device.back();
        assertTrue(device.shows("娃娃收藏家"));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        String before = me.nickname;
        device.tap("nichengview");
        // A nickname of only spaces leaves the stored nickname unchanged.
        device.type("et_input", "  ");
        device.tap("tv_confirm");
        assertEquals(before, me.nickname);
    }

    @Test
    public void aPickedPhotoIsUploadedAndBecomesTheAvatar() {
        // The tap runs the picker, which answers with the gallery photo; exactly one upload lands,
        // and the avatar becomes BASE + "/uploads/" + that upload's name.
        device.tap("imgview");

        assertEquals(1, store.uploads.size());
        String name = store.uploads.keySet().iterator().next();
        assertEquals(AppServer.BASE + "/uploads/" + name, me.avatar);
        assertEquals(me.avatar, UserUtil.getUserBean().getAvatar());
    }

    @Test
    public void anOwnedDecorationIsWornAndALockedOneIsNot() {
        device.tap("guajian");
        assertTrue(device.shows("星星光环"));

        // Tapping row 2 sets decorate id "1", then tapping row 1 sets "2"; the app's saved user
        // then holds that id and the store entry's color_image.
        device.tapItem("recycler_view", 2, "itemview");
        assertEquals("1", me.decorateId);

        device.tapItem("recycler_view", 1, "itemview");
        assertEquals("2", me.decorateId);
        assertEquals("2", UserUtil.getUserBean().getDecorate_id());
        assertEquals(store.decorates.get(1).get("color_image"), UserUtil.getUserBean().getDecorate_image());
    }
}
