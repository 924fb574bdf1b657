package come.best.my.wawa.common.service.oksocket;

/**
 * First look at a websocket push: only its "type" ("info", "message", "zan"), which decides the
 * model the text is parsed into next.
 */
public class SWBean {
    /**
     * Only type is read at this step, and the other fields are ignored.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
