package come.best.my.wawa.common.http;

/**
 * An answer whose code is not 1; the envelope (code, msg) is kept for callers that act on the code.
 */
public class MyException extends Exception {
    private final JsonBean errorBean;

    public MyException(JsonBean errorBean) {
        // A null msg leaves getMessage() null, so onMyError shows no toast.
        super(errorBean.getMsg());
        this.errorBean = errorBean;
    }

    public JsonBean getErrorBean() {
        return errorBean;
    }
}
