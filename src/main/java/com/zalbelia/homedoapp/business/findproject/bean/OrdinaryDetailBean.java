/*
 * Holds the detail of one ordinary demand as a response object. The outer class adds a single data
 * payload to the shared result base, DataBean carries the demand's own fields, and TradeRecordResp
 * describes each entry of its trade list. No accessor computes or checks anything: each one reads
 * or writes a single field, so a DataBean holds only what was assigned to it, and any field left
 * unassigned stays null, 0 or false. Callers reach the trade records through getData() and then
 * getTradeRecords(), and must allow for null at each of the two steps.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 找项目-需求广场-需求详情-普通需求
 */
public class OrdinaryDetailBean extends NewBaseHttpResult {

    /**
     * The only state the outer class adds. It stays null until setData is called or the field is
     * otherwise filled, so getData() can return null and callers must check it before reading
     * DataBean fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder for one demand. Its fields are independent, and no method keeps any two of them
     * consistent, for example buildingType with buildingTypeName, or readTimes with readMaxTimes.
     */
    public static class DataBean {

        /**
         * The deal amount, the deal time and the budget below are kept as text, not numbers. Any
         * arithmetic or comparison on them needs parsing first, and that parsing must handle null
         * or non-numeric text.
         */
        private String actualDealMoney; // 实际成交金额
        private String actualDealTime; // 实际成交时间
        private String budget; // 预算
        private String buildingType; // 建筑物类型
        private String buildingTypeName; // 建筑物类型名称
        private String businessType; // 业务类型
        /**
         * Location is stored as id/name pairs at city, district and province level. The int ids
         * default to 0 when never assigned, so inside this class an id of 0 cannot be told apart
         * from an unset id.
         */
        private int cityId;
        private String cityName;
        private String companyName; // 公司名称
        private int companyType; // 公司类型
        private String contactName; // 联系人姓名
        private String contactPhone; // 联系电话
        /**
         * demandId is a long here, while ProjectFeedBackRemindBean stores its demandId as a
         * String, so moving an id between the two beans needs a conversion such as String.valueOf
         * or Long.parseLong.
         */
        private long demandId; // 需求的id
        private String demandName; // 需求名称
        private int demandStatus; // 需求状态
        private String demandStatusName; // 需求状态名称
        private String desc; // 需求描述
        /**
         * Both coin prices are whole numbers held in a long. They are stored separately, and no
         * code here derives one from the other.
         */
        private long discountHdcoinPrice; // 购买时的华豆价格
        private int districtId;
        private String districtName;
        private long hdCoinPrice; // 发布时的华豆价格
        /**
         * These boolean flags keep an "is" prefix on the field, but their accessors drop it
         * (isOwner()/setOwner, isPurchased()/setPurchased), so bean-style tools see properties
         * named owner, purchased and so on. overBudget has no prefix on the field yet follows the
         * same isX()/setX pattern, and every flag reads false until it is assigned.
         */
        private boolean isCityMatching; // 是否城市匹配
        private boolean isOwner; // 是否是当前用户的需求
        private boolean isProvide; // 是否是供应商  true:供应商 false:不是供应商
        private boolean isPurchased; // 是否购买过 true:已购买 false:未购买
        private boolean isRepublish; // 是否重新发布 true:是已重新发布的需求  false:不是重新发布的需求
        private boolean isWrite; // 是否填写过回访 true:填写了 false:没填写
        private boolean overBudget; // 是否超预算 true:超预算 false：没超预算
        private int provinceId;
        private String provinceName;
        /**
         * Both counts are stored as given, and nothing here stops readTimes from exceeding
         * readMaxTimes. A caller that derives remaining views, such as 5 - 3 = 2, gets a negative
         * number once readTimes passes readMaxTimes and must guard against that itself.
         */
        private int readMaxTimes; // 需求被查看上限
        private int readTimes; // 需求被查看次数
        private String remark; // 需求备注
        private String require; // 其他要求
        /**
         * The list fields hold whatever list reference was set. Nothing pairs systemIds with
         * systemNames by index, so a caller reading them together should compare their sizes
         * first.
         */
        private List<String> serviceSystemNames; // 业务系统名字
        private String status; // 业务状态
        private String statusRemark; // 业务状态备注
        private List<String> systemIds; // 系统id
        private List<String> systemNames; // 系统名称
        /**
         * technicalRequire and technologyRequire are two separate fields with their own accessors,
         * and writing one never changes the other.
         */
        private String technicalRequire; // 技术要求
        private String technologyRequire; // 技术要求
        /**
         * May be null or empty, so callers that iterate it should check for both.
         */
        private List<TradeRecordResp> tradeRecords; // 交易记录
        private String workEndDate; // 结束时间
        private String workStartDate; // 开始时间

