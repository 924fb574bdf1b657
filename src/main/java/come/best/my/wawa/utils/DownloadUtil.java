/*
 * Downloads a mini-program package once for each appid and config version, then hands it to the
 * uni-MP SDK to unpack and open a page. download first looks for a finished file on disk.
 * Otherwise it streams the response body on an OkHttp thread into a .tmp file, renames that file
 * into place and deletes other versions. It posts progress, success or failure to a main-thread
 * handler, and calls open after success.
 */
package come.best.my.wawa.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.utils.FileUtilMy;
import come.best.my.wawa.common.utils.ToastUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the uni-app mini-program package (.wgt) and opens a page of it through the uni-MP SDK.
 * The package is kept under FileUtilMy.WGTPATH per config wgt_versionCode, so it is downloaded
 * again only when that version changes. Listener calls arrive on the main thread.
 */
public class DownloadUtil {

    /**
     * Created lazily by the synchronized get(). The client and the handler are then shared by all
     * downloads.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper, so callbacks posted from OkHttp's worker thread run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
    }

    /**
     * @param url  package url; its file name without ".wgt" is the mini-program appid
     * @param page page path opened in the mini-program
     */
    public void download(final String url, final String page, final OnDownloadListener listener) {
        // A null or unparsable url fails at once and sends no request.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            Log.i("DownloadUtil", "bad wgt url: " + url);
            // On this early path, and on the cached-file path, the listener is called on the
            // thread that called download, not through the handler.
            listener.onDownloadFailed();
            return;
        }
        // The last path segment is the file name. For a url ending in /pkg/demo.wgt it is
        // demo.wgt.
        String name = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        final String appid = name.endsWith(".wgt") ? name.substring(0, name.length() - 4) : name;
        final File dir = new File(FileUtilMy.WGTPATH);
        // With appid demo and wgt_versionCode 3, the package is stored as demo_3.wgt under
        // WGTPATH. A new version number therefore forces a new download.
        final File file = new File(dir, appid + "_" + AppConfigUtil.getInstance().getWgt_versionCode() + ".wgt");
        // A zero-length file is not treated as a finished package and is downloaded again.
        if (file.isFile() && file.length() > 0) {
            listener.onDownloadSuccess(file);
            open(appid, file, page);
            return;
        }
        // enqueue runs the request and the callbacks below on an OkHttp background thread.
        okHttpClient.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("DownloadUtil", "wgt download failed: " + e);
                mHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is written to demo_3.wgt.tmp first, so a partial download never passes
                // the cached-file check above.
                File tmp = new File(dir, file.getName() + ".tmp");
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    dir.mkdirs();
                    // contentLength is -1 when the server sends no length. In that case no
                    // progress is reported, only success or failure.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                // For example, a total of 200000 bytes after the first 8192-byte
                                // chunk gives 819200 / 200000 = 4. A progress value is posted only
                                // when the whole percent changes.
                                final int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    mHandler.post(() -> listener.onDownloading(progress));
                                }
                            }
                        }
                    }
                    // Renaming completes the file in one step. If it fails, the catch below
                    // deletes the temp file and reports failure.
                    if (!tmp.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    // Packages of other versions of this mini-program are no longer needed.
                    File[] old = dir.listFiles((d, n) -> n.startsWith(appid + "_") && !n.equals(file.getName()));
                    if (old != null) {
                        for (File f : old) {
                            f.delete();
                        }
                    }
                    // Success and opening happen together on the main thread. onDownloadSuccess is
                    // called before the SDK is asked to open the package.
                    mHandler.post(() -> {
                        listener.onDownloadSuccess(file);
                        open(appid, file, page);
                    });
                } catch (IOException e) {
                    Log.i("DownloadUtil", "wgt download failed: " + e);
                    // Any partial temp file is removed, so the next attempt starts from the
                    // beginning.
                    tmp.delete();
                    mHandler.post(listener::onDownloadFailed);
                } finally {
                    // Always closing the response frees the connection, on both the success path
                    // and the error path.
                    response.close();
                }
            }
        });
    }

    /**
     * The SDK first unpacks the package into its run path for this appid. Only after its callback
     * reports code 1 is the page opened, using the application context.
     */
    private void open(final String appid, File wgt, final String page) {
        DCUniMPSDK.getInstance().releaseWgtToRunPath(appid, wgt.getAbsolutePath(), (code, msg) -> {
            try {
                // Any other code is turned into an exception, so a failed unpack and a failed
                // openUniMP both end in the same log line and toast.
                if (code != 1) {
                    throw new Exception(msg);
                }
                DCUniMPSDK.getInstance().openUniMP(CommonAppContext.getContext(), appid, page);
            } catch (Exception e) {
                Log.i("DownloadUtil", "open " + appid + page + " failed: " + e.getMessage());
                ToastUtil.initToast("小程序暂时无法打开");
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
