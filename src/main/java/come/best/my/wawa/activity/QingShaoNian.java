/*
 * Shows the teenager-mode status page: an image and a button label chosen from AppConfigUtil's
 * current mode flag, set on open and refreshed by matching EventBus events. The button leads to
 * one of two screens, decided by the user bean's is_teenager value.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.utils.UserUtil;

/*
 * 青少年模式
 * */
public class QingShaoNian extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btok)
    Button btok;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only events with code 9001 and non-null data trigger a refresh; every other event is
        // left to the base class.
        if (event.getCode() == 9001) {

           if(event.getData()!=null){
               if(AppConfigUtil.getInstance().qingshaonian()){
                   img.setImageResource(R.mipmap.img20);
                   btok.setText("关闭青少年模式");
               }else {
                   img.setImageResource(R.mipmap.img21);
                   btok.setText("开启青少年模式");
               }
           }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingshaonian;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {

    }

    @Override
    protected void initData() {

        // Same choice as in the event branch: with the flag on, the image is img20 and the label
        // offers to close the mode; with it off, img21 with a label offering to open it.
        if(AppConfigUtil.getInstance().qingshaonian()){
            img.setImageResource(R.mipmap.img20);
            btok.setText("关闭青少年模式");
        }else {
            img.setImageResource(R.mipmap.img21);
            btok.setText("开启青少年模式");
        }

    }

    @OnClick({R.id.btok})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btok:
                // The "1".equals form treats a null is_teenager like any other value, so null
                // opens QingShaoNianSet rather than throwing.
                if("1".equals(UserUtil.getUserBean().getIs_teenager())){
                    startActivity(new Intent(QingShaoNian.this, QingShaoNianCode.class));
                }else {
                    startActivity(new Intent(QingShaoNian.this, QingShaoNianSet.class));
                }
                break;
        }
    }

}
