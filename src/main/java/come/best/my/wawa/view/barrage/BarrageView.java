/*
 * Runs a scrolling strip of doll items driven by two runnables on one main-looper Handler. mLaunch
 * adds an item every LAUNCH_INTERVAL ms while mBarrages is not empty, and mTick shifts each item
 * in mItems left and drops those that have left the view. Ticking starts when the first item joins
 * an empty strip and stops by itself once mItems empties. mPaused and mDestroyed gate both
 * runnables; pause and onDetachedFromWindow remove the pending posts, resume reposts them, and
 * destroy clears every post and view.
 */
package come.best.my.wawa.view.barrage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Danmaku of dolls: each item (round picture + name on a dark pill) enters at the right edge in
 * one of several rows and drifts to the left at a fixed speed (moved a step on each tick of the
 * view's handler); the items repeat in a loop. Tapping an item reports its id to OnListener. The host
 * passes its lifecycle on with resume(), pause() and destroy().
 */
public class BarrageView extends FrameLayout {
    /** Drift speed in dp per second. */
    private static final float SPEED_DP = 70f;
    /** Time between two new items. */
    private static final long LAUNCH_INTERVAL = 700;
    /** Time between two steps of the drift (25 steps a second). */
    private static final long TICK = 40;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * Own copy of the caller's list; mNext indexes into it and wraps with its size.
     */
    private final List<GoodsListBean.DataBean> mBarrages = new ArrayList<>();
    /** Items on screen, moved together on each tick. */
    private final List<View> mItems = new ArrayList<>();
    /** Last item put in each row, to keep the next one in that row from overlapping it. */
    private View[] mLaneLast = new View[0];
    /**
     * Reset to 0 by setBarrages and advanced modulo the list size after each launch.
     */
    private int mNext = 0;
    private boolean mPaused = false;
    private boolean mDestroyed = false;
    private OnListener mListener;
    private final float mDensity;

    private final Runnable mLaunch = new Runnable() {
        @Override
        public void run() {
            // A paused or destroyed view ends the cycle simply by not reposting.
            if (mPaused || mDestroyed) {
                return;
            }
            launchOne();
            mHandler.postDelayed(this, LAUNCH_INTERVAL);
        }
    };

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPaused || mDestroyed) {
                return;
            }
            // Example: density 3 gives 70 * 3 * 40 / 1000 = 8.4px per tick, or 210px a second at
            // 25 ticks.
            float step = SPEED_DP * mDensity * TICK / 1000f;
            // Iterates a copy because finished items are removed from mItems inside the loop.
            for (View item : new ArrayList<>(mItems)) {
                item.setTranslationX(item.getTranslationX() - step);
                // An item is removed once its translation plus its width reaches 0, that is once
                // its right edge has moved past its left layout position.
                if (item.getTranslationX() + item.getWidth() <= 0) {
                    mItems.remove(item);
                    removeView(item);
                }
            }
            // When no items remain the loop stops; launchOne restarts it when it adds the next
            // first item.
            if (!mItems.isEmpty()) {
                mHandler.postDelayed(this, TICK);
            }
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setOnNoticeListener(OnListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the items to show (the list is copied); items already on screen finish their run.
     */
    public void setBarrages(List<GoodsListBean.DataBean> barrages) {
        mBarrages.clear();
        if (barrages != null) {
            mBarrages.addAll(barrages);
        }
        // Restarting at 0 makes the new list begin with its first item; restartLaunching posts at
        // once rather than after an interval.
        mNext = 0;
        restartLaunching();
    }

    public void resume() {
        mPaused = false;
        restartLaunching();
        restartTicking();
    }

    public void pause() {
        mPaused = true;
        mHandler.removeCallbacks(mLaunch);
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Stops everything for good and removes the items.
     */
    public void destroy() {
        mDestroyed = true;
        // Passing null removes every pending post of this handler, both runnables included;
        // mDestroyed then keeps resume and setBarrages from posting again.
        mHandler.removeCallbacksAndMessages(null);
        mItems.clear();
        removeAllViews();
        mListener = null;
    }

    /**
     * Removing before posting keeps a single mLaunch in the queue, so repeated calls do not speed
     * up launching.
     */
    private void restartLaunching() {
        mHandler.removeCallbacks(mLaunch);
        if (!mPaused && !mDestroyed && !mBarrages.isEmpty()) {
            mHandler.post(mLaunch);
        }
    }

    private void restartTicking() {
        mHandler.removeCallbacks(mTick);
        if (!mPaused && !mDestroyed && !mItems.isEmpty()) {
            mHandler.postDelayed(mTick, TICK);
        }
    }

    private int laneHeight() {
        return (int) (44 * mDensity);
    }

    private void launchOne() {
        // Before the first layout the size is 0 and an item could not be placed; the launch cycle
        // still reposts, so it simply tries again after the next interval.
        if (mBarrages.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int lanes = Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / laneHeight());
        // The row array is rebuilt when a height change alters the row count, forgetting the
        // previous last items.
        if (mLaneLast.length != lanes) {
            mLaneLast = new View[lanes];
        }
        // Picks a random row whose last item has moved far enough in.
        List<Integer> free = new ArrayList<>();
        float gap = 20 * mDensity;
        for (int i = 0; i < lanes; i++) {
            View last = mLaneLast[i];
            // Example: width 1080, gap 60 (density 3), last item at x 700 and 300 wide: 700 + 300
            // + 60 = 1060 < 1080, so the row is free.
            if (last == null || last.getParent() == null
                    || last.getX() + last.getWidth() + gap < getWidth()) {
                free.add(i);
            }
        }
        // All rows are busy, so this launch is skipped; mNext is not advanced, so the same bean
        // goes out next time.
        if (free.isEmpty()) {
            return;
        }
        int lane = free.get(mRandom.nextInt(free.size()));
        final GoodsListBean.DataBean bean = mBarrages.get(mNext % mBarrages.size());
        mNext = (mNext + 1) % mBarrages.size();

        final View item = createItem(bean);
        // Measured up front so its height is known for centring it in the row; the unspecified
        // width keeps it from being limited to the view's width.
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(laneHeight(), MeasureSpec.AT_MOST));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        // Example: top padding 0, row 1, row height 132px, item height 108px gives a top margin of
        // 132 + 12 = 144.
        lp.topMargin = getPaddingTop() + lane * laneHeight() + (laneHeight() - item.getMeasuredHeight()) / 2;
        item.setTranslationX(getWidth());
        addView(item, lp);
        mLaneLast[lane] = item;

        mItems.add(item);
        // The first item on an empty strip restarts the tick loop, which had stopped when the
        // strip emptied.
        if (mItems.size() == 1) {
            restartTicking();
        }
    }

    private View createItem(final GoodsListBean.DataBean bean) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (4 * mDensity);
        item.setPadding(pad, pad, (int) (12 * mDensity), pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#66000000"));
        bg.setCornerRadius(20 * mDensity);
        item.setBackground(bg);

        RoundedImageView img = new RoundedImageView(context);
        img.setOval(true);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) (28 * mDensity);
        item.addView(img, new LinearLayout.LayoutParams(size, size));
        // A picture is loaded only for a non-empty image value; otherwise the circle stays empty.
        if (!TextUtils.isEmpty(bean.getImage())) {
            GlideUtil.showImg(context, bean.getImage(), img);
        }

        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setSingleLine(true);
        name.setText(bean.getName());
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameLp.leftMargin = (int) (6 * mDensity);
        item.addView(name, nameLp);

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Uses the bean captured when the item was created, so a tap still reports its
                    // id after setBarrages has replaced the list.
                    mListener.setListener(bean.getId());
                }
            }
        });
        return item;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the posts are dropped and the flags stay as they were, so a later resume() or
        // setBarrages() starts the cycles again.
        mHandler.removeCallbacks(mLaunch);
        mHandler.removeCallbacks(mTick);
    }

    public interface OnListener {
        void setListener(String id);
    }
}
