/*
 * Generic centered confirm dialog built from four optional strings: title, description, cancel
 * label and OK label. Each text view is hidden when its string is null or empty, and otherwise
 * shown with that text, so a caller can drop a button by passing an empty label. Either button
 * notifies the listener when one was given, then dismisses.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;

public class DescPopup1 extends CenterPopupView {

  String titlestr;
  String descstr;
  String clearstr;
  String okstr;
  SelectListener listener;
  TextView tv_clear;
  TextView tv_ok;
  TextView title;
  TextView desc;
  private Context context;

  public DescPopup1(Context context, String titlestr, String descstr, String clearstr, String okstr, SelectListener listener) {
    super(context);
    this.listener = listener;
    this.context = context;
    this.titlestr = titlestr;
    this.descstr = descstr;
    this.clearstr = clearstr;
    this.okstr = okstr;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    title = findViewById(R.id.title);
    desc = findViewById(R.id.desc);
    tv_clear = findViewById(R.id.tv_clear);
    tv_ok = findViewById(R.id.tv_ok);

    // Visibility is set in both branches, so the result does not depend on the layout's default.
    if (TextUtils.isEmpty(titlestr)) {
      title.setVisibility(GONE);
    } else {
      title.setText(titlestr);
      title.setVisibility(VISIBLE);
    }

    if (TextUtils.isEmpty(descstr)) {
      desc.setVisibility(GONE);
    } else {
      desc.setText(descstr);
      desc.setVisibility(VISIBLE);
    }

    if (TextUtils.isEmpty(clearstr)) {
      tv_clear.setVisibility(GONE);
    } else {
      tv_clear.setText(clearstr);
      tv_clear.setVisibility(VISIBLE);
    }

    if (TextUtils.isEmpty(okstr)) {
      tv_ok.setVisibility(GONE);
    } else {
      tv_ok.setText(okstr);
      tv_ok.setVisibility(VISIBLE);
    }

    // listener may be null; the dialog is dismissed either way.
    tv_clear.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != listener)
          listener.clearOK();
        dismiss();
      }
    });
    // OK mirrors cancel but reports selectOK instead of clearOK.
    tv_ok.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != listener)
          listener.selectOK();
        dismiss();
      }
    });
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_popup_desc1;
  }

  public interface SelectListener {
    void clearOK();

    void selectOK();
  }

}
