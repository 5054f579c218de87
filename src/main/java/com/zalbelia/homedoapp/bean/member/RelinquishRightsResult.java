/*
 * Models a response whose DataBean holds three title strings, a rightsAndInterests text and a
 * check value. All are Strings read through getters only.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class RelinquishRightsResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title1;
        private String rightsAndInterests;
        private String title2;
        /**
         * check is a String, not a boolean. Callers must compare its text.
         */
        private String check;
        private String title3;

        public String getTitle1() {
            return title1;
        }

        public String getRightsAndInterests() {
            return rightsAndInterests;
        }

        public String getTitle2() {
            return title2;
        }

        public String getCheck() {
            return check;
        }

        public String getTitle3() {
            return title3;
        }
    }
}
