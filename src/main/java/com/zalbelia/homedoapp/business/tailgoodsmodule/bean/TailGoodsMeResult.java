/*
 * Carries one user's profile summary in data, on top of NewBaseHttpResult: display name, icon,
 * mobile and company name, plus four counts. The counts split two by two, into items the user
 * posted and items the user looked at, each for product and want-buy listings. Every value is a
 * plain field with a getter and setter, and nothing here sums or checks the counts.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 尾货「我的」
 */
public class TailGoodsMeResult extends NewBaseHttpResult {
    /**
     * A single object, null until setData runs.
     */
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public static class DateBean {
        private String name;
        private String userIcon;
        private String mobile;
        private String companyName;
        /**
         * The counts are ints that default to 0, so an unset count and a real zero read the same.
         */
        private int mePostProductNum;
        private int mePostWantBuyNum;
        /**
         * The two Look counts match the paged histories in UserLookSourceResult and
         * UserLookWantByResult by name only; nothing here links these numbers to the count fields
         * there.
         */
        private int meLookProductNum;
        private int meLookWantBuyNum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getMePostProductNum() {
            return mePostProductNum;
        }

        public void setMePostProductNum(int mePostProductNum) {
            this.mePostProductNum = mePostProductNum;
        }

        public int getMePostWantBuyNum() {
            return mePostWantBuyNum;
        }

        public void setMePostWantBuyNum(int mePostWantBuyNum) {
            this.mePostWantBuyNum = mePostWantBuyNum;
        }

        public int getMeLookProductNum() {
            return meLookProductNum;
        }

        public void setMeLookProductNum(int meLookProductNum) {
            this.meLookProductNum = meLookProductNum;
        }

        public int getMeLookWantBuyNum() {
            return meLookWantBuyNum;
        }

        public void setMeLookWantBuyNum(int meLookWantBuyNum) {
            this.meLookWantBuyNum = meLookWantBuyNum;
        }
    }
}
