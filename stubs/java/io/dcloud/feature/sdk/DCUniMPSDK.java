// Stand-in for the DCloud uni-MP host SDK (not served): the mini-program runtime is a host program
// that is not part of this build. Initialising succeeds; a downloaded .wgt package (a zip with a
// manifest.json) is unpacked into the run path apps/<appid>/www; opening a page of a released
// mini-program records that page and shows the host's plain screen (DCUniMPActivity) naming it,
// since nothing here can run the mini-program itself.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IDCUniMPReleaseCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DCUniMPSDK {
    private static final DCUniMPSDK sInstance = new DCUniMPSDK();

    private DCSDKInitConfig mConfig;
    private Context mContext;
    /** appid -> its unpacked www folder */
    private final Map<String, File> mReleased = new HashMap<>();
    /** "appid page" of each page asked to open, oldest first */
    private final List<String> mOpened = new ArrayList<>();

    public static DCUniMPSDK getInstance() {
        return sInstance;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        mConfig = config;
        mContext = context.getApplicationContext();
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return mConfig != null;
    }

    /** Unpacks the mini-program package at wgtPath into the run path of the given appid. */
    public void releaseWgtToRunPath(String appid, String wgtPath, IDCUniMPReleaseCallback callback) {
        File wgt = wgtPath == null ? null : new File(wgtPath);
        if (!isInitialize() || wgt == null || !wgt.isFile() || wgt.length() == 0) {
            callback.onCallBack(-1, "wgt not found: " + wgtPath);
            return;
        }
        File www = new File(mContext.getFilesDir(), "apps" + File.separator + appid + File.separator + "www");
        try {
            unzip(wgt, www);
        } catch (IOException e) {
            callback.onCallBack(-1, "bad wgt: " + e.getMessage());
            return;
        }
        if (!new File(www, "manifest.json").isFile()) {
            callback.onCallBack(-1, "no manifest.json in " + wgtPath);
            return;
        }
        mReleased.put(appid, www);
        callback.onCallBack(1, "success");
    }

    /** Opens a page of a released mini-program: recorded, and shown on the host's plain screen. */
    public void openUniMP(Context context, String appid, String redirectPath) throws Exception {
        if (!isInitialize()) {
            throw new Exception("uni-MP SDK not initialised");
        }
        if (!mReleased.containsKey(appid)) {
            throw new Exception("mini-program not released: " + appid);
        }
        mOpened.add(appid + " " + redirectPath);
        Intent intent = new Intent(context, DCUniMPActivity.class)
                .putExtra(DCUniMPActivity.APPID, appid)
                .putExtra(DCUniMPActivity.PAGE, redirectPath)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** What openUniMP was asked to open ("appid page"), oldest first. */
    public List<String> getOpened() {
        // Exists only in this stub; the real SDK has no such list.
        return new ArrayList<>(mOpened);
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            int count = 0;
            while ((entry = in.getNextEntry()) != null) {
                count++;
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the package: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        o.write(buf, 0, n);
                    }
                }
            }
            if (count == 0) {
                throw new IOException("not a zip package");
            }
        }
    }
}
