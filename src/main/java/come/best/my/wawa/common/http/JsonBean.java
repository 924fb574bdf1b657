/*
 * HttpClient reads this from every answer only to check code; on failure, MyException keeps msg
 * for display.
 */
package come.best.my.wawa.common.http;

/**
 * The server's envelope: {"code":1,"msg":"..","time":"..","data":..}; code 1 is success.
 */
public class JsonBean<T> {
    private int code;
    private String msg;
    private String time;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
