/*
 * Bottom sheet for picking car lengths and car types from two grids, each backed by its own
 * CheXingAdapter. onCreate fills the grids from the supplied lists and, when faHuoBean carries
 * comma-separated id strings, preselects those entries. Confirm needs one to three selections in
 * each grid, with lengths checked before types, then passes both selection lists to the listener
 * and closes.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.CheXingAdapter;
import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.bean.GoodsNameBean;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.List;

public class CheXingPopup extends BottomPopupView {
  private Context context;
  CheXingAdapter adapter;
  CheXingAdapter adapter1;
  SelectListener listener;
  GridView gridview;
  GridView gridview1;
  FaHuoBean faHuoBean;
  /**
   * Options for the first grid, the car lengths; getType fills the second grid.
   */
  List<GoodsNameBean> getLength;
  List<GoodsNameBean> getType;

  public CheXingPopup(Context context, FaHuoBean faHuoBean, List<GoodsNameBean> getLength, List<GoodsNameBean> getType, SelectListener listener) {
    super(context);
    this.listener = listener;
    this.context = context;
    this.getLength = getLength;
    this.getType = getType;
    this.faHuoBean = faHuoBean;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The count must lie in 1..3; with 4 selected a toast is shown and the popup stays open.
        if (adapter.getSelectList().size() == 0 || adapter.getSelectList().size() > 3) {
          ToastUtil.initToast("请选择车长,最多三项");
          return;
        }
        if (adapter1.getSelectList().size() == 0 || adapter1.getSelectList().size() > 3) {
          ToastUtil.initToast("请选择车型,最多三项");
          return;
        }
        listener.selectOK(adapter.getSelectList(), adapter1.getSelectList());
        dismiss();
      }
    });

    gridview = findViewById(R.id.gridview);
    gridview1 = findViewById(R.id.gridview1);
    adapter = new CheXingAdapter(context);
    adapter1 = new CheXingAdapter(context);
    gridview.setAdapter(adapter);
    gridview1.setAdapter(adapter1);
    adapter.setRefresh(getLength);
    adapter1.setRefresh(getType);
    // A null faHuoBean or an empty id string leaves that grid with nothing preselected.
    if (faHuoBean!=null&&!TextUtils.isEmpty(faHuoBean.getCar_length_ids())){
      // For example "3,7" splits into {"3","7"}; the pieces are passed on as strings without
      // trimming.
      String [] cur = faHuoBean.getCar_length_ids().split(",");
      adapter.setSelectList(cur);
    }
    if (faHuoBean!=null&&!TextUtils.isEmpty(faHuoBean.getCar_type_ids())){
      String [] cur = faHuoBean.getCar_type_ids().split(",");
      adapter1.setSelectList(cur);
    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_popup_chexing;
  }

  public interface SelectListener {

    void selectOK(List<GoodsNameBean> chechangList,  List<GoodsNameBean> chexingList);
  }

}
