package come.best.my.wawa.common.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment base; show(manager, tag, true) also works after the host saved its state.
 */
public class BaseDialogFragment extends DialogFragment {

    public void show(FragmentManager manager, String tag, boolean allowStateLoss) {
        if (allowStateLoss) {
            // This avoids the IllegalStateException that show() throws after onSaveInstanceState,
            // but the dialog is dropped if the host is later restored.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }
}
