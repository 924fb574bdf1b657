package come.best.my.wawa.common.bean;

/**
 * Gson model of the start-game answer; guarantee "1" means this play is under the price
 * guarantee (the rooms then show BaoJiaPopup).
 */
public class StartGameBean {
    /**
     * Kept as the raw string from the answer; null when the field is absent.
     */
    private String guarantee;

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }
}
