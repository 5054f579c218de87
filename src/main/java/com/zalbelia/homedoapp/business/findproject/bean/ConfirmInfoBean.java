/*
 * Models a confirmation payload. Its data carries contact, address, work dates, price strings,
 * flags, an AppUserInvoiceV1Resp invoice record and a list of DemandOfferStatistics, one per
 * offer. Only a few DataBean fields have setters: the invoice record, the statistics list,
 * openInvice and remark. Those are the parts a caller can replace after the object is built; the
 * rest keep the values they were filled with. The invoice record and DataBean each hold their own
 * exist and operInvoice flags, which are separate fields with no link between them.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmInfoBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Invoice and delivery details. Every field except platformInvoiceCode, exist and operInvoice
     * has a setter, so an instance can be filled field by field, while those three keep their
     * initial or deserialized values.
     */
    public static class AppUserInvoiceV1Resp implements Serializable {
        private String accountNumber;
        private String companyAddress;
        private String companyPhone;
        private String depositBank;
        private String expressAddress;
        /**
         * Region codes use Integer rather than int, so a missing code stays null. Unboxing it into
         * an int, for instance passing getExpressCity() where an int is expected, throws
         * NullPointerException. The matching name strings are separate fields and are not derived
         * from the codes.
         */
        private Integer expressCity;
        private String expressCityName;
        private Integer expressDistrict;
        private String expressDistrictName;
        private String expressName;
        private String expressPhone;
        private Integer expressProvince;
        private String expressProvinceName;
        /**
         * invoiceMedium, invoiceMode and invoiceType are plain strings, not enums, so any text
         * value is stored as given.
         */
        private String invoiceContent;
        private String invoiceMedium;
        private String invoiceMode;
        private String invoiceTitle;
        private String invoiceType;
        private String platformInvoiceCode;
        private String taxNumber;
        /**
         * Both flags default to false when not set, and neither has a setter.
         */
        private boolean exist;
        private boolean operInvoice;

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

        public Integer getExpressCity() {
            return expressCity;
        }

        public String getExpressCityName() {
            return expressCityName;
        }

        public Integer getExpressDistrict() {
            return expressDistrict;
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

        public Integer getExpressProvince() {
            return expressProvince;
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

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getPlatformInvoiceCode() {
            return platformInvoiceCode;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public boolean isExist() {
            return exist;
        }

        public boolean isOperInvoice() {
            return operInvoice;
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

        public void setExpressCity(Integer expressCity) {
            this.expressCity = expressCity;
        }

        public void setExpressCityName(String expressCityName) {
            this.expressCityName = expressCityName;
        }

        public void setExpressDistrict(Integer expressDistrict) {
            this.expressDistrict = expressDistrict;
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

        public void setExpressProvince(Integer expressProvince) {
            this.expressProvince = expressProvince;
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

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
        }
    }

    public static class DataBean implements Serializable {
        private String address;
        private ConfirmInfoBean.AppUserInvoiceV1Resp appUserInvoiceV1Resp;
        /**
         * Money values are held as strings, so arithmetic needs parsing first. For example, new
         * BigDecimal("12.50").add(new BigDecimal("3")) gives 15.50, while joining the strings
         * would give "12.503".
         */
        private String areaRemoteCost;
        private String cityName;
        private String contactName;
        private String contactPhone;
        private String demandId;
        /**
         * May be null or empty. Each entry's serviceCount and totalSalePrice describe one offer
         * independently, and no total across entries is kept here.
         */
        private List<ConfirmInfoBean.DemandOfferStatistics> demandOfferStatistics;
        private String districtName;
        /**
         * offerServiceSalePrice and supplementServiceAmount are separate strings as well; nothing
         * here adds them to areaRemoteCost.
         */
        private String offerServiceSalePrice;
        private String provinceName;
        private String remark;
        private String supplementServiceAmount;
        /**
         * Dates are plain strings; this class does no parsing and no check that start comes before
         * end.
         */
        private String workEndDate;
        private String workStartDate;
        /**
         * These exist and operInvoice fields are distinct from the same-named fields in
         * appUserInvoiceV1Resp, so reading one tells nothing about the other.
         */
        private boolean exist;
        private boolean nightWork;
        /**
         * openInvice, spelled as it stands, is the only flag here with a setter. It is therefore
         * the one boolean a caller can toggle on an existing instance, and it defaults to false.
         */
        private boolean openInvice;
        private boolean operInvoice;
        /**
         * Defaults to false; areaRemoteCost is held separately and is not computed from this flag
         * here.
         */
        private boolean remoteArea;

        public String getAddress() {
            return address;
        }

        public ConfirmInfoBean.AppUserInvoiceV1Resp getAppUserInvoiceV1Resp() {
            return appUserInvoiceV1Resp;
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

        public String getDistrictName() {
            return districtName;
        }

        public String getOfferServiceSalePrice() {
            return offerServiceSalePrice;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRemark() {
            return remark;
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

        public boolean isExist() {
            return exist;
        }

        public boolean isNightWork() {
            return nightWork;
        }

        public boolean isOpenInvice() {
            return openInvice;
        }

        public boolean isOperInvoice() {
            return operInvoice;
        }

        public boolean isRemoteArea() {
            return remoteArea;
        }

        /**
         * Replaces the invoice record by reference; the previous object is left untouched.
         */
        public void setAppUserInvoiceV1Resp(ConfirmInfoBean.AppUserInvoiceV1Resp appUserInvoiceV1Resp) {
            this.appUserInvoiceV1Resp = appUserInvoiceV1Resp;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getDemandOfferStatistics.
         */
        public void setDemandOfferStatistics(List<ConfirmInfoBean.DemandOfferStatistics> demandOfferStatistics) {
            this.demandOfferStatistics = demandOfferStatistics;
        }

        public void setOpenInvice(boolean openInvice) {
            this.openInvice = openInvice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Summary of one offer: serviceCount is an int that defaults to 0, while totalSalePrice is a
     * string that must be parsed before any arithmetic. All four fields have setters.
     */
    public static class DemandOfferStatistics implements Serializable {
        private String demandOfferId;
        private String demandOfferName;
        private int serviceCount;
        private String totalSalePrice;

        public String getDemandOfferId() {
            return demandOfferId;
        }

        public String getDemandOfferName() {
            return demandOfferName;
        }

        public int getServiceCount() {
            return serviceCount;
        }

        public String getTotalSalePrice() {
            return totalSalePrice;
        }

        public void setDemandOfferId(String demandOfferId) {
            this.demandOfferId = demandOfferId;
        }

        public void setDemandOfferName(String demandOfferName) {
            this.demandOfferName = demandOfferName;
        }

        public void setServiceCount(int serviceCount) {
            this.serviceCount = serviceCount;
        }

        public void setTotalSalePrice(String totalSalePrice) {
            this.totalSalePrice = totalSalePrice;
        }
    }
}
