/*
 * Handles picking and uploading a single image: startSelector resolves an Activity from the given
 * Context and opens the picker, and upload sends the first picked item as a multipart form to
 * server_url plus UPLOAD_PATH. A progress dialog is shown before the request and hidden on the
 * main thread once it ends. The OkHttp client is built on the first upload and then reused.
 * Network errors and non-success answers end in a toast; a success reaches the listener only if
 * the activity is not finishing.
 */
package come.best.my.wawa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import come.best.my.wawa.R;
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.interfaces.OnUpdateImgListener;
import come.best.my.wawa.common.widget.WeChatPresenter;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 选图上传: lets the user pick one image (ImagePicker with WeChatPresenter), uploads it to the
 * server's upload endpoint and hands the answer to the listener as an UploadBean (filePath = the
 * uploaded image's address) together with the local file.
 */
public class UpdateImageUtil {
    private static final String UPLOAD_PATH = "/api/common/upload";
    private static UpdateImageUtil sInstance;
    private OkHttpClient client;

    public static UpdateImageUtil getInstance() {
        if (sInstance == null) {
            synchronized (UpdateImageUtil.class) {
                if (sInstance == null) {
                    sInstance = new UpdateImageUtil();
                }
            }
        }
        return sInstance;
    }

    private UpdateImageUtil() {
    }

    /**
     * type is sent with the upload as the form field "type".
     */
    public void startSelector(Context context, final String type, final OnUpdateImgListener listener) {
        // Wrapped contexts are unwrapped first; if no Activity is found, such as for the
        // application context, the call does nothing.
        final Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        ImagePicker.pick(activity, new WeChatPresenter(), new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // An empty result uploads nothing and calls no listener.
                if (!items.isEmpty()) {
                    upload(activity, type, items.get(0), listener);
                }
            }
        });
    }

    /**
     * The picker replacement has no crop screen, so the image is uploaded as picked.
     */
    public void startSelectorWithCrop(Context context, String type, OnUpdateImgListener listener) {
        startSelector(context, type, listener);
    }

    private void upload(final Activity activity, String type, final ImageItem item, final OnUpdateImgListener listener) {
        // Read and write limits are longer than the connect limit, which leaves time for large
        // images.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        final File file = new File(item.path);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(item.mimeType), file));
        // An empty type leaves the field out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(type)) {
            body.addFormDataPart("type", type);
        }
        Request.Builder request = new Request.Builder()
                .url(activity.getString(R.string.server_url) + UPLOAD_PATH)
                .post(body.build());
        // The token header is added only for a logged-in user; otherwise the upload goes out
        // without it.
        if (UserUtil.isLogin()) {
            request.header("token", UserUtil.getToken());
        }
        // The dialog is shown before enqueue, and every outcome below goes through finish, which
        // hides it.
        DialogUitl.getInstance().show(activity, "上传中...");
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null, "上传失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                UploadBean bean = null;
                String msg = "上传失败";
                try {
                    // A null body or text that is not JSON throws here and is caught, which leaves
                    // bean null.
                    JSONObject json = new JSONObject(response.body().string());
                    // Only code 1 counts as success; for any other code the server's msg is used
                    // when it is present, otherwise the default text.
                    if (json.optInt("code") == 1) {
                        // A success answer without a data object throws here and is reported as a
                        // failed upload with the default message.
                        JSONObject data = json.getJSONObject("data");
                        bean = new UploadBean();
                        bean.setUrl(data.optString("url"));
                        bean.setFullurl(data.optString("fullurl"));
                        // the full address when the server gives one, so it can be shown as it is
                        bean.setFilePath(TextUtils.isEmpty(bean.getFullurl()) ? bean.getUrl() : bean.getFullurl());
                        // Width and height come from the picked item, not from the server, and are
                        // stored as strings.
                        bean.setImage_wh(new UploadBean.ImageWhBean(String.valueOf(item.width), String.valueOf(item.height)));
                    } else if (!TextUtils.isEmpty(json.optString("msg"))) {
                        msg = json.optString("msg");
                    }
                } catch (Exception ignored) {
                    // not the expected answer: reported as a failed upload
                }
                finish(bean, msg);
            }

            // Posts to the main looper because OkHttp calls back on a background thread, while the
            // dialog, the toast and the listener all work on the UI.
            private void finish(final UploadBean bean, final String msg) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUitl.getInstance().hide();
                        // A failure toast appears even if the activity has finished, but a success
                        // is dropped once the activity is finishing.
                        if (bean == null) {
                            ToastUtil.initToast(msg);
                        } else if (!activity.isFinishing()) {
                            listener.onSuccess(bean, file);
                        }
                    }
                });
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Follows the getBaseContext chain until it finds an Activity; a Context that is not a
        // ContextWrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
