/*
 * Shows the user's own posts in a ViewPager with a MagicIndicator tab strip above it. The strip
 * has a single tab, titled from titles, backed by ShaiDanMyFragment.newInstance(true). initView
 * builds the navigator, then adds the fragment, sets the pager adapter and binds indicator to
 * pager, in that order. The back button finishes the screen, and the fabu button opens
 * ShaiDanFabu.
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
import come.best.my.wawa.fragment.ShaiDanMyFragment;
import come.best.my.wawa.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShaiDanMy extends BaseActivity {
    /**
     * The length of this array sets the tab count. Each title needs a fragment at the same index
     * in fragmentList.
     */
    String[] titles = {"我的晒单"};

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Pages for the pager, added in initView in the same order as titles.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaidanmy;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // Pushes the top bar down by the status bar height so its content sits below the status
        // bar.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard returns zero tabs instead of failing when titles is unset.
                return titles == null ? 0 : titles.length;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.textxiao));
                titleView.setSelectedColor(getResources().getColor(R.color.text));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a tap arriving after the pager reference has been
                        // cleared.
                        if (viewPager != null)
                            viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Exact mode draws a fixed-size underline of 18dp by 2dp with 2dp rounded ends,
                // whatever the title width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AllUtils.dip2px(ShaiDanMy.this, 2));
                indicator.setLineWidth(AllUtils.dip2px(ShaiDanMy.this, 18));
                indicator.setRoundRadius(AllUtils.dip2px(ShaiDanMy.this, 2));
                indicator.setColors(ContextCompat.getColor(ShaiDanMy.this, R.color.texts));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // The only page. Its index 0 matches the single title.
        fragmentList.add(ShaiDanMyFragment.newInstance(true));

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Setting the limit to the page count keeps every fragment alive while paging instead of
        // rebuilding it.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Keeps the indicator's position and selection in step with pager scrolls and page
        // changes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Left empty because initView already does all of the setup.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fabu:
                // Opens the publish screen on top of this one, which stays in the back stack.
                startActivity(new Intent(this, ShaiDanFabu.class));
                break;
        }
    }

}
