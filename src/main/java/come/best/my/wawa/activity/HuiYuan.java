/*
 * Shows membership tiers in two linked pagers. The top pager holds two cards, one per tier, and
 * each card's flag is read from the current user's vip and svip values. The lower pager holds one
 * HuiYuanFragment per tier. Selecting a card moves the lower pager to the same index, so the card
 * list and the fragment list must stay in the same order. Card taps reach the fragments through
 * vipfragment and svipfragment, which initData creates. An event with code 9001 rebuilds the cards
 * from fresh user values.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.MyAdapter;
import come.best.my.wawa.adapter.ViewPagerAdapter;
import come.best.my.wawa.bean.HuiYuanTopBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.fragment.HuiYuanFragment;
import come.best.my.wawa.view.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class HuiYuan extends BaseActivity{

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index 0 is the vip fragment and index 1 the svip one, matching the card order in the top
     * pager.
     */
    ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    HuiYuanFragment vipfragment;
    HuiYuanFragment svipfragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_huiyuan;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        switch (event.getCode()) {
            case 9001:
                List<HuiYuanTopBean> list = new ArrayList<>();
                // A flag is true only when the value is exactly "1"; null or any other value
                // counts as not held.
                list.add(new HuiYuanTopBean("1".equals(UserUtil.getUserBean().getVip())?true:false, "会员", R.mipmap.vipbg, R.mipmap.img159));
                list.add(new HuiYuanTopBean("1".equals(UserUtil.getUserBean().getSvip())?true:false, "超级会员", R.mipmap.vipbg1, R.mipmap.img158));
                viewPager.setAdapter(new MyAdapter(HuiYuan.this, list, new MyAdapter.OnNoticeListener() {
                    @Override
                    public void setSVip() {
                    }
                    @Override
                    public void setVip() {
                    }
                }));
                // The limit equals the card count, two, so both cards stay attached while swiping.
                viewPager.setOffscreenPageLimit(list.size());
                viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        List<HuiYuanTopBean> list = new ArrayList<>();
        list.add(new HuiYuanTopBean("1".equals(UserUtil.getUserBean().getVip())?true:false, "会员", R.mipmap.vipbg, R.mipmap.img159));
        list.add(new HuiYuanTopBean("1".equals(UserUtil.getUserBean().getSvip())?true:false, "超级会员", R.mipmap.vipbg1, R.mipmap.img158));
        viewPager.setAdapter(new MyAdapter(HuiYuan.this, list, new MyAdapter.OnNoticeListener() {
            @Override
            public void setSVip() {
                    // A user who already holds the tier gets a toast; otherwise the payment step
                    // runs on that tier's fragment, which must already exist from initData.
                    if ("1".equals(UserUtil.getUserBean().getSvip())) {
                        ToastUtil.initToast("您已经开通尊贵的SVIP特权");
                    } else {
                        svipfragment.goPay();
                    }
            }

            @Override
            public void setVip() {
                if ("1".equals(UserUtil.getUserBean().getVip())) {
                    ToastUtil.initToast("您已经开通尊贵的VIP特权");
                } else {
                    vipfragment.goPay();
                }
            }
        }));
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    @Override
    protected void initData() {
        // The argument differs per tier, "0" for the vip fragment and "1" for svip, and the add
        // order below fixes them at indexes 0 and 1.
        vipfragment = HuiYuanFragment.newInstance("0");
        svipfragment = HuiYuanFragment.newInstance("1");
        mFragments.add(vipfragment);
        mFragments.add(svipfragment);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setOffscreenPageLimit(mFragments.size());


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Top card index i maps directly to fragment index i; for example, selecting the
                // second card shows svipfragment.
                mViewPager.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
