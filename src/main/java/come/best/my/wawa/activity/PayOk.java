/*
 * Payment-result screen that requires a login and offers two buttons: one closes it, the other
 * opens either the order list or a single order. Which one depends on an "id" intent extra read in
 * initData.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;

public class PayOk extends BaseActivity {
    private String myid;

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payok;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {

    }

    @Override
    protected void initData() {
        // The extra may be absent; both null and the empty string count as no id in onClick.
        myid=getIntent().getStringExtra("id");
    }

    @OnClick({R.id.fanhui, R.id.chakan})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui:
                finish();
                break;
            case R.id.chakan:
                // With no id the order list opens at index 2; with an id such as "15", OrderDetail
                // receives "15" as its own "id" extra.
                if(TextUtils.isEmpty(myid)){
                    Intent intent2 = new Intent(this, Order.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("index",2);
                    startActivity(intent2);
                }else {
                    Intent intent5 = new Intent(this, OrderDetail.class);
                    intent5.putExtra("id", myid);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent5);
                }
                // This screen closes in both branches, so going back from the order page does not
                // return here.
                finish();
                break;
        }
    }
}
