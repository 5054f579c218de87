/*
 * Response model for a friend's details: BaseHttpResult's fields plus a DataBean payload, the
 * responding ip, a raw date string and a top-level permission flag. DataBean holds the friend's
 * name, company name, photo name, approval and insert times as raw strings, along with several
 * boolean status flags. Values are stored as given, with no parsing. Booleans that are never set
 * read false, and unset strings and the payload read null.
 */
package com.zalbelia.retrofit_http_library.http.city_partner;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class FriendDetailResult extends BaseHttpResult {


    /**
     * date : PT8.9143169S
     * data : {"ApprovedTime":"2016-05-30T16:56:27","InsertTime":"2016-05-25T17:15:04","IsCityPartner":true,"IsApprove":true,"IsWorkPartner":false}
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

    /**
     * permission sits beside data rather than inside it, so it is read from the result itself; it
     * reads false whenever it is never set.
     */
    private boolean permission;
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
     * The sample lacks CompanyName, PhotoName, Name, IsJiCaiClient and IsCycleClient, so for such
     * a response those fields stay null or false, and a false flag cannot be told apart from a
     * missing one.
     */
    public static class DataBean {
        /**
         * ApprovedTime : 2016-05-30T16:56:27
         * InsertTime : 2016-05-25T17:15:04
         * IsCityPartner : true
         * IsApprove : true
         * IsWorkPartner : false
         */

        private String CompanyName;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getPhotoName() {
            return PhotoName;
        }

        public void setPhotoName(String photoName) {
            PhotoName = photoName;
        }

        /**
         * Boolean getters keep the Is prefix of their field, which gives names such as
         * isIsJiCaiClient.
         */
        public boolean isIsJiCaiClient() {
            return IsJiCaiClient;
        }

        public void setIsJiCaiClient(boolean isJiCaiClient) {
            IsJiCaiClient = isJiCaiClient;
        }

        public boolean isIsCycleClient() {
            return IsCycleClient;
        }

        public void setIsCycleClient(boolean isCycleClient) {
            IsCycleClient = isCycleClient;
        }

        private String PhotoName;
        private boolean IsJiCaiClient;
        private boolean IsCycleClient;
        /**
         * ApprovedTime and InsertTime are unparsed date-time strings; nothing here checks their
         * order or format.
         */
        private String ApprovedTime;
        private String Name;
        private String InsertTime;
        private boolean IsCityPartner;
        private boolean IsApprove;
        private boolean IsWorkPartner;

        public String getApprovedTime() {
            return ApprovedTime;
        }

        public void setApprovedTime(String approvedTime) {
            ApprovedTime = approvedTime;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public boolean isIsCityPartner() {
            return IsCityPartner;
        }

        public void setIsCityPartner(boolean isCityPartner) {
            IsCityPartner = isCityPartner;
        }

        public boolean isIsApprove() {
            return IsApprove;
        }

        public void setIsApprove(boolean isApprove) {
            IsApprove = isApprove;
        }

        public boolean isIsWorkPartner() {
            return IsWorkPartner;
        }

        public void setIsWorkPartner(boolean isWorkPartner) {
            IsWorkPartner = isWorkPartner;
        }
    }
}
