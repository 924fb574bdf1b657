/*
 * Centered popup that shows the logged-in user's note count and shows the like total in two views,
 * all read from UserUtil when the popup is created. If no user is logged in, it dismisses itself
 * at once without filling any view. Its single button, guanbi, closes it.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.utils.UserUtil;

public class DianZanPopup extends CenterPopupView {

  SelectListener listener;
  @BindView(R.id.like_total)
  TextView like_total;
  @BindView(R.id.like_total1)
  TextView like_total1;
  @BindView(R.id.notes_total)
  TextView notes_total;

  private Context context;

  public DianZanPopup(Context context, SelectListener listener) {
    super(context);
    this.listener = listener;
    this.context = context;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // Fields are bound on the implementation layout inside the center container.
    ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
    if (UserUtil.isLogin()) {
      // Only the note count gets a text prefix; both like views receive the same value without
      // one.
      notes_total.setText("共发表：" + UserUtil.getUserBean().getNotes_total());
      like_total.setText(UserUtil.getUserBean().getLike_total());
      like_total1.setText(UserUtil.getUserBean().getLike_total());
    }else {
      dismiss();
    }
  }


  @OnClick({R.id.guanbi}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.guanbi:
        dismiss();
        break;
    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_popup_dianzan;
  }

  public interface SelectListener {

    void clearOK();
    
    void selectOK();
  }
}