        private String projectDealDonePartyName; // 项目成交方

        /**
         * Starts as an empty string rather than null, so getDetailType() returns non-null until
         * something assigns null to it.
         */
        private String detailType = ""; // 详情类型


        public String getActualDealMoney() {
            return actualDealMoney;
        }

        public String getActualDealTime() {
            return actualDealTime;
        }

        public String getBudget() {
            return budget;
        }

        /**
         * This accessor pair is named BuildingName but reads and writes the buildingTypeName
         * field. There is no getBuildingTypeName, so code that wants the type's display name must
         * use getBuildingName.
         */
        public String getBuildingName() {
            return buildingTypeName;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public String getBusinessType() {
            return businessType;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public long getDemandId() {
            return demandId;
        }

        public String getDemandName() {
            return demandName;
        }

        public int getDemandStatus() {
            return demandStatus;
        }

        public String getDemandStatusName() {
            return demandStatusName;
        }

        public String getDesc() {
            return desc;
        }

        public String getDetailType() {
            return detailType;
        }

        public long getDiscountHdcoinPrice() {
            return discountHdcoinPrice;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public long getHdCoinPrice() {
            return hdCoinPrice;
        }

        public String getProjectDealDonePartyName() {
            return projectDealDonePartyName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getReadMaxTimes() {
            return readMaxTimes;
        }

        public int getReadTimes() {
            return readTimes;
        }

        public String getRemark() {
            return remark;
        }

        public String getRequire() {
            return require;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this object. The same holds for every other list getter in this file.
         */
        public List<String> getServiceSystemNames() {
            return serviceSystemNames;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusRemark() {
            return statusRemark;
        }

        public List<String> getSystemIds() {
            return systemIds;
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

        public List<TradeRecordResp> getTradeRecords() {
            return tradeRecords;
        }

        public String getWorkEndDate() {
            return workEndDate;
        }

        public String getWorkStartDate() {
            return workStartDate;
        }

        public boolean isCityMatching() {
            return isCityMatching;
        }

        public boolean isOverBudget() {
            return overBudget;
        }

        public boolean isOwner() {
            return isOwner;
        }

        public boolean isProvide() {
            return isProvide;
        }

        public boolean isPurchased() {
            return isPurchased;
        }

        public boolean isRepublish() {
            return isRepublish;
        }

        public boolean isWrite() {
            return isWrite;
        }

        /**
         * No setters exist for actualDealMoney, actualDealTime or projectDealDonePartyName, so
         * other code can only read those three fields. The setters that do exist assign their
         * value without any validation.
         */
        public void setBudget(String budget) {
            this.budget = budget;
        }

        /**
         * Stores into buildingTypeName, the same field getBuildingName reads.
         */
        public void setBuildingName(String buildingName) {
            this.buildingTypeName = buildingName;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityMatching(boolean cityMatching) {
            isCityMatching = cityMatching;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDemandId(long demandId) {
            this.demandId = demandId;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setDemandStatus(int demandStatus) {
            this.demandStatus = demandStatus;
        }

        public void setDemandStatusName(String demandStatusName) {
            this.demandStatusName = demandStatusName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Passing null here replaces the empty-string default, after which getDetailType() returns
         * null.
         */
        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }

        public void setDiscountHdcoinPrice(long discountHdcoinPrice) {
            this.discountHdcoinPrice = discountHdcoinPrice;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setHdCoinPrice(long hdCoinPrice) {
            this.hdCoinPrice = hdCoinPrice;
        }

        public void setOverBudget(boolean overBudget) {
            this.overBudget = overBudget;
        }

        public void setOwner(boolean owner) {
            isOwner = owner;
        }

        public void setProvide(boolean provide) {
            isProvide = provide;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setPurchased(boolean purchased) {
            isPurchased = purchased;
        }

        public void setReadMaxTimes(int readMaxTimes) {
            this.readMaxTimes = readMaxTimes;
        }

        public void setReadTimes(int readTimes) {
            this.readTimes = readTimes;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRepublish(boolean republish) {
            isRepublish = republish;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes the caller
         * makes to that list also change this bean. The same holds for the other list setters.
         */
        public void setServiceSystemNames(List<String> serviceSystemNames) {
            this.serviceSystemNames = serviceSystemNames;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusRemark(String statusRemark) {
            this.statusRemark = statusRemark;
        }

        public void setSystemIds(List<String> systemIds) {
            this.systemIds = systemIds;
        }

        public void setSystemNames(List<String> systemNames) {
            this.systemNames = systemNames;
        }

        public void setTechnicalRequire(String technicalRequire) {
            this.technicalRequire = technicalRequire;
        }

        public void setTechnologyRequire(String technologyRequire) {
            this.technologyRequire = technologyRequire;
        }

        /**
         * Replaces the whole trade record list at once; no method adds a single record.
         */
        public void setTradeRecords(List<TradeRecordResp> tradeRecords) {
            this.tradeRecords = tradeRecords;
        }

        public void setWorkEndDate(String workEndDate) {
            this.workEndDate = workEndDate;
        }

        public void setWorkStartDate(String workStartDate) {
            this.workStartDate = workStartDate;
        }

        public void setWrite(boolean write) {
            isWrite = write;
        }
    }


    /**
     * One entry of DataBean.tradeRecords. Like DataBean it only stores values, and its two ability
     * lists follow the same reference-sharing rule as the lists above.
     */
    public static class TradeRecordResp {
        private String buyerNames; // 联系人名称
        private String buyerPhone; // 联系人电话
        private String companyName; // 公司名称
        private String residentCityName; // 常驻城市
        private String residentProvinceName; // 常驻省
        private List<String> singleAbilitiesName; // 单项能力
        private List<String> systemAbilitiesName; // 系统能力
        /**
         * tradeTime is text, so ordering records by time needs parsing or relies on the text's own
         * format.
         */
        private String tradeTime; // 交易时间

        /**
         * buyerId has a getter but no setter, and canHaveFeedback further down is the same, so
         * other code can read these two fields but not assign them.
         */
        private String buyerId;

        public String getBuyerId() {
            return buyerId;
        }

        // 是否可以反馈
        private boolean canHaveFeedback;


        public String getBuyerNames() {
            return buyerNames;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getResidentCityName() {
            return residentCityName;
        }

        public String getResidentProvinceName() {
            return residentProvinceName;
        }

        public List<String> getSingleAbilitiesName() {
            return singleAbilitiesName;
        }

        public List<String> getSystemAbilitiesName() {
            return systemAbilitiesName;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        /**
         * Returns false whenever canHaveFeedback was never assigned, since boolean fields start
         * out false.
         */
        public boolean isCanHaveFeedback() {
            return canHaveFeedback;
        }

        public void setBuyerNames(String buyerNames) {
            this.buyerNames = buyerNames;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setResidentCityName(String residentCityName) {
            this.residentCityName = residentCityName;
        }

        public void setResidentProvinceName(String residentProvinceName) {
            this.residentProvinceName = residentProvinceName;
        }

        public void setSingleAbilitiesName(List<String> singleAbilitiesName) {
            this.singleAbilitiesName = singleAbilitiesName;
        }

        public void setSystemAbilitiesName(List<String> systemAbilitiesName) {
            this.systemAbilitiesName = systemAbilitiesName;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }
    }
}
