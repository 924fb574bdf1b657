// Stand-in for the Douyin open SDK (not served): the Douyin app can't be had here, so this plays its
// sign-in. authorize() is agreed to at once: Douyin issues a one-time auth code and delivers it, as
// Douyin does, by starting the calling app's entry activity (its package + ".douyinapi.DouYinEntryActivity")
// with the answer in the intent's extras; handleIntent() turns such an intent back into an
// Authorization.Response for the handler, and reports any other intent as not Douyin's.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.UUID;

public class DouYinOpenApiFactory {
    static final String EXTRA_ERROR_CODE = "_bytedance_params_error_code";
    static final String EXTRA_AUTH_CODE = "_bytedance_params_authcode";
    private static DouYinOpenConfig sConfig;

    /** The client key would identify the app to Douyin. */
    public static boolean init(DouYinOpenConfig config) {
        sConfig = config;
        return config != null;
    }

    public static DouYinOpenApi create(final Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean isAppInstalled() {
                return true;
            }

            @Override
            public boolean authorize(Authorization.Request request) {
                if (sConfig == null || request == null) {
                    return false;
                }
                Intent answer = new Intent().setClassName(activity, activity.getPackageName() + ".douyinapi.DouYinEntryActivity");
                answer.putExtra(EXTRA_ERROR_CODE, 0);
                answer.putExtra(EXTRA_AUTH_CODE, UUID.randomUUID().toString().replace("-", ""));
                activity.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) {
                    if (handler != null) {
                        handler.onErrorIntent(intent);
                    }
                    return false;
                }
                Authorization.Response response = new Authorization.Response();
                response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
                response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
                if (handler != null) {
                    handler.onResp(response);
                }
                return true;
            }
        };
    }
}
