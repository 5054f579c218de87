/*
 * Models the response for one ZhongChou order detail. It holds the BaseHttpResult fields, plus
 * permission, date and ip at the top level, and a DataBean with the order. That DataBean has one
 * nested OrderItemBean, OrderInvoiceBean and OrderExpressBean, and a list of
 * FinanceReceivableListBean entries. Unlike the member results beside it, it extends
 * BaseHttpResult rather than NewBaseHttpResult. Money values are split between double and String,
 * so arithmetic across them needs parsing first. Every accessor only stores or returns its field,
 * so nested objects and the list are shared with the caller by reference.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class GetZhongChouDetailResult extends BaseHttpResult {

    /**
     * Null until setData runs. permission defaults to false, and date and ip default to null, so a
     * result that never had them set reads as no permission.
     */
    private DataBean data;
    private boolean permission;
    /**
     * Stored as raw text, and nothing here parses it into a date type.
     */
    private String date;
    private String ip;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Field names start with a capital letter, except typeName. The accessors still follow the
     * usual getX and setX pattern, so code going through them does not see the difference.
     */
    public static class DataBean {

        /**
         * A single String, not a list, so any splitting into separate buttons happens outside this
         * class.
         */
        private String ButtonList;
        private String CrowdRemainTime;
        /**
         * Progress and CrowdRemainTime are text, so any numeric use must parse them first.
         */
        private String Progress;
        private String Id;
        /**
         * A single item rather than a list, so a detail carries at most one OrderItemBean, which
         * is null if never set.
         */
        private OrderItemBean OrderItem;
        private String DeliverTime;
        /**
         * PayableAmount, TotalMoney and CrowdAmount are Strings, while PrivilegeAmount,
         * RaiseProductAmount, Freight and Balance are doubles. To combine them, parse the string
         * first: Double.parseDouble("12.50") gives 12.5, and adding a Freight of 5.0 gives 17.5.
         * parseDouble throws NumberFormatException on non-numeric text and NullPointerException on
         * null.
         */
        private String PayableAmount;
        private double PrivilegeAmount;
        /**
         * A numeric code with no mapping in this class, which reads 0 when unset. StatusName
         * carries the text separately, and setting one does not update the other.
         */
        private int Status;
        private String TotalMoney;
        private String PlaceOrderMan;
        /**
         * PayTime, InsertTime, DeliverTime, SureTime and CrowdSucceedTime are all Strings. Their
         * text order matches time order only when every value uses the same fixed-width format;
         * otherwise parse them before comparing.
         */
        private String PayTime;
        private OrderInvoiceBean OrderInvoice;
        private String InsertTime;
        private String CrowdSucceedTime;
        private String ProjectId;
        private OrderExpressBean OrderExpress;
        private String CrowdAmount;
        /**
         * Defaults to false, so a response without it reads the same as an explicit false.
         */
        private boolean IsWuLiu;
        /**
         * An int code read alongside typeName. As with Status and StatusName, the two are stored
         * independently.
         */
        private int Type;
        private String typeName;
        private double RaiseProductAmount;
        private String SureTime;
        private String StatusName;
        private double Freight;
        /**
         * Free text, which is null when unset.
         */
        private String OrderRemark;
        private double Balance;
        /**
         * Null until set. The getter returns this same list object, so adding to or removing from
         * it changes the bean.
         */
        private List<FinanceReceivableListBean> Finance_ReceivableList;

        public String getButtonList() {
            return ButtonList;
        }

        public void setButtonList(String ButtonList) {
            this.ButtonList = ButtonList;
        }

        public String getCrowdRemainTime() {
            return CrowdRemainTime;
        }

        public void setCrowdRemainTime(String CrowdRemainTime) {
            this.CrowdRemainTime = CrowdRemainTime;
        }

        public String getProgress() {
            return Progress;
        }

        public void setProgress(String Progress) {
            this.Progress = Progress;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public OrderItemBean getOrderItem() {
            return OrderItem;
        }

        public void setOrderItem(OrderItemBean OrderItem) {
            this.OrderItem = OrderItem;
        }

        public String getDeliverTime() {
            return DeliverTime;
        }

        public void setDeliverTime(String DeliverTime) {
            this.DeliverTime = DeliverTime;
        }

        public String getPayableAmount() {
            return PayableAmount;
        }

        public void setPayableAmount(String PayableAmount) {
            this.PayableAmount = PayableAmount;
        }

        public double getPrivilegeAmount() {
            return PrivilegeAmount;
        }

        public void setPrivilegeAmount(double PrivilegeAmount) {
            this.PrivilegeAmount = PrivilegeAmount;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public String getPlaceOrderMan() {
            return PlaceOrderMan;
        }

        public void setPlaceOrderMan(String PlaceOrderMan) {
            this.PlaceOrderMan = PlaceOrderMan;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public OrderInvoiceBean getOrderInvoice() {
            return OrderInvoice;
        }

        public void setOrderInvoice(OrderInvoiceBean OrderInvoice) {
            this.OrderInvoice = OrderInvoice;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getCrowdSucceedTime() {
            return CrowdSucceedTime;
        }

        public void setCrowdSucceedTime(String CrowdSucceedTime) {
            this.CrowdSucceedTime = CrowdSucceedTime;
        }

        public String getProjectId() {
            return ProjectId;
        }

        /**
         * Assigns without this because the parameter differs from the field only in case. Renaming
         * the parameter to ProjectId would make it assign to itself and leave the field unchanged.
         */
        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public OrderExpressBean getOrderExpress() {
            return OrderExpress;
        }

        public void setOrderExpress(OrderExpressBean OrderExpress) {
            this.OrderExpress = OrderExpress;
        }

        public String getCrowdAmount() {
            return CrowdAmount;
        }

        public void setCrowdAmount(String CrowdAmount) {
            this.CrowdAmount = CrowdAmount;
        }

        public boolean isIsWuLiu() {
            return IsWuLiu;
        }

        public void setIsWuLiu(boolean IsWuLiu) {
            this.IsWuLiu = IsWuLiu;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public double getRaiseProductAmount() {
            return RaiseProductAmount;
        }

        public void setRaiseProductAmount(double RaiseProductAmount) {
            this.RaiseProductAmount = RaiseProductAmount;
        }

        public String getSureTime() {
            return SureTime;
        }

        public void setSureTime(String SureTime) {
            this.SureTime = SureTime;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public double getFreight() {
            return Freight;
        }

        public void setFreight(double Freight) {
            this.Freight = Freight;
        }

        public String getOrderRemark() {
            return OrderRemark;
        }

        public void setOrderRemark(String OrderRemark) {
            this.OrderRemark = OrderRemark;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        /**
         * Accessor names keep the underscore from the field name.
         */
        public List<FinanceReceivableListBean> getFinance_ReceivableList() {
            return Finance_ReceivableList;
        }

        public void setFinance_ReceivableList(List<FinanceReceivableListBean> Finance_ReceivableList) {
            this.Finance_ReceivableList = Finance_ReceivableList;
        }

        /**
         * Nested beans are static, so they can be built and filled without an outer DataBean
         * instance.
         */
        public static class OrderItemBean {

            private String Name;
            private String SubName;
            private String FileName;
            private String Id;
            /**
             * Count is an int and Amount a double, while Price is a String, so arithmetic
             * combining Price with either needs Price parsed first. For example, Count 3 with
             * Price "2.50" parsed to 2.5 gives 7.5.
             */
            private int Count;
            private double Amount;
            private String ProductId;
            private String OrderId;
            private String Price;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSubName() {
                return SubName;
            }

            public void setSubName(String SubName) {
                this.SubName = SubName;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public String getPrice() {
                return Price;
            }

            /**
             * Uses the same case-only naming as setProjectId: the field is Price and the parameter
             * is price, which is why the plain assignment reaches the field.
             */
            public void setPrice(String price) {
                Price = price;
            }
        }

        public static class OrderInvoiceBean {

            /**
             * Holds personal delivery fields and company tax fields in one object. Nothing here
             * requires either set, so any field can be null.
             */
            private String Address;
            private String Content;
            private String Recipient;
            private String Mobile;
            private String Title;
            private String TaxpayerCode;
            private String InvoiceCode;
            private String CompanyBankName;
            private String CompanyBankNumber;
            private String CompanyPhone;
            private String Company;
            private String CompanyAddress;
            /**
             * An int code with no mapping here, which reads 0 when unset.
             */
            private int Type;

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getRecipient() {
                return Recipient;
            }

            public void setRecipient(String Recipient) {
                this.Recipient = Recipient;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getTaxpayerCode() {
                return TaxpayerCode;
            }

            public void setTaxpayerCode(String TaxpayerCode) {
                this.TaxpayerCode = TaxpayerCode;
            }

            public String getInvoiceCode() {
                return InvoiceCode;
            }

            public void setInvoiceCode(String InvoiceCode) {
                this.InvoiceCode = InvoiceCode;
            }

            public String getCompanyBankName() {
                return CompanyBankName;
            }

            public void setCompanyBankName(String CompanyBankName) {
                this.CompanyBankName = CompanyBankName;
            }

            public String getCompanyBankNumber() {
                return CompanyBankNumber;
            }

            public void setCompanyBankNumber(String CompanyBankNumber) {
                this.CompanyBankNumber = CompanyBankNumber;
            }

            public String getCompanyPhone() {
                return CompanyPhone;
            }

            public void setCompanyPhone(String CompanyPhone) {
                this.CompanyPhone = CompanyPhone;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

        /**
         * Recipient, Company, Address and Mobile reuse names from OrderInvoiceBean but are
         * separate fields, so invoice and delivery data are not shared.
         */
        public static class OrderExpressBean {

            /**
             * Free text rather than an enum, so comparisons must use equals.
             */
            private String DistributionWay;
            private String Recipient;
            private String Company;
            private String Address;
            private String Telephone;
            private String Mobile;
            private String Email;

            public String getDistributionWay() {
                return DistributionWay;
            }

            public void setDistributionWay(String DistributionWay) {
                this.DistributionWay = DistributionWay;
            }

            public String getRecipient() {
                return Recipient;
            }

            public void setRecipient(String Recipient) {
                this.Recipient = Recipient;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getTelephone() {
                return Telephone;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }
        }

        /**
         * Holds one receivable record. The list that contains these entries may hold any number of
         * them, including none.
         */
        public static class FinanceReceivableListBean {

            /**
             * A String here, unlike OrderItemBean's double Amount, so code summing receivables
             * must parse each entry.
             */
            private String Amount;
            /**
             * Bank number and holder are returned exactly as stored, with no masking.
             */
            private String BankNumber;
            private String BankHolder;
            private String BankName;
            private String Remark;
            /**
             * Defaults to false when unset, so missing data and an explicit false look the same.
             */
            private boolean IsOffline;
            private String RemitWay;

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public String getBankNumber() {
                return BankNumber;
            }

            public void setBankNumber(String BankNumber) {
                this.BankNumber = BankNumber;
            }

            public String getBankHolder() {
                return BankHolder;
            }

            public void setBankHolder(String BankHolder) {
                this.BankHolder = BankHolder;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            /**
             * The getter is named isIsOffline because it keeps the Is of the field after the is
             * prefix.
             */
            public boolean isIsOffline() {
                return IsOffline;
            }

            public void setIsOffline(boolean IsOffline) {
                this.IsOffline = IsOffline;
            }

            public String getRemitWay() {
                return RemitWay;
            }

            public void setRemitWay(String RemitWay) {
                this.RemitWay = RemitWay;
            }
        }
    }
}
