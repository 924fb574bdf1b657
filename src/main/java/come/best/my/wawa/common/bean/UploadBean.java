package come.best.my.wawa.common.bean;

/**
 * One uploaded image, as UpdateImageUtil hands it to OnUpdateImgListener. url / fullurl are the
 * upload answer (relative path / full address); filePath is the address the screens use (shown,
 * sent on as avatar / images), image_wh the picked image's size.
 */
public class UploadBean {
    private String url;
    private String fullurl;
    private String filePath;
    /**
     * Width and height of the image, sent on as JSON {"w":"..","h":".."} with a post's cover.
     */
    private ImageWhBean image_wh;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFullurl() {
        return fullurl;
    }

    public void setFullurl(String fullurl) {
        this.fullurl = fullurl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ImageWhBean getImage_wh() {
        return image_wh;
    }

    public void setImage_wh(ImageWhBean image_wh) {
        this.image_wh = image_wh;
    }

    /**
     * The address, so a List of these joins to "[a, b]" where a list's toString() is sent
     * (TuiHuo/TuiKuan desc_image).
     */
    @Override
    public String toString() {
        // Null when filePath was never set; a joined list then shows "null" in that place.
        return filePath;
    }

    public static class ImageWhBean {
        private String w;
        private String h;

        /**
         * Kept as strings, so they serialize as quoted values, for example {"w":"640","h":"480"}.
         */
        public ImageWhBean(String w, String h) {
            this.w = w;
            this.h = h;
        }

        public String getW() {
            return w;
        }

        public String getH() {
            return h;
        }
    }
}
