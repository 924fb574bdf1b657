/*
 * Bottom sheet that shows an invitation poster fetched from the server and lets the user save it
 * to the device gallery. onCreate builds the option grid and starts getData, which loads the image
 * URL into img and also stores that URL as the view's tag. The save option later reads the tag,
 * either fetching again or loading the bitmap and passing it to saveImage. saveImage writes a JPEG
 * and then asks the media scanner to index it. onDestroy frees the bitmap kept in drawingCache1.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.SharePopAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.wx.WxShareInstance;
import come.best.my.wawa.wx.interfaces.ShareListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class HuaBaoDialog extends BottomPopupView {
    private ShareListener shareListener;
    private WxShareInstance wxShare;
    private Context mContext;
    private Bitmap drawingCache1;
    private NoScrollGridView gridview;
    GoodsListBean.DataBean alldata;
    RoundedImageView img;

    public HuaBaoDialog(Context context, GoodsListBean.DataBean OrderBean,ShareListener shareListener) {
        super(context);
        this.shareListener = shareListener;
        this.mContext = context;
        this.alldata=OrderBean;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        wxShare = new WxShareInstance(mContext, "YOUR_WX_APP_ID");
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.quxiao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The grid is driven by this list: each label becomes one cell, and the click handler
        // dispatches on the label text at the clicked position.
        List<String> stringList = new ArrayList<>();
        stringList.add("保存图片");
        gridview = (NoScrollGridView) findViewById(R.id.gridview);
        gridview.setAdapter(new SharePopAdapter(mContext, stringList));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stringList.get(position).equals("微信好友")) {
                    if (!isWeixinAvilible(mContext)) {
                        ToastUtil.initToast("未检测到微信");
                        return;
                    } else {
                        share2WX(0);
                    }
                } else if (stringList.get(position).equals("朋友圈")) {
                    if (!isWeixinAvilible(mContext)) {
                        ToastUtil.initToast("未检测到微信");
                        return;
                    } else {
                        share2WX(1);
                    }
                } else if (stringList.get(position).equals("保存图片")) {
                    // The tag holds the poster URL set by getData. If it is still missing, because
                    // the first request has not finished or did not succeed, this retries the
                    // fetch instead of saving.
                    if (img.getTag() == null || TextUtils.isEmpty(img.getTag().toString())){
                        getData();
                    } else {
                        // Loads the URL as a Bitmap through GlideUtil and saves it only if a
                        // non-null bitmap comes back.
                        GlideUtil.showImg(mContext, img.getTag().toString(), null, resource -> {
                            if (null != resource) {
                                saveImage(resource);
                            }
                        });
                    }
                }
            }
        });
        // Assigned after the click listener is created but before any click can happen, so the
        // handler sees a non-null view.
        img=findViewById(R.id.img);
        getData();
    }
/**
 * Posts without parameters; the response data is used both as the image source and as the tag that
 * the save option relies on.
 */
private void getData(){
    HttpClient.getInstance().posts("/api/user/invitation", null, new TradeHttpCallback<JsonBean<String>>() {
        @Override
        public void onSuccess(JsonBean<String> response) {
            GlideUtil.showImg(mContext, response.getData(), img);
            img.setTag(response.getData());
        }
    });
}
    /**
     * Scans every installed package (flags 0) and returns true on the first package name equal to
     * the literal; it returns false if the list is null or has no match.
     */
    private boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    private void share2WX(int shareFlag) {
    }

    /**
     * The file name gets the value of AllUtils.getTime() so that successive saves produce
     * different names.
     */
    private void saveImage(Bitmap bitmap) {
        String fileName = "JPEG_down" + AllUtils.getTime() + ".jpg";
        // The suffix is concatenated onto the directory string, so it becomes part of the last
        // folder name rather than a separate subfolder.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "test");
        boolean isSuccess = true;
        // mkdirs runs only when the folder is absent; if it returns false, nothing is written and
        // no toast is shown.
        if (!appDir.exists()) {
            isSuccess = appDir.mkdirs();
        }
        if (isSuccess) {
            File file = new File(appDir, fileName);
            String path = file.getAbsolutePath();
            try {
                FileOutputStream fout = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The scan and the toast run after the try block, so they happen even when writing
            // threw and the exception was only printed.
            galleryAddPic(path);
            ToastUtil.initToast("图片已保存至相册");
        }
    }

    /**
     * Broadcasts a media scan request for the file's Uri so the gallery can index the new image.
     */
    private void galleryAddPic(String currentPhotoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    /**
     * Copies the view's drawing cache into a new Bitmap before caching is switched off, because
     * the cache bitmap itself can be released when caching is disabled.
     */
    private void createBitmap(View view) {
        view.setDrawingCacheEnabled(true); // 调用此方法，系统会为当前视图创建一个画图缓冲区，即缓存。
        drawingCache1 = Bitmap.createBitmap(view.getDrawingCache()); // 根据缓存创建一个Bitmap对象
        view.setDrawingCacheEnabled(false); // 禁用绘图缓存以节省资源
    }

    /**
     * Recycles the copied bitmap once, guarding against null and against an already recycled
     * bitmap.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (drawingCache1 != null && !drawingCache1.isRecycled()) {
            drawingCache1.recycle();
            drawingCache1 = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_haibao;
    }
}
