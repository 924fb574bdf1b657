package come.best.my.wawa.fragment;

import android.os.Bundle;
import android.view.View;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.them.Eyes;

/**
 * 首页 (MainActivity tab 0): pads its top by the status bar and hosts the home content page
 * HomeOneFragment as a child fragment.
 */
public class HomeFragment extends BaseFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        View topview = mRoot.findViewById(R.id.topview);
        // Pads by the status bar height so the top content sits below the status bar.
        topview.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        // After a state restore the child fragment manager has already put the page back.
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // commit runs asynchronously, so HomeOneFragment is attached after initView returns,
            // not during it.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_content, HomeOneFragment.newInstance())
                    .commit();
        }
    }
}
