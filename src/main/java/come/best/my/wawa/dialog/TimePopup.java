/*
 * Runs a 60 second countdown in a centered popup while offering recommended rooms, and tells its
 * listener whether the user stays or leaves. onCreate binds the views, builds the adapter,
 * requests the recommendation list from the server and starts a CountDownTimer. The popup is
 * dismissed by each exit: a button tap, a tap on a recommended room, or the timer finishing. The
 * taps cancel the timer first. onDismiss cancels it again, so no tick or finish runs after the
 * popup is gone.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.adapter.TuiJianBaoMainAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Idle prompt of the rooms (BaoMainPopup's look plus a countdown): staying reports clearOK, leaving
 * or letting the countdown run out reports selectOK (the room closes).
 */
public class TimePopup extends CenterPopupView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tuijianview)
    LinearLayout tuijianview;
    @BindView(R.id.daojishi)
    TextView daojishi;
    SelectListener listener;
    TuiJianBaoMainAdapter homeItemAdapter;
    CountDownTimer countDownTimer;

    private Context context;

    public TimePopup(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the @BindView fields and the @OnClick method against the popup's content view, the
        // container's first child. The fields stay null until this line runs.
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));

        homeItemAdapter = new TuiJianBaoMainAdapter(getActivity());
        homeItemAdapter.setRecyclerViewOnItemClickListener(new TuiJianBaoMainAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(GoodsListBean.DataBean info) {
                // Cancelled before anything else, so the timer cannot also fire selectOK while the
                // chosen room opens.
                countDownTimer.cancel();
                // A Full_screen value of "1" opens the room in WaWaOrther. Any other value opens
                // it in WaWa, including null, since equals is called on the literal.
                if ("1".equals(info.getFull_screen())) {
                    WaWaOrther.launch(context, info.getId());
                } else {
                    WaWa.launch(context, info.getId());
                }
                // The idle room is left for the chosen one.
                listener.selectOK();
                dismiss();
            }
        });
        recyclerview.setAdapter(homeItemAdapter);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "1");
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", hashMap, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> bean) {
                // The recommendation block is made visible only for a non-empty list. A null or
                // empty answer leaves it as the layout has it.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    tuijianview.setVisibility(View.VISIBLE);
                    homeItemAdapter.replaceAll(bean.getData());
                }
            }
        });

        // Nobody answering within 60 s leaves the room as "去逛逛" would.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59 400 ms left shows 59.
                daojishi.setText((millisUntilFinished / 1000) + "秒后将自动退出房间");
            }

            @Override
            public void onFinish() {
                listener.selectOK();
                dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Covers dismissals that come from outside the popup's own handlers. Cancelling a timer
        // that already finished or was cancelled has no effect.
        countDownTimer.cancel();
    }

    /**
     * guanbi and fanhui stay in the room (clearOK); quguanguang leaves it (selectOK).
     */
    @OnClick({R.id.guanbi, R.id.fanhui, R.id.quguanguang})
    public void onClick(View view) {
        // Cancelled first, so the timer cannot report a second result after the button's.
        countDownTimer.cancel();
        switch (view.getId()) {
            case R.id.guanbi:
            case R.id.fanhui:
                listener.clearOK();
                dismiss();
                break;
            case R.id.quguanguang:
                listener.selectOK();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_time;
    }

    public interface SelectListener {

        void clearOK();

        void selectOK();
    }
}
