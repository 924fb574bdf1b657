/*
 * Runs the main screen: five fragments in a view pager with a bottom tab bar, a floating banner
 * entry, and a chain of popups shown to logged-in users. Taps in onClick set the pager page, and
 * the pager's page-change callback restyles the bar through setChioceItem, so swipes and taps take
 * the same path. Bus events switch pages and toggle the login prompt. Code 9007 with data 4 starts
 * getQianDaoData, which chains server calls: a sign-in popup when isSign answers "0", otherwise
 * getTanKuang chooses a recharge offer. setBanner must run before the floating view's click can
 * open anything.
 */
package come.best.my.wawa.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.xuexiang.xupdate.XUpdate;
import com.xyz.newad.hudong.widgets.floating.FloatingMagnetView;
import com.xyz.newad.hudong.widgets.floating.FloatingViewListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.BannerListBean;
import come.best.my.wawa.bean.ChongZhiBean;
import come.best.my.wawa.bean.ChongZhiTopBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.service.oksocket.PollingOpenApiUtil;
import come.best.my.wawa.common.utils.CustomUpdateParser;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.SoftKeyboardUtils;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.MyViewPager;
import come.best.my.wawa.dialog.FuLiGuanPopup;
import come.best.my.wawa.dialog.QianDaoPopup;
import come.best.my.wawa.dialog.ShouChongPopup;
import come.best.my.wawa.dialog.XianShiYouHuiPopup;
import come.best.my.wawa.fragment.FaXianFragment;
import come.best.my.wawa.fragment.HomeFragment;
import come.best.my.wawa.fragment.MyFragment;
import come.best.my.wawa.fragment.ShaiDanFragment;
import come.best.my.wawa.fragment.ShopFragment;
import come.best.my.wawa.utils.AdClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    /**
     * Set only by setBanner and read by the floating view's click; while it is null, that click
     * does nothing.
     */
    List<BannerListBean.DataBean> banner;
    @BindView(R.id.viewPager)
    MyViewPager mViewPager;
    @BindView(R.id.menuimg)
    ImageView menuimg;
    @BindView(R.id.menuimg1)
    ImageView menuimg1;
    @BindView(R.id.menuimg2)
    ImageView menuimg2;
    @BindView(R.id.menuimg3)
    ImageView menuimg3;
    @BindView(R.id.menuimgs)
    LinearLayout menuimgs;
    @BindView(R.id.menuimg1s)
    LinearLayout menuimg1s;
    @BindView(R.id.menuimg2s)
    LinearLayout menuimg2s;
    @BindView(R.id.menuimg3s)
    LinearLayout menuimg3s;
    /**
     * Made visible by setBanner. Its click opens the banner entry currently on screen.
     */
    @BindView(R.id.fmSetimg)
    FloatingMagnetView fmSetimg;
    @BindView(R.id.xBanner)
    Banner xBanner;
    @BindView(R.id.logview)
    LinearLayout logview;

    /**
     * These two pages are kept as fields as well as list entries; the other three live only in
     * mViewList.
     */
    HomeFragment homeFragment;
    FaXianFragment faXianFragment;

    @BindView(R.id.yingjiuimg1)
    ImageView yingjiuimg1;
    @BindView(R.id.yingjiuimg1s)
    LinearLayout yingjiuimg1s;

    /**
     * Page order 0 to 4 in this list must match the indexes used by onClick and setChioceItem.
     */
    private List<Fragment> mViewList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onEventComing(MessageEvent eventCenter) {
        super.onEventComing(eventCenter);
        // The payload of code 9011 is cast to Integer and used directly as the page index.
        if (eventCenter.getCode() == 9011) {
            mViewPager.setCurrentItem((Integer) eventCenter.getData());
        } else if (eventCenter.getCode() == 9001) {
            // Code 9001 repeats the login check so the prompt follows logins and logouts that
            // happen after the screen opened.
            if (isLogined()) {
                logview.setVisibility(View.GONE);
            } else {
                logview.setVisibility(View.VISIBLE);
            }
        } else if (eventCenter.getCode() == 9007 && (Integer) eventCenter.getData() == 4) {
            getQianDaoData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // The login prompt is shown only while logged out.
        if (isLogined()) {
            logview.setVisibility(View.GONE);
        } else {
            logview.setVisibility(View.VISIBLE);
        }

        fmSetimg.setFloatingViewListener(new FloatingViewListener() {
            @Override
            public void onDown() {

            }

            @Override
            public void onClick() {
                if (banner == null) {
                    return;
                }
                // A looping banner's pages are one past the list index (a single entry does not
                // loop); a position past the end is ignored.
                int position = BannerUtils.getRealPosition(xBanner.isInfiniteLoop(), xBanner.getCurrentItem(), banner.size());
                if (position >= banner.size()) {
                    return;
                }
                AdClickUtil.adclick(MainActivity.this, banner.get(position));
            }

            @Override
            public void onDragStart() {

            }

            @Override
            public void onDrag() {

            }

            @Override
            public void onDragEnd() {

            }

            @Override
            public void onSlideEnd() {

            }
        });

        // An update check runs at startup, and CustomUpdateParser reads the server's reply.
        XUpdate.newBuild(this)
                .updateUrl("https://app.example/api/common/check")
                .updateParser(new CustomUpdateParser(this))
                .update();
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void initData() {
        mViewList = new ArrayList<>();
        homeFragment = HomeFragment.newInstance();
        mViewList.add(homeFragment);
        faXianFragment = FaXianFragment.newInstance();
        mViewList.add(faXianFragment);
        mViewList.add(ShaiDanFragment.newInstance());
        mViewList.add(ShopFragment.newInstance());
        mViewList.add(MyFragment.newInstance());
        // The offscreen limit equals the page count, so all five fragments stay alive and
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mViewList.size());
        // The adapter hands back the same prebuilt instances from mViewList instead of creating
        // fragments on demand.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mViewList.get(position);
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and tab taps land here, so the tab bar is restyled in one place.
                setChioceItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling helper is a shared instance that outlives this screen, so its work is
        // stopped here.
        PollingOpenApiUtil.getInstance().stopMethod5();
    }

    /**
     * Stores the list for the floating view's click handler and shows the floater. Manual swiping
     * is turned off, so the visible page changes only through the banner itself.
     */
    public void setBanner(List<BannerListBean.DataBean> banner) {
        this.banner = banner;
        fmSetimg.setVisibility(View.VISIBLE);
        xBanner.setUserInputEnabled(false);
        // Each entry's image is loaded by URL. The lifecycle observer lets the banner follow this
        // activity's lifecycle.
        xBanner.setAdapter(new BannerImageAdapter<BannerListBean.DataBean>(banner) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListBean.DataBean data, int position, int size) {
                GlideUtil.showImg(MainActivity.this, data.getImage(), holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
    }

    /**
     * Returns early when logged out, and goes straight to getTanKuang when the sign-in config is
     * off. Every error path and every answer other than "0" also ends in getTanKuang, so the offer
     * check runs whenever no sign-in popup appears.
     */
    private void getQianDaoData() {
        if (!UserUtil.isLogin()) {
            return;
        }
        if (AppConfigUtil.getInstance().getSignin()) {
            HttpClient.getInstance().gets("/api/signin/isSign", null, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public void onSuccess(JsonBean<String> result) {
                    // Only the literal "0" leads to the sign-log request; any other value,
                    // including null, falls through to the offers.
                    if ("0".equals(result.getData())) {
                        HttpClient.getInstance().gets("/api/signin/signLog", null, new TradeHttpCallback<JsonBean<Integer>>() {
                            @Override
                            public void onSuccess(JsonBean<Integer> data) {
                                // A missing count skips the sign-in popup and moves on to the
                                // offers.
                                if (data == null || data.getData() == null) {
                                    getTanKuang();
                                    return;
                                }

                                // Back presses and outside taps cannot dismiss the popup, so it
                                // closes only from its own controls.
                                XPopup.Builder builder = new XPopup.Builder(MainActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false);
                                // Both callbacks are empty, so once this popup is shown the chain
                                // stops and no offer popup follows.
                                QianDaoPopup QianDaoPopup = new QianDaoPopup(MainActivity.this, data.getData(), new QianDaoPopup.SelectListener() {
                                    @Override
                                    public void selectOK() {
                                    }

                                    @Override
                                    public void clearOK() {

                                    }
                                });
                                builder.asCustom(QianDaoPopup).show();
                            }

                            @Override
                            public void onError(Response<JsonBean<Integer>> response) {
                                super.onError(response);
                                getTanKuang();
                            }
                        });
                    } else {
                        getTanKuang();
                    }
                }

                @Override
                public void onError(Response<JsonBean<String>> response) {
                    super.onError(response);
                    getTanKuang();
                }
            });
        } else {
            getTanKuang();
        }
    }

    private void getTanKuang() {
        if (!UserUtil.isLogin()) {
            return;
        }
        // With first_recharge at 0, the first package from the list is offered. Otherwise an offer
        // appears only when the balance is below 100.
        if (UserUtil.getUserBean().getFirst_recharge() == 0) {
            HttpClient.getInstance().gets("/api/recharge.package/getPackageList", null, new TradeHttpCallback<JsonBean<List<ChongZhiBean>>>() {
                @Override
                public void onSuccess(JsonBean<List<ChongZhiBean>> data) {
                    // An empty or missing list shows nothing, and only the first entry is ever
                    // offered.
                    if (data == null || data.getData() == null || data.getData().size() == 0) {
                        return;
                    }

                    XPopup.Builder builder = new XPopup.Builder(MainActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false);
                    ShouChongPopup shouChongPopup = new ShouChongPopup(MainActivity.this, data.getData().get(0), new ShouChongPopup.SelectListener() {
                        @Override
                        public void selectOK() {

                        }

                        @Override
                        public void clearOK() {

                        }
                    });
                    builder.asCustom(shouChongPopup).show();
                }
            });
        } else {
            // gold_coin is stored as text; a non-numeric value makes parseDouble throw
            // NumberFormatException. Example: "99.5" parses to 99.5, which is below 100, so the
            // card list is requested; "100" skips the request.
            double v = Double.parseDouble(UserUtil.getUserBean().getGold_coin());
            if (v < 100) {
                // This request is sent with posts, while the other calls in the chain use gets.
                HttpClient.getInstance().posts("/api/recharge.card/getAllCardList", null, new TradeHttpCallback<JsonBean<List<ChongZhiTopBean>>>() {
                    @Override
                    public void onSuccess(JsonBean<List<ChongZhiTopBean>> data) {
                        if (data == null || data.getData() == null || data.getData().size() == 0) {
                            return;
                        }

                        XPopup.Builder builder = new XPopup.Builder(MainActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false);
                        XianShiYouHuiPopup tuAnPopup = new XianShiYouHuiPopup(MainActivity.this, data.getData().get(0), new XianShiYouHuiPopup.SelectListener() {
                            @Override
                            public void selectOK() {

                            }

                            @Override
                            public void clearOK() {

                            }
                        });
                        builder.asCustom(tuAnPopup).show();
                    }
                });
            }
        }
    }

    /**
     * One handler serves all six views, told apart by id. menu opens page 0, menu1 page 1, yingjiu
     * page 2, menu2 page 3 and menu3 page 4.
     */
    @OnClick({R.id.menu, R.id.menu1, R.id.yingjiu, R.id.menu2, R.id.menu3, R.id.logview})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.menu) {
            mViewPager.setCurrentItem(0);
        } else if (i == R.id.menu1) {
            mViewPager.setCurrentItem(1);
        } else if (i == R.id.yingjiu) {
            mViewPager.setCurrentItem(2);
        } else if (i == R.id.menu2) {
            mViewPager.setCurrentItem(3);
        } else if (i == R.id.menu3) {
            // The welfare popup needs the stored flag to be true and the welfare config to be on.
            // The flag is cleared before the popup is shown, so later taps only switch the page,
            // and the page switch below happens either way.
            if (SpUtil.getInstance().getBooleanValue("FuLiGuanPopup") && AppConfigUtil.getInstance().getWelfare()) {
                SpUtil.getInstance().setBooleanValue("FuLiGuanPopup", false);
                XPopup.Builder builder = new XPopup.Builder(MainActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false);
                FuLiGuanPopup fuLiGuanPopup = new FuLiGuanPopup(MainActivity.this, new FuLiGuanPopup.SelectListener() {
                    @Override
                    public void selectOK() {
                    }

                    @Override
                    public void clearOK() {

                    }
                });
                builder.asCustom(fuLiGuanPopup).show();
            }
            mViewPager.setCurrentItem(4);
        } else if (i == R.id.logview) {
            // The prompt opens the Login screen by class name, and only while logged out.
            if (!isLogined()) {
                ActivityRouter.toPoint(this, "come.best.my.wawa.activity.Login");
            }
        }
    }

    /**
     * 底部选择按钮
     *
     * @param index 0 - 4
     */
    private void setChioceItem(int index) {
        // A failure while closing the keyboard is caught so that the tab bar is still restyled.
        try {
            SoftKeyboardUtils.closeInoutDecorView(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // First every tab is reset: the highlighted icons are hidden and the plain ones shown.
        // Then the chosen tab's highlight is animated in and its plain view hidden. Index 2 uses
        // the yingjiu pair, index 3 menuimg2 and index 4 menuimg3. An index outside 0 to 4 leaves
        // every tab plain.
        menuimg.setVisibility(View.GONE);
        menuimg1.setVisibility(View.GONE);
        menuimg2.setVisibility(View.GONE);
        menuimg3.setVisibility(View.GONE);
        yingjiuimg1.setVisibility(View.GONE);
        menuimgs.setVisibility(View.VISIBLE);
        menuimg1s.setVisibility(View.VISIBLE);
        menuimg2s.setVisibility(View.VISIBLE);
        menuimg3s.setVisibility(View.VISIBLE);
        yingjiuimg1s.setVisibility(View.VISIBLE);
        if (index == 0) {
            donghua(menuimg);
            menuimgs.setVisibility(View.GONE);
        } else if (1 == index) {
            donghua(menuimg1);
            menuimg1s.setVisibility(View.GONE);
        } else if (2 == index) {
            donghua(yingjiuimg1);
            yingjiuimg1s.setVisibility(View.GONE);
        } else if (3 == index) {
            donghua(menuimg2);
            menuimg2s.setVisibility(View.GONE);
        } else if (4 == index) {
            donghua(menuimg3);
            menuimg3s.setVisibility(View.GONE);
        }
    }

    /**
     * 底部动画
     */
    private void donghua(final ImageView menu) {
        // Both axes grow together from half to full size over 150 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(menu, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(menu, "scaleY", 0.5f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The icon was set to GONE before this call, so it is made visible only as the
                // scaling starts, not first at full size.
                menu.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                menu.clearAnimation();
            }
        });
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    /**
     * 双击监听
     */
    boolean mBackKeyPressed = false;//记录是否有首次按键

    @Override
    public void onBackPressed() {
        // The first press shows a toast and sets the flag, and a Timer clears it after 2000 ms. A
        // second press before then calls System.exit(0), which ends the whole process. Example:
        // presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s each show the toast.
        if (!mBackKeyPressed) {
            ToastUtil.initToast("再按一次退出程序");
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {//延时两秒，如果超出则擦错第一次按键记录
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {//退出程序
            System.exit(0);
        }
    }
}
