/*
 * Centered check-in popup with seven day slots, each made of a title, an image and a background
 * view bound through ButterKnife. onCreate binds the views, then marks the first num slots as
 * signed. The count comes from the constructor or, when none was given, from the sign-log
 * endpoint. The check-in button posts to the sign endpoint and, on success, closes this popup and
 * opens QianDaoOkPopup with the server's message; the close button only dismisses.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

import come.best.my.wawa.R;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

public class QianDaoPopup extends CenterPopupView {

    SelectListener listener;
    private Context context;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.title6)
    TextView title6;
    @BindView(R.id.qiandaoview)
    LinearLayout qiandaoview;
    @BindView(R.id.qiandaoview1)
    LinearLayout qiandaoview1;
    @BindView(R.id.qiandaoview2)
    LinearLayout qiandaoview2;
    @BindView(R.id.qiandaoview3)
    LinearLayout qiandaoview3;
    @BindView(R.id.qiandaoview4)
    LinearLayout qiandaoview4;
    @BindView(R.id.qiandaoview5)
    LinearLayout qiandaoview5;
    @BindView(R.id.qiandaoview6)
    LinearLayout qiandaoview6;


    /**
     * Null when built with the two-argument constructor, which makes onCreate fetch the count from
     * the server.
     */
    private Integer num;
    public QianDaoPopup(Context context, Integer num,SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.num = num;
    }
    public QianDaoPopup(Context context,  SelectListener listener){
        super(context);
        this.listener = listener;
        this.context = context;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // The views live in the layout held by centerPopupContainer, so binding targets its first
        // child; it must happen before setQianDaoUI touches any field.
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
        if(num==null){
            getData();
        }else{
            // Marks slots 0 to num-1; for example, num 3 lights slots 0, 1 and 2. A value above 7
            // marks all seven, because setQianDaoUI ignores indexes past 6, and zero or a negative
            // value marks none.
            for (int i = 0; i < num; i++) {
                setQianDaoUI(i);
            }
        }



    }
    private void getData() {
        HttpClient.getInstance().gets("/api/signin/signLog",null, new TradeHttpCallback<JsonBean<Integer>>() {
            @Override
            public void onSuccess(JsonBean<Integer> bean) {
                // A missing body or count closes the popup instead of leaving every slot unmarked.
                if(bean==null||bean.getData()==null){
                    dismiss();
                    return;
                }
                int num = bean.getData();
                for (int i = 0; i < num; i++) {
                    setQianDaoUI(i);
                }



            }
            @Override
            public void onError(Response<JsonBean<Integer>> response) {
                super.onError(response);
                dismiss();
            }

        });
    }

    /**
     * ButterKnife binds this to the check-in and close buttons; any other id is ignored.
     */
    @OnClick({R.id.qiandao,R.id.guanbi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qiandao:
                setData();
                break;

            case R.id.guanbi:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Posts the sign request with no parameters. On success this popup closes before the result
     * popup opens, and that popup's empty listener means its OK button only dismisses. There is no
     * onError override here.
     */
    private void setData() {
        HttpClient.getInstance().posts("/api/signin/dosign",null, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> bean) {
                dismiss();
                new XPopup.Builder(context)
                        .asCustom(new QianDaoOkPopup(context, bean.getMsg(), new QianDaoOkPopup.SelectListener() {

                            @Override
                            public void selectOK() {

                            }

                            @Override
                            public void clearOK() {

                            }
                        })).show();
            }


        });
    }




    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_qiandao;
    }
    /**
     * Styles one day slot as signed, with white title text, the signed image and the r_zi_xians
     * background. i selects the slot from 0 to 6; any other value changes nothing.
     */
    private void setQianDaoUI(int i) {
        if (i == 0) {
            title.setTextColor(context.getResources().getColor(R.color.white));
            img.setImageResource(R.mipmap.imgqiandaook);
            qiandaoview.setBackgroundResource(R.drawable.r_zi_xians);

        }else if (1 == i) {
            title1.setTextColor(context.getResources().getColor(R.color.white));
            img1.setImageResource(R.mipmap.imgqiandaook);
            qiandaoview1.setBackgroundResource(R.drawable.r_zi_xians);
        }else if (2 == i) {
            title2.setTextColor(context.getResources().getColor(R.color.white));
            img2.setImageResource(R.mipmap.imgqiandaook);
            qiandaoview2.setBackgroundResource(R.drawable.r_zi_xians);

        }else if (3 == i) {
            title3.setTextColor(context.getResources().getColor(R.color.white));
            img3.setImageResource(R.mipmap.imgqiandaook);
            qiandaoview3.setBackgroundResource(R.drawable.r_zi_xians);
        }else if (4 == i) {
            title4.setTextColor(context.getResources().getColor(R.color.white));
            img4.setImageResource(R.mipmap.imgqiandaook);
            qiandaoview4.setBackgroundResource(R.drawable.r_zi_xians);

        }else if (5 == i) {
            title5.setTextColor(context.getResources().getColor(R.color.white));
            img5.setImageResource(R.mipmap.imgqiandaook);
            qiandaoview5.setBackgroundResource(R.drawable.r_zi_xians);
        }else if (6 == i) {
            title6.setTextColor(context.getResources().getColor(R.color.white));
            img6.setImageResource(R.mipmap.imgqiandaook);
            qiandaoview6.setBackgroundResource(R.drawable.r_zi_xians);
        }

    }

    /**
     * Neither callback is called in this class.
     */
    public interface SelectListener {
        void selectOK();
        void clearOK();
    }

}
