package come.best.my.wawa.wx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.wx.interfaces.ShareListener;

import java.io.ByteArrayOutputStream;

/**
 * WeChat shares and the jump to the app's WeChat mini program. Only a failure to hand the request
 * to WeChat is reported; whether the user then shared is sent by WeChat to a WXEntryActivity,
 * which this app does not have.
 */
public class WxShareInstance {

    private final IWXAPI api;

    /**
     * Each instance registers appId with WeChat again.
     */
    public WxShareInstance(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    /**
     * Opens the welfare mini program (福利官) in WeChat.
     */
    public void openXCX() {
        // Reported by toast, not a listener; the result of the jump itself is not checked.
        if (!api.isWXAppInstalled()) {
            ToastUtil.initToast("未检测到微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_WX_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Shares the link url as a web page card with the poster as its thumbnail. scene 0 = chat,
     * 1 = moments.
     */
    public void shareImg(int scene, String title, String desc, String url, Bitmap bitmap, Activity activity,
                         ShareListener listener) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        if (bitmap != null) {
            // WeChat limits the thumbnail to 32 KB, so a copy at most 150 px a side is sent as JPEG.
            float scale = 150f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Math.max(1, ...) keeps a thin strip from reaching a 0 px side, which
            // createScaledBitmap rejects: a 3000x10 image at scale 0.05 would be 150x0, and
            // becomes 150x1.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix makes tags differ between calls at least a millisecond apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            // Only a failed hand-off is reported; shareSuccess and shareCancel are not called from
            // here.
            listener.shareFailure();
        }
    }
}
