/*
 * Lets the user file an appeal against one grab record that arrives in the launching Intent under
 * "data". The user picks one reason from a fixed list, writes a description and attaches up to
 * eight uploaded images, and all of it goes out in one POST. initView wires the
 * remaining-characters label and the image grid. initData reads the record, fills the reason list
 * and shows the record's details. onClick validates and sends; the chosen reason lives in the
 * select flags of listBeans and the attachments in checkedItems, and submit reads both. On success
 * an EventBus MessageEvent is posted and the screen closes.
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

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.FeedbackAdapter;
import come.best.my.wawa.adapter.PublishGridAdapter;
import come.best.my.wawa.bean.FeedbackBean;
import come.best.my.wawa.bean.ZhuaQuListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.OnUpdateImgListener;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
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

import org.greenrobot.eventbus.EventBus;

public class ShenSu extends BaseActivity {

    @BindView(R.id.imageView)
    RoundedImageView imageView;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.shensu)
    TextView shensu;
    @BindView(R.id.yijian)
    EditText yijian;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.gridviewimg)
    NoScrollGridView1 noScrollgridview;
    @BindView(R.id.listview)
    NoScrollListView listview;
    /**
     * Grid adapter over checkedItems; it is given the same list object, so appending to
     * checkedItems and calling notifyDataSetChanged is enough to show a new image.
     */
    private PublishGridAdapter adapterimg = null;
    /**
     * Uploaded images in the order they were picked; the grid, the preview screen and the
     * submitted "images" value all read from this list.
     */
    private List<UploadBean> checkedItems = new ArrayList<>();
    /**
     * Only used to build the counter label in afterTextChanged.
     */
    private final int Max = 100;

    private FeedbackAdapter adapter;
    /**
     * Reason rows shown in the list; after any tap, exactly one row has its select flag set.
     */
    private List<FeedbackBean> listBeans = new ArrayList<>();
    /**
     * Grab record from the Intent; initData and submit both dereference it without a null check,
     * so the launching Intent must carry it.
     */
    private ZhuaQuListBean alldata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shensu;
    }

    @Override
    protected void initView(Bundle view, Bundle savedInstanceState) {
        yijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows how many characters remain, e.g. 15 typed characters gives "85/100".
                num.setText(Max - editable.length() + "/" + Max);
            }
        });

        adapterimg = new PublishGridAdapter(this, checkedItems);
        // Same cap of 8 as the guard in the click handler below.
        adapterimg.setMaxNum(8);
        adapterimg.setMyImg(R.mipmap.img103);
        noScrollgridview.setAdapter(adapterimg);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The cell at index checkedItems.size(), one past the last image, is handled as
                // the add slot; any lower index is an existing image.
                if (position == checkedItems.size()) {
                    if (checkedItems.size() >= 8) {
                        ToastUtil.initToast("最多上传8张图片");
                        return;
                    }

                    // Only an upload that reports success is appended; nothing is added if
                    // onSuccess is never called.
                    UpdateImageUtil.getInstance().startSelector(ShenSu.this, "face", new OnUpdateImgListener() {
                        @Override
                        public void onSuccess(UploadBean bean, File file) {
                            checkedItems.add(bean);
                            adapterimg.notifyDataSetChanged();
                        }
                    });
                } else {

                    // Collects every image path so the preview screen can page through all of
                    // them, starting at the tapped index.
                    List<String> list = new ArrayList<String>();
                    int a = checkedItems.size();
                    for (int i = 0; i < a; i++) {
                        list.add(checkedItems.get(i).getFilePath());
                    }
                    //跳转图片放大页面
                    Intent intent = new Intent(ShenSu.this, Photo.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);  //图片引索
                    // The cast holds because the list is an ArrayList, which is Serializable.
                    bundle.putSerializable("list", (Serializable) list);
                    intent.putExtras(bundle);
                    ShenSu.this.startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void initData() {
        alldata = (ZhuaQuListBean) getIntent().getSerializableExtra("data");


        listBeans.add(new FeedbackBean(false, "0", "娃娃机卡洞内"));
        listBeans.add(new FeedbackBean(false, "1", "掉洞成功却显示失败"));
        listBeans.add(new FeedbackBean(false, "2", "游戏中闪退问题"));
        listBeans.add(new FeedbackBean(false, "3", "卡顿或按键延迟问题"));
        listBeans.add(new FeedbackBean(false, "3", "机器硬件故障（爪子，机台）问题"));

        adapter = new FeedbackAdapter(ShenSu.this, listBeans);
        adapter.setOnNoticeListener(new FeedbackAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(int featureId, int items, String value) {
                int length = listBeans.size();
                for (int i = 0; i < length; i++) {
                    listBeans.get(i).setSelect(false);
                }
                listBeans.get(items).setSelect(true);

                adapter.notifyDataSetChanged();
            }
        });

        listview.setAdapter(adapter);

        // Status "1" shows the already-appealed label; any other value, including null, shows the
        // not-appealed label.
        GlideUtil.showImg(this, alldata.getProduct_image(), imageView);
        productName.setText(alldata.getProduct_name());
        time.setText("抓取时间：" + AllUtils.settimeNYRSFNM(alldata.getCreatetime()));
        number.setText("机器编号：" + alldata.getProduct().getMachine().getNumber());
        shensu.setText("1".equals(alldata.getStatus()) ? "已申诉" : "未申诉");
    }


    @OnClick({R.id.shensulist, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shensulist:
                startActivity(new Intent(ShenSu.this, ShenSuList.class));
                break;
            case R.id.tijiao:

                // The name of the first selected reason becomes question; it stays empty when no
                // row is selected.
                String question = "";
                int length = listBeans.size();
                for (int i = 0; i < length; i++) {
                    if (listBeans.get(i).isSelect()) {
                        question = listBeans.get(i).getName();
                        break;
                    }
                }

                if (TextUtils.isEmpty(question)) {
                    ToastUtil.initToast("请选择申诉理由");
                    return;
                }

                // Checks run in a fixed order (reason, then description of at least 15 characters,
                // then images); the first failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(yijian.getText().toString()) || yijian.getText().toString().length() < 15) {
                    ToastUtil.initToast("请输入15字以上描述...");
                    return;
                }

                // This guard also keeps s non-empty below, so the substring that drops the
                // trailing comma cannot go out of range.
                if (checkedItems.size() == 0) {
                    ToastUtil.initToast("请上传凭证");
                    return;
                }


                Map<String, String> params = new HashMap<>();
                params.put("grab_id", alldata.getId());
                params.put("product_id", alldata.getDoll_product_id());
                params.put("question", question);
                params.put("describe", yijian.getText().toString());
                // Joins the image paths with commas; for paths a and b the loop builds "a,b," and
                // the substring trims it to "a,b".
                String s = "";
                for (int i = 0, size = checkedItems.size(); i < size; i++) {
                    s += checkedItems.get(i).getFilePath() + ",";
                }

                params.put("images", s.substring(0, s.length() - 1));


                // The request shows a loading dialog; on success it posts MessageEvent(9007, 3)
                // for subscribers, toasts the server message and closes this screen.
                HttpClient.getInstance().posts("/api/doll.appeal/addAppeal", params, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        EventBus.getDefault().post(new MessageEvent(9007, 3));
                        ToastUtil.initToast(data.getMsg());
                        ShenSu.this.finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });

                break;
        }
    }


}
