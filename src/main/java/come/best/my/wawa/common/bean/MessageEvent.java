package come.best.my.wawa.common.bean;

/**
 * EventBus event: a code (9001 login state, 9007 refresh hints, 9011 tab switch ...) and an
 * optional payload.
 */
public class MessageEvent<T> {
    private int code;
    private T data;

    /**
     * For codes that carry no payload; getData() then returns null.
     */
    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
