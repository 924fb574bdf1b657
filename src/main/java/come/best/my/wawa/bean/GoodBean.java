package come.best.my.wawa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a page of shop goods from /api/shopro.goods.goods/index, under "data".
 */
public class GoodBean {
    /**
     * Null when the page has no data; treat it as empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop goods item, in the list and in /api/shopro.goods.goods/detail. Serializable because
     * it is passed to ShopDetail as the "data" extra. price is a list whose first entry is shown;
     * sales, likes and views are integer strings. favorite is null when not a favourite.
     */
    public static class DataBean implements Serializable {
        /**
         * Holding this as an extra serializes everything below it. ImageWhBean, ParamsBean,
         * ServiceBean, SkuBean, FavoriteBean and ConfirmOrderBean.CurrentSkuPriceBean must stay
         * Serializable.
         */
        private String id;
        private String title;
        private String subtitle;
        private String image;
        private List<String> images;
        /**
         * Null when the JSON has no size; both values are text to parse.
         */
        private ImageWhBean image_wh;
        private String content;
        /**
         * Only the first entry is shown; an empty or null list has none, so check before get(0).
         */
        private List<String> price;
        private String original_price;
        private String stock;
        /**
         * Integer counts kept as text; parse before comparing or adding.
         */
        private String sales;
        private String likes;
        private String views;
        private List<ParamsBean> params;
        private List<ServiceBean> service;
        private List<SkuBean> skus;
        private List<ConfirmOrderBean.CurrentSkuPriceBean> sku_prices;
        /**
         * Gson makes an instance for any JSON object here, so non-null means favourite whatever it
         * contains. setFavorite(null) marks it unfavourited locally.
         */
        private FavoriteBean favorite;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImages() {
            return images;
        }

        public ImageWhBean getImage_wh() {
            return image_wh;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getStock() {
            return stock;
        }

        public String getSales() {
            return sales;
        }

        public String getLikes() {
            return likes;
        }

        public String getViews() {
            return views;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }

        /**
         * Price entries per SKU combination; goods_sku_ids is the comma-joined child ids.
         */
        public List<ConfirmOrderBean.CurrentSkuPriceBean> getSku_prices() {
            return sku_prices;
        }

        public FavoriteBean getFavorite() {
            return favorite;
        }

        public void setFavorite(FavoriteBean favorite) {
            this.favorite = favorite;
        }
    }

    /**
     * Cover image size in pixels, as strings.
     */
    public static class ImageWhBean implements Serializable {
        private String w;
        private String h;

        public String getW() {
            return w;
        }

        public String getH() {
            return h;
        }
    }

    /**
     * One goods parameter row, such as material.
     */
    public static class ParamsBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One service entry shown by name with its description.
     */
    public static class ServiceBean implements Serializable {
        private String name;
        private String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * A SKU group (such as colour) whose children are its options; select marks the chosen
     * option.
     */
    public static class SkuBean implements Serializable {
        private String id;
        private String name;
        private List<SkuBean> children;
        /**
         * Not in the JSON, so every option starts unselected.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SkuBean> getChildren() {
            return children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Present (non-null) when the user has this goods in favourites.
     */
    public static class FavoriteBean implements Serializable {
    }
}
