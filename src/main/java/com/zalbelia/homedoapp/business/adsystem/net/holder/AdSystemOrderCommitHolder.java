/*
 * Groups the values of an order commit in one flat object plus a nested AdSystemGoodsInfo. The
 * nested object names the ad plan detail, quantity, sale unit, business type and sale start time.
 * The caller fills the top-level fields and attaches the goods part with setAdGoodsAReq. Nothing
 * is computed, validated or copied on the way in or out.
 */
package com.zalbelia.homedoapp.business.adsystem.net.holder;

public class AdSystemOrderCommitHolder {

    /**
     * Null until setAdGoodsAReq is called; it is the only nested object in this class.
     */
    private AdSystemGoodsInfo adGoodsAReq;
    private String hebi;
    private String phoneNumber;
    /**
     * platform and purchaseType are bare ints with no named constants here, and they read 0 while
     * unset.
     */
    private int platform;
    /**
     * price and hebi are kept as Strings, so no rounding or number parsing happens in this class.
     * Any arithmetic on amounts is left to the code that reads them.
     */
    private String price;
    private int purchaseType;
    private String remark;
    private int userId;
    private String userName;
    /**
     * invoiceId is a String while userId is an int, so an unset invoiceId reads null and an unset
     * userId reads 0.
     */
    private String invoiceId;

    public AdSystemGoodsInfo getAdGoodsAReq() {
        return adGoodsAReq;
    }

    public void setAdGoodsAReq(AdSystemGoodsInfo adGoodsAReq) {
        this.adGoodsAReq = adGoodsAReq;
    }

    public String getHebi() {
        return hebi;
    }

    public void setHebi(String hebi) {
        this.hebi = hebi;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * The goods part mixes types: the plan detail id and sale start time are Strings, while
     * quantity, saleUnit and bizType are ints that default to 0.
     */
    public static class AdSystemGoodsInfo {

        private String advertisingPlanDetailId;
        private int quantity;
        private int saleUnit;
        private int bizType;
        private String saleStartTime;

        public String getAdvertisingPlanDetailId() {
            return advertisingPlanDetailId;
        }

        public void setAdvertisingPlanDetailId(String advertisingPlanDetailId) {
            this.advertisingPlanDetailId = advertisingPlanDetailId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(int saleUnit) {
            this.saleUnit = saleUnit;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public String getSaleStartTime() {
            return saleStartTime;
        }

        public void setSaleStartTime(String saleStartTime) {
            this.saleStartTime = saleStartTime;
        }
    }
}
