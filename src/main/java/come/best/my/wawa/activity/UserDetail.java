/*
 * Shows another user's profile, keeps the follow button in step with the server, and hosts a
 * fragment with that user's posts. initView reads the user id from the intent, hides the follow
 * button when the id is the current user's own, and puts ShaiDanUserDetailFragment for that id
 * into the container. initData then fetches the profile. The fetched UserBean is the only record
 * of the current follow state: the button toggles from it, and each successful change fetches the
 * profile again instead of flipping the label locally. The dolls button opens a WaWaMyPop for the
 * same id.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.dialog.WaWaMyPop;
import come.best.my.wawa.fragment.ShaiDanUserDetailFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Another user's page (extra "id"): their profile and counts, follow / unfollow, the dolls they
 * caught and, below, their posts.
 */
public class UserDetail extends BaseActivity {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.decorate_image)
    ImageView decorate_image;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.concern_total)
    TextView concern_total;
    @BindView(R.id.fans_total)
    TextView fans_total;
    @BindView(R.id.like_total)
    TextView like_total;
    @BindView(R.id.guanzhu)
    TextView guanzhu;

    /**
     * Id of the user shown; it is sent as user_id, as concern_id and to the fragment and popup,
     * and is null when the intent has no extra.
     */
    private String id;
    /**
     * Last profile returned by getUserInfo; it stays null until the first response, and the follow
     * handler checks for that.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        id = getIntent().getStringExtra("id");
        // No follow button on your own page.
        if (id != null && id.equals(UserUtil.getUserBean().getId())) {
            guanzhu.setVisibility(View.GONE);
        }
        // replace keeps a single posts fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentview, ShaiDanUserDetailFragment.newInstance(id))
                .commit();
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        // The request is asynchronous, so onSuccess may run after the activity's views are gone.
        HttpClient.getInstance().posts("/api/share.notes/getShareUserInfo", params, new TradeHttpCallback<JsonBean<UserBean>>() {
            @Override
            public void onSuccess(JsonBean<UserBean> response) {
                // A null nickname means the views are no longer bound, so a late response is
                // dropped here; a response without data leaves the screen as it was.
                if (nickname == null || response.getData() == null) return;
                userBean = response.getData();
                GlideUtil.showHeadImg(UserDetail.this, userBean.getAvatar(), avatar);
                GlideUtil.showGifImg(UserDetail.this, userBean.getDecorate_image(), decorate_image);
                nickname.setText(AllUtils.desensitizeNickname(userBean.getNickname()));
                // The count goes on the first line and its label on the second; for example, a
                // concern total of 12 shows 12 above the label.
                concern_total.setText(userBean.getConcern_total() + "\n关注");
                fans_total.setText(userBean.getFans_total() + "\n粉丝");
                like_total.setText(userBean.getLike_total() + "\n获赞");
                // An is_concern of "1" means the user is already followed, so the button shows the
                // unfollow text; any other value, null included, shows the follow text.
                guanzhu.setText("1".equals(userBean.getIs_concern()) ? "取消关注" : "关注");
            }
        });
    }

    @OnClick({R.id.guanzhu, R.id.wawa})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guanzhu:
                // Without a loaded profile the follow state is unknown, so the tap only retries
                // the fetch, and the user has to tap again to follow.
                if (userBean == null) {
                    getUserInfo();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("concern_id", id);
                // "1" follows, "0" unfollows, as in GuanZhuAdapter.
                params.put("type", "1".equals(userBean.getIs_concern()) ? "0" : "1");
                HttpClient.getInstance().posts("/api/share.concern/editConcern", params, new TradeHttpCallback<JsonBean<Object>>() {
                    @Override
                    public void onSuccess(JsonBean<Object> response) {
                        ToastUtil.initToast(response.getMsg());
                        // Reload for the new follow state and fan count.
                        getUserInfo();
                    }
                });
                break;
            case R.id.wawa:
                // isDestroyOnDismiss makes the popup get discarded when it closes, so each tap
                // builds a new WaWaMyPop; the address callback does nothing on this page.
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asCustom(new WaWaMyPop(this, id, new WaWaMyPop.SelectListener() {
                            @Override
                            public void setAddressListener(ExpressAddressBean address) {
                            }
                        }))
                        .show();
                break;
        }
    }
}
