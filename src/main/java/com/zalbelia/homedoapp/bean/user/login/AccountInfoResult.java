/*
 * Response type that holds account details under data. These are a company name, the text and link
 * for becoming a corporate member, status strings, a list of enterprise types, display strings, an
 * icon, a list of integer ids, and a showSetting flag with its URL. Every value has only a getter.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.ArrayList;
import java.util.List;

public class AccountInfoResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String companyName;
        private String becomeCorporateMemberText;
        private String becomeCorporateMemberLinkUrl;
        /**
         * statusFlag and ceStatus are strings, so callers compare text, and a missing one reads
         * null rather than a default status.
         */
        private String statusFlag;
        private List<String> enterprisesTypeList;
        private String text;
        private String remark;
        private String corporateMemberDocument;
        private String creditUrl;
        private String showSettingUrl;
        private String ceStatus;
        /**
         * ids is declared as ArrayList rather than List, so whatever fills it must supply an
         * ArrayList; its elements are boxed Integer values and may be null.
         */
        private ArrayList<Integer> ids;
        private String isbackgroundColor;
        private String pictureAddress;
        private String writerText;
        private String icon;
        /**
         * showSetting defaults to false, and showSettingUrl is a separate string, so a true flag
         * with a null URL can occur.
         */
        private boolean showSetting;

        public String getCompanyName() {
            return companyName;
        }

        public String getBecomeCorporateMemberText() {
            return becomeCorporateMemberText;
        }

        public String getBecomeCorporateMemberLinkUrl() {
            return becomeCorporateMemberLinkUrl;
        }

        public String getStatusFlag() {
            return statusFlag;
        }

        public List<String> getEnterprisesTypeList() {
            return enterprisesTypeList;
        }

        public String getText() {
            return text;
        }

        public String getRemark() {
            return remark;
        }

        public String getCorporateMemberDocument() {
            return corporateMemberDocument;
        }

        public String getCreditUrl() {
            return creditUrl;
        }

        public String getShowSettingUrl() {
            return showSettingUrl;
        }

        public String getCeStatus() {
            return ceStatus;
        }

        public ArrayList<Integer> getIds() {
            return ids;
        }

        public String getIsbackgroundColor() {
            return isbackgroundColor;
        }

        public String getPictureAddress() {
            return pictureAddress;
        }

        public String getWriterText() {
            return writerText;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isShowSetting() {
            return showSetting;
        }
    }
}
