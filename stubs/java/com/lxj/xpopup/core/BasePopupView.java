// Replacement for XPopup (not served): base of every popup. The popup is a full-size overlay view
// that show() adds to the Activity's content frame (android.R.id.content), over the screen. It dims
// what lies below, places its content container (centre / bottom / top, decided by the subclass),
// calls onCreate() once after the layout is inflated, closes on back press and outside touch when
// the PopupInfo allows it, and calls onDismiss() (and onDestroy()) after it is removed.
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupView extends FrameLayout {
    private static final int STATUS_DISMISS = 0;
    private static final int STATUS_SHOWING = 1;
    private static final int STATUS_SHOW = 2;
    private static final int STATUS_DISMISSING = 3;
    private static final int ANIM_DURATION = 220;
    /** Alpha of the black shade at full show. */
    private static final int SHADOW_ALPHA = 0x80;

    /** Options from XPopup.Builder (defaults when the popup is shown without one). */
    public PopupInfo popupInfo = new PopupInfo();

    private int status = STATUS_DISMISS;
    private boolean contentCreated;
    private boolean destroyed = true;
    private Activity activity;
    private OnKeyListener keyListener;
    private ValueAnimator animator;
    private float fraction;
    private boolean touchDownOutside;

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        Watcher.watch(context);
    }

    /** Layout inflated into the content container; 0 when the subclass builds its view in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the implementation view into the subclass's container (called once, before onCreate). */
    protected abstract void initPopupContent();

    /** The positioned container; touches outside it count as outside touches. */
    protected abstract View getPopupContentView();

    /** Moves/fades the content for an animation fraction between 0 (hidden) and 1 (shown). */
    protected abstract void applyContentAnimation(View content, float fraction);

    /** Inflates getImplLayoutId() with the container as parent, so the root keeps its layout params. */
    protected View createImplView(ViewGroup parent) {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, parent, false);
    }

    /** Whether the area around the content is dimmed. */
    protected boolean hasShadowBg() {
        return true;
    }

    /** Called once, after the layout is inflated and the popup is first added. */
    protected void onCreate() {
    }

    /** Called after the popup has been removed from the screen. */
    protected void onDismiss() {
    }

    /** Called after dismiss when isDestroyOnDismiss is set, else when the popup's Activity is destroyed. */
    protected void onDestroy() {
    }

    /** The Activity the popup shows over (the Builder's, the popup's own, or the one in front). */
    public Activity getActivity() {
        if (activity == null || isGone(activity)) {
            Activity found = usable(findActivity(popupInfo.context));
            if (found == null) found = usable(findActivity(getContext()));
            if (found == null) found = usable(Watcher.resumed.get());
            if (found != null) activity = found;
        }
        return activity;
    }

    public boolean isShow() {
        return status != STATUS_DISMISS;
    }

    public boolean isDismiss() {
        return status == STATUS_DISMISS;
    }

    public BasePopupView show() {
        if (status == STATUS_SHOWING || status == STATUS_SHOW) {
            return this;
        }
        if (animator != null) {
            // still fading out from an earlier dismiss: let that finish first
            animator.cancel();
        }
        Activity act = getActivity();
        if (act == null || isGone(act)) {
            return this;
        }
        ViewGroup host = act.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) act.getWindow().getDecorView();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (!contentCreated) {
            initPopupContent();
        }
        status = STATUS_SHOWING;
        fraction = 0f;
        applyFraction(0f);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (destroyed) {
            destroyed = false;
            Watcher.LIVE.add(this);
        }
        if (!contentCreated) {
            contentCreated = true;
            onCreate();
        }
        // focus inside the popup so that the back key reaches dispatchKeyEvent below
        requestFocus();
        final EditText editText = popupInfo.autoFocusEditText ? findEditText(this) : null;
        if (editText != null) {
            editText.requestFocus();
        }
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (status == STATUS_SHOWING) {
                    runAnimation(1f, new Runnable() {
                        @Override
                        public void run() {
                            if (status == STATUS_SHOWING) {
                                status = STATUS_SHOW;
                                if (editText != null && popupInfo.autoOpenSoftInput) {
                                    InputMethodManager imm = (InputMethodManager) getContext()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        }
                    });
                }
                return true;
            }
        });
        return this;
    }

    public void dismiss() {
        if (status == STATUS_DISMISS || status == STATUS_DISMISSING) {
            return;
        }
        status = STATUS_DISMISSING;
        if (isAttachedToWindow()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (!isAttachedToWindow() || !isLaidOut() || getWindowVisibility() != VISIBLE) {
            if (animator != null) animator.cancel();
            finishDismiss(true);
            return;
        }
        runAnimation(0f, new Runnable() {
            @Override
            public void run() {
                finishDismiss(true);
            }
        });
    }

    private void finishDismiss(boolean remove) {
        if (status != STATUS_DISMISSING) {
            return;
        }
        status = STATUS_DISMISS;
        ViewGroup parent = (ViewGroup) getParent();
        if (remove && parent != null) {
            parent.removeView(this);
            // hand the focus (and with it the back key) to the popup now on top, if any
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child instanceof BasePopupView && ((BasePopupView) child).isShow()) {
                    child.requestFocus();
                    break;
                }
            }
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    private void destroy() {
        if (!destroyed) {
            destroyed = true;
            Watcher.LIVE.remove(this);
            onDestroy();
        }
    }

    /** The Activity is being destroyed: close at once and release. */
    private void closeWithActivity() {
        if (status == STATUS_SHOWING || status == STATUS_SHOW) {
            status = STATUS_DISMISSING;
        }
        if (animator != null) animator.cancel();
        finishDismiss(true);
        destroy();
    }

    private void runAnimation(final float target, final Runnable end) {
        if (animator != null) animator.cancel();
        // re-applied now that the content is measured (a bottom sheet needs its height)
        applyFraction(fraction);
        ValueAnimator a = ValueAnimator.ofFloat(fraction, target);
        a.setDuration(ANIM_DURATION);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                applyFraction((Float) va.getAnimatedValue());
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean done;

            @Override
            public void onAnimationEnd(Animator an) {
                if (done) return;
                done = true;
                if (animator == an) animator = null;
                applyFraction(target);
                end.run();
            }
        });
        animator = a;
        a.start();
    }

    private void applyFraction(float f) {
        fraction = f;
        setBackgroundColor(hasShadowBg() ? ((int) (SHADOW_ALPHA * f) << 24) : 0);
        View content = getPopupContentView();
        if (content != null) {
            applyContentAnimation(content, f);
        }
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        super.setOnKeyListener(l);
        keyListener = l;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (status == STATUS_SHOWING || status == STATUS_SHOW)) {
            // a key listener set by the popup sees the back key first, wherever the focus is inside
            if (keyListener != null && keyListener.onKey(this, event.getKeyCode(), event)) {
                return true;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touches the content did not take end here; the popup is modal, so all of them are consumed
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownOutside = !isInContent(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (touchDownOutside && !isInContent(event.getX(), event.getY())
                        && popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
                touchDownOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchDownOutside = false;
                break;
        }
        return true;
    }

    private boolean isInContent(float x, float y) {
        View c = getPopupContentView();
        return c != null && c.getVisibility() == VISIBLE
                && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (status == STATUS_SHOWING || status == STATUS_SHOW) {
            // removed by someone else (its window went away): count it as dismissed
            status = STATUS_DISMISSING;
            finishDismiss(false);
        }
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText && v.isShown()) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static boolean isGone(Activity a) {
        return a.isFinishing() || a.isDestroyed();
    }

    private static Activity usable(Activity a) {
        return a == null || isGone(a) ? null : a;
    }

    /**
     * Follows the Activities of the app (registered on first use): the one in front, for popups
     * built on the Application context, and destroyed ones, whose popups are released.
     */
    private static final class Watcher implements Application.ActivityLifecycleCallbacks {
        static final List<BasePopupView> LIVE = new ArrayList<>();
        static WeakReference<Activity> resumed = new WeakReference<>(null);
        private static Application watched;

        static void watch(Context context) {
            Context app = context == null ? null : context.getApplicationContext();
            Activity act = findActivity(context);
            if (act != null && resumed.get() == null) {
                resumed = new WeakReference<>(act);
            }
            if (app instanceof Application && app != watched) {
                watched = (Application) app;
                watched.registerActivityLifecycleCallbacks(new Watcher());
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (BasePopupView p : new ArrayList<>(LIVE)) {
                if (p.activity == activity) {
                    p.closeWithActivity();
                }
            }
            if (resumed.get() == activity) {
                resumed = new WeakReference<>(null);
            }
        }
    }
}
