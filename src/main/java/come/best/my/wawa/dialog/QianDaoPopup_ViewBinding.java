/*
 * Connects the views of a QianDaoPopup layout to its fields and click handler, and removes those
 * links again. The constructor looks up twenty-one views by resource id and stores them on the
 * target: seven TextViews, seven LinearLayouts and seven ImageViews. It then hangs one debounced
 * listener on each of two clickable views, and both forward to target.onClick. unbind may run once
 * after construction; it clears every field it set and detaches both listeners, and a second call
 * throws.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class QianDaoPopup_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind treats null here as a repeated call.
   */
  private QianDaoPopup target;

  private View viewQiandao;

  private View viewGuanbi;

  /**
   * Uses the target itself as the root to search, so the target must already contain its inflated
   * layout.
   */
  public QianDaoPopup_ViewBinding(QianDaoPopup target) {
    this(target, target);
  }

  public QianDaoPopup_ViewBinding(final QianDaoPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must define every one of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
    target.qiandaoview = Utils.findRequiredViewAsType(source, R.id.qiandaoview, "field 'qiandaoview'", LinearLayout.class);
    target.qiandaoview1 = Utils.findRequiredViewAsType(source, R.id.qiandaoview1, "field 'qiandaoview1'", LinearLayout.class);
    target.qiandaoview2 = Utils.findRequiredViewAsType(source, R.id.qiandaoview2, "field 'qiandaoview2'", LinearLayout.class);
    target.qiandaoview3 = Utils.findRequiredViewAsType(source, R.id.qiandaoview3, "field 'qiandaoview3'", LinearLayout.class);
    target.qiandaoview4 = Utils.findRequiredViewAsType(source, R.id.qiandaoview4, "field 'qiandaoview4'", LinearLayout.class);
    target.qiandaoview5 = Utils.findRequiredViewAsType(source, R.id.qiandaoview5, "field 'qiandaoview5'", LinearLayout.class);
    target.qiandaoview6 = Utils.findRequiredViewAsType(source, R.id.qiandaoview6, "field 'qiandaoview6'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    // The same local is reused for both clickable views; the two fields keep each one so unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.qiandao, "method 'onClick'");
    viewQiandao = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    viewGuanbi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners pass the tapped view, so target.onClick must tell qiandao from guanbi by
        // the view it receives.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QianDaoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.title = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.title5 = null;
    target.title6 = null;
    target.qiandaoview = null;
    target.qiandaoview1 = null;
    target.qiandaoview2 = null;
    target.qiandaoview3 = null;
    target.qiandaoview4 = null;
    target.qiandaoview5 = null;
    target.qiandaoview6 = null;
    target.img = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target.
    viewQiandao.setOnClickListener(null);
    viewQiandao = null;
    viewGuanbi.setOnClickListener(null);
    viewGuanbi = null;
  }
}
