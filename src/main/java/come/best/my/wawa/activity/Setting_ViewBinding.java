/*
 * Connects Setting's layout to its fields and its click handler. The constructor looks up four
 * switches and assigns them into Setting, then looks up nine clickable rows and forwards each of
 * their clicks to Setting.onClick. Each row view is kept in its own field so that unbind can
 * detach its listener later. unbind may run only once per binding; a second call throws.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class Setting_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private Setting target;

  private View tuihcuView;

  private View xieyiView;

  private View yinsiView;

  private View guanyuView;

  private View qingshaonianView;

  private View zhuxiaoView;

  private View jianchaView;

  private View gerenqingdanView;

  private View gongxiangView;

  public Setting_ViewBinding(Setting target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a Switch; the string
    // names the field only for that error message.
    target.beijingmusic = Utils.findRequiredViewAsType(source, R.id.beijingmusic, "field 'beijingmusic'", Switch.class);
    target.caozoumusic = Utils.findRequiredViewAsType(source, R.id.caozoumusic, "field 'caozoumusic'", Switch.class);
    target.danmu = Utils.findRequiredViewAsType(source, R.id.danmu, "field 'danmu'", Switch.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", Switch.class);
    // The local view is reused for each row, so each result is copied into its dedicated field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tuihcu, "method 'onClick'");
    tuihcuView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap does not open two screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onClick'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyu, "method 'onClick'");
    guanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingshaonian, "method 'onClick'");
    qingshaonianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onClick'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiancha, "method 'onClick'");
    jianchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gerenqingdan, "method 'onClick'");
    gerenqingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongxiang, "method 'onClick'");
    gongxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Setting target = this.target;
    // Checking target first makes a second unbind fail with a clear message instead of a
    // NullPointerException on the already-nulled row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling Setting's switch fields drops its references to the views; any later use of these
    // switches in Setting would hit null.
    target.beijingmusic = null;
    target.caozoumusic = null;
    target.danmu = null;
    target.tuijian = null;

    // Each listener is removed before its field is nulled, because that field is the only handle
    // left on the view.
    tuihcuView.setOnClickListener(null);
    tuihcuView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    guanyuView.setOnClickListener(null);
    guanyuView = null;
    qingshaonianView.setOnClickListener(null);
    qingshaonianView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    jianchaView.setOnClickListener(null);
    jianchaView = null;
    gerenqingdanView.setOnClickListener(null);
    gerenqingdanView = null;
    gongxiangView.setOnClickListener(null);
    gongxiangView = null;
  }
}
