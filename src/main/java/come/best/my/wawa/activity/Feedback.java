/*
 * Feedback form. The user picks exactly one category from a fixed list of four, writes a
 * description and may attach up to three images uploaded through UpdateImageUtil. The submit
 * button checks the text and the category, joins the uploaded image paths and posts everything to
 * /api/feedback/add. checkedItems is shared between the image grid adapter, the picker callback
 * and the submit step.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.FeedbackAdapter;
import come.best.my.wawa.adapter.PublishGridAdapter;
import come.best.my.wawa.bean.FeedbackBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.OnUpdateImgListener;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UpdateImageUtil;
import come.best.my.wawa.common.widget.NoScrollGridView1;
import come.best.my.wawa.common.widget.NoScrollListView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 功能：意见反馈
 */

public class Feedback extends BaseActivity {

    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.gridviewimg)
    NoScrollGridView1 noScrollgridview;
    @BindView(R.id.yijian)
    EditText yijian;
    @BindView(R.id.num)
    TextView num;
    /**
     * Character limit shown in the counter. It only drives the display, not any length check.
     */
    private final int Max = 100;
    private List<FeedbackBean> listBeans = new ArrayList<>();
    private FeedbackAdapter adapter;
    private PublishGridAdapter adapterimg = null;
    /**
     * Uploaded images in pick order. The grid adapter draws from this list, and submit joins their
     * paths.
     */
    private List<UploadBean> checkedItems = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState, Bundle intentExtras) {
        yijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remaining characters, e.g. 15 typed gives "85/100".
                num.setText(Max - s.length() + "/" + Max);
            }
        });

        adapterimg = new PublishGridAdapter(this, checkedItems);
        adapterimg.setMaxNum(3);
        noScrollgridview.setAdapter(adapterimg);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click at the position equal to the number of images is treated as the add slot
                // after the last image. Any other position is an existing image.
                if (position == checkedItems.size()) {
                    if (checkedItems.size() >= 3) {
                        ToastUtil.initToast("最多上传3张图片");
                    } else {
                        // Each successful upload is appended and the grid refreshed. The
                        // three-image limit is checked only before the picker opens.
                        UpdateImageUtil.getInstance().startSelector(Feedback.this, "face", new OnUpdateImgListener() {
                            @Override
                            public void onSuccess(UploadBean uploadBean, File file) {
                                checkedItems.add(uploadBean);
                                adapterimg.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    // Opens the viewer with every image path and the tapped index, so it can start
                    // at that image and page through the rest.
                    List<String> imgs = new ArrayList<>();
                    int size = checkedItems.size();
                    for (int i = 0; i < size; i++) {
                        imgs.add(checkedItems.get(i).getFilePath());
                    }
                    Intent intent = new Intent(Feedback.this, Photo.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("list", (Serializable) imgs);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        listBeans.add(new FeedbackBean(false, "0", "功能异常：功能故障或者不可用"));
        listBeans.add(new FeedbackBean(false, "1", "产品建议：功能用得不爽想提建议"));
        listBeans.add(new FeedbackBean(false, "2", "安全问题：密码、数据、隐私等"));
        listBeans.add(new FeedbackBean(false, "3", "其它问题"));
        adapter = new FeedbackAdapter(this, listBeans);
        adapter.setOnNoticeListener(new FeedbackAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(int tag, int position, String id) {
                // Single choice: all entries are cleared first, then only the tapped position is
                // marked.
                int size = listBeans.size();
                for (int i = 0; i < size; i++) {//先标记所有无法选中
                    listBeans.get(i).setSelect(false);
                }
                listBeans.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        listview.setAdapter(adapter);
    }

    @OnClick({R.id.shouquan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shouquan:
                // Only an empty description is rejected here.
                if (TextUtils.isEmpty(yijian.getText().toString())) {
                    ToastUtil.initToast("请输入15字以上描述...");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("describe", yijian.getText().toString());
                int size = listBeans.size();
                boolean is_true = false;//是否有选择任何反馈标签
                // Only the first selected entry is sent, and its name becomes the question value.
                for (int i = 0; i < size; i++) {//查找选中的反馈标签
                    if (listBeans.get(i).isSelect()) {
                        is_true = true;
                        map.put("question", listBeans.get(i).getName());
                        break;
                    }
                }
                if (!is_true) {
                    ToastUtil.initToast("请选择您想反馈的问题点");
                    return;
                }
                int i = 0;
                String url = "";
                size = checkedItems.size();
                // Paths a and b give "a,b,". The trailing comma is dropped below.
                for (i = 0; i < size; i++) {
                    url = url + checkedItems.get(i).getFilePath() + ",";
                }
                // With no images, the images key is left out entirely rather than sent empty.
                if (url.length() > 0) {
                    map.put("images", url.substring(0, (url.length() - 1)));
                }

                HttpClient.getInstance().posts("/api/feedback/add", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        // The server message is shown, and the screen closes only on success.
                        ToastUtil.initToast(bean.getMsg());
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }
}
