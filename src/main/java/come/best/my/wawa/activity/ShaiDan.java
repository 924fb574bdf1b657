/*
 * Two-tab screen: a MagicIndicator tab strip sits above a ViewPager that holds a feed fragment and
 * a followed fragment. initView builds one tab per entry in titles and fills fragmentList in the
 * same order. A tab click moves the pager, and ViewPagerHelper.bind moves the indicator as the
 * pager scrolls. Each time the followed page is selected, its getFristData is called. The back
 * button finishes the screen and fabu opens ShaiDanFabu.
 */
package come.best.my.wawa.activity;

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
import come.best.my.wawa.adapter.ViewPagerAdapter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.fragment.ShaiDanGuanZhuFragment;
import come.best.my.wawa.fragment.ShaiDanItemFragment;
import come.best.my.wawa.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShaiDan extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * titles and fragmentList are matched by index: titles[i] labels fragmentList.get(i), so both
     * must keep the same length and order, two entries each here.
     */
    String[] titles = new String[]{"推荐", "关注"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // Pads the top view by the status bar height so that its content is not drawn under the
        // status bar.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes only from titles, so adding a fragment without adding a
                // title leaves that page without a tab.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textxiao));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                // index runs from 0 to getCount()-1, so titles[index] is always in range.
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click only moves the pager; the indicator then follows through the
                        // pager listener installed by ViewPagerHelper.bind.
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
                // MODE_EXACTLY draws the underline at the fixed 18dp width whatever the title
                // width is; dip2px converts each dp size to pixels for this screen's density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AllUtils.dip2px(ShaiDan.this, 2));
                indicator.setLineWidth(AllUtils.dip2px(ShaiDan.this, 18));
                indicator.setRoundRadius(AllUtils.dip2px(ShaiDan.this, 2));
                indicator.setColors(ContextCompat.getColor(ShaiDan.this, R.color.texts));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);


        // Fragments are added in title order: position 0 is the feed page and position 1 is the
        // followed page.
        fragmentList.add(ShaiDanItemFragment.newInstance("1"));
        fragmentList.add(ShaiDanGuanZhuFragment.newInstance(false));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // An offscreen limit equal to the page count (2) keeps both fragments alive, so switching
        // tabs does not destroy and recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        ViewPagerHelper.bind(indicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The followed page is found by type rather than by position, and it reloads on
                // every selection: swiping to position 1, back to 0 and to 1 again calls
                // getFristData twice.
                if (fragmentList.get(position) instanceof ShaiDanGuanZhuFragment) {
                    ShaiDanGuanZhuFragment fragment = (ShaiDanGuanZhuFragment) fragmentList.get(position);
                    if (fragment != null) {
                        fragment.getFristData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaidan;
    }

    /**
     * The back and fabu buttons share one handler, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fabu:
                startActivity(new Intent(this, ShaiDanFabu.class));
                break;
        }
    }
}
