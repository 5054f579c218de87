/*
 * Holds the decoded detail response for one order. The top-level object carries a single DataBean,
 * which groups the order's demand, invoice, price summary, order record and provider as separate
 * nested objects, plus an order-work id and an appraise flag. The classes hold state only: every
 * accessor reads or writes its own field with no checks, conversion or copying, so a list passed
 * to a setter is the same list its getter later returns. DataBean and all five nested classes
 * implement Serializable, so a filled DataBean can be written out with standard Java serialization
 * as one object graph.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 维修订单详情
 */
public class WyOrderDetailBean extends NewBaseHttpResult {

    /**
     * Null until setData is called; nothing here creates a DataBean, so callers must check for
     * null before reaching any nested object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of a DataBean walks every non-transient field, so each referenced object
     * must itself be serializable or writing fails with NotSerializableException. That includes
     * the elements of the statistics lists in Demand and OfferStatisticsResp.
     */
    public static class DataBean implements Serializable{

        /**
         * Each nested object is null when never set, so a chained read such as
         * getDemand().getAddress() needs a null check on the outer object first.
         */
        private Demand demand;
        /**
         * The field is named isAppraise but its accessors are isAppraise() and setAppraise. Code
         * that binds by field name sees isAppraise, while code that follows JavaBeans accessor
         * naming sees a property called appraise, so renaming either side can break one of the
         * two. Being a primitive, it reads false whenever it was never set.
         */
        private boolean isAppraise;
        private Invoice invoice;
        private OfferStatisticsResp offerStatisticsResp;
        private Order order;
        /**
         * Only a getter is declared for this field, so it stays null unless something assigns the
         * field directly.
         */
        private String orderWorkId;
        private Provider provider;

        public Demand getDemand() {
            return demand;
        }

        public Invoice getInvoice() {
            return invoice;
        }

        public OfferStatisticsResp getOfferStatisticsResp() {
            return offerStatisticsResp;
        }

        public Order getOrder() {
            return order;
        }

        public String getOrderWorkId() {
            return orderWorkId;
        }

        public Provider getProvider() {
            return provider;
        }

        public boolean isAppraise() {
            return isAppraise;
        }

        public void setAppraise(boolean appraise) {
            isAppraise = appraise;
        }

        public void setDemand(Demand demand) {
            this.demand = demand;
        }

        public void setInvoice(Invoice invoice) {
            this.invoice = invoice;
        }

        public void setOfferStatisticsResp(OfferStatisticsResp offerStatisticsResp) {
            this.offerStatisticsResp = offerStatisticsResp;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public void setProvider(Provider provider) {
            this.provider = provider;
        }
    }

    //需求
    public static class Demand implements Serializable{
        private String address;
        /**
         * Money-like values in Demand are kept as String, exactly as received. They must be parsed
         * before any arithmetic, and parsing fails on null or non-numeric text.
         */
        private String areaRemoteCost;
        private String cityName;
        private String contactName;
        private String contactPhone;
        private String demandId;
        /**
         * The element type comes from ConfirmInfoBean. The list reference is stored and returned
         * as is, so changes made through the getter's result are visible to every holder of this
         * Demand.
         */
        private List<ConfirmInfoBean.DemandOfferStatistics> demandOfferStatistics;
        private String demandType;
        private String districtName;
        /**
         * Primitive booleans default to false, so a demand whose flags were never set cannot be
         * told apart from one explicitly marked as not night work or not remote. The accessors are
         * isNightWork/setNightWork and isRemoteArea/setRemoteArea, so the bean-style property
         * names drop the "is".
         */
        private boolean isNightWork;
        private boolean isRemoteArea;
        /**
         * The same three amount fields and the statistics list also appear in OfferStatisticsResp.
         * The two copies are independent fields, and nothing here keeps them in step.
         */
        private String offerServiceSalePrice;
        private String provinceName;
        private String realWorkContent;
        private String supplementServiceAmount;
        /**
         * Work dates are plain strings with no format enforced here, so any comparison or ordering
         * needs parsing by the caller.
         */
        private String workEndDate;
        private String workStartDate;

        public String getAddress() {
            return address;
        }

