/*
 * Holds the commission detail response: a permission flag, ip and date strings, and one DataBean
 * with the order's name, company, order id and type, insert time, two amounts and an id. Every
 * member is a plain field with a getter and setter, and nothing is computed or checked, so callers
 * see exactly what was stored.
 */
package com.zalbelia.retrofit_http_library.http.city_partner.commission_detail;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class CommissionDetailResult extends BaseHttpResult {

    /**
     * Primitive, so it reads false when never set; a missing value and an explicit false look the
     * same to callers.
     */
    private boolean permission;
    /**
     * A reference field that stays null until setData runs, so callers of getData should check for
     * null before reading DataBean fields.
     */
    private DataBean data;
    private String ip;
    private String date;

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Static nested class, so it can be created without an enclosing CommissionDetailResult. Field
     * names start with capitals and each setter parameter has the same name, which is why the
     * setters assign through this.
     */
    public static class DataBean {

        private String Name;
        private String CompanyName;
        private String OrderId;
        private String OrderTypeName;
        private String InsertTime;
        /**
         * Both amounts are double and default to 0.0, so an unset value cannot be told apart from
         * a real zero; doubles also round in binary, e.g. 0.1 + 0.2 gives 0.30000000000000004, so
         * round before display.
         */
        private double ReceivedAmount;
        private double TaxBrokerageAccount;
        private String Id;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderTypeName() {
            return OrderTypeName;
        }

        public void setOrderTypeName(String OrderTypeName) {
            this.OrderTypeName = OrderTypeName;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public double getReceivedAmount() {
            return ReceivedAmount;
        }

        public void setReceivedAmount(double ReceivedAmount) {
            this.ReceivedAmount = ReceivedAmount;
        }

        public double getTaxBrokerageAccount() {
            return TaxBrokerageAccount;
        }

        public void setTaxBrokerageAccount(double TaxBrokerageAccount) {
            this.TaxBrokerageAccount = TaxBrokerageAccount;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }

}
