/*
 * Binds nine MyTextView fields of FaHuoOrderDetailFragment to views in its layout and sends clicks
 * on the xianlu view to the fragment's onClick; unbind undoes all of this. The constructor looks
 * up each view by id through Utils, which fails if a view is missing or has another type. It keeps
 * the xianlu view in a field so unbind can remove its listener later.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.view.MyTextView;

public class FaHuoOrderDetailFragment_ViewBinding implements Unbinder {
    private FaHuoOrderDetailFragment target;

    private View view7f0805ee;

    public FaHuoOrderDetailFragment_ViewBinding(final FaHuoOrderDetailFragment target, View source) {
        this.target = target;

        View view;
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", MyTextView.class);
        target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", MyTextView.class);
        target.dizhi1 = Utils.findRequiredViewAsType(source, R.id.dizhi1, "field 'dizhi1'", MyTextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", MyTextView.class);
        target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", MyTextView.class);
        target.licheng = Utils.findRequiredViewAsType(source, R.id.licheng, "field 'licheng'", MyTextView.class);
        target.chetype = Utils.findRequiredViewAsType(source, R.id.chetype, "field 'chetype'", MyTextView.class);
        target.huowu = Utils.findRequiredViewAsType(source, R.id.huowu, "field 'huowu'", MyTextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", MyTextView.class);
        view = Utils.findRequiredView(source, R.id.xianlu, "method 'onClick'");
        view7f0805ee = view;
        // DebouncingOnClickListener passes each accepted click to doClick, which forwards the
        // clicked view to target.onClick, so the fragment's switch on view id handles it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaHuoOrderDetailFragment target = this.target;
        // target is cleared before the fields, so a second unbind call fails with this exception
        // instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.dizhi = null;
        target.dizhi1 = null;
        target.desc = null;
        target.desc1 = null;
        target.licheng = null;
        target.chetype = null;
        target.huowu = null;
        target.price = null;

        // Removing the listener drops the anonymous listener's reference to the fragment, so the
        // view no longer keeps the fragment reachable.
        view7f0805ee.setOnClickListener(null);
        view7f0805ee = null;
    }
}
