/*
 * Edits the goods part of a shipping order and returns it to the caller. It reads a FaHuoBean from
 * the "data" extra or starts a new one, then prefills the name, weight range, volume range and
 * count. It then loads the package types and the goods name list from the server. Tapping the
 * confirm view checks the inputs, copies them into the bean and finishes with RESULT_OK and the
 * bean under "data". The chosen name id and the count live in view tags, while the count's text
 * carries a display suffix.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.BaoZhuangTypeAdapter;
import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.bean.GoodsNameBean;
import come.best.my.wawa.bean.BaoZhuangTypeBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.dialog.NamePopup;

import java.util.List;

public class HuoWu extends BaseActivity {

    /**
     * The bean received is changed in place and sent back whole, so fields this screen does not
     * edit survive the round trip.
     */
    FaHuoBean faHuoBean;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.mingcheng)
    TextView mingcheng;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.weight1)
    EditText weight1;
    @BindView(R.id.volume)
    EditText volume;
    @BindView(R.id.volume1)
    EditText volume1;
    @BindView(R.id.number)
    EditText number;
    BaoZhuangTypeAdapter adapter;
    /**
     * Null until the getName request succeeds; the name popup is given whatever this holds when it
     * opens.
     */
    List<GoodsNameBean> goodsgetName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huowu;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
    }

    @Override
    protected void initData() {
        faHuoBean = (FaHuoBean) getIntent().getSerializableExtra("data");
        // Started by name, without an order in "data": a new one is filled in.
        if (faHuoBean == null) {
            faHuoBean = new FaHuoBean();
        }
        adapter = new BaoZhuangTypeAdapter(this);
        adapter.setSelectListener(new BaoZhuangTypeAdapter.SelectListener() {
            @Override
            public void select(BaoZhuangTypeBean goodsBean) {
            }
        });
        gridview.setAdapter(adapter);
        if (faHuoBean.getName() != null && !TextUtils.isEmpty(faHuoBean.getName().getName())) {
            mingcheng.setText(faHuoBean.getName().getName());
            // The tag holds the name id that confirm saves as goods_name_id; the text is only
            // shown.
            mingcheng.setTag(faHuoBean.getName().getId());
        }
        if (!TextUtils.isEmpty(faHuoBean.getWeight_min())) {
            weight.setText(faHuoBean.getWeight_min());
        }
        if (!TextUtils.isEmpty(faHuoBean.getWeight_max())) {
            weight1.setText(faHuoBean.getWeight_max());
        }
        if (!TextUtils.isEmpty(faHuoBean.getVolume_min())) {
            volume.setText(faHuoBean.getVolume_min());
        }
        if (!TextUtils.isEmpty(faHuoBean.getVolume_max())) {
            volume1.setText(faHuoBean.getVolume_max());
        }
        if (!TextUtils.isEmpty(faHuoBean.getNumber())) {
            // The text gets a suffix for display, while the tag keeps the plain number that the
            // minus, plus and confirm handlers parse.
            number.setText(faHuoBean.getNumber() + "辆");
            number.setTag(faHuoBean.getNumber());
        }
        getData();
        goodsgetName();
    }

    private void getData() {
        // This request and goodsgetName run with no order between them; each callback only touches
        // its own state.
        HttpClient.getInstance().posts("/api/goods/getPackage", null, new TradeHttpCallback<JsonBean<List<BaoZhuangTypeBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<BaoZhuangTypeBean>> response) {
                adapter.setRefresh(response.getData());
                // Reapplies the saved package id after each load, so a reopened order shows its
                // earlier choice.
                if (!TextUtils.isEmpty(faHuoBean.getGoods_package_id())) {
                    adapter.setSelectList(faHuoBean.getGoods_package_id());
                }
            }
        });
    }

    private void goodsgetName() {
        HttpClient.getInstance().posts("/api/goods/getName", null, new TradeHttpCallback<JsonBean<List<GoodsNameBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsNameBean>> response) {
                goodsgetName = response.getData();
            }
        });

    }

    @OnClick({R.id.mingcheng, R.id.denglu,R.id.jian,R.id.jia})
    public void onClick(View view) {
        if (view.getId() == R.id.denglu) {
            // Checks run in order: name, package, then size. The first failure shows a toast and
            // keeps the screen open.
            if (TextUtils.isEmpty(mingcheng.getTag().toString())) {
                ToastUtil.initToast("请选择货物名称");
                return;
            }
            if (adapter.getSelectList().size() == 0) {
                // With no package selected, the package list is requested again before the toast.
                getData();
                ToastUtil.initToast("请选择包装方式");
                return;
            }
            // Accepts either a full weight range or a full volume range: both weights filled with
            // volumes empty passes, while one weight plus one volume fails.
            if (TextUtils.isEmpty(weight.getText().toString()) || TextUtils.isEmpty(weight1.getText().toString())) {
                if (TextUtils.isEmpty(volume.getText().toString()) || TextUtils.isEmpty(volume1.getText().toString())) {
                    ToastUtil.initToast("总重量/体积（请至少填写一项）");
                    return;
                }
            }
            faHuoBean.setGoods_name(mingcheng.getText().toString());
            faHuoBean.setGoods_name_id(mingcheng.getTag().toString());
            // Only the first selected package is saved.
            faHuoBean.setGoods_package(adapter.getSelectList().get(0).getName());
            faHuoBean.setGoods_package_id(adapter.getSelectList().get(0).getId());
            faHuoBean.setWeight_min(weight.getText().toString());
            faHuoBean.setWeight_max(weight1.getText().toString());
            faHuoBean.setVolume_min(volume.getText().toString());
            faHuoBean.setVolume_max(volume1.getText().toString());
            faHuoBean.setNumber(number.getTag().toString());
            Intent intent = new Intent();
            intent.putExtra("data", faHuoBean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.mingcheng) {
            // The request is asynchronous, so the popup below is built with the list as it stands
            // at this moment.
            if (goodsgetName == null) {
                goodsgetName();
            }
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asCustom(new NamePopup(this, faHuoBean, goodsgetName, new NamePopup.SelectListener() {
                        @Override
                        public void selectOK(GoodsNameBean nameBean) {
                            mingcheng.setText(nameBean.getName());
                            mingcheng.setTag(nameBean.getId());
                        }
                    }))
                    .show();
        } else if (view.getId() == R.id.jian) {
            // Minus never goes below 1: a count of 1 stays 1, and 3 becomes 2. Plus below has no
            // upper bound.
            int max = Integer.parseInt(number.getTag().toString());
            if (max > 1) {
                max-=1;
            }
            number.setText(max + "辆");
            number.setTag(String.valueOf(max));
        } else if (view.getId() == R.id.jia) {
            int max = Integer.parseInt(number.getTag().toString());
            max+=1;
            number.setText(max + "辆");
            number.setTag(String.valueOf(max));
        }
    }
}
