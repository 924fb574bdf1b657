/*
 * Holds one text value, advertisement_gold, behind a plain getter and setter with no checks.
 */
package come.best.my.wawa.bean;

public class AdvertisementBean {
    private String advertisement_gold;

    public String getAdvertisement_gold() {
        return advertisement_gold;
    }

    public void setAdvertisement_gold(String advertisement_gold) {
        this.advertisement_gold = advertisement_gold;
    }
}
