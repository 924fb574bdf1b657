package come.best.my.wawa.bean;

/**
 * One amount cell of the phone-credit grid (HuaFei). Built locally, not parsed from JSON; select
 * marks the chosen cell.
 */
public class HuaFeiItemBean {
    private boolean select;
    private String money;

    /**
     * Both values come from the caller. money stays as display text, so nothing is rounded or
     * parsed here.
     */
    public HuaFeiItemBean(boolean select, String money) {
        this.select = select;
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