        public String getAreaRemoteCost() {
            return areaRemoteCost;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDemandId() {
            return demandId;
        }

        public List<ConfirmInfoBean.DemandOfferStatistics> getDemandOfferStatistics() {
            return demandOfferStatistics;
        }

        public String getDemandType() {
            return demandType;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getOfferServiceSalePrice() {
            return offerServiceSalePrice;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRealWorkContent() {
            return realWorkContent;
        }

        public String getSupplementServiceAmount() {
            return supplementServiceAmount;
        }

        public String getWorkEndDate() {
            return workEndDate;
        }

        public String getWorkStartDate() {
            return workStartDate;
        }

        public boolean isNightWork() {
            return isNightWork;
        }

        public boolean isRemoteArea() {
            return isRemoteArea;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaRemoteCost(String areaRemoteCost) {
            this.areaRemoteCost = areaRemoteCost;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public void setDemandOfferStatistics(List<ConfirmInfoBean.DemandOfferStatistics> demandOfferStatistics) {
            this.demandOfferStatistics = demandOfferStatistics;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setNightWork(boolean nightWork) {
            isNightWork = nightWork;
        }

        public void setOfferServiceSalePrice(String offerServiceSalePrice) {
            this.offerServiceSalePrice = offerServiceSalePrice;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRealWorkContent(String realWorkContent) {
            this.realWorkContent = realWorkContent;
        }

        public void setRemoteArea(boolean remoteArea) {
            isRemoteArea = remoteArea;
        }

        public void setSupplementServiceAmount(String supplementServiceAmount) {
            this.supplementServiceAmount = supplementServiceAmount;
        }

        public void setWorkEndDate(String workEndDate) {
            this.workEndDate = workEndDate;
        }

        public void setWorkStartDate(String workStartDate) {
            this.workStartDate = workStartDate;
        }
    }

    //发票
    public static class Invoice implements Serializable{
        /**
         * Every Invoice field is a nullable String with no validation, so display or submit code
         * must handle missing bank, tax and mailing details itself.
         */
        private String accountNumber;
        private String companyAddress;
        private String companyPhone;
        private String depositBank;
        private String expressAddress;
        private String expressCityName;
        private String expressDistrictName;
        private String expressName;
        private String expressPhone;
        private String expressProvinceName;
        private String invoiceContent;
        /**
         * Medium and mode are free strings; no set of allowed values is checked here.
         */
        private String invoiceMedium;
        private String invoiceMode;
        private String invoiceTitle;
        private String taxNumber;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getDepositBank() {
            return depositBank;
        }

        public String getExpressAddress() {
            return expressAddress;
        }

        public String getExpressCityName() {
            return expressCityName;
        }

        public String getExpressDistrictName() {
            return expressDistrictName;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressPhone() {
            return expressPhone;
        }

        public String getExpressProvinceName() {
            return expressProvinceName;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getInvoiceMedium() {
            return invoiceMedium;
        }

        public String getInvoiceMode() {
            return invoiceMode;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public void setDepositBank(String depositBank) {
            this.depositBank = depositBank;
        }

        public void setExpressAddress(String expressAddress) {
            this.expressAddress = expressAddress;
        }

        public void setExpressCityName(String expressCityName) {
            this.expressCityName = expressCityName;
        }

        public void setExpressDistrictName(String expressDistrictName) {
            this.expressDistrictName = expressDistrictName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setExpressPhone(String expressPhone) {
            this.expressPhone = expressPhone;
        }

        public void setExpressProvinceName(String expressProvinceName) {
            this.expressProvinceName = expressProvinceName;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceMedium(String invoiceMedium) {
            this.invoiceMedium = invoiceMedium;
        }

        public void setInvoiceMode(String invoiceMode) {
            this.invoiceMode = invoiceMode;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
        }
    }

    //offer
    public static class OfferStatisticsResp implements Serializable{
        /**
         * A price summary with the same shape as the amount fields of Demand; the amounts stay as
         * text and need parsing before use in calculations.
         */
        private String areaRemoteCost;
        private List<ConfirmInfoBean.DemandOfferStatistics> demandOfferStatistics;
        private String offerServiceSalePrice;
        private String supplementServiceAmount;

        public String getAreaRemoteCost() {
            return areaRemoteCost;
        }

        public List<ConfirmInfoBean.DemandOfferStatistics> getDemandOfferStatistics() {
            return demandOfferStatistics;
        }

        public String getOfferServiceSalePrice() {
            return offerServiceSalePrice;
        }

        public String getSupplementServiceAmount() {
            return supplementServiceAmount;
        }

        public void setAreaRemoteCost(String areaRemoteCost) {
            this.areaRemoteCost = areaRemoteCost;
        }

        public void setDemandOfferStatistics(List<ConfirmInfoBean.DemandOfferStatistics> demandOfferStatistics) {
            this.demandOfferStatistics = demandOfferStatistics;
        }

        public void setOfferServiceSalePrice(String offerServiceSalePrice) {
            this.offerServiceSalePrice = offerServiceSalePrice;
        }

        public void setSupplementServiceAmount(String supplementServiceAmount) {
            this.supplementServiceAmount = supplementServiceAmount;
        }
    }

    //订单
    public static class Order implements Serializable{
        private String createdTime;
        /**
         * Order carries two identifiers, id as a String and orderId as a long, each with its own
         * getter and setter, and nothing here ties the two together.
         */
        private String id;
        /**
         * The accessors are isInvoice() and setInvoice, so the bean-style property is invoice.
         * This flag is separate from DataBean's invoice object, which can be null whatever the
         * flag holds.
         */
        private boolean isInvoice;
        /**
         * Being a primitive long, an order id that was never set reads as 0 rather than null.
         */
        private long orderId;
        private String orderNo;
        /**
         * Status is held as a number with a separate display text in orderStatusName. No mapping
         * between them is kept, so setting one leaves the other unchanged, and the number reads 0
         * when never set.
         */
        private int orderStatus;
        private String orderStatusName;
        private String remark;

        public String getCreatedTime() {
            return createdTime;
        }

        public String getId() {
            return id;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isInvoice() {
            return isInvoice;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoice(boolean invoice) {
            isInvoice = invoice;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }


    //服务提供商
    public static class Provider implements Serializable{
        /**
         * authType is kept as a String; no allowed values are checked here.
         */
        private String  authType;
        /**
         * Stored as text and not validated as a URL.
         */
        private String avatarUrl;
        private String companyName;
        private String name;
        private String phone;
        /**
         * A String identifier held separately from name and companyName.
         */
        private String uid;

        public String getAuthType() {
            return authType;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUid() {
            return uid;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

}
