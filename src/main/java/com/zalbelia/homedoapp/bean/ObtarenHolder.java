/*
 * Carries product and promotion ids, a price string, an event id, an int type and a raw JSON
 * string, all through plain accessors.
 */
package com.zalbelia.homedoapp.bean;

public class ObtarenHolder {

    public static int JOINT_OPERATION = 2;
    public static int SELF_SUPPORTING = 1;
    private long productId;
    private long promotionId;
    private String price;
    private String eventId;
    /**
     * type is a plain int, and nothing here ties it to JOINT_OPERATION or SELF_SUPPORTING. A new
     * holder's type reads 0, which matches neither value.
     */
    private int type;

    private String jsonString;

    public String getEventId() {
        return eventId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public int getType() {
        return type;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
