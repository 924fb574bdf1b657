/*
 * Screen for filing an after-sale request on one order item. initData reads the item and its order
 * from Intent extras, lists the item and shows the order's paid amount. initView adds a
 * remaining-character counter for the text box and sets up an image grid whose trailing cell adds
 * a picture, up to 8, while other cells open the Photo viewer. onClick opens the reason picker, or
 * on submit checks four required inputs in order and sends the request through HttpClient.
 * checkedItems is shared by the grid adapter, the photo preview and the desc_image parameter.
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

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.PublishGridAdapter;
import come.best.my.wawa.adapter.TuiHuoAdapter;
import come.best.my.wawa.bean.FeedbackBean;
import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.bean.TuiKuanBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.OnUpdateImgListener;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UpdateImageUtil;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.dialog.TuiHuoYuanYinPop;
import come.best.my.wawa.view.DecimalTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后申请提交页
 */

public class TuiHuo extends BaseActivity {
	/**
	 * Filled by TuiHuo_ViewBinding before initView runs; the grid field is bound from
	 * R.id.gridviewimg.
	 */
	@BindView(R.id.listview)
	NoScrollListView listview;
	@BindView(R.id.yijian)
	EditText yijian;
	@BindView(R.id.num)
	TextView num;
	@BindView(R.id.wuliuname)
	TextView wuliuname;
	@BindView(R.id.gridviewimg)
	NoScrollGridView noScrollgridview;
	@BindView(R.id.heji)
	DecimalTextView heji;
	@BindView(R.id.xuanze)
	TextView xuanze;
	@BindView(R.id.danhao)
	EditText danhao;
	@BindView(R.id.jijianrenphone)
	EditText jijianrenphone;
	/**
	 * Created in initView around the same checkedItems list, so appending to that list and calling
	 * notifyDataSetChanged shows the new image.
	 */
	private PublishGridAdapter adapterimg = null;
	/**
	 * Picked images in the order they were added; grid positions index into this list.
	 */
	private List<UploadBean> checkedItems = new ArrayList<>();
	/**
	 * Base for the counter. For example, 37 typed characters show "63/100".
	 */
	private final int Max = 100;

