/*
 * Holds one product entry as an id, an image address, a title and two price strings. It can be
 * filled all at once through the five-argument constructor or piece by piece through setters, and
 * it does no checks or formatting.
 */
package com.zalbelia.homedoapp.bean;

public class HomeHuoPinBean {

    private int productId;
    private String imageUrl;
    private String title;
    /**
     * Both prices are kept as text, so whatever string is set is returned unchanged, with no
     * number parsing here.
     */
    private String leftPrice;
    private String rightPrice;

    public HomeHuoPinBean() {
    }

    public HomeHuoPinBean(int productId, String imageUrl, String title, String leftPrice, String rightPrice) {
        this.productId = productId;
        this.imageUrl = imageUrl;
        this.title = title;
        this.leftPrice = leftPrice;
        this.rightPrice = rightPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLeftPrice() {
        return leftPrice;
    }

    public int getProductId() {
        return productId;
    }

    public String getRightPrice() {
        return rightPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLeftPrice(String leftPrice) {
        this.leftPrice = leftPrice;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRightPrice(String rightPrice) {
        this.rightPrice = rightPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
