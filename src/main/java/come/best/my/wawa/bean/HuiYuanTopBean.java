package come.best.my.wawa.bean;

/**
 * One membership card of the HuiYuan pager. Built locally: ok is whether that membership is
 * active, bg and img are drawable/mipmap resource ids.
 */
public class HuiYuanTopBean {
    private boolean ok;
    private String title;
    private int bg;
    private int img;

    /**
     * The argument order is ok, title, bg, img. bg and img are both int ids, so swapping them
     * still compiles but shows the wrong images.
     */
    public HuiYuanTopBean(boolean ok, String title, int bg, int img) {
        this.ok = ok;
        this.title = title;
        this.bg = bg;
        this.img = img;
    }

    public boolean isOK() {
        return ok;
    }

    public void setOK(boolean ok) {
        this.ok = ok;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
