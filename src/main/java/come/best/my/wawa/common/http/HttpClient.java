/*
 * Sends the app's requests through one lazily built OkHttp client and hands each answer, parsed
 * with Gson, back through a TradeHttpCallback on the main thread. The three public senders differ
 * only in how they encode params (query, form, JSON). All of them go through send, which adds the
 * token, may show the shared loading popup, enqueues the call and reads the envelope. A code of 1
 * parses the whole body into the callback's type; anything else becomes an error, and a call
 * cancelled by path ends with onFinish only.
 */
package come.best.my.wawa.common.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;

import come.best.my.wawa.R;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.utils.AppManager;
import come.best.my.wawa.common.utils.DialogUitl;
import come.best.my.wawa.common.utils.UserUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * REST client for the app's server (base address: string resource server_url). Paths are relative
 * (/api/...); each request is tagged with its path for cancel(). The token header carries the
 * logged-in user's token.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpClient sInstance;
    private final Gson gson = new Gson();
    private OkHttpClient client;
    private String baseUrl;

    public static HttpClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }
        return sInstance;
    }

    private HttpClient() {
    }

    /** Also run on the first request, since the consent popup's links ask before the app's init. */
    public void init() {
        // Builds the client only once and reads baseUrl from resources at the same time, so each
        // sender calls this first to have both set.
        if (client == null) {
            baseUrl = CommonAppContext.getContext().getString(R.string.server_url);
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
    }

    /** GET, params as query. */
    public <T> void gets(String path, Map<String, String> params, TradeHttpCallback<T> callback) {
        init();
        // HttpUrl.get throws IllegalArgumentException when baseUrl + path is not a valid http(s)
        // address; that exception leaves this method directly instead of reaching the callback.
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value adds the key with no "=value", unlike posts, which sends an empty
                // string.
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(path, new Request.Builder().url(url.build()).get(), callback);
    }

    /** Form POST. */
    public <T> void posts(String path, Map<String, String> params, TradeHttpCallback<T> callback) {
        init();
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        send(path, new Request.Builder().url(baseUrl + path).post(body.build()), callback);
    }

    /** JSON body POST (values may be org.json arrays/objects). */
    public <T> void postObjects(String path, Map<String, Object> params, TradeHttpCallback<T> callback) {
        init();
        // A null map sends "{}"; org.json values such as a JSONArray are written as nested JSON,
        // not as strings.
        String json = params == null ? "{}" : new JSONObject(params).toString();
        send(path, new Request.Builder().url(baseUrl + path).post(RequestBody.create(JSON, json)), callback);
    }

    /**
     * Cancels every queued or running call whose tag is exactly this path, so all in-flight
     * requests to one endpoint stop together; a GET's query is not part of the tag.
     */
    public void cancel(String tag) {
        if (client == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private <T> void send(String path, Request.Builder request, final TradeHttpCallback<T> callback) {
        // Logged-out requests go without any token header.
        if (UserUtil.isLogin()) {
            request.header("token", UserUtil.getToken());
        }
        // Read once and captured, so the same flag decides both showing and hiding the popup.
        final boolean loading = callback.showLoadingDialog();
        if (loading) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = AppManager.getAppManager().currentActivity();
                    if (activity != null && !activity.isFinishing()) {
                        DialogUitl.getInstance().show(activity);
                    }
                }
            });
        }
        client.newCall(request.tag(path).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure caused by cancel() skips onMyError and onError, so no error toast
                // appears for a request the app dropped itself.
                if (!call.isCanceled()) {
                    deliver(callback, loading, null, e, call, null);
                } else {
                    finishCanceled(callback, loading);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T data = null;
                Exception error = null;
                try {
                    String body = response.body().string();
                    // Parsed once into a tree so the envelope and, on success, the typed result
                    // come from the same body. Example: {"code":0,"msg":"x"} gives
                    // MyException("x"); an empty body gives a null tree, and the
                    // NullPointerException on envelope is caught as the error.
                    JsonObject json = gson.fromJson(body, JsonObject.class);
                    JsonBean envelope = gson.fromJson(json, JsonBean.class);
                    if (envelope.getCode() == 1) {
                        data = gson.fromJson(json, callback.getType());
                    } else {
                        error = new MyException(envelope);
                    }
                } catch (Exception e) {
                    // Not JSON, or data not of the expected shape.
                    error = e;
                }
                // Checked again after parsing, so a cancel that lands while the body is read still
                // ends with onFinish only.
                if (!call.isCanceled()) {
                    deliver(callback, loading, data, error, call, response);
                } else {
                    finishCanceled(callback, loading);
                }
            }
        });
    }

    /**
     * Hides the popup if this call showed it, then calls onFinish on the main thread, skipping
     * onSuccess and the error callbacks.
     */
    private <T> void finishCanceled(final TradeHttpCallback<T> callback, final boolean loading) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    DialogUitl.getInstance().hide();
                }
                callback.onFinish();
            }
        });
    }

    /**
     * Runs on the main thread in a fixed order: onSuccess, or else onMyError (the default toast)
     * then onError with OkGo's Response wrapping the error, the call and a possibly null response.
     * onFinish always comes last.
     */
    private <T> void deliver(final TradeHttpCallback<T> callback, final boolean loading, final T data,
                             final Exception error, final Call call, final okhttp3.Response response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    DialogUitl.getInstance().hide();
                }
                if (error == null) {
                    callback.onSuccess(data);
                } else {
                    callback.onMyError(error);
                    callback.onError(Response.<T>error(error, call, response));
                }
                callback.onFinish();
            }
        });
    }
}
