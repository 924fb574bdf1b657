/*
 * Lists the user's saved delivery addresses from the server in a bottom sheet, lets the user tick
 * one, and hands it to SelectListener on confirm. The adapter gets the current express address id
 * so it can mark that row. Its notice callback stores the tapped bean in address_id. The OK button
 * passes address_id on only if it has been set, and otherwise shows a toast. The add button opens
 * AddressNew and closes the sheet.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.AddressNew;
import come.best.my.wawa.adapter.AddressCheckAdapter;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectPop extends BottomPopupView {
    private Activity context;
    SelectListener listener;

    String express_address_id;
    private AddressCheckAdapter adapter;
    private List<ExpressAddressBean> listBeans = new ArrayList<>();
    ListView listview;

    /**
     * Holds the whole bean of the row last tapped, not an id. It stays null until the adapter
     * reports a tap, even if a row is shown as already selected through express_address_id.
     */
    ExpressAddressBean address_id;

    public AddressSelectPop(Activity context,String express_address_id, SelectListener l) {
        super(context);
        this.listener=l;
        this.context = context;
        this.express_address_id=express_address_id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.xinzeng).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes right after starting AddressNew, so this list is not reloaded
                // to show the new address.
                Intent intent = new Intent(context, AddressNew.class);
                context.startActivity(intent);
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a tapped row only shows a toast and keeps the sheet open.
                if(address_id==null){
                    ToastUtil.initToast("请选择收货地址");
                }else{
                    listener.setAddressListener(address_id);
                    dismiss();
                }
            }
        });
        listview=findViewById(R.id.listview);
        listview.setEmptyView(findViewById(R.id.not));
        adapter = new AddressCheckAdapter(context,listBeans);
        adapter.setExpressAddressId(express_address_id);
        listview.setAdapter(adapter);
        adapter.setOnNoticeListener(new AddressCheckAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(int mode, int position, String id) {
                // Only the position is used: it indexes listBeans, the same list the adapter was
                // built on. The mode and id arguments are ignored.
                address_id=listBeans.get(position);
            }
        });
        // Fetching starts only after the adapter exists, since onSuccess calls
        // notifyDataSetChanged on it.
        getData();
    }

    private void getData() {
        HttpClient.getInstance().gets("/api/shopro.user.address/index",null,new TradeHttpCallback<JsonBean<List<ExpressAddressBean>>>(){
            @Override
            public void onSuccess(JsonBean<List<ExpressAddressBean>> result) {
                // A null result or null data leaves the current rows untouched instead of clearing
                // them.
                if(result!=null&&result.getData()!=null){
                    listBeans.clear();
                    listBeans.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_addressselect;
    }


    public interface SelectListener {
        void setAddressListener(ExpressAddressBean id);
    }
}
