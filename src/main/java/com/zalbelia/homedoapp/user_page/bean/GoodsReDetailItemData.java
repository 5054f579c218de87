/*
 * Extends GoodsReOrBackItemData with the details of one return or complaint. It holds an order id,
 * a numeric type and final type, a return address, a contact phone and contact info, a problem
 * description and proof, and handling and final handling text. It also records the current stage
 * of the platform complaint flow and of the platform return flow.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.homedoapp.bean.member.GoodsReOrBackItemData;

/**
 * 商品的详细返回数据类
 */

public class GoodsReDetailItemData extends GoodsReOrBackItemData{
    /**
     * Stages of the platform complaint flow, stored in platformCom.
     */
    public enum PLATFORMCOMPLAINT{
        APPLY,DEAL,COMPICATE,CHECK
    }
    /**
     * Stages of the platform return flow, stored in platformReturn. APPLY and COMPICATE also exist
     * in PLATFORMCOMPLAINT, but they are constants of a different enum type and are not equal to
     * these.
     */
    public enum PLATFORMRETURN{
        APPLY,VERTIFY,RECIEVE,CHANGE,COMPICATE,CANCEL
    }
    private String orderId;
    /**
     * type and finalType are plain ints; this class gives no meaning to their values and checks no
     * range.
     */
    private int type;
    private int finalType;
    /**
     * The accessors pass values through unchanged; nothing here checks the format of the address
     * or the phone number.
     */
    private String recieveAddress;
    private String conPhoneNum;
    private PLATFORMCOMPLAINT platformCom;
    private PLATFORMRETURN platformReturn;
    /**
     * handleWay and finalWay hold the handling as text, separate from the numeric type and
     * finalType.
     */
    private String handleWay;
    private String finalWay;
    private String questionDesc;
    private String applyProof;
    private String contactInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFinalType() {
        return finalType;
    }

    public void setFinalType(int finalType) {
        this.finalType = finalType;
    }

    public String getConPhoneNum() {
        return conPhoneNum;
    }

    public void setConPhoneNum(String conPhoneNum) {
        this.conPhoneNum = conPhoneNum;
    }

    public PLATFORMCOMPLAINT getPlatformCom() {
        return platformCom;
    }

    public void setPlatformCom(PLATFORMCOMPLAINT platformCom) {
        this.platformCom = platformCom;
    }

    public PLATFORMRETURN getPlatformReturn() {
        return platformReturn;
    }

    public void setPlatformReturn(PLATFORMRETURN platformReturn) {
        this.platformReturn = platformReturn;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getFinalWay() {
        return finalWay;
    }

    public void setFinalWay(String finalWay) {
        this.finalWay = finalWay;
    }

    public String getRecieveAddress() {
        return recieveAddress;
    }

    public void setRecieveAddress(String recieveAddress) {
        this.recieveAddress = recieveAddress;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getApplyProof() {
        return applyProof;
    }

    public void setApplyProof(String applyProof) {
        this.applyProof = applyProof;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }
}
