/*
 * Builds the add-or-edit form for one shipping address and posts it to the server. initView picks
 * the mode from the "data" extra and fills the form when editing. The region fields are shared
 * state: initView and the AddressPop callback write them, and setDiQu and save read them. save
 * checks the inputs in order, stops at the first failure with a toast, then posts add or edit;
 * onTitleListener posts delete after a confirm dialog.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.dialog.AddressPop;

import java.util.HashMap;
import java.util.Map;

/*
 * 功能：新增 / 编辑收货地址
 * With extra "data" (ExpressAddressBean) the address is edited (and can be deleted from the title's
 * right text), otherwise a new one is added. The region comes from AddressPop. A saved or deleted
 * address ends the page with RESULT_OK, so Address reloads its list.
 */
public class AddressNew extends BaseActivity {

    /**
     * These fields are filled by AddressNew_ViewBinding, so they must stay non-private, and they
     * are null again after unbind.
     */
    @BindView(R.id.consignee)
    EditText consignee;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.diqu)
    TextView diqu;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.moren)
    CheckBox moren;

    /**
     * Null when adding.
     */
    private ExpressAddressBean data;

    /**
     * Region picked in AddressPop; when editing, the names start from the address and the ids stay
     * empty until a new region is picked.
     */
    private String province_name = "", province_id = "", city_name = "", city_id = "", district_name = "", area_id = "";

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // The extra must be an ExpressAddressBean or the cast throws. A missing extra gives null,
        // which means add mode.
        data = (ExpressAddressBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            mTitleBar.setTitle("新增收货地址");
            return;
        }
        mTitleBar.setTitle("编辑收货地址");
        mTitleBar.getRightTextView().setText("删除");
        consignee.setText(data.getConsignee());
        mobile.setText(data.getMobile());
        address.setText(data.getAddress());
        moren.setChecked(data.isIs_default());
        // Null names in the bean become empty strings, so setDiQu and the save checks never see
        // null.
        province_name = data.getProvince_name() == null ? "" : data.getProvince_name();
        city_name = data.getCity_name() == null ? "" : data.getCity_name();
        district_name = data.getDistrict_name() == null ? "" : data.getDistrict_name();
        setDiQu();
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the picked region as "province city district", leaving out empty parts.
     */
    private void setDiQu() {
        // Example: "A", "B", "" shows "A B". An empty province with city "B" shows " B", with a
        // leading space.
        String text = province_name;
        if (!TextUtils.isEmpty(city_name)) {
            text = text + " " + city_name;
        }
        if (!TextUtils.isEmpty(district_name)) {
            text = text + " " + district_name;
        }
        diqu.setText(text);
    }

    @OnClick({R.id.diqu, R.id.baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diqu://所在地区
                // The popup is destroyed on dismiss, so each tap builds a fresh AddressPop, and
                // the soft keyboard is kept closed.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new AddressPop(this, new AddressPop.OnAddressListener() {
                            @Override
                            public void setAddressListener(String address_province, String address_province_id, String address_city,
                                                           String address_city_id, String address_area, String address_area_id) {
                                // All six values are replaced together, so a new pick also fills
                                // the ids that stay empty when editing.
                                province_name = address_province;
                                province_id = address_province_id;
                                city_name = address_city;
                                city_id = address_city_id;
                                district_name = address_area;
                                area_id = address_area_id;
                                setDiQu();
                            }
                        }))
                        .show();
                break;
            case R.id.baocun://保存
                save();
                break;
        }
    }

    private void save() {
        String name = consignee.getText().toString().trim();
        String phone = mobile.getText().toString().trim();
        String detail = address.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入收货人");
            return;
        }
        // Only the trimmed length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            ToastUtil.initToast("请输入正确的手机号");
            return;
        }
        // Only the province name is required; city and district may be empty.
        if (TextUtils.isEmpty(province_name)) {
            ToastUtil.initToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.initToast("请输入详细地址");
            return;
        }
        // Every key is sent even when its value is empty, such as the ids when an edited address
        // keeps its old region.
        Map<String, String> map = new HashMap<>();
        map.put("consignee", name);
        map.put("mobile", phone);
        map.put("province_name", province_name);
        map.put("province_id", province_id);
        map.put("city_name", city_name);
        map.put("city_id", city_id);
        map.put("district_name", district_name);
        map.put("area_id", area_id);
        map.put("address", detail);
        // The default flag goes to the server as "1" or "0".
        map.put("is_default", moren.isChecked() ? "1" : "0");
        String path = "/api/shopro.user.address/add";
        // Edit mode adds the id and switches to the edit endpoint. Every other field is the same
        // for add and edit.
        if (data != null) {
            map.put("id", data.getId());
            path = "/api/shopro.user.address/edit";
        }
        HttpClient.getInstance().posts(path, map, new TradeHttpCallback<JsonBean<ExpressAddressBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<ExpressAddressBean> jsonBean) {
                ToastUtil.initToast(jsonBean.getMsg());
                // RESULT_OK is set before finish so the caller receives it when the page closes.
                // The page closes only from onSuccess.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Right text 删除 (edit mode only): asks, then deletes the address.
     */
    @Override
    protected void onTitleListener(View v, int action, String title) {
        // super runs first, so the base class still handles its own title actions.
        super.onTitleListener(v, action, title);
        // data is null in add mode, so this action does nothing there.
        if (action == 4 && data != null) {
            new XPopup.Builder(this)
                    .asCustom(new DescPopup(this, "温馨提示", "确定删除该收货地址？", "取消", "确定", new DescPopup.SelectListener() {
                        // Cancelling the dialog only closes it.
                        @Override
                        public void clearOK() {

                        }

                        @Override
                        public void selectOK() {
                            Map<String, String> map = new HashMap<>();
                            // Deleting needs only the id.
                            map.put("id", data.getId());
                            HttpClient.getInstance().posts("/api/shopro.user.address/delete", map, new TradeHttpCallback<JsonBean<String>>() {
                                @Override
                                public void onSuccess(JsonBean<String> jsonBean) {
                                    ToastUtil.initToast(jsonBean.getMsg());
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    })).show();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that AddressNew_ViewBinding looks up, or binding
        // fails.
        return R.layout.activity_addressnew;
    }
}
