/*
 * Response wrapper that extends NewBaseHttpResult with one DataBean payload summarising an
 * account: account type and company strings, five int counters, a completion flag, a mobile
 * number, a name, a type name and an icon string. Nothing here computes or checks values; the
 * getters return what the setters stored.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class FindManpowerBean extends NewBaseHttpResult {

    /**
     * Null until setData is called, so callers must check it before reading any counter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }




    /**
     * Unlike the payload in AddSpotPostBean, neither this class nor its wrapper declares
     * Serializable here; keep that in mind before writing it into a serialized stream.
     */
    public static class DataBean {

        private  String  accountType;

        /**
         * The counters attJobNum, attResNum, contactJobsNum, contactResumesNum and postNum are
         * ints that read 0 until set and accept any value, negatives included.
         */
        private  int  attJobNum;

        private  int  attResNum;

        private  String  companyName;

        private  int  contactJobsNum;

        private int   contactResumesNum;

        /**
         * Held as a String, as in AddSpotPostBean, so any check must use the same text both beans
         * receive.
         */
        private  String   isCompanyInformationComplete;

        /**
         * Free text; no phone number format is checked.
         */
        private  String  mobile;

        private String  name;

        private int  postNum;

        private  String  typeName;

        /**
         * Stored as a plain String with no format check; a view must handle null.
         */
        private String  userIcon;



        public String getAccountType() {
            return accountType;
        }

        public int getAttJobNum() {
            return attJobNum;
        }

        public int getAttResNum() {
            return attResNum;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getContactJobsNum() {
            return contactJobsNum;
        }

        public int getContactResumesNum() {
            return contactResumesNum;
        }

        public String getIsCompanyInformationComplete() {
            return isCompanyInformationComplete;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getPostNum() {
            return postNum;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAttJobNum(int attJobNum) {
            this.attJobNum = attJobNum;
        }

        public void setAttResNum(int attResNum) {
            this.attResNum = attResNum;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContactJobsNum(int contactJobsNum) {
            this.contactJobsNum = contactJobsNum;
        }

        public void setContactResumesNum(int contactResumesNum) {
            this.contactResumesNum = contactResumesNum;
        }

        public void setIsCompanyInformationComplete(String isCompanyInformationComplete) {
            this.isCompanyInformationComplete = isCompanyInformationComplete;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPostNum(int postNum) {
            this.postNum = postNum;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }

}
