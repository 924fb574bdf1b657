/*
 * Shows three KaQuanFragment pages, created with "1", "2" and "3", under a tab strip titled 可使用,
 * 已使用 and 已失效 in the same order, so tab i matches page i. The navigator draws clip-colored titles
 * over a rounded highlight, and ViewPagerHelper.bind keeps the strip in step with swipes. Tapping
 * a title moves the pager to that page. The intent extra "index" picks the starting page, with 0
 * as the default.
 */
package come.best.my.wawa.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ViewPagerAdapter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.fragment.KaQuanFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class KaQuan extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaquan;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        String[] titles = new String[]{"可使用", "已使用", "已失效"};

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#909090"));
                clipPagerTitleView.setClipColor(Color.parseColor("#FE5341")); // change color when selected
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 15));

                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager field is nulled on unbind, so a late tap does nothing.
                        if (mViewPager != null){
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final LinePagerIndicator indicator = new LinePagerIndicator(context);

                float navigatorHeight = UIUtil.dip2px(context, 26);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(navigatorHeight / 2);
                indicator.setColors(Color.parseColor("#40FE5341"));

                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);

        ArrayList<Fragment> treeFragments = new ArrayList<>();
        // The arguments follow the title order, so each tab opens its matching list.
        treeFragments.add(KaQuanFragment.newInstance("1"));
        treeFragments.add(KaQuanFragment.newInstance("2"));
        treeFragments.add(KaQuanFragment.newInstance("3"));

        ViewPagerAdapter myAdapter = new ViewPagerAdapter(getSupportFragmentManager(), treeFragments);

        mViewPager.setAdapter(myAdapter);
        // A limit equal to the page count, 3, keeps every page alive while switching tabs.
        mViewPager.setOffscreenPageLimit(treeFragments.size());

        ViewPagerHelper.bind(mIndicator, mViewPager);

        // ViewPager clamps the start position to the valid range, so an index beyond 2 opens the
        // last page.
        int postion = getIntent().getIntExtra("index", 0);
        mViewPager.setCurrentItem(postion);
    }
}
