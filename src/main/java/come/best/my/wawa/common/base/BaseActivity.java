package come.best.my.wawa.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import come.best.my.wawa.R;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.interfaces.LoadingInterface;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AppManager;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.LoadingController;
import come.best.my.wawa.common.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: inflates getLayoutId(), binds the views, then initView(savedInstanceState,
 * intent extras) and initData(). Screens that need a login send a logged-out user to Login and
 * close. A view with id titlebar becomes mTitleBar; its clicks arrive in onTitleListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected LoadingController loadingController;
    protected TitleBar mTitleBar;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState, Bundle extras);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is registered before the login check, so even one that closes right away is
        // removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // On this return, no layout, binding, title bar or EventBus registration has happened.
        // onDestroy still runs and must not depend on them.
        if (isNeedLogin() && !isLogined()) {
            ActivityRouter.toPoint(this, "come.best.my.wawa.activity.Login");
            finish();
            return;
        }
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);
        mTitleBar = findViewById(R.id.titlebar);
        if (mTitleBar != null) {
            mTitleBar.setListener(new TitleBar.OnTitleBarListener() {
                @Override
                public void onClicked(View v, int action, String extra) {
                    onTitleListener(v, action, extra);
                }
            });
        }
        // When this returns false, the title bar keeps its own top padding.
        if (isEyes()) {
            // Content goes under a transparent status bar; screens with their own top view pad it
            // themselves, the title bar is padded here.
            Eyes.translucentStatusBar(this, true);
            if (mTitleBar != null) {
                mTitleBar.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
            }
        }
        // Registration succeeds because onMessageEvent below is a @Subscribe method. It happens
        // before initView, so events posted during initView and initData are delivered.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState, getIntent().getExtras());
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is optional and is skipped on the login redirect, so only unregister when
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Screens reachable while logged out, Login among them, must return false. Otherwise Login
     * would redirect to itself and close.
     */
    protected boolean isNeedLogin() {
        return true;
    }

    protected boolean useEventBus() {
        return false;
    }

    /** Status bar styling (transparent, dark icons). */
    protected boolean isEyes() {
        return true;
    }

    protected boolean isLogined() {
        return UserUtil.isLogin();
    }

    /**
     * This is delivered on the main thread, so onEventComing may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEventComing(event);
    }

    protected void onEventComing(MessageEvent event) {
    }

    /** Loads (or reloads, from the error state's retry) the screen's data. */
    protected void getBaseData() {
    }

    /** Lays loading/error states over target and shows loading; retry calls getBaseData(). */
    protected void request(View target) {
        // Each call builds a new controller and replaces the previous one.
        loadingController = new LoadingController.Builder(this, target)
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        getBaseData();
                    }
                })
                .build();
        loadingController.showLoading();
    }

    /** action: 2 back (closes the screen), 3 title, 4 right text. */
    protected void onTitleListener(View v, int action, String title) {
        // Other actions are ignored here. Overrides should call super to keep the back button
        // closing the screen.
        if (action == TitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }
}
