/*
 * Connects the image picker library to this app's look and behaviour. Thumbnails load through
 * Glide, a dark theme with a green accent is built for the picker, and short messages appear as
 * toasts or progress dialogs. Every interception hook returns false, so camera, item, complete and
 * cancel clicks keep the picker's own handling. No state is kept between calls; the picker calls
 * each method on its own.
 */
package come.best.my.wawa.common.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

import java.util.ArrayList;

public class WeChatPresenter implements IPickerPresenter {
    public WeChatPresenter() {
    }

    /**
     * A content Uri is used when the item has one, else its file path. GIFs decode as RGB_565 and
     * are resized to maxSize. Other images decode as ARGB_8888 with an override of
     * Integer.MIN_VALUE, which is Glide's original-size marker, so they are not downscaled here.
     * iView must be an ImageView or the cast throws.
     */
    public void displayImage(View iView, ImageItem imageItem, int maxSize, boolean isGif) {
        Object o = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        Glide.with(iView.getContext()).load(o).apply((new RequestOptions()).format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)).override(isGif ? maxSize : -2147483648).into((ImageView)iView);
    }

    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(Color.parseColor("#09C768"));
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor("#F5F5F5"));
        uiConfig.setPickerBackgroundColor(Color.BLACK);
        uiConfig.setSingleCropBackgroundColor(Color.BLACK);
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        // setFolderListOpenDirection is given the raw value 2 as it stands.
        uiConfig.setFolderListOpenDirection(2);
        // The zero margin stays only when context is null; otherwise the branch below replaces it
        // with 100dp converted to pixels.
        uiConfig.setFolderListOpenMaxMargin(0);
        uiConfig.setCropViewBackgroundColor(Color.BLACK);
        if (context != null) {
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100.0F));
        }

        // Every override except the item view just returns the default, so only the grid cells
        // differ from the stock picker.
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            public PickerControllerView getTitleBar(Context context) {
                return super.getTitleBar(context);
            }

            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            public PickerItemView getItemView(Context context) {
                // The cast assumes the default provider builds a WXItemView; any other item view
                // would throw here.
                WXItemView v = (WXItemView)super.getItemView(context);
                v.setBackgroundColor(Color.parseColor("#303030"));
                return v;
            }

            public PickerFolderItemView getFolderItemView(Context context) {
                return super.getFolderItemView(context);
            }

            public PreviewControllerView getPreviewControllerView(Context context) {
                return super.getPreviewControllerView(context);
            }

            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }
        });
        return uiConfig;
    }

    /**
     * A null context is ignored without a message. The application context is used so the toast
     * does not hold on to the calling screen.
     */
    public void tip(Context context, String tip) {
        if (context == null) {
        } else {
             // 显示提示
            Toast.makeText(context.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
        }
    }

    public void overMaxCountTip(Context context, int maxCount) {
        tip(context, "最多选择" + maxCount + "个文件");
    }

    /**
     * A crop scene shows the cropping message; every other scene shows the loading message. The
     * ProgressDialog is returned so the picker can dismiss it later.
     */
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene) {
        return ProgressDialog.show(activity, (String)null, scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    /**
     * Returning false leaves the camera click to the picker; the three hooks below do the same for
     * their events.
     */
    public boolean interceptCameraClick(Activity activity, ICameraExecutor cameraExecutor) {
        return false;
    }

    public boolean interceptItemClick(Activity activity, ImageItem clickItem, ArrayList<ImageItem> allSelectItems, ArrayList<ImageItem> allImageItems, BaseSelectConfig selectOptions, PickerItemAdapter adapter, boolean isClickSelectBox, IReloadExecutor reloadExecutor) {
        return false;
    }

    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedItems, BaseSelectConfig selectOptions) {
        return false;
    }

    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> allSelectItems) {
        return false;
    }
}
