/*
 * Binds a TimePopup's views through ButterKnife's Utils. The constructor looks up three required
 * views in source and stores them on the target's fields. It then puts debounced click listeners
 * on three more views, and each of those listeners forwards to target.onClick. unbind undoes both
 * steps by nulling the target's view fields and removing the listeners from the saved clickable
 * views. It may be called only once for each binding.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class TimePopup_ViewBinding implements Unbinder {
    private TimePopup target;

    private View view7f080229;
    private View view7f0801d8;
    private View view7f080400;

    /**
     * Passing target as its own source means every id is searched for inside the popup view
     * itself.
     */
    public TimePopup_ViewBinding(TimePopup target) {
        this(target, target);
    }

    public TimePopup_ViewBinding(final TimePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so the layout must contain every id listed here.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tuijianview = Utils.findRequiredViewAsType(source, R.id.tuijianview, "field 'tuijianview'", LinearLayout.class);
        target.daojishi = Utils.findRequiredViewAsType(source, R.id.daojishi, "field 'daojishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
        // The view is kept in a field so that unbind can later detach the listener it is about to
        // receive.
        view7f080229 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls
        // target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
        view7f0801d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quguanguang, "method 'onClick'");
        view7f080400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimePopup target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.tuijianview = null;
        target.daojishi = null;

        // Removing the listeners drops their references to target, which would otherwise keep the
        // popup reachable through these views.
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
        view7f0801d8.setOnClickListener(null);
        view7f0801d8 = null;
        view7f080400.setOnClickListener(null);
        view7f080400 = null;
    }
}
