/*
 * Shows a centered popup with a goods item's image and name, a short wobble of the image, and a
 * button that counts down eight seconds. Either the countdown ending or a tap on the button calls
 * SelectListener.selectOK and dismisses the popup. onDismiss cancels the timer, so a popup closed
 * any other way does not fire selectOK later.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;

public class BaoJiaPopup extends CenterPopupView {
    private Context context;
    GoodsListBean.DataBean alldata;
    @BindView(R.id.donghuawawaimg)
    ImageView donghuawawaimg;
    @BindView(R.id.donghuawawaimg1)
    TextView donghuawawaimg1;

    @BindView(R.id.daojishi)
    TextView daojishi;

    public BaoJiaPopup(Context context, GoodsListBean.DataBean alldata, SelectListener listener) {
        super(context);
        this.listener=listener;
        this.context = context;
        this.alldata=alldata;
    }

    /**
     * Runs 8000 ms with 1000 ms ticks. The label shows the remaining time in whole seconds by
     * integer division, so 7990 ms left shows "7s". The timer is created with the popup but only
     * runs once onCreate starts it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            daojishi.setText("我知道了（"+millisUntilFinished/1000+"s）");
        }
        @Override
        public void onFinish() {
            // Running out the clock acts the same as tapping the button.
            listener.selectOK();
            dismiss();
        }
    };
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
        GlideUtil.showImg(context,alldata.getStart_image(),donghuawawaimg);
        donghuawawaimg1.setText(alldata.getName());
        //旋转类
        Animation animation = new RotateAnimation(0f, 15f,//起始角度，目标角度
                Animation.RELATIVE_TO_SELF, 0.5f,//横向轴心
                Animation.RELATIVE_TO_SELF, 0.5f);//纵向轴心，百分比表示
        //插值器类
        animation.setInterpolator(new CycleInterpolator(2));
        animation.setRepeatCount(1);//重复次数
        animation.setDuration(500);//动画时间
        animation.setFillAfter(false);//动画完成后回到原位

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation on end leaves the image unrotated, which matches
                // setFillAfter(false).
                donghuawawaimg.clearAnimation();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        donghuawawaimg.startAnimation(animation);
        // The timer starts after binding, so daojishi is set before the first tick writes to it.
        countDownTimer.start();
    }

    @OnClick({R.id.daojishi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.daojishi:
                listener.selectOK();
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling stops onFinish from calling selectOK and dismiss again after the popup has
        // already closed, for example after a tap.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    SelectListener listener;
    public interface SelectListener {
        void selectOK();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_baojia;
    }
}
