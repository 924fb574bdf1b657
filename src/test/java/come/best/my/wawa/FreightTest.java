/*
 * Exercises freight screens and fragments by opening them directly. open() starts an activity by
 * class name, and host() adds a fragment to a bare FragmentActivity's content area and settles it.
 * Data comes from the local server, either through the app's own HttpClient or through a direct
 * OkHttp call. Results are read from toasts, shown text, a finished activity's result intent and
 * started intents. Each test starts from a logged-in session.
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.bean.GoodsNameBean;
import come.best.my.wawa.bean.HuaFeiItemBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.dialog.CheXingPopup;
import come.best.my.wawa.fragment.FaHuoOrderDetailFragment;
import come.best.my.wawa.fragment.FaHuoOrderDetailFragment1;
import come.best.my.wawa.fragment.FaHuoOrderDetailFragment2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.AppServer;
import standin.Store;

/** The freight template that nothing in the app reaches: its screens started by name, its fragments hosted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FreightTest {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.logIn();
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    /**
     * Returns the activity Device opens; callers use it to read its result or as the context for a
     * popup.
     */
    private Activity open(String name) {
        return device.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), name));
    }

    /** Shows the fragment in a plain host screen (the order screen that would hold it is not in the code). */
    private <T extends Fragment> T host(T fragment) {
        // Each call starts a new host screen, so a later fragment does not replace an earlier one.
        // commitNow makes the view exist before settle runs.
        FragmentActivity host = (FragmentActivity) open(FragmentActivity.class.getName());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        device.settle();
        return fragment;
    }

    @Test
    public void huoWuFillsTheCargoFromTheGoodsListsAndHandsItBack() {
        // Tapping denglu before each field is filled checks the order of validation: goods name,
        // then packaging, then weight or volume.
        Activity huoWu = open("come.best.my.wawa.activity.HuoWu");
        device.tap("denglu");
        assertEquals("请选择货物名称", device.toast());
        device.tap("mingcheng");
        device.tapText("食品饮料");
        device.tap("denglu");
        assertEquals("请选择包装方式", device.toast());
        device.tapText("木箱");
        device.tap("denglu");
        assertEquals("总重量/体积（请至少填写一项）", device.toast());
        device.type("weight", "2");
        device.type("weight1", "3");
        // One tap on jia gives 2辆, so the count starts at one.
        device.tap("jia");
        assertEquals("2辆", device.text("number"));
        device.tap("denglu");

        // With every field set, denglu finishes the screen with RESULT_OK and the cargo as the
        // serializable data extra; 食品饮料 maps to goods name id 2.
        ShadowActivity shadow = shadowOf(huoWu);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        FaHuoBean cargo = (FaHuoBean) shadow.getResultIntent().getSerializableExtra("data");
        assertEquals("2", cargo.getGoods_name_id());
        assertEquals("2", cargo.getWeight_min());
        assertEquals("2", cargo.getNumber());
    }

    @Test
    public void theContactLogListsWhoCalledAboutMySourcesAndDialsThem() {
        Store.User jie = device.server.store.users.get(3);
        host(FaHuoOrderDetailFragment1.newInstance());
        // The log must show user 3's nickname and 可乐加冰 from the server's data.
        assertTrue(device.shows(jie.nickname));
        assertTrue(device.shows("可乐加冰"));
        device.tapText("联系");
        // tv_ok belongs to the confirm popup that 联系 opens. Confirming starts a dial intent, not a
        // direct call.
        PostsFeedTest.<android.view.View>shown(device, "tv_ok").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // the last row: the earliest caller
        assertEquals("tel:" + jie.mobile, dial.getDataString());
        device.back();

        // A second host screen opens over the first, and the other log fragment shows the same
        // caller.
        host(FaHuoOrderDetailFragment2.newInstance());
        assertTrue(device.shows(jie.nickname));
    }

    @Test
    public void theOrderDetailShowsASourceAndWantsAMapApp() throws Exception {
        // The source is read with a plain OkHttp call, and Gson turns the data member of the JSON
        // reply into a FaHuoBean.
        String body = new OkHttpClient().newCall(new Request.Builder().url(AppServer.BASE + "/api/source/getDetail?id=1").build())
                .execute().body().string();
        FaHuoBean source = new Gson().fromJson(new Gson().fromJson(body, JsonObject.class).get("data"), FaHuoBean.class);
        FaHuoOrderDetailFragment detail = host(FaHuoOrderDetailFragment.newInstance());
        // setData runs after hosting, so the fragment's view already exists when it is filled;
        // settle then lets it draw.
        detail.setData(source);
        device.settle();
        assertTrue(device.shows("深圳市 南山区"));
        assertTrue(device.shows("整车|4.2米~6.8米|厢式"));
        assertTrue(device.shows("800元"));
        device.tap("xianlu");
        // No map app is installed under Robolectric, so xianlu only shows a toast.
        assertEquals("请下载地图软件", device.toast());
    }

    @Test
    public void theCarPopupTakesTheServersLengthsAndTypes() {
        Activity huoWu = open("come.best.my.wawa.activity.HuoWu");
        Map<String, List<GoodsNameBean>> lists = new HashMap<>();
        for (String path : new String[]{"/api/car/getLength", "/api/car/getType"}) {
            // Both requests go through the app's HttpClient. Each callback stores its list under
            // its own path, and settle waits for both.
            HttpClient.getInstance().posts(path, null, new TradeHttpCallback<JsonBean<List<GoodsNameBean>>>() {
                @Override
                public void onSuccess(JsonBean<List<GoodsNameBean>> response) {
                    lists.put(path, response.getData());
                }
            });
        }
        device.settle();
        List<List<GoodsNameBean>> picked = new ArrayList<>();
        // The popup gets both lists and a callback that records the picked lengths first and the
        // picked types second.
        new XPopup.Builder(huoWu).asCustom(new CheXingPopup(huoWu, new FaHuoBean(), lists.get("/api/car/getLength"),
                lists.get("/api/car/getType"), (lengths, types) -> {
                    picked.add(lengths);
                    picked.add(types);
                })).show();
        device.settle();
        device.tapText("4.2");
        // With a length but no type picked, tv_ok refuses with this toast.
        device.tap("tv_ok");
        assertEquals("请选择车型,最多三项", device.toast());
        device.tapText("平板");
        device.tap("tv_ok");
        assertEquals("4.2", picked.get(0).get(0).getName());
        // 平板 must be the type with id 2.
        assertEquals("2", picked.get(1).get(0).getId());
    }

    @Test
    public void huaFeiAndWuLiuRunStartedByName() {
        open("come.best.my.wawa.activity.HuaFei");
        GridView grid = (GridView) device.find("gridview");
        // HuaFei's grid holds four items, and clicking item 2 must mark that bean as selected.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertTrue(((HuaFeiItemBean) grid.getAdapter().getItem(2)).isSelect());
        open("come.best.my.wawa.activity.WuLiu");
        // fuzhi must report 复制成功 as a toast.
        device.tap("fuzhi");
        assertEquals("复制成功", device.toast());
    }
}
