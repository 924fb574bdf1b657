/*
 * Shows a list of SKU groups, each as a title above a nested RecyclerView whose child options flow
 * into wrapped rows through FlowLayoutManager. Selection state lives in the select flag of each
 * child SkuBean, so it survives rebinding and scrolling. Tapping an option clears the flag on
 * every sibling in its group and sets it on the tapped one. The group then redraws, and the chosen
 * bean goes to the OnNoticeListener given to the constructor. The inner FlowAdapter reads the
 * outer adapter's context and listener fields.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.widget.flowlayout.FlowLayoutManager;
import come.best.my.wawa.common.widget.flowlayout.SpaceItemDecoration;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodBean.SkuBean> classifies;
    private Context context;
    private OnNoticeListener onNoticeListener;


    public ProductAdapter(Context context, List<GoodBean.SkuBean> classifies, OnNoticeListener onNoticeListener) {
        this.context = context;
        this.classifies = classifies;
        this.onNoticeListener = onNoticeListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes in product_item are not
        // applied by a parent.
        View view = View.inflate(context, R.layout.product_item, null);
        return new ProductHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHolder productHolder = (ProductHolder) holder;
        GoodBean.SkuBean skuBean = classifies.get(position);

        // Each bind installs a fresh layout manager and a new FlowAdapter over this group's
        // children, so a recycled row never shows the previous group's options.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        productHolder.title.setText(skuBean.getName());


        // The tag marks a holder whose inner RecyclerView already carries the spacing decoration;
        // without this check every rebind of a recycled row would add another decoration and the
        // gaps would grow.
        if (productHolder.itemView.getTag() == null) {
            productHolder.des.addItemDecoration(new SpaceItemDecoration(0, AllUtils.dip2px(context, 8), AllUtils.dip2px(context, 12), AllUtils.dip2px(context, 0)));
            productHolder.itemView.setTag("item");
        }


        productHolder.des.setLayoutManager(flowLayoutManager);
        productHolder.des.setAdapter(new FlowAdapter(skuBean.getChildren()));
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }


    private class ProductHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RecyclerView des;

        public ProductHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
        }
    }

    private class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GoodBean.SkuBean> list;

        public FlowAdapter(List<GoodBean.SkuBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.flow_item, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyHolder myHolder = (MyHolder) holder;

            // Both branches set colour and background, so a recycled chip never keeps the look of
            // an option it showed earlier.
            if (list.get(position).isSelect()) {
                myHolder.text.setTextColor(context.getResources().getColor(R.color.color_F7391F1));
                myHolder.bg.setBackground(context.getResources().getDrawable(R.drawable.r_qianhong15));
            } else {
                myHolder.text.setTextColor(context.getResources().getColor(R.color.texts));
                myHolder.bg.setBackground(context.getResources().getDrawable(R.drawable.r_hui15));
            }

            myHolder.text.setText(list.get(position).getName());

            // The position captured here is the one from this bind, and the click both reads and
            // writes the bean at that position.
            myHolder.bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This keeps one selection per group. If three options have the second
                    // selected and the third is tapped, all three are cleared and then the third
                    // is set.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        list.get(i).setSelect(false);
                    }

                    list.get(position).setSelect(true);
                    // All chips in the group redraw, and then the listener receives the bean that
                    // is now flagged as selected.
                    notifyDataSetChanged();
                    onNoticeListener.setNoticeListener(list.get(position));
                }

            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private class MyHolder extends RecyclerView.ViewHolder {

            private TextView text;
            LinearLayout bg;

            public MyHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.flow_text);
                bg = itemView.findViewById(R.id.bgview);
            }
        }
    }

    /**
     * Receives the child SkuBean just chosen within a group.
     */
    public interface OnNoticeListener {
        void setNoticeListener(GoodBean.SkuBean skuBean);
    }
}
