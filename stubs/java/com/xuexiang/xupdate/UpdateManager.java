// Replacement for XUpdate (not served): one version check. It sends the global params to the
// update url through the app's IUpdateHttpService, has the app's parser read the answer and, when
// there is a newer version, shows a prompt whose "更新" button opens the download url in the
// browser. Every other outcome goes to the global OnUpdateFailureListener.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.TreeMap;

public class UpdateManager {
    private final Context mContext;
    private final String mUpdateUrl;
    private final IUpdateParser mParser;
    private final XUpdate mXUpdate = XUpdate.get();

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mParser = builder.parser;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            new UpdateManager(this).check();
        }
    }

    private void check() {
        IUpdateHttpService http = mXUpdate.mIUpdateHttpService;
        if (http == null || mParser == null || TextUtils.isEmpty(mUpdateUrl)) {
            mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, "XUpdate is not set up"));
            return;
        }
        if (mXUpdate.mIsWifiOnly && !isWifi()) {
            mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_WIFI));
            return;
        }
        mXUpdate.log("check " + mUpdateUrl + " params " + mXUpdate.mParams);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                parse(result);
            }

            @Override
            public void onError(Throwable error) {
                mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, String.valueOf(error)));
            }
        };
        if (mXUpdate.mIsGet) {
            http.asyncGet(mUpdateUrl, new TreeMap<>(mXUpdate.mParams), callback);
        } else {
            http.asyncPost(mUpdateUrl, new TreeMap<>(mXUpdate.mParams), callback);
        }
    }

    private void parse(String result) {
        if (TextUtils.isEmpty(result)) {
            mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, "empty answer"));
            return;
        }
        try {
            if (mParser.isAsyncParser()) {
                mParser.parseJson(result, this::onParsed);
            } else {
                onParsed(mParser.parseJson(result));
            }
        } catch (Exception e) {
            mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, String.valueOf(e)));
        }
    }

    private void onParsed(UpdateEntity entity) {
        if (entity == null) {
            mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, "no update entity"));
        } else if (!entity.isHasUpdate()) {
            mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION));
        } else if (mXUpdate.mIsAutoMode) {
            download(entity);
        } else {
            showPrompt(entity);
        }
    }

    /**
     * Plain dialog over the screen that started the check. A forced update has no "取消" and
     * cannot be dismissed.
     */
    private void showPrompt(final UpdateEntity entity) {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            // No screen to show it on: treat it like an auto-mode update.
            download(entity);
            return;
        }
        // XUpdate's own prompt can also offer to skip this version when the entity is ignorable;
        // this dialog has only 更新 and, unless the update is forced, 取消.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + (entity.getVersionName() == null ? "" : entity.getVersionName()))
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("更新", (dialog, which) -> download(entity));
        if (!entity.isForce()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /** Downloading and installing an apk is left to the browser. */
    private void download(UpdateEntity entity) {
        if (TextUtils.isEmpty(entity.getDownloadUrl())) {
            mXUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, "no download url"));
            return;
        }
        // XUpdate itself downloads the apk inside the app and then starts the install; here the
        // url is only opened with a view intent, so what follows is up to whichever app handles
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            mXUpdate.log("no browser for " + entity.getDownloadUrl() + ": " + e);
        }
    }

    private boolean isWifi() {
        Context context = mXUpdate.mContext != null ? mXUpdate.mContext : mContext;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
