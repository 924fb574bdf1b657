/*
 * Shows three RenWuFragment pages, built with arguments 0, 1 and 2, in a ViewPager with three tab
 * headers above it. Swiping or tapping a header changes the page. The page-change listener then
 * resets every header to its unselected image and color and highlights the one at the new
 * position, so header state follows the pager. A title-bar callback at position 4 fetches the
 * "task" agreement content and opens it in the Web screen.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.fragment.RenWuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RenWu extends BaseActivity {

    @BindView(R.id.titleimg)
    ImageView titleimg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleimg1)
    ImageView titleimg1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.titleimg2)
    ImageView titleimg2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Filled once in initData. The adapter reads from this list, so the page order here is the tab
     * order.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_renwu;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle viewPagerBundle) {

    }

    @Override
    protected void initData() {
        // Fragment i goes to page i, which matches the header indexes used in onPageSelected and
        // onClick.
        mFragments.add(RenWuFragment.newInstance(0));
        mFragments.add(RenWuFragment.newInstance(1));
        mFragments.add(RenWuFragment.newInstance(2));
        // The adapter hands back the same fragment instances on every getItem call instead of
        // creating new ones.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // A limit equal to the page count (3) keeps both non-visible pages alive, so switching
        // tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // The listener fires only when the selected page changes, so the look of page 0's header
        // at start comes from the layout, not from here.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All three headers are reset to unselected first so that only one ends up
                // highlighted. For example, moving to page 1 resets all three, then sets titleimg1
                // to renwuimg and title1 to the text color.
                titleimg.setImageResource(R.mipmap.renwuimg2s);
                titleimg1.setImageResource(R.mipmap.renwuimgs);
                titleimg2.setImageResource(R.mipmap.renwuimg3s);
                title.setTextColor(getResources().getColor(R.color.textxiao));
                title1.setTextColor(getResources().getColor(R.color.textxiao));
                title2.setTextColor(getResources().getColor(R.color.textxiao));
                // Positions outside 0..2 would leave every header unselected, but the adapter has
                // only three pages.
                if (position==0){
                    titleimg.setImageResource(R.mipmap.renwuimg2);
                    title.setTextColor(getResources().getColor(R.color.text));
                }else if (position==1){
                    titleimg1.setImageResource(R.mipmap.renwuimg);
                    title1.setTextColor(getResources().getColor(R.color.text));
                }else if (position==2){
                    titleimg2.setImageResource(R.mipmap.renwuimg3);
                    title2.setTextColor(getResources().getColor(R.color.text));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.titleview, R.id.titleview1, R.id.titleview2})
    public void onClick(View view) {
        // Header i maps to page i. A page change fires onPageSelected, which styles the headers,
        // so no styling happens here; tapping the header of the page already shown changes
        // nothing.
        switch (view.getId()) {
            case R.id.titleview:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.titleview1:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.titleview2:
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onTitleListener(View v, int position, String titleMsg) {
        // The base handling runs first, and only position 4 adds a request on top of it.
        super.onTitleListener(v, position, titleMsg);
        if (position == 4) {
            Map<String, String> params = new HashMap<>();
            params.put("name", "task");
            // The response data goes to Web.startWebActivity as its last argument, with an empty
            // string as the third. No failure handling is attached here.
            HttpClient.getInstance().posts("/api/config/agreement", params, new TradeHttpCallback<JsonBean<String>>() {

                @Override
                public void onSuccess(JsonBean<String> jsonBean) {
                    Web.startWebActivity(RenWu.this, "任务说明", "", jsonBean.getData());
                }
            });
        }
    }
}
