/*
 * Holds the current user's company information as a response object: number, introduction,
 * address, nature and registered address, all as Strings. getData() gives the single DataBean,
 * which is null until set, and every field inside it may also be null.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 当前用户的公司信息
 */
public class UserByIdBean extends NewBaseHttpResult {
    /**
     * Null until setData is called, so callers must check it before reading any company field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Company record whose field names match the company fields of
     * SpotWorkPostDetailBean.DataBean; the types are separate, so values are copied one by one.
     */
    public static class DataBean {
        private String companyNumber;
        private String companyIntroduction;
        private String companyAddress;
        private String companyNature;
        /**
         * registerAddress is kept apart from companyAddress; the class never fills one from the
         * other.
         */
        private String registerAddress;

        public String getCompanyNumber() {
            return companyNumber;
        }

        public void setCompanyNumber(String companyNumber) {
            this.companyNumber = companyNumber;
        }

        public String getCompanyIntroduction() {
            return companyIntroduction;
        }

        public void setCompanyIntroduction(String companyIntroduction) {
            this.companyIntroduction = companyIntroduction;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyNature() {
            return companyNature;
        }

        public void setCompanyNature(String companyNature) {
            this.companyNature = companyNature;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }
    }
}
