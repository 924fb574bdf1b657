/*
 * Shows two swipeable pages of GuanZhuFragment, built with the arguments "1" and "2", under a
 * two-title tab strip. initView builds a CommonNavigator whose adapter makes one scaling title
 * view per entry in titles plus a fixed-width underline. It then fills the ViewPager and links it
 * to the indicator through ViewPagerHelper, so swiping moves the underline and tapping a title
 * changes the page. initData then opens the page given by the "index" extra, and the back view
 * closes the screen.
 */
package come.best.my.wawa.activity;

import android.content.Context;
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
import come.best.my.wawa.fragment.GuanZhuFragment;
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
 * 粉丝、关注
 */
public class Friends extends BaseActivity {
    /**
     * Set by Friends_ViewBinding. The getIndicator method below declares a local variable with the
     * same name, which hides this field only inside that method.
     */
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Keep the order in step with fragmentList, because tapping title i selects ViewPager page i.
     */
    String[] titles = {"关注", "粉丝"};
    /**
     * Pages in tab order: position 0 gets the argument "1" and position 1 gets "2".
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // Pads the top bar by the status bar height so that its content starts below the status
        // bar.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The navigator creates this many title views, or none when titles is null.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.textxiao));
                titleView.setSelectedColor(getResources().getColor(R.color.text));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a click that arrives after unbind has set viewPager to
                        // null.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed 18 dp width set below instead of the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AllUtils.dip2px(Friends.this, 2));
                indicator.setLineWidth(AllUtils.dip2px(Friends.this, 18));
                indicator.setRoundRadius(AllUtils.dip2px(Friends.this, 2));
                indicator.setColors(ContextCompat.getColor(Friends.this, R.color.texts));
                return indicator;
            }
        });
        // The indicator must have this navigator before ViewPagerHelper.bind below forwards pager
        // events to it.
        indicator.setNavigator(commonNavigator);

        //ViewPage适配
        fragmentList.add(GuanZhuFragment.newInstance("1"));
        fragmentList.add(GuanZhuFragment.newInstance("2"));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // With a limit of 2 and only two pages, showing one page never destroys the other
        // fragment.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Forwards the ViewPager's scroll and selection events to the indicator; without this,
        // swiping would not move the underline.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void initData() {
        // Defaults to 0, the first tab, and 1 opens the second tab. setCurrentItem depends on the
        // adapter that initView set.
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // R.id.back is the only view bound to this method.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
