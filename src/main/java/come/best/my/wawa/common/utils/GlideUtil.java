package come.best.my.wawa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading with Glide. Loads for an activity that is already gone are skipped (Glide refuses
 * them).
 */
public class GlideUtil {

    public interface OnBitmapListener {
        /** The loaded bitmap, or null when loading failed. */
        void onBitmap(Bitmap bitmap);
    }

    public static void showImg(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** An app image (R.mipmap / R.drawable). */
    public static void showImg(Context context, int resId, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /** Avatars (the views round them themselves). */
    public static void showHeadImg(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** Decoration frames: animated GIFs play, still images show as they are. */
    public static void showGifImg(Context context, String url, ImageView imageView) {
        // An empty url leaves the view showing whatever it had.
        if (canLoad(context) && !TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** Loads the image as a bitmap for the listener (saving, sharing); imageView may be null. */
    public static void showImg(Context context, String url, final ImageView imageView, final OnBitmapListener listener) {
        if (!canLoad(context)) {
            return;
        }
        // CustomTarget without a size asks Glide for the original size, so the full-size bitmap is
        // delivered.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (imageView != null) {
                    imageView.setImageBitmap(resource);
                }
                // The listener must not be null. It is called for every outcome, on the main
                // thread.
                listener.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure is reported as null, so callers must check for it.
                listener.onBitmap(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * A null context is never loaded. A finishing or destroyed activity is skipped. Any other
     * context, e.g. the application, always loads.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
