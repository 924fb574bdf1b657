/*
 * Shows a centered popup that loads a recommendation list from the server and reports the choice
 * made with three buttons to a SelectListener. onCreate binds fields onto the popup's content view
 * and sets up the adapter, so tapping an item opens one of two screens by its full-screen flag and
 * closes the popup. It then posts the request, and the recommendation section is made visible only
 * when the response holds at least one item. The guanbi and fanhui buttons call clearOK,
 * quguanguang calls selectOK, and each then dismisses.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.adapter.TuiJianBaoMainAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoMainPopup extends CenterPopupView {

  @BindView(R.id.tuijianview)
  LinearLayout tuijianview; @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  SelectListener listener;
  TuiJianBaoMainAdapter homeItemAdapter;

  private Context context;

  public BaoMainPopup(Context context, SelectListener listener) {
    super(context);
    this.listener = listener;
    this.context = context;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // Binding targets the inflated implementation layout, the first child of the center container,
    // where the bound views live.
    ButterKnife.bind(this, centerPopupContainer.getChildAt(0));

    homeItemAdapter = new TuiJianBaoMainAdapter(getActivity());
    homeItemAdapter.setRecyclerViewOnItemClickListener(new TuiJianBaoMainAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(GoodsListBean.DataBean info) {
        // Only the exact string "1" opens WaWaOrther; any other value, including null, opens WaWa.
        if ("1".equals(info.getFull_screen())) {
          WaWaOrther.launch(context, info.getId());
        } else {
          WaWa.launch(context, info.getId());
        }
        dismiss();
      }
    });
    recyclerview.setAdapter(homeItemAdapter);

    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("type", "1");
    HttpClient.getInstance().posts("/api/doll.product/getRecommendList", hashMap, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
      @Override
      public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> bean) {
        // With a null or empty list the section's visibility and the adapter contents stay as they
        // were.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
          tuijianview.setVisibility(View.VISIBLE);
          homeItemAdapter.replaceAll(bean.getData());
        }
      }
    });
  }


  /**
   * guanbi and fanhui behave identically; only quguanguang reports a selection.
   */
  @OnClick({R.id.guanbi, R.id.fanhui, R.id.quguanguang}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.guanbi:
        listener.clearOK();
        dismiss();
        break;
      case R.id.fanhui:
        listener.clearOK();
        dismiss();
        break;
      case R.id.quguanguang:
        listener.selectOK();
        dismiss();
        break;
    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_popup_baomain;
  }

  public interface SelectListener {

    void clearOK();
    
    void selectOK();
  }
}
