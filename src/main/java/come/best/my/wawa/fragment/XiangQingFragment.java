/*
 * Fills a static detail card from the serialized DataBean passed in through newInstance. initView
 * reads it back from the arguments and sets the picture, name, price text and remark once.
 */
package come.best.my.wawa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.utils.GlideUtil;

/**
 * 娃娃详情, page 0 of XiangQingPop: the doll's picture, name, price per play and remark, all from the
 * room's GoodsListBean.DataBean passed as "data".
 */
public class XiangQingFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.remark)
    TextView remark;

    public static XiangQingFragment newInstance(GoodsListBean.DataBean data) {
        XiangQingFragment fragment = new XiangQingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiangqing_fragment;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        GoodsListBean.DataBean data = getArguments() == null ? null : (GoodsListBean.DataBean) getArguments().getSerializable("data");
        // Without arguments or data, the layout keeps its default content.
        if (data == null) {
            return;
        }
        GlideUtil.showImg(getActivity(), data.getImage(), img);
        name.setText(data.getName());
        // A gold_coin of 20 shows as 20金币/次.
        num.setText(data.getGold_coin() + "金币/次");
        // An empty or null remark removes the view from the layout instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(data.getRemark())) {
            remark.setVisibility(View.GONE);
        } else {
            remark.setText(data.getRemark());
        }
    }
}
