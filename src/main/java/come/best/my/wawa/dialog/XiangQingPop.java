/*
 * Shows a bottom-anchored detail dialog with three pages in a ViewPager and a tab strip of three
 * title and indicator pairs. onCreateDialog inflates the layout, caches the tab views, wires each
 * tab to jump to its page and the cancel view to dismiss, sizes the window, and then calls
 * initView. initView reads the goods item passed as the "data" argument. It keeps the tab styling
 * in step with the selected page and hands the item, or its id, to the three page fragments.
 */
package come.best.my.wawa.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ViewPagerAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.base.BaseDialogFragment;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.fragment.XiangQingFragment;
import come.best.my.wawa.fragment.XiangQingFragment1;
import come.best.my.wawa.fragment.XiangQingFragment2;

import java.util.ArrayList;

public class XiangQingPop extends BaseDialogFragment {
  /**
   * These views are looked up in onCreateDialog. initView and the page listener depend on them
   * already being set.
   */
  ViewPager pager;
  TextView title,title1,title2;
  ImageView img,img1,img2;
  GoodsListBean.DataBean alldata;



  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(getActivity(), R.style.dialog_gift);
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_popup_xiangqing, null);
    dialog.setContentView(view);
    pager=view.findViewById(R.id.pager);
    title=view.findViewById(R.id.title);
    title1=view.findViewById(R.id.title1);
    title2=view.findViewById(R.id.title2);
    img=view.findViewById(R.id.img);
    img1=view.findViewById(R.id.img1);
    img2=view.findViewById(R.id.img2);
    view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();

      }
    });
    view.findViewById(R.id.viewitem).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pager.setCurrentItem(0);

      }
    });
    view.findViewById(R.id.viewitem1).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pager.setCurrentItem(1);

      }
    });
    view.findViewById(R.id.viewitem2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pager.setCurrentItem(2);

      }
    });


    Window window = dialog.getWindow();
    window.setWindowAnimations(R.style.BottomToTopAnim);
    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    // The dialog spans the full width, sits on the bottom edge and is 680dp tall. The height is
    // converted to pixels for the current screen density, and the content behind is dimmed by
    // half.
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height= AllUtils.dip2px(getActivity(),480+200);
    lp.dimAmount=0.5f;
    window.setAttributes(lp);
    // Runs last because its listener and adapter use the pager and tab views found above.
    initView();
    return dialog;
  }


  private void initView() {
    // Precondition: the fragment must be created with an arguments bundle holding a Serializable
    // GoodsListBean.DataBean under "data". A missing bundle fails here, and a missing value fails
    // at alldata.getId() below.
    alldata = ( GoodsListBean.DataBean)getArguments().getSerializable("data");
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Every tab is first reset to the unselected style: regular weight, 17dp, textxiao color
        // and indicator hidden. Then the branch for index i applies bold, 18dp, the text color and
        // the visible indicator, so exactly one tab is highlighted. An index outside 0 to 2 leaves
        // all three unselected.
        title.setTypeface(Typeface.DEFAULT);
        img.setVisibility(View.GONE);
        title.setTextColor(getResources().getColor(R.color.textxiao));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
        title1.setTypeface(Typeface.DEFAULT);
        img1.setVisibility(View.GONE);
        title1.setTextColor(getResources().getColor(R.color.textxiao));
        title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
        title2.setTypeface(Typeface.DEFAULT);
        img2.setVisibility(View.GONE);
        title2.setTextColor(getResources().getColor(R.color.textxiao));
        title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);

        if (i == 0) {
          title.setTypeface(Typeface.DEFAULT_BOLD);
          img.setVisibility(View.VISIBLE);
          title.setTextColor(getResources().getColor(R.color.text));
          title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        } else if (1 == i) {
          title1.setTypeface(Typeface.DEFAULT_BOLD);
          img1.setVisibility(View.VISIBLE);
          title1.setTextColor(getResources().getColor(R.color.text));
          title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        }else if (2 == i) {
          title2.setTypeface(Typeface.DEFAULT_BOLD);
          img2.setVisibility(View.VISIBLE);
          title2.setTextColor(getResources().getColor(R.color.text));
          title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);

        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // The page order must match the tab indices used above. Page 0 gets the whole item, page 1
    // only its id, and page 2 no data.
    ArrayList<Fragment> list = new ArrayList<>();
    list.add(XiangQingFragment.newInstance(alldata));
    list.add(XiangQingFragment1.newInstance(alldata.getId()));
    list.add(XiangQingFragment2.newInstance());
    pager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), list));
    // With three pages, a limit of 3 keeps every page fragment alive, so jumping from tab 0 to tab
    // 2 does not recreate pages.
    pager.setOffscreenPageLimit(3);

  }

}
