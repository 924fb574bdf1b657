/*
 * Binds a ShopDetail screen to its layout. The constructor finds each view by resource id under
 * the source view and stores it in the matching ShopDetail field. Every clickable view gets a
 * debouncing listener that forwards the click to target.onClick. The click views are also kept in
 * this object so that unbind can detach their listeners. unbind must run at most once: it clears
 * the target link, every bound field and every listener, and a second call throws.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.youth.banner.Banner;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.view.DecimalTextView;
import come.best.my.wawa.view.MyTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopDetail_ViewBinding implements Unbinder {
	/**
	 * Activity being bound. It is non-null from construction until unbind, and unbind uses null
	 * here to detect that it already ran.
	 */
	private ShopDetail target;

	/**
	 * Views that received click listeners, kept only so unbind can remove those listeners. The
	 * last four (addShopping, purchase, shoucang, kefu) have no matching field on the target, so
	 * this object holds their only reference.
	 */
	private View backClickView;
	private View gouwucheClickView;
	private View xuanzeviewClickView;
	private View fuwuviewClickView;
	private View addShoppingClickView;
	private View purchaseClickView;
	private View shoucangClickView;
	private View kefuClickView;

	/**
	 * Binds against the activity window's decor view, so the activity's content view must already
	 * be set, or the required lookups fail.
	 */
	public ShopDetail_ViewBinding(ShopDetail target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Lookups run in source order. A missing id or a view of the wrong type makes ButterKnife
	 * throw IllegalStateException at that step, and fields assigned before it stay set.
	 */
	public ShopDetail_ViewBinding(final ShopDetail target, View source) {
		this.target = target;

		// Scratch variable, reused for each view that needs both a field and a listener.
		View view;
		target.mSV = Utils.findRequiredViewAsType(source, R.id.cd_sv, "field 'mSV'", NestedScrollView.class);
		target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
		target.xiangqingview = Utils.findRequiredViewAsType(source, R.id.xiangqingview, "field 'xiangqingview'", LinearLayout.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.cd_banner, "field 'banner'", Banner.class);
		target.cd_ll = Utils.findRequiredViewAsType(source, R.id.cd_ll, "field 'cd_ll'", RelativeLayout.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
		// findRequiredView followed by castView ensures the same instance is stored on the target
		// and receives the listener. The quoted description only appears in the error message if
		// the lookup fails.
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
		backClickView = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled, then calls doClick. Every handler in this class calls the same target.onClick,
		// so that method must branch on the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.gouwuche, "field 'gouwuche' and method 'onClick'");
		target.gouwuche = Utils.castView(view, R.id.gouwuche, "field 'gouwuche'", ImageView.class);
		gouwucheClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", DecimalTextView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MyTextView.class);
		target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", MyTextView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", DecimalTextView.class);
		target.xuzhilistview = Utils.findRequiredViewAsType(source, R.id.xuzhilistview, "field 'xuzhilistview'", NoScrollListView.class);
		target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", MyTextView.class);
		view = Utils.findRequiredView(source, R.id.xuanzeview, "field 'xuanzeview' and method 'onClick'");
		target.xuanzeview = Utils.castView(view, R.id.xuanzeview, "field 'xuanzeview'", LinearLayout.class);
		xuanzeviewClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fuwuview, "field 'fuwuview' and method 'onClick'");
		target.fuwuview = Utils.castView(view, R.id.fuwuview, "field 'fuwuview'", LinearLayout.class);
		fuwuviewClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
		target.caozuoview = Utils.findRequiredViewAsType(source, R.id.caozuoview, "field 'caozuoview'", LinearLayout.class);
		target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
		target.collectimg = Utils.findRequiredViewAsType(source, R.id.collectimg, "field 'collectimg'", ImageView.class);
		target.collecttext = Utils.findRequiredViewAsType(source, R.id.collecttext, "field 'collecttext'", TextView.class);
		// Click-only view: it gets no field on the target, and the reference is saved solely for
		// unbind.
		view = Utils.findRequiredView(source, R.id.bt_addShopping, "method 'onClick'");
		addShoppingClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_purchase, "method 'onClick'");
		purchaseClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.shoucangview, "method 'onClick'");
		shoucangClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
		kefuClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Copies the target to a local and clears the member before touching the fields, so a
		// repeated unbind fails the null check instead of clearing a second time.
		ShopDetail target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSV = null;
		target.web = null;
		target.xiangqingview = null;
		target.banner = null;
		target.cd_ll = null;
		target.indicator = null;
		target.back = null;
		target.gouwuche = null;
		target.huaxian = null;
		target.tabLayout = null;
		target.title = null;
		target.desc = null;
		target.price = null;
		target.xuzhilistview = null;
		target.xuanze = null;
		target.xuanzeview = null;
		target.fuwuview = null;
		target.fuwu = null;
		target.caozuoview = null;
		target.number = null;
		target.collectimg = null;
		target.collecttext = null;

		// Listeners are removed through the saved views, because the target fields for these views
		// were nulled above or never existed.
		backClickView.setOnClickListener(null);
		backClickView = null;
		gouwucheClickView.setOnClickListener(null);
		gouwucheClickView = null;
		xuanzeviewClickView.setOnClickListener(null);
		xuanzeviewClickView = null;
		fuwuviewClickView.setOnClickListener(null);
		fuwuviewClickView = null;
		addShoppingClickView.setOnClickListener(null);
		addShoppingClickView = null;
		purchaseClickView.setOnClickListener(null);
		purchaseClickView = null;
		shoucangClickView.setOnClickListener(null);
		shoucangClickView = null;
		kefuClickView.setOnClickListener(null);
		kefuClickView = null;
	}
}
