/*
 * Holds a flat record of account, profile, credit, order-count and session values, all as plain
 * strings, with one getter and one setter per field and no other logic. Every field, including
 * ones that read like amounts, counts, flags or times, is a String, so callers parse and check
 * numbers themselves and must expect null for anything never set. Setters simply overwrite, so the
 * last call wins; nothing is validated or copied, and unlike MakeUpOrderBean the class does not
 * implement Serializable.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.bean;

public class SendData {
    /**
     * Fields from AccountId to WaitShipments begin with a capital letter and are followed by the
     * lower-case ones from accountName to token; anything that maps this object by field name sees
     * exactly these spellings, while the accessors use get, set or is plus a capitalised name,
     * except getfName and setfName.
     */
    private String AccountId;
    private String AccountNature;
    private String Address;
    private String AgentId;
    /**
     * Balance, CreditAmount and IntegralBalance are text, so no rounding or number format applies
     * here; arithmetic needs an explicit parse that fails on null, empty or malformed values, for
     * example Double.parseDouble on an empty string throws NumberFormatException.
     */
    private String Balance;
    private String CreditAllOrders;
    private String CreditAmount;
    private String CreditDelivered;
    private String CreditWaitDispose;
    /**
     * DeleteTime, EndTime, InsertTime, StartTime and UpdateTime are stored exactly as given with
     * no format check, so any ordering or date arithmetic means parsing them first.
     */
    private String DeleteTime;
    private String EndTime;
    private String FileName;
    private String Finish;
    private String Gender;
    private String Id;
    private String IdCardFileName;
    private String IdCardNumber;
    private String InsertTime;
    private String IntegralBalance;
    /**
     * IsCounselor, IsJiCai and IsNeiCai are strings rather than booleans, so any text can be
     * stored and each caller decides which values mean yes.
     */
    private String IsCounselor;
    private String IsJiCai;
    private String IsNeiCai;
    private String Mark;
    private String Name;
    private String Nickname;
    private String OperatorId;
    private String OtherPermissions;
    /**
     * PackageCount, WaitPay and WaitShipments are strings too; a null or empty value is not turned
     * into zero here.
     */
    private String PackageCount;
    private String Postal;
    private String RealName;
    private String RedPacket;
    private String Remark;
    private String RoleIds;
    private String StartTime;
    private String StatusFlag;
    private String Telephone;
    private String TypeName;
    private String TypeNameDescribe;
    private String UpdateTime;
    private String Version;
    private String WaitPay;
    private String WaitShipments;
    private String accountName;
    private String coin;
    private String fName;
    /**
     * msgCount and shopCount follow the same rule: stored text, no default of zero.
     */
    private String msgCount;
    private String port;
    private String shopCount;
    /**
     * token is kept and returned unchanged by setToken and getToken, with no expiry or format
     * check in this class.
     */
    private String token;

    /**
     * Each getter returns the stored reference as is, or null when the matching setter has never
     * been called.
     */
    public String getAccountId() {
        return this.AccountId;
    }

    /**
     * Reads accountName, which is separate from Name, RealName, Nickname and fName; setting one
     * leaves the others untouched.
     */
    public String getAccountName() {
        return this.accountName;
    }

    public String getAccountNature() {
        return this.AccountNature;
    }

    public String getAddress() {
        return this.Address;
    }

    public String getAgentId() {
        return this.AgentId;
    }

    public String getBalance() {
        return this.Balance;
    }

    public String getCoin() {
        return this.coin;
    }

    public String getCreditAllOrders() {
        return this.CreditAllOrders;
    }

    public String getCreditAmount() {
        return this.CreditAmount;
    }

    public String getCreditDelivered() {
        return this.CreditDelivered;
    }

    public String getCreditWaitDispose() {
        return this.CreditWaitDispose;
    }

    public String getDeleteTime() {
        return this.DeleteTime;
    }

    public String getEndTime() {
        return this.EndTime;
    }

    public String getFileName() {
        return this.FileName;
    }

    public String getFinish() {
        return this.Finish;
    }

    public String getGender() {
        return this.Gender;
    }

    public String getId() {
        return this.Id;
    }

    /**
     * IdCardFileName is independent of FileName; each has its own setter.
     */
    public String getIdCardFileName() {
        return this.IdCardFileName;
    }

    public String getIdCardNumber() {
        return this.IdCardNumber;
    }

    public String getInsertTime() {
        return this.InsertTime;
    }

    public String getIntegralBalance() {
        return this.IntegralBalance;
    }

    public String getMark() {
        return this.Mark;
    }

    public String getMsgCount() {
        return this.msgCount;
    }

    public String getName() {
        return this.Name;
    }

    public String getNickname() {
        return this.Nickname;
    }

    public String getOperatorId() {
        return this.OperatorId;
    }

    public String getOtherPermissions() {
        return this.OtherPermissions;
    }

    public String getPackageCount() {
        return this.PackageCount;
    }

    public String getPort() {
        return this.port;
    }

    public String getPostal() {
        return this.Postal;
    }

    public String getRealName() {
        return this.RealName;
    }

    public String getRedPacket() {
        return this.RedPacket;
    }

    public String getRemark() {
        return this.Remark;
    }

    public String getRoleIds() {
        return this.RoleIds;
    }

    public String getShopCount() {
        return this.shopCount;
    }

    public String getStartTime() {
        return this.StartTime;
    }

    public String getStatusFlag() {
        return this.StatusFlag;
    }

    public String getTelephone() {
        return this.Telephone;
    }

    public String getToken() {
        return this.token;
    }

    public String getTypeName() {
        return this.TypeName;
    }

    public String getTypeNameDescribe() {
        return this.TypeNameDescribe;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public String getVersion() {
        return this.Version;
    }

    public String getWaitPay() {
        return this.WaitPay;
    }

    public String getWaitShipments() {
        return this.WaitShipments;
    }

    /**
     * The accessor keeps the field's lower-case f, so the name is getfName rather than getFName;
     * callers and any name-based mapping must use this exact spelling.
     */
    public String getfName() {
        return this.fName;
    }

    /**
     * Returns the String in IsCounselor despite the is prefix; JavaBeans introspection only
     * accepts is-prefixed readers for boolean values, so such tools pair nothing with setCounselor
     * and see counselor as write-only.
     */
    public String isCounselor() {
        return this.IsCounselor;
    }

    /**
     * Same pattern as isCounselor: a String from IsJiCai, written by setJiCai.
     */
    public String isJiCai() {
        return this.IsJiCai;
    }

    /**
     * Returns IsNeiCai as a String; setNeiCai writes it.
     */
    public String isNeiCai() {
        return this.IsNeiCai;
    }

    /**
     * Each setter stores its argument as given, null or empty included, replacing any earlier
     * value without a check.
     */
    public void setAccountId(String accountId) {
        this.AccountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNature(String accountNature) {
        this.AccountNature = accountNature;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setAgentId(String agentId) {
        this.AgentId = agentId;
    }

    public void setBalance(String balance) {
        this.Balance = balance;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * Writes IsCounselor, the field isCounselor reads; the setter name drops the Is of the field.
     */
    public void setCounselor(String counselor) {
        this.IsCounselor = counselor;
    }

    public void setCreditAllOrders(String creditAllOrders) {
        this.CreditAllOrders = creditAllOrders;
    }

    public void setCreditAmount(String creditAmount) {
        this.CreditAmount = creditAmount;
    }

    public void setCreditDelivered(String creditDelivered) {
        this.CreditDelivered = creditDelivered;
    }

    public void setCreditWaitDispose(String creditWaitDispose) {
        this.CreditWaitDispose = creditWaitDispose;
    }

    public void setDeleteTime(String deleteTime) {
        this.DeleteTime = deleteTime;
    }

    public void setEndTime(String endTime) {
        this.EndTime = endTime;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public void setFinish(String finish) {
        this.Finish = finish;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setIdCardFileName(String idCardFileName) {
        this.IdCardFileName = idCardFileName;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.IdCardNumber = idCardNumber;
    }

    public void setInsertTime(String insertTime) {
        this.InsertTime = insertTime;
    }

    public void setIntegralBalance(String integralBalance) {
        this.IntegralBalance = integralBalance;
    }

    /**
     * Writes IsJiCai, read back by isJiCai.
     */
    public void setJiCai(String jiCai) {
        this.IsJiCai = jiCai;
    }

    public void setMark(String mark) {
        this.Mark = mark;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Writes IsNeiCai, read back by isNeiCai.
     */
    public void setNeiCai(String neiCai) {
        this.IsNeiCai = neiCai;
    }

    public void setNickname(String nickname) {
        this.Nickname = nickname;
    }

    public void setOperatorId(String operatorId) {
        this.OperatorId = operatorId;
    }

    public void setOtherPermissions(String otherPermissions) {
        this.OtherPermissions = otherPermissions;
    }

    public void setPackageCount(String packageCount) {
        this.PackageCount = packageCount;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setPostal(String postal) {
        this.Postal = postal;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public void setRedPacket(String redPacket) {
        this.RedPacket = redPacket;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public void setRoleIds(String roleIds) {
        this.RoleIds = roleIds;
    }

    public void setShopCount(String shopCount) {
        this.shopCount = shopCount;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public void setStatusFlag(String statusFlag) {
        this.StatusFlag = statusFlag;
    }

    public void setTelephone(String telephone) {
        this.Telephone = telephone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

    public void setTypeNameDescribe(String typeNameDescribe) {
        this.TypeNameDescribe = typeNameDescribe;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

    public void setVersion(String version) {
        this.Version = version;
    }

    public void setWaitPay(String waitPay) {
        this.WaitPay = waitPay;
    }

    public void setWaitShipments(String waitShipments) {
        this.WaitShipments = waitShipments;
    }

    /**
     * Writes fName; the lower-case f after set matches getfName.
     */
    public void setfName(String fName) {
        this.fName = fName;
    }
}
