/*
 * Holds a list of Data entries on top of BaseHttpResult, each pairing a Rights object with a type
 * string and two date strings, while Rights holds three strings. Getters return stored references
 * unchanged, so getData() hands back the list itself and is null until setData runs.
 */
package com.zalbelia.retrofit_http_library.http.member.account;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class VipCostResult extends BaseHttpResult {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        /**
         * The field shares its type's name; Java reads Rights as the class in declarations and as
         * this field in expressions.
         */
        private Rights Rights;
        private String PaType;
        private String StarDate;
        private String EndDate;

        public Rights getRights() {
            return Rights;
        }

        public void setRights(Rights Rights) {
            this.Rights = Rights;
        }

        public String getPaType() {
            return PaType;
        }

        public void setPaType(String PaType) {
            this.PaType = PaType;
        }

        public String getStarDate() {
            return StarDate;
        }

        public void setStarDate(String StarDate) {
            this.StarDate = StarDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }

    public static class Rights {

        /**
         * Grade, DesignCount and Amount are all strings, so numeric use needs parsing by the
         * caller.
         */
        private String Grade;
        private String DesignCount;
        private String Amount;

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }

        public String getDesignCount() {
            return DesignCount;
        }

        public void setDesignCount(String DesignCount) {
            this.DesignCount = DesignCount;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }
    }
}
