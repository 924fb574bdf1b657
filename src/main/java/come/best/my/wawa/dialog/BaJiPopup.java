/*
 * Shows a centered popup with a grab ranking from GrabRankBean, plus the signed-in user's avatar,
 * optional animated decoration, nickname, grab count and how many grabs are still needed.
 * ButterKnife binds the fields and clicks against the inflated layout in onCreate. The close
 * button dismisses the popup, and the search button opens PaiHang and then dismisses it.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.PaiHang;
import come.best.my.wawa.adapter.BaJiAdapter;
import come.best.my.wawa.bean.GrabRankBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.UserUtil;

public class BaJiPopup extends CenterPopupView {
    private Context context;
    GrabRankBean babang;

    BaJiAdapter mAdapter = new BaJiAdapter();
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bajiname)
    TextView bajiname;
        @BindView(R.id.wanjiaimg)
    RoundedImageView avatar;
    @BindView(R.id.wanjiaguajianimg)
    ImageView decorate_image;
    @BindView(R.id.zhuazhong)
    TextView zhuazhong;
    @BindView(R.id.haixu)
    TextView haixu;

    public BaJiPopup(Context context, GrabRankBean babang, SelectListener listener) {
        super(context);
        this.listener=listener;
        this.context = context;
        this.babang=babang;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding targets the first child of centerPopupContainer, the inflated layout, and must
        // happen before any bound field below is used.
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // replaceAll fills the adapter from the ranking list given to the constructor; nothing
        // else is loaded here.
        mAdapter.replaceAll(babang.getList());
        GlideUtil.showHeadImg(context,UserUtil.getUserBean().getAvatar(),avatar);
        // The decoration is only loaded when the user has a non-empty decoration URL; otherwise
        // decorate_image keeps the layout's content.
        if(!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_image())){
            GlideUtil.showGifImg(context,UserUtil.getUserBean().getDecorate_image(),decorate_image);
        }
        bajiname.setText(UserUtil.getUserBean().getNickname());
        zhuazhong.setText("抓中："+babang.getUser_grab());
        // The grab total of the last list entry is the target. Both counts are strings parsed as
        // ints, so the list must be non-empty and numeric. For example, last entry "12" and user
        // "9" show 3; a user at or above 12 shows "0".
        int firstGrab = Integer.parseInt(babang.getList().get(babang.getList().size() - 1).getGrab_total());
        if(firstGrab>Integer.parseInt(babang.getUser_grab())){
            haixu.setText(String.valueOf(firstGrab-Integer.parseInt(babang.getUser_grab())));
        }else{
            haixu.setText("0");
        }
    }

    @OnClick({R.id.guanbi, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guanbi:
                dismiss();
                break;
            case R.id.tv_search:
                // The Intent is built from getActivity(), but the start goes through the context
                // passed to the constructor.
                Intent intent = new Intent(getActivity(), PaiHang.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    SelectListener listener;
    public interface SelectListener {
        void selectOK();

        void clearOK();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_baji;
    }
}
