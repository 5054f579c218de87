/*
 * Serializable holder for one product line of an integrated order detail: text fields for product,
 * price, service and remark data, one int apply state, and three boolean flags. Every accessor
 * reads or writes its field directly, with no conversion or checks. Values such as amount and
 * count are kept as String, so callers must parse them themselves.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go into an Intent extra or Bundle through
 * putExtra(String, Serializable). Every field here is a String, int or boolean, so default
 * serialization covers them all.
 */
public class IntegrateOrderDetailProListBean implements Serializable {
    private String amount;
    private String applyId;
    /**
     * The only int among the apply and product data; an unset value reads as 0, the Java default.
     */
    private int applyState;
    private String brandName;
    private String count;
    private String id;
    private String offer;
    private String originalProductName;
    private String paramRemark;
    private String priceMaturityDate;
    private String priceRemark;
    private String productId;
    private String productModel;
    private String productName;
    private String productUnit;
    private String projectName;
    private String recommendParamRemark;
    private String remark;
    private String singlePriceForEdit;
    private String systemName;
    /**
     * The four zbService fields have getters but no setters in this class; a plain new instance
     * returns null for each.
     */
    private String zbServiceAmount;
    private String zbServiceId;
    private String zbServiceName;
    private String zbServicePrice;
    /**
     * Both flags start true, so a newly constructed item counts as selected and shown until
     * setSelected(false) or setShow(false) is called.
     */
    private boolean selected = true;
    private boolean show = true;

    /**
     * The getter and setter use the property name selectWork for the isSelectWork field declared
     * below; that field defaults to false, unlike selected and show.
     */
    public boolean isSelectWork() {
        return isSelectWork;
    }

    public void setSelectWork(boolean selectWork) {
        isSelectWork = selectWork;
    }

    private boolean isSelectWork;




    /**
     * Setting this flag changes no other field, so selected, show and selectWork vary
     * independently of one another.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public void setSinglePriceForEdit(String singlePriceForEdit) {
        this.singlePriceForEdit = singlePriceForEdit;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getAmount() {
        return amount;
    }

    public String getApplyId() {
        return applyId;
    }

    public int getApplyState() {
        return applyState;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getOffer() {
        return offer;
    }

    public String getOriginalProductName() {
        return originalProductName;
    }

    public String getParamRemark() {
        return paramRemark;
    }

    public String getPriceMaturityDate() {
        return priceMaturityDate;
    }

    public String getPriceRemark() {
        return priceRemark;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRecommendParamRemark() {
        return recommendParamRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSinglePriceForEdit() {
        return singlePriceForEdit;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getZbServiceAmount() {
        return zbServiceAmount;
    }

    public String getZbServiceId() {
        return zbServiceId;
    }

    public String getZbServiceName() {
        return zbServiceName;
    }

    public String getZbServicePrice() {
        return zbServicePrice;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setOriginalProductName(String originalProductName) {
        this.originalProductName = originalProductName;
    }

    public void setParamRemark(String paramRemark) {
        this.paramRemark = paramRemark;
    }

    public void setPriceMaturityDate(String priceMaturityDate) {
        this.priceMaturityDate = priceMaturityDate;
    }

    public void setPriceRemark(String priceRemark) {
        this.priceRemark = priceRemark;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecommendParamRemark(String recommendParamRemark) {
        this.recommendParamRemark = recommendParamRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
}
