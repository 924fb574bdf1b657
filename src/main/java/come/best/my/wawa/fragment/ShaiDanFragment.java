/*
 * Hosts a two-tab pager with a title strip above it. Tab 0 is a ShaiDanItemFragment created with
 * "1", and tab 1 is a ShaiDanGuanZhuFragment for the general list. Tapping a title moves the
 * pager, and ViewPagerHelper moves the strip's selection and underline as the pager scrolls. Tab 1
 * loads lazily: selecting it calls getFristData, which fetches only while its list is still empty.
 * The back and fabu buttons each open another activity.
 */
package come.best.my.wawa.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Friends;
import come.best.my.wawa.activity.ShaiDanFabu;
import come.best.my.wawa.adapter.ViewPagerAdapter;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 晒单
 */

public class ShaiDanFragment extends BaseFragment {

    /**
     * The title count sets the number of tabs. Titles are matched to fragmentList by index, so
     * both must keep the same order.
     */
    String[] titles = {"推荐", "关注"};
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static ShaiDanFragment newInstance() {
        return new ShaiDanFragment();
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        View topview= mRoot.findViewById(R.id.topview);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        topview.setPadding(0,Eyes.getStatusBarHeight(getActivity()),0,0);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null check returns zero tabs instead of failing when titles is missing.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textxiao));//颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 17);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check covers a click that arrives after unbind has cleared
                        // viewPager.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the underline at the fixed 18 dp width set below, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AllUtils.dip2px(getActivity(), 2));
                indicator.setLineWidth(AllUtils.dip2px(getActivity(), 18));
                indicator.setRoundRadius(AllUtils.dip2px(getActivity(), 2));//圆角
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.texts));//下划线颜色
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Order matters: index 0 matches "推荐" and index 1 matches "关注".
        fragmentList.add(ShaiDanItemFragment.newInstance("1"));
        fragmentList.add(ShaiDanGuanZhuFragment.newInstance(false));
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        // With two pages, a limit of 2 keeps both fragments alive, so swiping does not destroy and
        // rebuild the second tab.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Links pager scroll and selection events to the indicator, so its underline follows both
        // swipes and title taps.
        ViewPagerHelper.bind(indicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the second tab triggers a load on selection. The first tab's fragment
                // handles its own loading.
                if (fragmentList.get(position) instanceof ShaiDanGuanZhuFragment) {
                    ShaiDanGuanZhuFragment shaiDanGuanZhuFragment = (ShaiDanGuanZhuFragment) fragmentList.get(position);
                    if (shaiDanGuanZhuFragment != null) {
                        shaiDanGuanZhuFragment.getFristData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initData() {
        super.initData();

    }

    @OnClick({R.id.back, R.id.fabu})
    public void onClick(View view) {
        // Only the two ids bound in the binding reach this method.
        switch (view.getId()) {
            case R.id.back:
                // The back button opens the Friends activity. It does not finish or pop this
                // fragment.
                startActivity(new Intent(getActivity(), Friends.class));
                break;
            case R.id.fabu:
                startActivity(new Intent(getActivity(), ShaiDanFabu.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shaidan_fragment;
    }
}
