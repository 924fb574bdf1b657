/*
 * Builds ViewPager pages from HuiYuanTopBean entries, each with a background, an image, an opened
 * or not-opened label and a "开通" button named from the title. instantiateItem inflates a fresh
 * page on each call and adds it to the container, destroyItem removes it, and isViewFromObject
 * treats the returned view itself as the page key. Position 0 is the VIP page for both colours and
 * clicks and calls setVip; every other position calls setSVip.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.HuiYuanTopBean;

import java.util.List;

public class MyAdapter extends PagerAdapter {
    private List<HuiYuanTopBean> mData;
    private Context mContext;
    private OnNoticeListener onNoticeListener;

    public MyAdapter(Context context, List<HuiYuanTopBean> data, OnNoticeListener onNoticeListener) {
        this.mContext = context;
        this.mData = data;
        this.onNoticeListener = onNoticeListener;
    }


    public interface OnNoticeListener {
        void setVip();

        void setSVip();
    }


    @Override
    public int getCount() {
        return mData.size();
    }



    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // 布局填充器
        View view = View.inflate(container.getContext(), R.layout.huiyuanitem, null);

        ImageView bg = view.findViewById(R.id.bg);
        ImageView img=view.findViewById(R.id.img);
        TextView isOK=view.findViewById(R.id.isok);
        TextView huiyuanbt=view.findViewById(R.id.huiyuanbt);

        // getBg and getImg are used directly as drawable resource ids.
        bg.setImageResource(mData.get(position).getBg());
        img.setImageResource(mData.get(position).getImg());
        huiyuanbt.setText("开通"+ mData.get(position).getTitle());
        // An opened tier hides the button with GONE so that it takes no space, leaving only the
        // "已开通" label.
        if (mData.get(position).isOK()) {
            isOK.setText("已开通");
            huiyuanbt.setVisibility(View.GONE);
        }else {
            isOK.setText("未开通");
            huiyuanbt.setVisibility(View.VISIBLE);

        }
        // Position 0 uses color_E06A69 for the button and white for the label; other positions use
        // color_8D6840 for both.
        if (position==0){
            huiyuanbt.setTextColor(mContext.getResources().getColor(R.color.color_E06A69));
            isOK.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            huiyuanbt.setTextColor(mContext.getResources().getColor(R.color.color_8D6840));
            isOK.setTextColor(mContext.getResources().getColor(R.color.color_8D6840));
        }

        huiyuanbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the final position, so each page keeps the index it was
                // built with; for example, the page at index 2 calls setSVip.
                if (position==0){
                    onNoticeListener.setVip();
                }else {
                    onNoticeListener.setSVip();
                }
            }
        });
        // 条目布局添加到容器中
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because the object is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
