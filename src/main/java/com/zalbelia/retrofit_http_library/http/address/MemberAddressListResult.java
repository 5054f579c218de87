/*
 * Response model for a member's address list: BaseHttpResult's fields plus a raw date string, the
 * responding ip and a list of Data address records. Each record combines numeric ids for the
 * address, its account and its district with contact details, a default flag, a version string and
 * bookkeeping times. Every value is stored exactly as set, with no parsing or validation. Getters
 * return the stored list itself, so any change to it is seen by every holder of this result.
 */
package com.zalbelia.retrofit_http_library.http.address;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class MemberAddressListResult extends BaseHttpResult {


    /**
     * date : PT5.266249S
     */

    private String date;
    private String ip;
    /**
     * Null until set, so a missing list and an empty one are separate cases for callers to check.
     */
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One saved address. When not set, the int fields Id, AccountId, DistrictId and Mark default
     * to 0 and IsDefault defaults to false, so an id of 0 cannot be told apart from an absent one.
     */
    public static class Data {
        /**
         * Id : 4
         * AccountId : 200
         * DistrictId : 195
         * Tag :
         * Email :
         * Telephone :
         * Company :
         * IsDefault : true
         * Version : V201606271356054665
         * InsertTime : 2016-06-27T13:56:05
         * UpdateTime : 0001-01-01T00:00:00
         * DeleteTime : 0001-01-01T00:00:00
         * Mark : 0
         * RemoteLevel :
         * Identiy :
         */

        private int Id;
        private int AccountId;
        /**
         * The district id is an int here, while DistructNameResult keeps district Ids as strings,
         * so matching the two needs a conversion.
         */
        private int DistrictId;
        private String Recipient;
        private String Mobile;
        private String Postcode;
        private String Address;
        private String Tag;
        private String Email;
        private String Telephone;
        private String Company;
        /**
         * Marks whether this address is the member's default; it reads false when never set.
         */
        private boolean IsDefault;
        private String Version;
        /**
         * Times stay raw strings and are never parsed here. A non-null value alone does not show
         * that the event happened, because the sample gives UpdateTime and DeleteTime a non-empty
         * minimum-date value.
         */
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        /**
         * Mark is a plain int with no range check; the sample holds 0.
         */
        private int Mark;

        public String getRemoteLevel() {
            return RemoteLevel;
        }

        public void setRemoteLevel(String remoteLevel) {
            RemoteLevel = remoteLevel;
        }

        public String getIdentiy() {
            return Identiy;
        }

        public void setIdentiy(String identiy) {
            Identiy = identiy;
        }

        /**
         * RemoteLevel and Identiy are declared after their accessors; field order does not affect
         * access.
         */
        private String RemoteLevel;
        private String Identiy;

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

        public int getDistrictId() {
            return DistrictId;
        }

        public void setDistrictId(int DistrictId) {
            this.DistrictId = DistrictId;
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

        public String getPostcode() {
            return Postcode;
        }

        public void setPostcode(String Postcode) {
            this.Postcode = Postcode;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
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

        public boolean isDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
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
    }
}
