/*
 * Holds values on top of BaseHttpResult: top-level date and ip strings plus one nested Data object
 * with integer ids, a grade, name strings, two boolean flags and several string fields. Nothing is
 * computed: every getter returns its field as stored and every setter overwrites it. A caller
 * reaches the nested values through getData and then Data's getters. Until a setter runs, strings
 * and data stay null, ints 0 and booleans false, so getData().getId() throws NullPointerException
 * on an instance whose data was never set.
 */
package com.zalbelia.retrofit_http_library.http.login;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class CheckLoginResult extends BaseHttpResult {

    private String date;
    /**
     * Null until setData is called, so any chained read through getData needs this set first.
     */
    private Data data;
    private String ip;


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

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static, unlike the Data classes in BalanceResult and RedPackageResult, so new
     * CheckLoginResult.Data() works without an enclosing CheckLoginResult instance.
     */
    public static class Data {

        /**
         * Ids are int, so an absent value and a stored 0 read the same through the getters.
         */
        private int Id;
        private int AccountId;
        private String AccountName;
        private String AccountRealName;
        private int AType;
        private int MemberId;
        private int AgentId;
        private int Grade;
        private String GradeName;
        private int SupplierId;
        private int CustomerId;
        private int PartnerId;
        private int OperatorId;
        private String FullFileName;
        /**
         * Kept as raw strings; no method here splits or parses them, so any structure inside is
         * left to the caller.
         */
        private String RoleIds;
        private String OtherPermissions;
        /**
         * Both flags default to false, so an unset flag cannot be told apart from an explicit
         * false.
         */
        private boolean IsJiCai;
        private boolean IsNeiCai;
        private int PartnerType;
        /**
         * These two ids are strings, unlike the int ids above, so leading zeros or non-digit
         * characters are stored unchanged.
         */
        private String XiaoNengSettingId;
        private String XiaoNengServiceId;

        public int getPartnerType() {
            return PartnerType;
        }

        /**
         * The parameter is lowercase partnerType, so the bare PartnerType on the left is the
         * field; Java names are case-sensitive, and renaming the parameter to PartnerType would
         * make this a self-assignment that leaves the field at 0.
         */
        public void setPartnerType(int partnerType) {
            PartnerType = partnerType;
        }

        public int getId() {
            return Id;
        }

        /**
         * Here the parameter has the field's exact name, so this.Id is required to reach the
         * field.
         */
        public void setId(int Id) {
            this.Id = Id;
        }

        public int getAccountId() {
            return AccountId;
        }

        public void setAccountId(int AccountId) {
            this.AccountId = AccountId;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountRealName() {
            return AccountRealName;
        }

        public void setAccountRealName(String AccountRealName) {
            this.AccountRealName = AccountRealName;
        }

        public int getAType() {
            return AType;
        }

        public void setAType(int AType) {
            this.AType = AType;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public String getRoleIds() {
            return RoleIds;
        }

        public void setRoleIds(String RoleIds) {
            this.RoleIds = RoleIds;
        }

        public String getOtherPermissions() {
            return OtherPermissions;
        }

        public void setOtherPermissions(String OtherPermissions) {
            this.OtherPermissions = OtherPermissions;
        }

        public int getAgentId() {
            return AgentId;
        }

        public void setAgentId(int AgentId) {
            this.AgentId = AgentId;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public int getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(int SupplierId) {
            this.SupplierId = SupplierId;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int CustomerId) {
            this.CustomerId = CustomerId;
        }

        public int getPartnerId() {
            return PartnerId;
        }

        public void setPartnerId(int PartnerId) {
            this.PartnerId = PartnerId;
        }

        public int getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(int OperatorId) {
            this.OperatorId = OperatorId;
        }

        public String getFullFileName() {
            return FullFileName;
        }

        public void setFullFileName(String FullFileName) {
            this.FullFileName = FullFileName;
        }

        /**
         * The getter uses the is prefix while the setter is setIsJiCai; both work on the same
         * IsJiCai field.
         */
        public boolean isJiCai() {
            return IsJiCai;
        }

        public void setIsJiCai(boolean IsJiCai) {
            this.IsJiCai = IsJiCai;
        }

        public boolean isNeiCai() {
            return IsNeiCai;
        }

        /**
         * Writes the field without this because the parameter isNeiCai differs in case from
         * IsNeiCai.
         */
        public void setIsNeiCai(boolean isNeiCai) {
            IsNeiCai = isNeiCai;
        }

        public String getXiaoNengSettingId() {
            return XiaoNengSettingId;
        }

        public void setXiaoNengSettingId(String xiaoNengSettingId) {
            XiaoNengSettingId = xiaoNengSettingId;
        }

        public String getXiaoNengServiceId() {
            return XiaoNengServiceId;
        }

        public void setXiaoNengServiceId(String xiaoNengServiceId) {
            XiaoNengServiceId = xiaoNengServiceId;
        }
    }
}
