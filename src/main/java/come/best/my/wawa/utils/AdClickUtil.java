package come.best.my.wawa.utils;

import android.content.Context;
import android.text.TextUtils;

import come.best.my.wawa.activity.Web;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.BannerListBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.utils.UserUtil;

import java.io.File;

/**
 * Opens the target of a banner / button / publicize entry, chosen by its type:
 * "1" web page (url), "2" app page (url = activity class name),
 * "3" uni-app page (url = page path, login needed). Other types only show the image.
 */
public class AdClickUtil {

    /**
     * Does nothing without a context, a bean or a url. A null or unknown type is also a no-op.
     */
    public static void adclick(Context context, BannerListBean.DataBean bean) {
        if (context == null || bean == null || TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        String url = bean.getUrl();
        if ("1".equals(bean.getType())) {
            Web.startWebActivity(context, bean.getTitle(), url, "");
        } else if ("2".equals(bean.getType())) {
            ActivityRouter.toPoint(context, url);
        } else if ("3".equals(bean.getType())) {
            if (!UserUtil.isLogin()) {
                // The user lands on the login page, and the mini-program is not opened after
                // login.
                ActivityRouter.toPoint(context, "come.best.my.wawa.activity.Login");
                return;
            }
            // Here the config's wgt url is the package and the banner url is the page inside it.
            // DownloadUtil opens the page itself, so the listener has nothing to do.
            DownloadUtil.get().download(AppConfigUtil.getInstance().getWgt(), url, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                }
            });
        }
    }
}
