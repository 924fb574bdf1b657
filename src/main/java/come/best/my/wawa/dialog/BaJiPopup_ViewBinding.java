/*
 * Wires BaJiPopup's annotated fields and click handler, in the form ButterKnife.bind uses. The
 * constructor looks up six views by id in the source view and assigns them to the popup's fields.
 * It then routes clicks on the close and search views to the popup's onClick. unbind reverses all
 * of this exactly once.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;

public class BaJiPopup_ViewBinding implements Unbinder {
  private BaJiPopup target;

  private View viewGuanbi;

  private View viewTvSearch;

  public BaJiPopup_ViewBinding(BaJiPopup target) {
    // The single-argument form uses the popup itself as the root to search for views.
    this(target, target);
  }

  public BaJiPopup_ViewBinding(final BaJiPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.bajiname = Utils.findRequiredViewAsType(source, R.id.bajiname, "field 'bajiname'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.wanjiaimg, "field 'avatar'", RoundedImageView.class);
    target.decorate_image = Utils.findRequiredViewAsType(source, R.id.wanjiaguajianimg, "field 'decorate_image'", ImageView.class);
    target.zhuazhong = Utils.findRequiredViewAsType(source, R.id.zhuazhong, "field 'zhuazhong'", TextView.class);
    target.haixu = Utils.findRequiredViewAsType(source, R.id.haixu, "field 'haixu'", TextView.class);
    View view;
    // The two clicked views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    viewGuanbi = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to the
    // popup's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaJiPopup target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.bajiname = null;
    target.avatar = null;
    target.decorate_image = null;
    target.zhuazhong = null;
    target.haixu = null;

    // The listeners are detached so the views no longer hold the popup through the anonymous
    // listeners.
    viewGuanbi.setOnClickListener(null);
    viewGuanbi = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
