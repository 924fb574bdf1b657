package come.best.my.wawa.bean;

/**
 * Gson model of the invitation answer: url is the share link, imgurl the poster image.
 */
public class InvitationBean {
    /**
     * Both are null when the answer lacks them. The setters let a caller fill them locally.
     */
    private String url;
    private String imgurl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
