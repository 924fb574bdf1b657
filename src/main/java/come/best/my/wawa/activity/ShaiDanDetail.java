/*
 * Renders the post from the "data" extra at once, then replaces it with the notesDetail answer and
 * redraws. Comments come from getCommentList 20 at a time; pageNum is shared by refresh, load-more
 * and the reload after a new comment, each of which resets it to 1 except load-more. Like and
 * follow post the opposite of the current flag, then flip the flag and counts in data locally and
 * redraw through setView.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.PingAdapter;
import come.best.my.wawa.bean.CommentBean;
import come.best.my.wawa.bean.NotesBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.dialog.EditTextBottomPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 晒单详情: the post passed as extra "data" (reloaded from notesDetail for its text and like /
 * follow state), its images, like and follow buttons, and the comments, 20 a page.
 */
public class ShaiDanDetail extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.decorate_image)
    ImageView decorate_image;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.imgview)
    LinearLayout imgview;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.comment_total)
    TextView comment_total;
    @BindView(R.id.zan)
    TextView zan;

    /**
     * Must be non-null: setView, getDetail and the clicks read it directly, so the activity needs
     * the "data" extra.
     */
    private NotesBean.DataBean data;
    private PingAdapter adapter;
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaidandetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        data = (NotesBean.DataBean) getIntent().getSerializableExtra("data");
        // The adapter gets the screen width less 40dp as converted by AllUtils.dip2px.
        adapter = new PingAdapter(getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(this, 40));
        recyclerView.setAdapter(adapter);
        // The comments scroll with the post above them, and the list's height grows with each
        // loaded page (PingAdapter sets a fixed size when attached).
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the post and restarts the comments at page 1; the two requests
                // run independently.
                getDetail();
                pageNum = 1;
                getComments();
            }
        });
        // Draws the extra's copy right away, before notesDetail answers.
        setView();
        setImages();
    }

    @Override
    protected void initData() {
        getDetail();
        getComments();
    }

    private void setView() {
        GlideUtil.showHeadImg(this, data.getUser().getAvatar(), avatar);
        GlideUtil.showGifImg(this, data.getUser().getDecorate_image(), decorate_image);
        nickname.setText(AllUtils.desensitizeNickname(data.getUser().getNickname()));
        // No follow button on your own post.
        if (data.getUser().getId() != null && data.getUser().getId().equals(UserUtil.getUserBean().getId())) {
            guanzhu.setVisibility(View.GONE);
        } else {
            guanzhu.setText("1".equals(data.getIs_concern()) ? "已关注" : "关注");
        }
        productName.setText(data.getTitle());
        content.setText(data.getContent());
        time.setText(AllUtils.getTimeFormatText(data.getCreatetime()));
        comment_total.setText("共" + data.getComment_total() + "条评论");
        // For example is_like "1" with like_total "12" shows "已赞 12".
        zan.setText(("1".equals(data.getIs_like()) ? "已赞 " : "点赞 ") + data.getLike_total());
    }

    private void setImages() {
        // Cleared first so a redraw after notesDetail does not add the images twice.
        imgview.removeAllViews();
        final List<String> images = data.getImages_list();
        // A null list leaves the image area empty.
        if (images == null) return;
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            // Full width with the height wrapping; adjustViewBounds keeps each image's
            // proportions.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = AllUtils.dip2px(this, 6);
            imgview.addView(imageView, params);
            GlideUtil.showImg(this, images.get(i), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShaiDanDetail.this, Photo.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // Passes a copy as an ArrayList, so the extra is Serializable whatever list
                    // type the bean returns.
                    bundle.putSerializable("list", (Serializable) new ArrayList<>(images));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("notes_id", data.getId());
        HttpClient.getInstance().posts("/api/share.notes/notesDetail", params, new TradeHttpCallback<JsonBean<NotesBean.DataBean>>() {
            @Override
            public void onSuccess(JsonBean<NotesBean.DataBean> response) {
                // A null data in the answer keeps the current post; otherwise later toggles read
                // the new bean.
                if (imgview == null || response.getData() == null) return;
                data = response.getData();
                setView();
                setImages();
            }
        });
    }

    private void getComments() {
        Map<String, String> params = new HashMap<>();
        params.put("notes_id", data.getId());
        params.put("page", String.valueOf(pageNum));
        params.put("list_rows", "20");
        HttpClient.getInstance().posts("/api/share.comment/getCommentList", params, new TradeHttpCallback<JsonBean<List<CommentBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<CommentBean>> response) {
                if (mRefreshLayout == null) return;
                // A null list counts as an empty page, which also closes load-more.
                List<CommentBean> list = response.getData() == null ? new ArrayList<CommentBean>() : response.getData();
                // pageNum is read when the answer arrives to choose replace or append.
                if (1 == pageNum) {
                    mRefreshLayout.setLoadmoreFinished(false);
                    adapter.replaceAll(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    adapter.addData(list);
                    mRefreshLayout.finishLoadMore();
                }
                // A page shorter than 20 is the last one.
                if (list.size() < 20) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Advances even after a short page; load-more then stays closed until a page-1
                // answer reopens it.
                pageNum++;
            }

            @Override
            public void onError(Response<JsonBean<List<CommentBean>>> response) {
                super.onError(response);
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.userview, R.id.guanzhu, R.id.pinglun, R.id.zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userview:
                // Without an author id the tap does nothing.
                if (data.getUser().getId() != null) {
                    Intent intent = new Intent(this, UserDetail.class);
                    intent.putExtra("id", data.getUser().getId());
                    startActivity(intent);
                }
                break;
            case R.id.guanzhu: {
                Map<String, String> params = new HashMap<>();
                params.put("concern_id", data.getUser().getId());
                // The flag read at click time decides the request: followed sends type "0",
                // otherwise "1", and success flips the flag to match.
                final boolean concern = "1".equals(data.getIs_concern());
                params.put("type", concern ? "0" : "1");
                HttpClient.getInstance().posts("/api/share.concern/editConcern", params, new TradeHttpCallback<JsonBean<Object>>() {
                    @Override
                    public void onSuccess(JsonBean<Object> response) {
                        ToastUtil.initToast(response.getMsg());
                        data.setIs_concern(concern ? "0" : "1");
                        // Redrawn only while views are still bound.
                        if (guanzhu != null) setView();
                    }
                });
                break;
            }
            case R.id.zan: {
                Map<String, String> params = new HashMap<>();
                params.put("notes_id", data.getId());
                // "1" likes, "0" takes the like back.
                final boolean like = "1".equals(data.getIs_like());
                params.put("type", like ? "0" : "1");
                HttpClient.getInstance().posts("/api/share.like/editLike", params, new TradeHttpCallback<JsonBean<Object>>() {
                    @Override
                    public void onSuccess(JsonBean<Object> response) {
                        data.setIs_like(like ? "0" : "1");
                        // The count moves with the flag: "12" becomes "11" when a like is taken
                        // back.
                        data.setLike_total(String.valueOf(Integer.parseInt(data.getLike_total()) + (like ? -1 : 1)));
                        if (zan != null) setView();
                    }
                });
                break;
            }
            case R.id.pinglun:
                new XPopup.Builder(this)
                        .autoOpenSoftInput(true)
                        .autoFocusEditText(true)
                        .asCustom(new EditTextBottomPopup(this, data, new EditTextBottomPopup.SelectListener() {
                            @Override
                            public void selectOK() {
                                // Reload for the new count and the new comment.
                                getDetail();
                                pageNum = 1;
                                getComments();
                            }
                        }))
                        .show();
                break;
        }
    }
}
