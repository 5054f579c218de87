/*
 * Describes one course card with its image, title, name, head image, start time, person count and
 * attached shop items. The same type fills two lists in LiveMainBean and one in LiveLessonsBean,
 * so a field change here reaches all of them at once. The nested ShopData mirrors
 * LiveLessonsResult's ProductListBean field for field. That lets a course item from that result be
 * copied over without losing product data.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;
import java.util.List;

public class LiveLimitTimeShopBean implements Serializable {

    /**
     * An int, 0 when never set, so 0 cannot be told apart from a missing value. The result classes
     * keep status as a String. Copying one into this field needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private int state;
    private String courseId;
    private String imgUrl;
    private String name;
    private String title;
    /**
     * The person count is kept as a String, the same type as watchNum in the result classes, so it
     * copies across without conversion.
     */
    private String personNum;
    private String headUrl;
    /**
     * A field literally named "object". It is a plain String, not a reference to another object.
     */
    private String object;
    /**
     * Start time as raw text. Nothing here parses or checks it.
     */
    private String startTime;
    private String playImgOTO;
    private String playImgSTN;
    /**
     * Shop items for this card. The list is null until set and is returned as stored, not copied.
     */
    private List<ShopData> shopItems;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPlayImgOTO() {
        return playImgOTO;
    }

    public void setPlayImgOTO(String playImgOTO) {
        this.playImgOTO = playImgOTO;
    }

    public String getPlayImgSTN() {
        return playImgSTN;
    }

    public void setPlayImgSTN(String playImgSTN) {
        this.playImgSTN = playImgSTN;
    }

    public List<ShopData> getShopItems() {
        return shopItems;
    }

    public void setShopItems(List<ShopData> shopItems) {
        this.shopItems = shopItems;
    }

    /**
     * One shop item attached to the card. It has the same fields as
     * LiveLessonsResult.DataBean.ItemsBeanX.ProductListBean.
     */
    public static class ShopData implements Serializable {

        private String productId;
        private String productName;
        private String priceText;
        /**
         * This is 0.0 when unset. priceText is kept separately and is never derived from it.
         */
        private double price;
        private String url;
        /**
         * This is boxed, so null is possible. Unboxing a null here throws NullPointerException.
         */
        private Integer type;
        private String shopName;
        private String shopUrl;
        private String shopWapUrl;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public String getShopWapUrl() {
            return shopWapUrl;
        }

        public void setShopWapUrl(String shopWapUrl) {
            this.shopWapUrl = shopWapUrl;
        }
    }
}
