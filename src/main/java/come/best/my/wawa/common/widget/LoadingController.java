/*
 * Builder gathers the context, the target view and an optional retry listener, and build() does
 * the re-parenting at once in the constructor. Each show method creates its state view on first
 * use, caches it in a field and then calls show, which makes that one view visible and hides every
 * other created one. dismissLoading passes null, so all state views are hidden and the target
 * shows through. State views are stacked in the container above the target, in the order they were
 * first requested.
 */
package come.best.my.wawa.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import come.best.my.wawa.common.interfaces.LoadingInterface;

/**
 * Loading / error / empty / network-error states laid over a target view. The target is moved into
 * a FrameLayout that takes its place in the parent; a tap on an error state shows loading again and
 * calls the retry listener.
 */
public class LoadingController implements LoadingInterface {
    private final Context context;
    private final FrameLayout container;
    /**
     * Runs after a tapped error view has switched back to loading; it may be null, in which case a
     * tap only shows loading.
     */
    private final OnClickListener retryListener;
    private View loadingView;
    private View errorView;
    private View networkErrorView;
    private View emptyView;

    private LoadingController(Builder builder) {
        context = builder.context;
        retryListener = builder.retryListener;
        View target = builder.target;
        ViewGroup parent = (ViewGroup) target.getParent();
        container = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target has to leave its parent before the container can take it, since a view
            // can have only one parent; the container takes the same index and layout params, so
            // siblings and layout rules see no change.
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showLoading() {
        if (loadingView == null) {
            loadingView = stateView("加载中...", true, false);
        }
        show(loadingView);
    }

    @Override
    public void showError() {
        if (errorView == null) {
            errorView = stateView("加载失败，点击重试", false, true);
        }
        show(errorView);
    }

    @Override
    public void showNetworkError() {
        if (networkErrorView == null) {
            networkErrorView = stateView("网络异常，请检查网络后点击重试", false, true);
        }
        show(networkErrorView);
    }

    @Override
    public void showEmpty() {
        if (emptyView == null) {
            emptyView = stateView("暂无数据", false, false);
        }
        show(emptyView);
    }

    @Override
    public void dismissLoading() {
        show(null);
    }

    private void show(View state) {
        // Views never requested are still null and are skipped, so one state can be shown without
        // the others existing.
        for (View v : new View[]{loadingView, errorView, networkErrorView, emptyView}) {
            if (v != null) {
                v.setVisibility(v == state ? View.VISIBLE : View.GONE);
            }
        }
    }

    private View stateView(String text, boolean progress, boolean retry) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        // Keeps touches away from the content below.
        view.setClickable(true);
        if (progress) {
            view.addView(new ProgressBar(context));
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setPadding(0, 24, 0, 0);
        view.addView(textView);
        if (retry) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loading is shown before the listener runs, so a listener that fails at once
                    // can switch straight back to an error state.
                    showLoading();
                    if (retryListener != null) {
                        retryListener.onClick();
                    }
                }
            });
        }
        // Created hidden and added after the target, so the FrameLayout draws it over the target
        // once show makes it visible.
        view.setVisibility(View.GONE);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static class Builder {
        private final Context context;
        private final View target;
        private OnClickListener retryListener;

        public Builder(Context context, View target) {
            this.context = context;
            this.target = target;
        }

        /**
         * Returns the builder itself so the call can be chained before build().
         */
        public Builder setOnErrorRetryClickListener(OnClickListener listener) {
            this.retryListener = listener;
            return this;
        }

        public LoadingController build() {
            return new LoadingController(this);
        }
    }
}
