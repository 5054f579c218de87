/*
 * Holds a flat record of account, profile, balance, order-count and timestamp values, all as plain
 * strings, with one getter and one setter per field and no other logic. Nothing is parsed,
 * validated or derived: each setter stores its argument unchanged, null and empty text included,
 * and each getter returns that same reference. A new instance reports null for every field until a
 * setter runs. Since amounts, counts and times stay strings, any numeric or date handling, and any
 * check that two fields agree, is up to the code that reads them.
 */
package com.zalbelia.homedoapp.h5_parse.bean;

/**
 * Only the implicit no-argument constructor exists, so callers fill the object field by field, and
 * a field that is never set reads back as null rather than as an empty string or zero.
 */
public class SendData {
    /**
     * Lower-case fields such as port, token, fName, coin, msgCount and shopCount are assigned
     * through this. in their setters because the parameter has the same name. The capitalised
     * fields are assigned directly, since their parameter differs in case.
     */
    private String port;
    private String accountName;
    /**
     * Id and AccountId are separate fields with separate accessors, so setting one never changes
     * the other.
     */
    private String Id;
    private String AccountId;
    /**
     * RoleIds is kept as a single string, and this class never splits it into separate ids.
     */
    private String RoleIds;
    private String AgentId;
    private String token;
    private String fName;
    private String OperatorId;
    private String Nickname;
    private String RealName;
    private String Name;
    private String Gender;
    private String TypeName;
    private String AccountNature;
    private String TypeNameDescribe;
    /**
     * IsJiCai, IsNeiCai and IsCounselor hold strings, not booleans, so a reader must compare the
     * text itself. An unset flag reads back as null.
     */
    private String IsJiCai;
    private String IsNeiCai;
    private String StatusFlag;
    /**
     * Balance, IntegralBalance, CreditAmount, RedPacket and coin are strings, so a caller doing
     * arithmetic must parse them itself and deal with null or non-numeric text.
     */
    private String Balance;
    private String IntegralBalance;
    private String PackageCount;
    private String CreditAmount;
    private String RedPacket;
    private String coin;
    /**
     * msgCount, shopCount, PackageCount and the order counts below are stored as given. An empty
     * or null value is not turned into zero.
     */
    private String msgCount;
    private String shopCount;
    private String WaitPay;
    private String WaitShipments;
    private String Finish;
    /**
     * StartTime, EndTime and the Insert, Update and Delete times follow no enforced format, and
     * nothing checks that an end comes after a start.
     */
    private String StartTime;
    private String EndTime;
    private String CreditWaitDispose;
    private String CreditDelivered;
    private String CreditAllOrders;
    private String Telephone;
    private String IdCardNumber;
    /**
     * IdCardFileName and FileName are independent, so setting one name leaves the other unchanged.
     */
    private String IdCardFileName;
    private String FileName;
    private String Address;
    private String Postal;
    private String Version;
    private String OtherPermissions;
    private String InsertTime;
    private String UpdateTime;
    private String DeleteTime;
    private String Remark;
    private String Mark;
    private String IsCounselor;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getRoleIds() {
        return RoleIds;
    }

    public void setRoleIds(String roleIds) {
        RoleIds = roleIds;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOperatorId() {
        return OperatorId;
    }

    public void setOperatorId(String operatorId) {
        OperatorId = operatorId;
    }

    /**
     * The accessors keep the lower-case f after get and set, matching the field fName as it is
     * written.
     */
    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getAccountNature() {
        return AccountNature;
    }

    public void setAccountNature(String accountNature) {
        AccountNature = accountNature;
    }

    public String getTypeNameDescribe() {
        return TypeNameDescribe;
    }

    public void setTypeNameDescribe(String typeNameDescribe) {
        TypeNameDescribe = typeNameDescribe;
    }

    /**
     * Despite the is prefix this returns the stored String unchanged, which may be null, not a
     * boolean.
     */
    public String isJiCai() {
        return IsJiCai;
    }

    /**
     * The setter name drops the Is prefix: setJiCai writes the IsJiCai field.
     */
    public void setJiCai(String jiCai) {
        IsJiCai = jiCai;
    }

    public String isNeiCai() {
        return IsNeiCai;
    }

    /**
     * setNeiCai writes IsNeiCai, following the same naming as setJiCai.
     */
    public void setNeiCai(String neiCai) {
        IsNeiCai = neiCai;
    }

    public String getStatusFlag() {
        return StatusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        StatusFlag = statusFlag;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getIntegralBalance() {
        return IntegralBalance;
    }

    public void setIntegralBalance(String integralBalance) {
        IntegralBalance = integralBalance;
    }

    public String getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(String packageCount) {
        PackageCount = packageCount;
    }

    public String getCreditAmount() {
        return CreditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        CreditAmount = creditAmount;
    }

    public String getRedPacket() {
        return RedPacket;
    }

    public void setRedPacket(String redPacket) {
        RedPacket = redPacket;
    }

    /**
     * Returns the stored count text as is, for example "3", or null if the count was never set.
     */
    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public String getShopCount() {
        return shopCount;
    }

    public void setShopCount(String shopCount) {
        this.shopCount = shopCount;
    }

    public String getWaitPay() {
        return WaitPay;
    }

    public void setWaitPay(String waitPay) {
        WaitPay = waitPay;
    }

    public String getWaitShipments() {
        return WaitShipments;
    }

    public void setWaitShipments(String waitShipments) {
        WaitShipments = waitShipments;
    }

    public String getFinish() {
        return Finish;
    }

    public void setFinish(String finish) {
        Finish = finish;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getCreditWaitDispose() {
        return CreditWaitDispose;
    }

    public void setCreditWaitDispose(String creditWaitDispose) {
        CreditWaitDispose = creditWaitDispose;
    }

    public String getCreditDelivered() {
        return CreditDelivered;
    }

    public void setCreditDelivered(String creditDelivered) {
        CreditDelivered = creditDelivered;
    }

    public String getCreditAllOrders() {
        return CreditAllOrders;
    }

    public void setCreditAllOrders(String creditAllOrders) {
        CreditAllOrders = creditAllOrders;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getIdCardNumber() {
        return IdCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        IdCardNumber = idCardNumber;
    }

    public String getIdCardFileName() {
        return IdCardFileName;
    }

    public void setIdCardFileName(String idCardFileName) {
        IdCardFileName = idCardFileName;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPostal() {
        return Postal;
    }

    public void setPostal(String postal) {
        Postal = postal;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getOtherPermissions() {
        return OtherPermissions;
    }

    public void setOtherPermissions(String otherPermissions) {
        OtherPermissions = otherPermissions;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getDeleteTime() {
        return DeleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        DeleteTime = deleteTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    /**
     * Returns IsCounselor as a String, in the same way as isJiCai and isNeiCai.
     */
    public String isCounselor() {
        return IsCounselor;
    }

    /**
     * setCounselor writes the IsCounselor field.
     */
    public void setCounselor(String counselor) {
        IsCounselor = counselor;
    }

    public String getCoin() {
        return coin;
    }

    /**
     * These coin accessors come after all the others but read and write the field declared next to
     * RedPacket.
     */
    public void setCoin(String coin) {
        this.coin = coin;
    }
}
