/*
 * Carries one response payload: the outer class extends NewBaseHttpResult and adds a single
 * DataBean. DataBean is a flat record of company, location, schedule, skill, tool and contact
 * values, plus a list of PostJobHourlyDetailsReq rows, one per job type, each with a count, a
 * salary range and a chosen mark. Every type here only stores what its setters receive and does no
 * checking, conversion or copying. The outer class and both nested classes implement Serializable,
 * so the object can go through Java serialization as long as the List placed in DataBean is itself
 * serializable.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class AddSpotPostBean extends NewBaseHttpResult implements Serializable {

    /**
     * The only payload field; it stays null until setData is called, so callers must null-check
     * getData before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;

    }

    /**
     * Until a setter runs, int and long fields read 0 and String and List fields read null, so an
     * unset location id cannot be told apart from an explicit 0.
     */
    public static class DataBean implements Serializable {
        //公司名称
        private  String  systemName;

        //ID
        private  String  systemId;

        //地址
        private  int  jobProvinceId;
        /**
         * The province, city and area ids are set independently; nothing here checks that they
         * belong together.
         */
        private  int  jobCityId;
        private  int  jobAreaId;
        /**
         * Coordinates are kept as Strings with no parsing or range check, so whoever turns them
         * into a map position must handle null or non-numeric text.
         */
        private  String  longitude;
        private  String  latitude;
        /**
         * Free text with no link to the numeric location ids above.
         */
        private  String  jobSiteName;

        // 施工方式
        private  String   constructionWay;
        // 开工时间
        private  String   commencementDate;

        // 招聘信息
        //工种名称+每日数量  用户 存储选中的操作
        private  List<PostJobHourlyDetailsReq>   jobHourlyDetailList;



        //施工技能

        //上下架高空作业
        private  String   isAerialWork;

        //承保资质证书
        private  String   qualificationsCertificate;

        //是否可以使用手工类工(如锤子、螺丝刀等)工具
        private  String  handTools;

        //是否可以使用电动(如电钻等)工具
        private  String electricTool;

        //是否可以使用电脑
        private  String isUseComputer;

        //是否提供饭和住宿
        private  String  isHaveFoodhome;

        /**
         * The business type id and its name are set separately; nothing keeps them consistent with
         * each other.
         */
        private long typeBusinessId;
        private String typeBusiness;


        /**
         * Reads 0 when never set; this is a different value from the id carried by each
         * PostJobHourlyDetailsReq row.
         */
        private  long  id;

        /**
         * The contact fields here and below (qq, telephone, name, email, wechat) are free-form
         * Strings with no format or length check.
         */
        private  String   qq;

        //电话
        private  String   contactsTelephone;

        //联系人
        private  String  contactsName;

        private String  email;

        //微信
        private  String  wechat;

        //账号类型
        private  String  accountType;

        //  完善信息
        private  String  isCompanyInformationComplete;

        //工期限制
        private  String  timeLimit;

        //其它工具
        private  String   otherTools;





        public String getAccountType() {
            return accountType;
        }

        public String getCommencementDate() {
            return commencementDate;
        }

        public String getConstructionWay() {
            return constructionWay;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsTelephone() {
            return contactsTelephone;
        }

        public String getElectricTool() {
            return electricTool;
        }

        public String getEmail() {
            return email;
        }

        public String getHandTools() {
            return handTools;
        }

        public long getId() {
            return id;
        }

        /**
         * Yes-or-no settings such as this one and the tool, computer and food fields are Strings,
         * not booleans, so every reader must compare against the same text that was stored.
         */
        public String getIsAerialWork() {
            return isAerialWork;
        }

        /**
         * Also a String flag; FindManpowerBean holds a field of the same name and type.
         */
        public String getIsCompanyInformationComplete() {
            return isCompanyInformationComplete;
        }

        public String getIsHaveFoodhome() {
            return isHaveFoodhome;
        }

        public String getIsUseComputer() {
            return isUseComputer;
        }

        /**
         * Returns 0 if no area was ever set.
         */
        public int getJobAreaId() {
            return jobAreaId;
        }

        public int getJobCityId() {
            return jobCityId;
        }


        public int getJobProvinceId() {
            return jobProvinceId;
        }

        public String getJobSiteName() {
            return jobSiteName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOtherTools() {
            return otherTools;
        }

        /**
         * Reads the same field as getJobHourlyDetailList. The list is returned by reference, so
         * adding rows or flipping a row's chosen mark changes this bean directly.
         */
        public List<PostJobHourlyDetailsReq> getPostJobHourlyDetailsReqList() {
            return jobHourlyDetailList;
        }

        public String getQq() {
            return qq;
        }

        public String getQualificationsCertificate() {
            return qualificationsCertificate;
        }

        public String getSystemId() {
            return systemId;
        }

        public String getSystemName() {
            return systemName;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public String getTypeBusiness() {
            return typeBusiness;
        }

        public long getTypeBusinessId() {
            return typeBusinessId;
        }

        public String getWechat() {
            return wechat;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setCommencementDate(String commencementDate) {
            this.commencementDate = commencementDate;
        }

        public void setConstructionWay(String constructionWay) {
            this.constructionWay = constructionWay;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }

        public void setContactsTelephone(String contactsTelephone) {
            this.contactsTelephone = contactsTelephone;
        }

        public void setElectricTool(String electricTool) {
            this.electricTool = electricTool;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHandTools(String handTools) {
            this.handTools = handTools;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsAerialWork(String isAerialWork) {
            this.isAerialWork = isAerialWork;
        }

        public void setIsCompanyInformationComplete(String isCompanyInformationComplete) {
            this.isCompanyInformationComplete = isCompanyInformationComplete;
        }

        public void setIsHaveFoodhome(String isHaveFoodhome) {
            this.isHaveFoodhome = isHaveFoodhome;
        }

        public void setIsUseComputer(String isUseComputer) {
            this.isUseComputer = isUseComputer;
        }

        public void setJobAreaId(int jobAreaId) {
            this.jobAreaId = jobAreaId;
        }

        public void setJobCityId(int jobCityId) {
            this.jobCityId = jobCityId;
        }


        public void setJobProvinceId(int jobProvinceId) {
            this.jobProvinceId = jobProvinceId;
        }

        public void setJobSiteName(String jobSiteName) {
            this.jobSiteName = jobSiteName;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOtherTools(String otherTools) {
            this.otherTools = otherTools;
        }

        /**
         * Writes the same field as setJobHourlyDetailList, so whichever of the two setters runs
         * last decides the list; the list is stored as given, not copied.
         */
        public void setPostJobHourlyDetailsReqList(List<PostJobHourlyDetailsReq> postJobHourlyDetailsReqList) {
            this.jobHourlyDetailList = postJobHourlyDetailsReqList;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setQualificationsCertificate(String qualificationsCertificate) {
            this.qualificationsCertificate = qualificationsCertificate;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public void setTypeBusiness(String typeBusiness) {
            this.typeBusiness = typeBusiness;
        }

        public void setTypeBusinessId(long typeBusinessId) {
            this.typeBusinessId = typeBusinessId;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        /**
         * Second getter for jobHourlyDetailList; it and getPostJobHourlyDetailsReqList always
         * return the same object.
         */
        public List<PostJobHourlyDetailsReq> getJobHourlyDetailList() {
            return jobHourlyDetailList;
        }

        /**
         * Replaces the list seen by both getters; passing null leaves both returning null.
         */
        public void setJobHourlyDetailList(List<PostJobHourlyDetailsReq> jobHourlyDetailList) {
            this.jobHourlyDetailList = jobHourlyDetailList;
        }
    }


    /**
     * One job-type row inside DataBean's list. Salary bounds are Strings, and nothing here checks
     * that they are numeric or that min is not above max.
     */
    public static class PostJobHourlyDetailsReq implements Serializable {
        /**
         * Count per row; reads 0 until set and accepts negative values unchecked.
         */
        private  int  hourlyNum;
        /**
         * Row id and jobId are two independent long values, both 0 until set; nothing here relates
         * them.
         */
        private  long  id;
        private  String  jobDescribe;
        private  long  jobId;
        private  String  jobSalaryMax;
        private  String  jobSalaryMin;
        private  String  jobSalaryType;
        private  String  payWay;
        private  String  requirement;
        private  String  typeName;

        /**
         * Selection mark for the row, false on a new instance; read with isChoose() and written
         * with setChoose, so JavaBeans introspection sees it as the property choose.
         */
        private  boolean isChoose;


        public int getHourlyNum() {
            return hourlyNum;
        }

        public long getId() {
            return id;
        }

        public String getJobDescribe() {
            return jobDescribe;
        }

        public long getJobId() {
            return jobId;
        }

        public String getJobSalaryMax() {
            return jobSalaryMax;
        }

        public String getJobSalaryMin() {
            return jobSalaryMin;
        }

        public String getJobSalaryType() {
            return jobSalaryType;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getTypeName() {
            return typeName;
        }


        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setHourlyNum(int hourlyNum) {
            this.hourlyNum = hourlyNum;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setJobDescribe(String jobDescribe) {
            this.jobDescribe = jobDescribe;
        }

        public void setJobId(long jobId) {
            this.jobId = jobId;
        }

        public void setJobSalaryMax(String jobSalaryMax) {
            this.jobSalaryMax = jobSalaryMax;
        }

        public void setJobSalaryMin(String jobSalaryMin) {
            this.jobSalaryMin = jobSalaryMin;
        }

        public void setJobSalaryType(String jobSalaryType) {
            this.jobSalaryType = jobSalaryType;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }


}
