/*
 * Drives the after-sale screens on a simulated device against a fake server store. It checks that
 * a refund form refuses to submit until a reason and a tracking number are given, and that a
 * return form uploads a picked photo with its request. setUp launches the app, taps "yes", logs in
 * and picks an order with status 2. Each test opens an after-sale screen for that order and reads
 * back what the store recorded, and tearDown stops the device.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import standin.Store;

/** The after-sale requests (TuiKuan, TuiHuo), started as declared with the order and its line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AfterSaleTest {
    private final Device device = new Device();
    private Store.Order order;

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
        // The loop keeps the last order with status 2, not the first; if none matches, order stays
        // null and both tests fail on order.id.
        for (Store.Order o : device.server.store.orders) {
            if (o.status == 2) {
                order = o;
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void aRefundRequestNeedsAReasonAndATrackingNumberThenReachesTheServer() throws Exception {
        device.open(ShopSteps.afterSale("activity.TuiKuan", order.id));
        assertEquals("39.00", device.text("heji"));
        device.tap("tijiao");
        assertEquals("请选择原因", device.toast());
        device.tap("xuanze");
        device.tapText("收到货物有破损");
        device.type("yijian", "盒子压坏了");
        // The typed text is 5 characters, so the counter reads 100 - 5 = 95 of 100.
        assertEquals("95/100", device.text("num"));
        device.tap("tijiao");
        assertEquals("请输入快递单号", device.toast());
        // Both rejected taps left the store untouched, so the entry read below can only come from
        // the final submit.
        assertTrue(device.server.store.aftersales.isEmpty());

        device.type("danhao", "YT000111");
        device.type("jijianrenphone", Store.TEST_MOBILE);
        device.tap("tijiao");
        // Index 0 is valid only because the list was empty before this submit.
        Map<String, Object> request = device.server.store.aftersales.get(0);
        assertEquals("收到货物有破损", request.get("reason"));
        assertEquals("盒子压坏了", request.get("content"));
        // The request names the order's first item, not the order itself.
        assertEquals(order.items.get(0).id, request.get("order_item_id"));
        assertEquals(Store.TEST_MOBILE, request.get("mobile"));
        assertEquals("refund", request.get("type"));
        assertEquals("YT000111", request.get("express_sn"));
    }

    @Test
    public void aReturnCarriesTheTrackingNumberAndThePhotos() throws Exception {
        device.open(ShopSteps.afterSale("activity.TuiHuo", order.id));
        device.tap("xuanze");
        device.tapText("规格选错了");
        pickPhoto();
        device.type("danhao", "YT000222");
        device.type("jijianrenphone", Store.TEST_MOBILE);
        device.tap("tijiao");

        Map<String, Object> request = device.server.store.aftersales.get(0);
        assertEquals("YT000222", request.get("express_sn"));
        assertEquals("规格选错了", request.get("reason"));
        assertEquals(1, device.server.store.uploads.size());
        // The key of the single upload must appear inside desc_image, which ties the photo to this
        // request.
        assertTrue(String.valueOf(request.get("desc_image")).contains(device.server.store.uploads.keySet().iterator().next()));
    }

    /** Taps the grid's add tile and answers the system picker with an image, as the user picking one would. */
    private void pickPhoto() throws Exception {
        GridView grid = (GridView) device.find("gridviewimg");
        // The picker start is recorded only after the main looper idles.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An 8x8 PNG written to the cache dir gives the returned Uri a real, decodable file.
        File image = new File(device.current().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(device.current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Settles for up to 50 rounds until the adapter reports two entries; the assertion below
        // fails if that is not enough.
        for (int i = 0; i < 50 && grid.getAdapter().getCount() < 2; i++) {
            device.settle();
        }
        assertEquals(2, grid.getAdapter().getCount());
    }
}
