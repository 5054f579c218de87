/*
 * Response whose data holds a type string and a nested LuckDrawResp with a prize name, item id,
 * type and file name.
 */
package com.zalbelia.homedoapp.bean;

public class ReceiveTouchPackageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class LuckDrawResp {
        private String prizeName;
        private String prizeWinningItemId;
        private String type;
        private String fileName;

        public String getPrizeName() {
            return prizeName;
        }

        public String getPrizeWinningItemId() {
            return prizeWinningItemId;
        }

        public String getType() {
            return type;
        }

        public String getFileName() {
            return fileName;
        }
    }

    public static class DataBean {
        /**
         * The field is named luckDrawAResp, which differs from its type name, and name-based
         * mapping uses the field name.
         */
        private LuckDrawResp luckDrawAResp;
        /**
         * This is separate from LuckDrawResp.type, and the two can hold different values.
         */
        private String type;

        public LuckDrawResp getLuckDrawAResp() {
            return luckDrawAResp;
        }

        public String getType() {
            return type;
        }
    }
}
