package come.best.my.wawa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.utils.UserUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.AppServer;
import standin.Store;

/** Steps the shop's tests share: the phone login as a user makes it, the toast last shown. */
final class ShopSteps {
    /**
     * Only static helpers; never instantiated.
     */
    private ShopSteps() {
    }

    /** The view with this id name in the popup shown last over the current screen (popups are views on the screen). */
    static View inPopup(Device device, String idName) {
        // Popups are added as children of the content view, so the last such child is the popup
        // shown most recently.
        ViewGroup content = device.current().findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                // Only the topmost popup is searched. An id name that is unknown or not inside it
                // gives null, not an error, and popupText then fails with a NullPointerException.
                return content.getChildAt(i).findViewById(device.current().getResources().getIdentifier(idName, "id", device.current().getPackageName()));
            }
        }
        throw new AssertionError("no popup on " + device.tree());
    }

    static String popupText(Device device, String idName) {
        return ((TextView) inPopup(device, idName)).getText().toString();
    }

    /** The stand-in's account of the test user. */
    static Store.User me(Device device) {
        // The first user with the test mobile wins; later duplicates are ignored.
        for (Store.User u : device.server.store.users) {
            if (Store.TEST_MOBILE.equals(u.mobile)) {
                return u;
            }
        }
        throw new AssertionError("no test user");
    }

    /**
     * An after-sale screen ("activity.TuiKuan" or "activity.TuiHuo") started as declared: extras data (the user's shop
     * order with this id, as the server gives its detail) and itemdata (the order's first line).
     */
    static Intent afterSale(String screen, String orderId) throws IOException {
        // Sends the logged-in token, so a user must be logged in first. The call blocks the
        // calling thread until the server answers.
        Request request = new Request.Builder().url(AppServer.BASE + "/api/shopro.order.order/detail").header("token", UserUtil.getToken())
                .post(new FormBody.Builder().add("id", orderId).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // If the server reports a failure, getData() is null and the next line throws.
            JsonBean<OrderBean.DataBean> order = new Gson().fromJson(response.body().string(), new TypeToken<JsonBean<OrderBean.DataBean>>() {
            }.getType());
            // Throws if the order has no lines, because itemdata is always the order's first line.
            return new Intent().setClassName(RuntimeEnvironment.getApplication(), "come.best.my.wawa." + screen)
                    .putExtra("data", order.getData()).putExtra("itemdata", order.getData().getItems().get(0));
        }
    }
}
