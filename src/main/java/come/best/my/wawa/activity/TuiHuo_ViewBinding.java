/*
 * Binds TuiHuo's nine annotated fields to views found under the source view. It attaches
 * debouncing listeners for three ids that forward to TuiHuo.onClick, and keeps those views so
 * unbind can detach them. unbind clears the target, the fields and the listeners, and throws if it
 * is called again.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.view.DecimalTextView;

public class TuiHuo_ViewBinding implements Unbinder {
	private TuiHuo target;

	private View xuanzeClickView;
	private View wuliuClickView;
	private View tijiaoClickView;

	/**
	 * Uses the window's decor view as the source, so the content view must already be set.
	 */
	public TuiHuo_ViewBinding(TuiHuo target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * A missing id or wrong view type throws IllegalStateException at that lookup, leaving earlier
	 * fields assigned.
	 */
	public TuiHuo_ViewBinding(final TuiHuo target, View source) {
		this.target = target;

		View view;
		target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
		target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", EditText.class);
		target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
		target.wuliuname = Utils.findRequiredViewAsType(source, R.id.wuliuname, "field 'wuliuname'", TextView.class);
		target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridviewimg, "field 'noScrollgridview'", NoScrollGridView.class);
		target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", DecimalTextView.class);
		// The same instance becomes target.xuanze and receives the listener; the reason popup
		// writes its result into it.
		view = Utils.findRequiredView(source, R.id.xuanze, "field 'xuanze' and method 'onClick'");
		target.xuanze = Utils.castView(view, R.id.xuanze, "field 'xuanze'", TextView.class);
		xuanzeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", EditText.class);
		target.jijianrenphone = Utils.findRequiredViewAsType(source, R.id.jijianrenphone, "field 'jijianrenphone'", EditText.class);
		// wuliu and tijiao are click-only: they have no field, and their references exist only for
		// unbind.
		view = Utils.findRequiredView(source, R.id.wuliu, "method 'onClick'");
		wuliuClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tijiao, "method 'onClick'");
		tijiaoClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Clears the member first, so a repeated unbind hits the null check and throws.
		TuiHuo target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listview = null;
		target.yijian = null;
		target.num = null;
		target.wuliuname = null;
		target.noScrollgridview = null;
		target.heji = null;
		target.xuanze = null;
		target.danhao = null;
		target.jijianrenphone = null;

		xuanzeClickView.setOnClickListener(null);
		xuanzeClickView = null;
		wuliuClickView.setOnClickListener(null);
		wuliuClickView = null;
		tijiaoClickView.setOnClickListener(null);
		tijiaoClickView = null;
	}
}
