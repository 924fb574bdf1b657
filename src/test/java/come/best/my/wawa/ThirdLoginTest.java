/*
 * Tests WeChat and QQ sign-in from the login screen that setUp reaches (launch, consent, then
 * logview). WeChat needs its app: the test registers a package with WeChat's name and signature in
 * Robolectric's package manager, checks that the app sent an intent to it, then delivers an auth
 * answer through the WeChat SDK's MMessageActV2 as WeChat would. Both flows end on a phone-binding
 * form that needs an SMS code; success is judged by UserUtil, the cached account and the store's
 * users, whose thirdKey carries the provider as a prefix ("wechat:" before the code, or "qq:").
 */
package come.best.my.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.UserUtil;
import standin.Store;

/** WeChat and QQ login through the agreement tick, /api/user/third and binding a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ThirdLoginTest {
    /** The certificate the WeChat SDK checks the installed WeChat app against. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406130238363112"
            + "3010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63"
            + "656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154"
            + "656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e"
            + "0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b30"
            + "0906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e313530"
            + "33060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e"
            + "742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902"
            + "818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86d"
            + "af56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e32"
            + "54c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481a"
            + "ac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389"
            + "a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private final Device device = new Device();

    /**
     * Every test therefore begins on the login screen with consent already given.
     */
    @Before
    public void setUp() throws Exception {
        device.start();
        device.launch();
        device.tap("yes");
        device.tap("logview");
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void weChatLoginAsksForTheAgreementThenBindsAPhone() {
        // With the agreement unticked, the WeChat tap first asks; 同意并继续 ticks register_agree and
        // carries on, and with no WeChat package yet the app only toasts that it is not installed.
        device.tap("shouquan");
        device.tapText("同意并继续");
        assertTrue(((CheckBox) device.find("register_agree")).isChecked());
        assertEquals("未安装微信", device.toast());

        // device.outside keeps intents sent out of the app in order, so the last one must be the
        // one this tap sent to WeChat's package.
        installWeChat();
        device.tap("shouquan");
        assertEquals("com.tencent.mm", device.outside.get(device.outside.size() - 1).getComponent().getPackageName());
        // This code becomes the third-party id, so the user bound below must hold
        // "wechat:wx-auth-code".
        answerAsWeChat("wx-auth-code");

        // A number with no account yet; iv_yanzhengma asks the server to send a code, and
        // Store.SMS_CODE is the code it accepts.
        device.type("mobileNumber", "13911112222");
        device.tap("iv_yanzhengma");
        device.type("codeedit", Store.SMS_CODE);
        device.tap("btok");

        assertTrue(UserUtil.isLogin());
        assertEquals("13911112222", UserUtil.getUserBean().getMobile());
        assertEquals("13911112222", ACache.get(device.current()).getAsString("ZHANGHAO"));
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        // logview hidden on the main screen marks the logged-in state.
        assertEquals(View.GONE, device.find("logview").getVisibility());
        // The |= makes any one matching user enough.
        boolean bound = false;
        for (Store.User u : device.server.store.users) {
            bound |= "wechat:wx-auth-code".equals(u.thirdKey) && "13911112222".equals(u.mobile);
        }
        assertTrue(bound);
    }

    @Test
    public void qqLoginBindsAnExistingPhoneAccountAndWantsTheCode() {
        // Ticking the agreement first avoids the prompt the WeChat flow met, so the QQ tap goes
        // straight on to the binding form.
        device.tap("register_agree");
        device.tap("qq");

        // TEST_MOBILE already has an account; without a code btok only toasts and nobody is logged
        // in.
        device.type("mobileNumber", Store.TEST_MOBILE);
        device.tap("btok");
        assertEquals("请输入验证码", device.toast());
        assertFalse(UserUtil.isLogin());

        device.tap("iv_yanzhengma");
        device.type("codeedit", Store.SMS_CODE);
        device.tap("btok");

        assertTrue(UserUtil.isLogin());
        // The nickname is the existing account's, showing the QQ identity was joined to that user.
        assertEquals("抓娃娃达人", UserUtil.getUserBean().getNickname());
        assertEquals("MainActivity", device.current().getClass().getSimpleName());
        boolean joined = false;
        for (Store.User u : device.server.store.users) {
            joined |= Store.TEST_MOBILE.equals(u.mobile) && u.thirdKey.startsWith("qq:");
        }
        assertTrue(joined);
    }

    /**
     * Registers the package with the signature the SDK checks, so the app's installed check passes
     * from here on.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer to the login, sent to the app as the WeChat app sends it. */
    private void answerAsWeChat(String code) {
        Application app = RuntimeEnvironment.getApplication();
        // The answer is written into a bundle in the SDK's own format; the token key marks the
        // bundle as a message from WeChat.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wawa_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // content carries the sendresp action with an appid query.
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // Overriding getPackageName makes the message appear to come from WeChat's package while
        // it is sent with the app's own context.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // settle runs the entry activity that receives the answer and the login request it makes.
        device.settle();
    }
}
