// Replacement for MagicIndicator (not served): the tab strip built from a CommonNavigatorAdapter.
// Titles are laid out in a row (adjust mode: equal widths over the whole strip; otherwise each
// title as wide as it needs, in a horizontal scroller that keeps the current title in view); the
// indicator view lies behind the row. Page events update how selected each title is and move the
// indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    private int totalCount;
    private int currentIndex;
    private int scrollPosition;
    private float scrollOffset;
    private float lastScroll;
    /** How selected each title is right now, 0..1. */
    private float[] selectedness = new float[0];

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * In the library this setter only stores the flag, which is read when the navigator is built,
     * while this stub rebuilds every title and the indicator at once if already attached.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) init();
    }

    /**
     * The library ignores being handed the same adapter again and rebuilds through an observer
     * when the adapter calls notifyDataSetChanged; this stub has no observer and rebuilds on every
     * call once attached, so a changed count takes effect only by calling setAdapter or
     * setAdjustMode again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** Called by MagicIndicator.setNavigator: builds the titles and the indicator. */
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    private void init() {
        removeAllViews();
        positions.clear();
        titleContainer = null;
        scrollView = null;
        indicator = null;
        totalCount = adapter == null ? 0 : adapter.getCount();
        selectedness = new float[totalCount];
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (totalCount > 0) {
            currentIndex = Math.max(0, Math.min(currentIndex, totalCount - 1));
            scrollPosition = currentIndex;
            scrollOffset = 0f;
            lastScroll = currentIndex;
            for (int i = 0; i < totalCount; i++) {
                IPagerTitleView title = getTitle(i);
                if (title == null) continue;
                if (i == currentIndex) {
                    selectedness[i] = 1f;
                    title.onSelected(i, totalCount);
                    title.onEnter(i, totalCount, 1f, false);
                } else {
                    title.onDeselected(i, totalCount);
                    title.onLeave(i, totalCount, 1f, false);
                }
            }
        }
        requestLayout();
    }

    private IPagerTitleView getTitle(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = titleContainer.getLeft() + v.getLeft();
            data.top = titleContainer.getTop() + v.getTop();
            data.right = titleContainer.getLeft() + v.getRight();
            data.bottom = titleContainer.getTop() + v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.contentLeft = data.left + m.getContentLeft();
                data.contentTop = data.top + m.getContentTop();
                data.contentRight = data.left + m.getContentRight();
                data.contentBottom = data.top + m.getContentBottom();
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        scrollToCurrent();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (totalCount == 0) {
            return;
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float now = position + positionOffset;
        boolean leftToRight = now >= lastScroll;
        lastScroll = now;
        for (int i = 0; i < totalCount; i++) {
            float s = i == position ? 1f - positionOffset : (i == position + 1 ? positionOffset : 0f);
            if (s == selectedness[i]) continue;
            IPagerTitleView title = getTitle(i);
            if (title != null) {
                if (s > selectedness[i]) {
                    title.onEnter(i, totalCount, s, leftToRight);
                } else {
                    title.onLeave(i, totalCount, 1f - s, leftToRight);
                }
            }
            selectedness[i] = s;
        }
        scrollToCurrent();
    }

    public void onPageSelected(int position) {
        if (totalCount == 0) {
            currentIndex = position;
            return;
        }
        position = Math.max(0, Math.min(position, totalCount - 1));
        int previous = currentIndex;
        currentIndex = position;
        if (previous != position) {
            IPagerTitleView old = getTitle(previous);
            if (old != null) old.onDeselected(previous, totalCount);
        }
        IPagerTitleView now = getTitle(position);
        if (now != null) now.onSelected(position, totalCount);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** Keeps the title being paged to in the middle of the scroller (non-adjust mode). */
    private void scrollToCurrent() {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        int i = Math.max(0, Math.min(scrollPosition, positions.size() - 1));
        int j = Math.min(i + 1, positions.size() - 1);
        float center = positions.get(i).horizontalCenter()
                + (positions.get(j).horizontalCenter() - positions.get(i).horizontalCenter()) * scrollOffset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}
