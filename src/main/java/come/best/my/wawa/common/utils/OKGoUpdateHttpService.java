/*
 * Implements the XUpdate network interface with one shared OkHttp client. asyncGet and asyncPost
 * turn the parameter map into a query string or a form body and pass the request to enqueue, which
 * runs it on OkHttp's threads and posts each outcome to the main looper. Map values are sent as
 * String.valueOf, so a null value becomes the text "null". An unparsable URL is reported to the
 * callback at once, on the calling thread.
 */
package come.best.my.wawa.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network side of the XUpdate version check: GET with the params as query, POST as a form. The
 * answer is handed back on the main thread.
 */
public class OKGoUpdateHttpService implements IUpdateHttpService {

    /**
     * The 15-second connect and read limits apply to every request from both methods.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so XUpdate's callbacks always run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // addQueryParameter percent-encodes names and values and appends them to any query
                // the URL already has.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(httpUrl).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any non-2xx status becomes an error carrying the code, e.g. "HTTP 404"; the
                    // body is not read.
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("HTTP " + response.code());
                        mHandler.post(() -> callBack.onError(e));
                        return;
                    }
                    // The body is read on the OkHttp thread before posting, because it can no
                    // longer be read after close.
                    final String result = response.body() == null ? "" : response.body().string();
                    mHandler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    mHandler.post(() -> callBack.onError(e));
                } finally {
                    // close in finally releases the connection on every path, including the early
                    // return for an error status.
                    response.close();
                }
            }
        });
    }
}
