/*
 * Holds one response whose payload is a single Data record rather than a list, alongside date and
 * ip strings. Data is a flat set of thirty-three fields, each with a getter and setter that return
 * or store the value unchanged, with no validation. No field is derived from another, so keeping
 * related values such as Address and AddressId consistent is up to the caller.
 */
package com.zalbelia.retrofit_http_library.http.member.setting.vat_invoice;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 获取增票信息结果
 */
public class GetVatInvoiceResult extends BaseHttpResult{

    private String date;
    private String ip;
    /**
     * Null until setData runs; check it before reading any Data field.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole Data object; nothing is merged with the previous one.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer GetVatInvoiceResult; getData is its only link
     * to the response.
     */
    public static class Data {

        /**
         * Id and the other id fields are ints, so an absent value reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int Id;
        private int AccountId;
        /**
         * Type, GeneralType, TitleType and later codes such as DispatchType are bare ints with no
         * enum or range check; any integer is stored as given.
         */
        private int Type;
        private int GeneralType;
        private int TitleType;
        private String Title;
        private String Content;
        private String Company;
        /**
         * Codes and numbers such as TaxpayerCode, CompanyBankNumber and Mobile are strings, so
         * leading zeros and letters survive; as an int, "0012" would become 12.
         */
        private String TaxpayerCode;
        private String CompanyPhone;
        private String CompanyBankName;
        private String CompanyBankNumber;
        private String Mobile;
        private String Recipient;
        /**
         * Time values stay unparsed strings; comparing them as text matches time order only when
         * every value uses the same fixed-width format.
         */
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        private int Mark;
        private int Version;
        private int StatusFlag;
        private String Address;
        /**
         * An int, so only a number fits here, not free text.
         */
        private int OrderRemark;
        private String UpdateSendTime;
        /**
         * Hebi and YunFei are doubles, so adding them can pick up binary rounding, as 0.1 plus 0.2
         * gives 0.30000000000000004; round before showing or comparing.
         */
        private double Hebi;
        private double YunFei;
        private int Pcount;
        private String CompanyAddress;
        private int QueueId;
        private int ProductIds;
        /**
         * A single int, so it holds exactly one number; several values would need another type.
         */
        private int AddressId;
        private int DispatchType;
        private int AgentId;
        /**
         * Lower-case unlike its neighbours, with accessors getOrderchanneltype and
         * setOrderchanneltype; searches for other casings miss it.
         */
        private int orderchanneltype;

        /**
         * Accessors for the later fields come first; their place in the class has no effect on
         * behaviour.
         */
        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            CompanyAddress = companyAddress;
        }

        public int getAgentId() {
            return AgentId;
        }

        public void setAgentId(int agentId) {
            AgentId = agentId;
        }

        public int getDispatchType() {
            return DispatchType;
        }

        public void setDispatchType(int dispatchType) {
            DispatchType = dispatchType;
        }

        public int getAddressId() {
            return AddressId;
        }

        public void setAddressId(int addressId) {
            AddressId = addressId;
        }

        public int getProductIds() {
            return ProductIds;
        }

        /**
         * Stores the value as given; passing 0 leaves the field in the same state as never setting
         * it.
         */
        public void setProductIds(int productIds) {
            ProductIds = productIds;
        }



        public int getOrderRemark() {
            return OrderRemark;
        }

        public void setOrderRemark(int orderRemark) {
            OrderRemark = orderRemark;
        }

        public String getUpdateSendTime() {
            return UpdateSendTime;
        }

        public void setUpdateSendTime(String updateSendTime) {
            UpdateSendTime = updateSendTime;
        }

        /**
         * Returns the raw double with no rounding or currency handling applied.
         */
        public double getHebi() {
            return Hebi;
        }

        public void setHebi(double hebi) {
            Hebi = hebi;
        }

        public double getYunFei() {
            return YunFei;
        }

        public void setYunFei(double yunFei) {
            YunFei = yunFei;
        }


        public int getPcount() {
            return Pcount;
        }

        public void setPcount(int pcount) {
            Pcount = pcount;
        }

        public int getQueueId() {
            return QueueId;
        }

        public void setQueueId(int queueId) {
            QueueId = queueId;
        }

        public int getOrderchanneltype() {
            return orderchanneltype;
        }

        public void setOrderchanneltype(int orderchanneltype) {
            this.orderchanneltype = orderchanneltype;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getAccountId() {
            return AccountId;
        }

        public void setAccountId(int AccountId) {
            this.AccountId = AccountId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getGeneralType() {
            return GeneralType;
        }

        public void setGeneralType(int GeneralType) {
            this.GeneralType = GeneralType;
        }

        public int getTitleType() {
            return TitleType;
        }

        public void setTitleType(int TitleType) {
            this.TitleType = TitleType;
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

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String Recipient) {
            this.Recipient = Recipient;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public int getMark() {
            return Mark;
        }

        public void setMark(int Mark) {
            this.Mark = Mark;
        }

        /**
         * An int here, while the save-result Row keeps Version as a long.
         */
        public int getVersion() {
            return Version;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        /**
         * A bare int flag; no constant or range restricts it.
         */
        public int getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(int StatusFlag) {
            this.StatusFlag = StatusFlag;
        }

        /**
         * Address is free text kept apart from CompanyAddress and AddressId; setting one leaves
         * the others unchanged.
         */
        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
