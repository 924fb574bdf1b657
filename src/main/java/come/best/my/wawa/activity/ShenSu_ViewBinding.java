/*
 * Fills ShenSu's view fields by id and sends taps on the appeal-history and submit views to
 * ShenSu.onClick, then undoes all of it in unbind. The two clickable views are held in their own
 * fields so that unbind can detach their listeners. After unbind, the target's fields are null,
 * and a second call throws IllegalStateException.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollGridView1;
import come.best.my.wawa.common.widget.NoScrollListView;

public class ShenSu_ViewBinding implements Unbinder {
  private ShenSu target;

  private View shensuListView;
  private View tijiaoView;

  public ShenSu_ViewBinding(ShenSu target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ShenSu_ViewBinding(final ShenSu target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if its id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridviewimg, "field 'noScrollgridview'", NoScrollGridView1.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.shensu = Utils.findRequiredViewAsType(source, R.id.shensu, "field 'shensu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shensulist, "method 'onClick'");
    shensuListView = view;
    // Clicks that arrive right after one has been handled are dropped, so a quick double tap on
    // submit does not send the appeal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onClick'");
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenSu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yijian = null;
    target.num = null;
    target.noScrollgridview = null;
    target.listview = null;
    target.imageView = null;
    target.productName = null;
    target.time = null;
    target.number = null;
    target.shensu = null;

    // The listeners are removed from the views as well as the references dropped, so taps after
    // unbind no longer reach the activity.
    shensuListView.setOnClickListener(null);
    shensuListView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
