/*
 * Collects a post for publishing: up to eight uploaded images, a title, body text, at least one
 * topic tag, and an optional list of items picked in WaWaSelectPop. Picking an image through
 * UpdateImageUtil appends an UploadBean to checkedItems, which backs the image grid. Tapping an
 * existing thumbnail opens Photo with every file path and the tapped index. Tags come from the
 * ACache entry "getCategoryList" when it holds a non-empty list, and from the server otherwise.
 * Publishing checks the inputs, joins paths and ids into comma-separated strings, posts them, then
 * posts an EventBus MessageEvent and finishes the screen.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.PublishGridAdapter;
import come.best.my.wawa.adapter.TagItemAdapter;
import come.best.my.wawa.adapter.WaWaGuanLianAdapter;
import come.best.my.wawa.bean.CategorizeBean;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.OnUpdateImgListener;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UpdateImageUtil;
import come.best.my.wawa.common.widget.EditTextWithScrollView;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.common.widget.NoScrollGridView1;
import come.best.my.wawa.dialog.WaWaSelectPop;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShaiDanFabu extends BaseActivity {

    @BindView(R.id.gridviewimg)
    NoScrollGridView1 noScrollgridview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recycler)
    NoScrollGridView recycler;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditTextWithScrollView content;
    /**
     * Grid adapter built in initView over checkedItems; it is told to refresh after each image is
     * added.
     */
    private PublishGridAdapter adapterimg = null;
    /**
     * Uploaded images in the order they were picked. Index 0 becomes the cover image on publish.
     */
    private List<UploadBean> checkedItems = new ArrayList();

    TagItemAdapter tagItemAdapter;
    WaWaGuanLianAdapter waWaGuanLianAdapter;
    /**
     * Items chosen in WaWaSelectPop. Each new selection replaces the whole list rather than adding
     * to it.
     */
    private List<GoodsListBean.DataBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaidanfabu;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        adapterimg = new PublishGridAdapter(this, checkedItems);
        // Same cap of 8 that the click handler enforces before it opens the selector.
        adapterimg.setMaxNum(8);
        adapterimg.setMyImg(R.mipmap.img288);
        noScrollgridview.setAdapter(adapterimg);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // A position equal to the image count is the cell after the last image, and it
                // starts a new pick. With 3 images, positions 0 to 2 preview an image and position
                // 3 picks another.
                if (arg2 == checkedItems.size()) {
                    if (checkedItems.size() >= 8) {
                        ToastUtil.initToast("最多上传8张图片");
                    } else {
                        // Only the success callback is handled, so a cancelled or failed pick
                        // leaves the list unchanged.
                        UpdateImageUtil.getInstance().startSelector(ShaiDanFabu.this, "face", new OnUpdateImgListener() {
                            @Override
                            public void onSuccess(UploadBean bean, File file) {
                                checkedItems.add(bean);
                                adapterimg.notifyDataSetChanged();
                            }
                        });

                    }
                } else {
                    // Photo receives every image path plus the tapped index, so paging can start
                    // at that image.
                    List<String> list = new ArrayList<>();
                    int sizes = checkedItems.size();
                    for (int i = 0; i < sizes; i++) {
                        list.add(checkedItems.get(i).getFilePath());
                    }
                    Intent intent = new Intent(ShaiDanFabu.this, Photo.class);
                    Bundle b = new Bundle();
                    b.putInt("position", arg2);
                    b.putSerializable("list", (Serializable) list);
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        tagItemAdapter = new TagItemAdapter(this);
        recyclerview.setAdapter(tagItemAdapter);

        // The adapter gets the screen width minus 80dp, converted to pixels with AllUtils.dip2px.
        waWaGuanLianAdapter = new WaWaGuanLianAdapter(this, listBeans, getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(this, 80));
        recycler.setAdapter(waWaGuanLianAdapter);
        getTiTle();
    }

    /**
     * Reads the cached tag list first and returns early on a non-empty cache hit. Only an empty,
     * missing or unparsable-to-empty cache triggers the network request.
     */
    private void getTiTle() {
        String getCategoryList = ACache.get(this).getAsString("getCategoryList");
        if (!TextUtils.isEmpty(getCategoryList)) {
            List<CategorizeBean> categorizeBeans = new Gson().fromJson(getCategoryList, new TypeToken<List<CategorizeBean>>() {
            }.getType());
            if (categorizeBeans != null && categorizeBeans.size() > 0) {
                tagItemAdapter.setList(categorizeBeans);
                return;
            }
        }
        // Called with null params. The adapter is filled only when the response carries a
        // non-empty list, so a failed or empty reply leaves the tag row empty.
        HttpClient.getInstance().gets("/api/doll.category/getCategoryList", null, new TradeHttpCallback<JsonBean<List<CategorizeBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<CategorizeBean>> listJsonBean) {
                if (null != listJsonBean && listJsonBean.getData() != null && listJsonBean.getData().size() > 0) {
                    tagItemAdapter.setList(listJsonBean.getData());
                }
            }
        });
    }

    @Override
    protected void onTitleListener(View view, int Click, String title) {
        super.onTitleListener(view, Click, title);
        // Click code 4 from the base title bar fetches the agreement text for the name
        // "notes_rule" and shows it in Web.
        if (Click == 4) {
            Map<String, String> map = new HashMap<>();
            map.put("name", "notes_rule");
            HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public void onSuccess(JsonBean<String> stringJsonBean) {
                    Web.startWebActivity(ShaiDanFabu.this, "晒单说明", "", stringJsonBean.getData());
                }
            });
        }
    }

    @OnClick({R.id.xuanzeview, R.id.fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xuanzeview:
                // Destroyed on dismiss and kept from opening the keyboard, so every tap builds a
                // fresh popup.
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new WaWaSelectPop(ShaiDanFabu.this, new WaWaSelectPop.SelectListener() {
                            @Override
                            public void setListener(List<GoodsListBean.DataBean> dataBeans) {
                                // Clear then addAll so the adapter shows exactly the latest
                                // selection.
                                listBeans.clear();
                                listBeans.addAll(dataBeans);
                                waWaGuanLianAdapter.notifyDataSetChanged();
                            }
                        }))
                        .show();
                break;
            case R.id.fabu:
                // Checks run in order: images, then title, then tags. The first one that fails
                // shows its toast and stops. Body text and linked items are optional.
                if (checkedItems.size() == 0) {
                    ToastUtil.initToast("主人，请上传晒单图片！");
                    return;
                }
                if (TextUtils.isEmpty(title.getText().toString())) {
                    ToastUtil.initToast("主人，请填写标题哦！");
                    return;
                }
                List<CategorizeBean> select = tagItemAdapter.getSelect();
                if (select.size() == 0) {
                    ToastUtil.initToast("主人，请选择话题标签！");
                    return;
                }
                // Each path is followed by a comma and the final comma is cut off below. For paths
                // a and b, images becomes "a,b," and is sent as "a,b". The earlier size check
                // guarantees at least one entry.
                int size = checkedItems.size();
                String images = "";
                for (int i = 0; i < size; i++) {
                    images = images + checkedItems.get(i).getFilePath() + ",";
                }
                // Tag ids are joined the same way. A non-empty selection was already checked, so
                // the trailing-comma trim always has a character to remove.
                int size1 = select.size();
                String select_id = "";
                for (int i = 0; i < size1; i++) {
                    select_id = select_id + select.get(i).getId() + ",";
                }
                Map<String, String> map = new HashMap<>();
                map.put("title", title.getText().toString());
                // The first picked image is sent alone as the cover, with its image_wh serialized
                // to JSON by Gson.
                map.put("image", checkedItems.get(0).getFilePath());
                map.put("image_wh", new Gson().toJson(checkedItems.get(0).getImage_wh()));
                map.put("images", images.substring(0, images.length() - 1));
                map.put("content", content.getText().toString());
                map.put("doll_category_ids", select_id.substring(0, select_id.length() - 1));
                // The key doll_product_ids is sent only when items were linked. The guard also
                // keeps substring(0, -1) from running on an empty string.
                if (listBeans.size() > 0) {
                    int len = listBeans.size();
                    String waWaids = "";
                    for (int i = 0; i < len; i++) {
                        waWaids = waWaids + listBeans.get(i).getId() + ",";
                    }
                    map.put("doll_product_ids", waWaids.substring(0, waWaids.length() - 1));
                }
                // On success the user sees a toast and MessageEvent(9007, 7) is posted so other
                // EventBus subscribers can react. The screen then closes, and its picked images
                // and inputs go with it.
                HttpClient.getInstance().posts("/api/share.notes/publishNotes", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> stringJsonBean) {
                        ToastUtil.initToast("主人，发布成功！");
                        EventBus.getDefault().post(new MessageEvent(9007, 7));
                        ShaiDanFabu.this.finish();
                    }
                });
                break;
        }

    }

}
