/*
 * Models an order detail response: the outer object wraps one DataBean together with ip, date and
 * a permission flag. The DataBean gathers order state, amounts and times, plus four nested parts:
 * a single OrderItemBean, an OrderInvoiceBean, an OrderExpressBean and a list of
 * FinanceReceivableListBean entries. Values only pass through setters and getters; no method
 * derives totals, maps Status to StatusName, or checks that nested parts are present. A reader
 * walks from getData() down to the nested object it needs, checking each step for null.
 */
package com.zalbelia.retrofit_http_library.http.zhongchou;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 众筹订单详情
 */
public class GetZhongChouDetailResult extends BaseHttpResult {

    private DataBean data;
    private String ip;
    private String date;
    /**
     * Defaults to false on a new instance, so an unset value cannot be told apart from an explicit
     * false through isPermission.
     */
    private boolean permission;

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
     * Mixes number types. RaiseProductAmount, Freight, Balance and PrivilegeAmount are doubles,
     * while CrowdAmount, TotalMoney and PayableAmount are Strings, so comparing or adding them
     * needs conversion first. Binary doubles hold a value such as 0.1 only approximately.
     */
    public static class DataBean {

        /**
         * Id here is a String of its own, while OrderItemBean keeps separate OrderId and Id
         * Strings; nothing keeps these values equal.
         */
        private String Id;
        private String PlaceOrderMan;
        /**
         * Status and StatusName are set independently. For example, setStatus(2) leaves StatusName
         * unchanged, so code showing a label must read StatusName rather than derive one from the
         * number.
         */
        private int Status;
        private String StatusName;
        /**
         * CrowdAmount, TotalMoney and PayableAmount default to null, so an absent amount must be
         * checked before parsing. new BigDecimal(null) throws NullPointerException.
         */
        private String CrowdAmount;
        private int Type;
        /**
         * ButtonList is one String, not a list, and nothing in this class splits it into separate
         * entries.
         */
        private String ButtonList;
        /**
         * InsertTime, PayTime, CrowdSucceedTime, DeliverTime, SureTime and CrowdRemainTime are all
         * Strings held as set. Nothing parses them, so ordering or comparing them needs parsing
         * first.
         */
        private String InsertTime;
        /**
         * Progress is a String, so a caller needing it as a number must parse it, since no
         * accessor converts it.
         */
        private String Progress;
        private double RaiseProductAmount;
        private String CrowdRemainTime;
        private String PayTime;
        /**
         * Freight is a double here, whereas the list response's RowsBean stores Freight as a
         * String. Code that handles both result types must convert one form to the other.
         */
        private double Freight;
        private String TotalMoney;
        private String CrowdSucceedTime;
        /**
         * Balance and PrivilegeAmount default to 0.0, so a never-set value reads as zero. Unlike
         * the String amounts, they cannot show an absent value as null.
         */
        private double Balance;
        private String DeliverTime;
        private String PayableAmount;
        private String SureTime;
        private double PrivilegeAmount;
        /**
         * A single item object rather than a list, unlike Finance_ReceivableList below. It is null
         * until setOrderItem runs.
         */
        private OrderItemBean OrderItem;
        private String OrderRemark;
        private OrderInvoiceBean OrderInvoice;
        private OrderExpressBean OrderExpress;
        /**
         * Bean introspection derives the property "isWuLiu" from the isIsWuLiu/setIsWuLiu pair,
         * while the field itself is IsWuLiu; a new instance reads false.
         */
        private boolean IsWuLiu;
        /**
         * The accessor names copy this underscored name exactly, so bean introspection reports the
         * property as "finance_ReceivableList".
         */
        private List<FinanceReceivableListBean> Finance_ReceivableList;
        private String ProjectId;
        /**
         * Java names are case-sensitive, so typeName is a String field entirely separate from the
         * int Type. setType(3) does not touch typeName, and the reverse holds too.
         */
        private String typeName;

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public String getPlaceOrderMan() {
            return PlaceOrderMan;
        }

        public void setPlaceOrderMan(String placeOrderMan) {
            PlaceOrderMan = placeOrderMan;
        }

        public String getCrowdAmount() {
            return CrowdAmount;
        }

        public void setCrowdAmount(String crowdAmount) {
            CrowdAmount = crowdAmount;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String payTime) {
            PayTime = payTime;
        }

        public String getCrowdSucceedTime() {
            return CrowdSucceedTime;
        }

        public void setCrowdSucceedTime(String crowdSucceedTime) {
            CrowdSucceedTime = crowdSucceedTime;
        }

        public String getDeliverTime() {
            return DeliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            DeliverTime = deliverTime;
        }

        public String getSureTime() {
            return SureTime;
        }

