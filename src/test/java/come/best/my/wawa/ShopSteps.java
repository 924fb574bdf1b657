package come.best.my.wawa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Steps the shop's tests share: the phone login as a user makes it, the toast last shown. */
final class ShopSteps {
    private ShopSteps() {
    }

    /** From the main screen: the login bar, phone login with the stand-in's SMS code; back on the main screen. */
    static void logIn(Device device) {
        device.tap("logview");
        device.tap("shouji");
        device.tap("register_agree");
        device.type("phoneedit", Store.TEST_MOBILE);
        device.tap("iv_yanzhengma");
        device.type("code", Store.SMS_CODE);
        device.tap("shouquan");
    }

    /** The view with this id name in the popup shown last over the current screen (popups are views on the screen). */
    static View inPopup(Device device, String idName) {
        ViewGroup content = device.current().findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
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
        for (Store.User u : device.server.store.users) {
            if (Store.TEST_MOBILE.equals(u.mobile)) {
                return u;
            }
        }
        throw new AssertionError("no test user");
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_show)).getText().toString();
    }
}
