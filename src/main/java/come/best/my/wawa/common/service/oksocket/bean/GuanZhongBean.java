package come.best.my.wawa.common.service.oksocket.bean;

import java.util.List;

/**
 * Websocket push {"type":"info","data":[...]}: everyone in the room; posted as event 9013.
 */
public class GuanZhongBean {
    private List<RoomUserBean> data;

    public List<RoomUserBean> getData() {
        return data;
    }

    public void setData(List<RoomUserBean> data) {
        this.data = data;
    }
}