	@Override
	protected void initView(Bundle savedInstanceState, Bundle persistentState) {
		yijian.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The subtraction binds before the string concatenation, so 100 - 37 gives 63 and
				// then "63/100".
				num.setText(Max - editable.length() + "/100");
			}
		});
		adapterimg = new PublishGridAdapter(TuiHuo.this, checkedItems);
		// Caps the grid at 8 images and sets the placeholder picture the adapter uses.
		adapterimg.setMaxNum(8);
		adapterimg.setMyImg(R.mipmap.img103);
		noScrollgridview.setAdapter(adapterimg);
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A position equal to the image count is treated as the add cell that follows the
				// last image.
				if (position == checkedItems.size()) {
					// Once 8 images exist, shows a toast and opens no picker.
					if (checkedItems.size() >= 8) {
						ToastUtil.initToast("\u6700\u591a\u4e0a\u4f208\u5f20\u56fe\u7247");
						return;
					}
					// Opens the picker with crop. On success the returned bean is appended and the
					// grid refreshed.
					UpdateImageUtil.getInstance().startSelectorWithCrop(TuiHuo.this, "face", new OnUpdateImgListener() {
						@Override
						public void onSuccess(UploadBean bean, File path) {
							//图片上传
							checkedItems.add(bean);
							//刷新UI
							adapterimg.notifyDataSetChanged();
						}
					});
				} else {
					// Tapping an existing image passes all file paths in grid order plus the
					// tapped index, so Photo can open at that picture. The ArrayList is
					// Serializable, which makes the cast valid.
					List<String> list = new ArrayList<>();
					for (int i = 0, size = checkedItems.size(); i < size; i++) {
						list.add(checkedItems.get(i).getFilePath());
					}
					Intent i = new Intent(TuiHuo.this, Photo.class);
					Bundle bundle = new Bundle();
					bundle.putInt("position", position);
					bundle.putSerializable("list", (Serializable) list);
					i.putExtras(bundle);
					startActivity(i);
				}
			}
		});
	}

	/**
	 * Set from Intent extras in initData and read again at submit for the order and item ids.
	 */
	private OrderBean.DataBean alldata;
	private OrderBean.ItemsBean itemdata;
	/**
	 * Holds only the single item passed in, as the list adapter's data.
	 */
	private List<OrderBean.ItemsBean> listBeans = new ArrayList<>();
	private TuiHuoAdapter adapter;

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The starting Intent must carry both "itemdata" and "data", because alldata is
		// dereferenced immediately for the paid amount.
		itemdata = (OrderBean.ItemsBean) intent.getSerializableExtra("itemdata");
		alldata = (OrderBean.DataBean) intent.getSerializableExtra("data");
		listBeans.add(itemdata);
		adapter = new TuiHuoAdapter(TuiHuo.this, listBeans);
		listview.setAdapter(adapter);
		heji.setDecimalValue(alldata.getPay_fee());
		getAmountStatistics();
	}

	private void getAmountStatistics() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tuihuo;
	}

	/**
	 * All three ids reach this method through the debouncing listeners installed in
	 * TuiHuo_ViewBinding.
	 */
	@OnClick({R.id.xuanze, R.id.wuliu, R.id.tijiao})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.xuanze:// 选择退货原因
				// The popup is destroyed on dismiss and opens no keyboard. The chosen bean's name
				// goes into xuanze, which the submit check reads.
				new XPopup.Builder(TuiHuo.this).isDestroyOnDismiss(true)
						.autoOpenSoftInput(false)
						.autoFocusEditText(false).asCustom(new TuiHuoYuanYinPop(TuiHuo.this, "", new TuiHuoYuanYinPop.OnListener() {
					@Override
					public void setListener(FeedbackBean bean) {
						xuanze.setText(bean.getName());
					}
				})).show();
				break;
			case R.id.wuliu:// 物流

				break;
			case R.id.tijiao:
				// Checks run in this order: xuanze, danhao, wuliuname, jijianrenphone. The first
				// empty one shows a toast and stops the submit.
				if (TextUtils.isEmpty(xuanze.getText().toString())) {
					ToastUtil.initToast("\u8bf7\u9009\u62e9\u539f\u56e0");
					return;
				}
				if (TextUtils.isEmpty(danhao.getText().toString())) {
					ToastUtil.initToast("\u8bf7\u8f93\u5165\u5feb\u9012\u5355\u53f7");
					return;
				}
				if (TextUtils.isEmpty(wuliuname.getText().toString())) {
					ToastUtil.initToast("\u8bf7\u9009\u62e9\u7269\u6d41\u516c\u53f8");
					return;
				}
				if (TextUtils.isEmpty(jijianrenphone.getText().toString())) {
					ToastUtil.initToast("\u8bf7\u8f93\u5165\u5bc4\u4ef6\u4eba\u624b\u673a\u53f7");
					return;
				}
				// content may be empty. desc_image is sent only when at least one image was
				// picked, and type is always "refund".
				Map<String, String> map = new HashMap<>();
				map.put("content", yijian.getText().toString());
				if (checkedItems.size() > 0) {
					map.put("desc_image", checkedItems.toString());
				}
				map.put("mobile", jijianrenphone.getText().toString());//手机号
				map.put("order_id", alldata.getId());
				map.put("order_item_id", itemdata.getId());
				map.put("type", "refund");
				map.put("reason", xuanze.getText().toString());
				map.put("express_sn", danhao.getText().toString());
				// Sends the map as query parameters to the after-sale add endpoint. The callback
				// requests a loading dialog while the call runs.
				HttpClient.getInstance().gets("/api/shopro.order.aftersale/add", map, new TradeHttpCallback<JsonBean<TuiKuanBean>>() {
					@Override
					public void onSuccess(JsonBean<TuiKuanBean> tuiKuanBeanJsonBean) {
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
