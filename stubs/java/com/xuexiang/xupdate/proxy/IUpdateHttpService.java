// Replacement for XUpdate (not served): the network requests of the version check, supplied by the
// app. Answers are expected on the main thread.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

/**
 * Only the two requests; XUpdate's interface also has download and cancelDownload.
 */
public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }
}
