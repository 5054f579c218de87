/*
 * Models the detail view of one demand. Data carries company and contact info, address parts, a
 * status name, an order id and type, requirement texts, system names, a total price, work dates,
 * three flags and a list of DemandOfferBasics naming the offers. Every field has a getter only, so
 * the shown methods never change an instance; values come from whatever populates it, such as
 * deserialization. Callers go through getData(), which may be null, and any list may be null or
 * empty.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class DemanderDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String cityName;
        private String companyName;
        private String contactName;
        private String contactPhone;
        private String demandId;
        private String demandName;
        /**
         * Each entry pairs a long demandOfferId with a name. ConfirmInfoBean.DemandOfferStatistics
         * keeps its demandOfferId as a String, so matching the two needs conversion, for example
         * String.valueOf(12L) gives "12".
         */
        private List<DemandOfferBasics> demandOfferBasics;
        private String demandStatusName;
        private String districtName;
        private String orderId;
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int orderType;
        private String provinceName;
        private String remark;
        private String require;
        private List<String> systemNames;
        /**
         * technicalRequire and technologyRequire are two separate fields with no link, so each
         * must be read on its own.
         */
        private String technicalRequire;
        private String technologyRequire;
        /**
         * A String, so it must be parsed before arithmetic or numeric comparison.
         */
        private String totalPrice;
        private String workEndDate;
        private String workStartDate;
        /**
         * All three flags default to false when not set.
         */
        private boolean createOrder;
        private boolean nightWork;
        private boolean remoteArea;

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCompanyName() {
            return companyName;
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

        public String getDemandName() {
            return demandName;
        }

        public List<DemandOfferBasics> getDemandOfferBasics() {
            return demandOfferBasics;
        }

        public String getDemandStatusName() {
            return demandStatusName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRemark() {
            return remark;
        }

        public String getRequire() {
            return require;
        }

        public List<String> getSystemNames() {
            return systemNames;
        }

        public String getTechnicalRequire() {
            return technicalRequire;
        }

        public String getTechnologyRequire() {
            return technologyRequire;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getWorkEndDate() {
            return workEndDate;
        }

        public String getWorkStartDate() {
            return workStartDate;
        }

        public boolean isCreateOrder() {
            return createOrder;
        }

        public boolean isNightWork() {
            return nightWork;
        }

        public boolean isRemoteArea() {
            return remoteArea;
        }
    }

    public static class DemandOfferBasics implements Serializable {
        private long demandOfferId;
        private String demandOfferName;

        public long getDemandOfferId() {
            return demandOfferId;
        }

        public String getDemandOfferName() {
            return demandOfferName;
        }
    }
}
