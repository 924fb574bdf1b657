package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of /api/banner/getBannerList: the floating buttons, the image carousel and the
 * three-image publicize strip, all lists of the same entry type.
 */
public class BannerListBean {
    /**
     * Gson leaves any of these lists null when its key is absent, so check before reading.
     */
    private List<DataBean> button;
    private List<DataBean> banner;
    private List<DataBean> publicize;

    public List<DataBean> getButton() {
        return button;
    }

    public List<DataBean> getBanner() {
        return banner;
    }

    public List<DataBean> getPublicize() {
        return publicize;
    }

    /**
     * One banner entry. image is shown; type and url say where a tap leads and title names a web
     * page (read by AdClickUtil.adclick).
     */
    public static class DataBean {
        private String title;
        private String image;
        private String type;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
