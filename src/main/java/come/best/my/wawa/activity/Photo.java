/*
 * Full-screen pager of images, each a new ImageView created on demand and loaded with GlideUtil.
 * The title follows the page as "n/total": for position 1 of 3 it reads "2/3".
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.widget.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen gallery. Extras: "list" = the image URLs or local paths (Serializable List<String>),
 * "position" = the image shown first. The title shows "n/total"; tapping an image closes the page.
 */
public class Photo extends BaseActivity {

    @BindView(R.id.gallery)
    ViewPagerFixed pager;

    /**
     * Starts empty, so with no "list" extra the pager has zero pages and no title is set.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        if (extras != null && extras.getSerializable("list") != null) {
            // The extra must hold Strings; it is cast without a check.
            list = (List<String>) extras.getSerializable("list");
        }
        int position = extras == null ? 0 : extras.getInt("position", 0);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // instantiateItem returns the view itself, which lets isViewFromObject compare by
                // identity and destroyItem remove it.
                ImageView imageView = new ImageView(Photo.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.showImg(Photo.this, list.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndexTitle(position);
            }
        });
        // An out-of-range position leaves the pager on the first image.
        if (position >= 0 && position < list.size()) {
            pager.setCurrentItem(position);
        }
        // Set by hand because staying on page 0 fires no onPageSelected, which would leave the
        // title blank.
        setIndexTitle(pager.getCurrentItem());
    }

    private void setIndexTitle(int position) {
        // No title without a title bar or images, so an empty list never shows "1/0".
        if (mTitleBar != null && list.size() > 0) {
            mTitleBar.setTitle((position + 1) + "/" + list.size());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }
}
