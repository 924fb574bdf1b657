package come.best.my.wawa.bean;

/**
 * Gson model of one avatar decoration from /api/decorate/getDecorateList. grey_image is shown in
 * the list, color_image is worn; check is the local "owned" flag.
 */
public class DecorateBean {
    private String id;
    private String name;
    /**
     * Text as sent, shown beside the decoration.
     */
    private String condition;
    private String grey_image;
    private String color_image;
    /**
     * Not in the JSON; every parsed decoration starts with it false.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCondition() {
        return condition;
    }

    public String getGrey_image() {
        return grey_image;
    }

    public String getColor_image() {
        return color_image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
