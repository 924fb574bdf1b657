/*
 * Callbacks a view implements to switch among loading, error, network-error, empty and finished
 * states.
 */
package come.best.my.wawa.common.interfaces;

public interface LoadingInterface {
    void showLoading();

    void showError();

    void showNetworkError();

    void showEmpty();

    void dismissLoading();

    interface OnClickListener {
        void onClick();
    }
}
