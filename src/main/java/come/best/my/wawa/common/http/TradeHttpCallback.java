package come.best.my.wawa.common.http;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;

import come.best.my.wawa.common.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Request callback, always called on the main thread. T is the whole envelope (JsonBean<X>), read
 * from the subclass's type argument. Success: onSuccess then onFinish. Failure (no answer, bad
 * JSON, code != 1 as MyException): onMyError, onError, then onFinish.
 */
public abstract class TradeHttpCallback<T> {
    private final Type type;

    public TradeHttpCallback() {
        // Subclasses must name T concretely, for example new
        // TradeHttpCallback<JsonBean<UserBean>>() {}. A raw subclass fails this cast.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    Type getType() {
        return type;
    }

    public abstract void onSuccess(T data);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** True shows the loading popup while the request runs. */
    public boolean showLoadingDialog() {
        return false;
    }

    /**
     * Override to silence or change the toast. It runs before onError on every failure.
     */
    protected void onMyError(Exception e) {
        if (e instanceof MyException) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtil.initToast(e.getMessage());
            }
        } else {
            ToastUtil.initToast("网络请求失败，请稍后重试");
        }
    }
}
