package come.best.my.wawa.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 玩法规则, page 2 of XiangQingPop: the "help" document from /api/config/agreement, the same text as
 * the rooms' GuiZePop.
 */
public class XiangQingFragment2 extends BaseFragment {
    @BindView(R.id.desc)
    TextView desc;

    /**
     * Takes no arguments, since the page has nothing to configure.
     */
    public static XiangQingFragment2 newInstance() {
        return new XiangQingFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiangqing_fragment2;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        // The "name" value picks which agreement document the endpoint returns.
        map.put("name", "help");
        HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> bean) {
                // The reply can arrive after unbind has set desc to null, so a late response is
                // dropped. A bean with null data shows empty text.
                if (desc == null || bean == null) {
                    return;
                }
                // The document is HTML, so it is rendered rather than shown with its tags.
                desc.setText(Html.fromHtml(bean.getData() == null ? "" : bean.getData()));
            }
        });
    }
}