        public void setSureTime(String sureTime) {
            SureTime = sureTime;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getButtonList() {
            return ButtonList;
        }

        public void setButtonList(String buttonList) {
            ButtonList = buttonList;
        }


        public boolean isIsWuLiu() {
            return IsWuLiu;
        }

        public void setIsWuLiu(boolean IsWuLiu) {
            this.IsWuLiu = IsWuLiu;
        }

        /**
         * OrderExpress and OrderInvoice each default to null, so chains such as
         * getOrderExpress().getMobile() need a null check first.
         */
        public OrderExpressBean getOrderExpress() {
            return OrderExpress;
        }

        public void setOrderExpress(OrderExpressBean OrderExpress) {
            this.OrderExpress = OrderExpress;
        }

        public OrderInvoiceBean getOrderInvoice() {
            return OrderInvoice;
        }

        public void setOrderInvoice(OrderInvoiceBean OrderInvoice) {
            this.OrderInvoice = OrderInvoice;
        }

        public String getOrderRemark() {
            return OrderRemark;
        }

        public void setOrderRemark(String OrderRemark) {
            this.OrderRemark = OrderRemark;
        }

        public OrderItemBean getOrderItem() {
            return OrderItem;
        }

        public void setOrderItem(OrderItemBean OrderItem) {
            this.OrderItem = OrderItem;
        }

        public String getProgress() {
            return Progress;
        }

        public void setProgress(String Progress) {
            this.Progress = Progress;
        }

        public double getRaiseProductAmount() {
            return RaiseProductAmount;
        }

        public void setRaiseProductAmount(double RaiseProductAmount) {
            this.RaiseProductAmount = RaiseProductAmount;
        }

        public String getCrowdRemainTime() {
            return CrowdRemainTime;
        }

        public void setCrowdRemainTime(String CrowdRemainTime) {
            this.CrowdRemainTime = CrowdRemainTime;
        }

        public double getFreight() {
            return Freight;
        }

        public void setFreight(double Freight) {
            this.Freight = Freight;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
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

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this DataBean. It is null until the setter runs.
         */
        public List<FinanceReceivableListBean> getFinance_ReceivableList() {
            return Finance_ReceivableList;
        }

        public void setFinance_ReceivableList(List<FinanceReceivableListBean> Finance_ReceivableList) {
            this.Finance_ReceivableList = Finance_ReceivableList;
        }

        /**
         * Price is a String, Amount a double and Count an int, and nothing computes Amount from
         * the other two. For example, Price "12.50" with Count 2 still leaves Amount at 0.0 until
         * setAmount is called.
         */
        public static class OrderItemBean {

            private String OrderId;
            private String ProductId;
            private String Id;
            private String FileName;
            private String Name;
            private String Price;
            private int Count;
            private double Amount;
            private String SubName;

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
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

            public String getSubName() {
                return SubName;
            }

            public void setSubName(String SubName) {
                this.SubName = SubName;
            }
        }

        /**
         * Recipient, Mobile and Address also exist on OrderExpressBean, but they live in separate
         * objects, so setting the invoice recipient leaves the express recipient unchanged. Type
         * here is the invoice's own int, separate from the order's Type.
         */
        public static class OrderInvoiceBean {

            /**
             * An int defaulting to 0, so an unset invoice type reads the same as an explicit 0.
             */
            private int Type;
            private String Title;
            private String Content;
            private String Recipient;
            private String Mobile;
            private String Address;
            private String InvoiceCode;
            /**
             * The Company fields and TaxpayerCode are plain Strings with no format checks. They
             * keep whatever text the setters receive, including null or empty text.
             */
            private String Company;
            private String TaxpayerCode;
            private String CompanyAddress;
            private String CompanyPhone;
            private String CompanyBankName;
            private String CompanyBankNumber;

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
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

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getInvoiceCode() {
                return InvoiceCode;
            }

            public void setInvoiceCode(String InvoiceCode) {
                this.InvoiceCode = InvoiceCode;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public String getTaxpayerCode() {
                return TaxpayerCode;
            }

            public void setTaxpayerCode(String TaxpayerCode) {
                this.TaxpayerCode = TaxpayerCode;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public String getCompanyPhone() {
                return CompanyPhone;
            }

            public void setCompanyPhone(String CompanyPhone) {
                this.CompanyPhone = CompanyPhone;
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
        }

        /**
         * All seven fields are Strings. Mobile and Telephone are stored separately, and the getter
         * for any field never set returns null.
         */
        public static class OrderExpressBean {

            private String DistributionWay;
            private String Recipient;
            private String Address;
            private String Mobile;
            private String Telephone;
            private String Email;
            private String Company;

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

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getDistributionWay() {
                return DistributionWay;
            }

            public void setDistributionWay(String DistributionWay) {
                this.DistributionWay = DistributionWay;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getTelephone() {
                return Telephone;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }
        }

        /**
         * One receivable entry. Amount here is a String, unlike the double amounts on DataBean, so
         * combining it with Balance or the other doubles needs parsing first.
         */
        public static class FinanceReceivableListBean {

            private String BankName;
            /**
             * BankNumber and BankHolder are held as the Strings they were given, and no accessor
             * formats them.
             */
            private String BankNumber;
            private String BankHolder;
            private String Amount;
            private String Remark;
            private String RemitWay;
            /**
             * Defaults to false. Bean introspection names the isIsOffline/setIsOffline pair
             * "isOffline", not the field name IsOffline.
             */
            private boolean IsOffline;

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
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

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getRemitWay() {
                return RemitWay;
            }

            public void setRemitWay(String RemitWay) {
                this.RemitWay = RemitWay;
            }

            public boolean isIsOffline() {
                return IsOffline;
            }

            public void setIsOffline(boolean IsOffline) {
                this.IsOffline = IsOffline;
            }
        }
    }
}
