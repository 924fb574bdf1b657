// Replacement for YImagePicker (not served): picks one image through the system's picker
// (ACTION_GET_CONTENT for image/*, else ACTION_PICK on the gallery), started from a headless
// fragment added to the calling Activity, which receives the result. The picked image is copied
// into the app's cache (so it has a file path) and measured, off the main thread; then the
// presenter may take over (interceptPickerCompleteClick) or the listener gets the item.
// Cropping is not offered: the system picker returns the image as it is.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePicker {
    private static final String TAG = "com.ypx.imagepicker.pick";
    private static final int REQUEST_PICK = 0x1A01;

    private ImagePicker() {
    }

    /** Lets the user pick one image; the listener is not called when the user backs out. */
    public static void pick(Activity activity, IPickerPresenter presenter, OnImagePickCompleteListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.presenter = presenter;
        fragment.listener = listener;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that starts the system picker and receives its result. */
    public static class PickFragment extends Fragment {
        IPickerPresenter presenter;
        OnImagePickCompleteListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (listener == null) {
                // re-created by the system after the app was killed: nobody waits for a result
                remove();
                return;
            }
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(getContent, REQUEST_PICK);
                return;
            } catch (ActivityNotFoundException ignored) {
            }
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
                return;
            } catch (ActivityNotFoundException ignored) {
            }
            presenter.tip(getActivity(), "没有可用的相册");
            remove();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                return;
            }
            final Activity activity = getActivity();
            remove();
            if (activity == null) {
                return;
            }
            final Uri uri = data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || uri == null) {
                presenter.interceptPickerCancel(activity, new ArrayList<ImageItem>());
                return;
            }
            final Context appContext = activity.getApplicationContext();
            final IPickerPresenter presenter = this.presenter;
            final OnImagePickCompleteListener listener = this.listener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ImageItem item = copyToCache(appContext, uri);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (item == null) {
                                presenter.tip(activity, "图片读取失败");
                                return;
                            }
                            ArrayList<ImageItem> items = new ArrayList<>();
                            items.add(item);
                            if (!presenter.interceptPickerCompleteClick(activity, items, new BaseSelectConfig())) {
                                listener.onImagePickComplete(items);
                            }
                        }
                    });
                }
            }, "image-pick").start();
        }

        private void remove() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    /** Copies the picked content into cache/picker and reads its type and size; null when it cannot be read. */
    static ImageItem copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String mime = resolver.getType(uri);
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        if (mime == null) {
            mime = "image/jpeg";
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(context.getCacheDir(), "picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            file.delete();
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new java.io.FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // its size stays unknown
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.setUri(uri);
        item.mimeType = mime;
        item.width = Math.max(options.outWidth, 0);
        item.height = Math.max(options.outHeight, 0);
        return item;
    }
}
