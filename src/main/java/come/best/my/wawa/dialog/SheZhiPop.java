package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.utils.SpUtil;

/**
 * Room sound settings, stored under the same SP keys as the Setting screen. Turning background
 * music on reports selectOK (the room plays it), off reports clearOK (the room stops it); the
 * operation sound is read by the room at each press.
 */
public class SheZhiPop extends CenterPopupView {
    SelectListener listener;
    Switch beijingmusic;
    Switch caozoumusic;

    public SheZhiPop(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        beijingmusic = findViewById(R.id.beijingmusic);
        caozoumusic = findViewById(R.id.caozoumusic);
        // Stored values are set before the listeners, so opening the popup changes nothing.
        beijingmusic.setChecked(SpUtil.getInstance().getBooleanValue("beijingmusic"));
        caozoumusic.setChecked(SpUtil.getInstance().getBooleanValue("caozoumusic"));
        beijingmusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored before the callback, so a room that reads the SP value there sees the new
                // one.
                SpUtil.getInstance().setBooleanValue("beijingmusic", isChecked);
                if (isChecked) {
                    // No null check: the popup needs a non-null listener.
                    listener.selectOK();
                } else {
                    listener.clearOK();
                }
            }
        });
        caozoumusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Nothing is reported; the room reads this value at each press.
                SpUtil.getInstance().setBooleanValue("caozoumusic", isChecked);
            }
        });
        findViewById(R.id.guanbi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing saves nothing more; each toggle is stored when it changes.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_shezhi;
    }

    public interface SelectListener {
        void clearOK();

        void selectOK();
    }
}
