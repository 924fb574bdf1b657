/*
 * Deserialized answer holding two card offers, week and month, both with the same CardBean shape.
 * Id, texts, image and price are all strings. A card is null when its key is missing from the
 * response.
 */
package come.best.my.wawa.bean;

/**
 * Gson model of /api/recharge.card/getCardList: the week card and the month card.
 */
public class CardListBean {
    /**
     * Gson fills week and month by field name, so renaming either field stops it from being
     * filled.
     */
    private CardBean week;
    private CardBean month;

    public CardBean getWeek() {
        return week;
    }

    public CardBean getMonth() {
        return month;
    }

    /**
     * One card offer. price is a string such as "30.00".
     */
    public static class CardBean {
        private String id;
        private String title;
        private String image;
        private String price;
        private String describe;
        private String remark;
        private String tip;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getDescribe() {
            return describe;
        }

        public String getRemark() {
            return remark;
        }

        public String getTip() {
            return tip;
        }
    }
}
