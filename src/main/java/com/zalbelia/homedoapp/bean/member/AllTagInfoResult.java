/*
 * Holds a two-level tag tree. The result has a list of DataBean top entries, each with a
 * categoryId1, a name and a list of child tags. Each child carries its own categoryId1, a
 * categoryId2, an isCustom int and a name. Callers walk data, then each entry's child list;
 * nothing here sorts, filters or links children to parents.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AllTagInfoResult extends NewBaseHttpResult {

    /**
     * data : [{"allPurchaseCustomZiTagsBOS":[{"categoryId1":"ENTIRE","categoryId2":"ENTIRE","isCustom":0,"name":"整屋"},{"categoryId1":"CUSTOM","categoryId2":"CUSTOM11","isCustom":1,"name":"厨房"}],"categoryId1":"ENTIRE","name":"全部"},{"allPurchaseCustomZiTagsBOS":[{"categoryId1":"KITCHEN","categoryId2":"KITCHEN11","isCustom":0,"name":"厨具"},{"categoryId1":"KITCHEN","categoryId2":"KITCHEN13","isCustom":0,"name":"橱柜"},{"categoryId1":"KITCHEN","categoryId2":"KITCHEN21","isCustom":0,"name":"百变油盐罐"}],"categoryId1":"KITCHEN","name":"厨房"},{"allPurchaseCustomZiTagsBOS":[{"categoryId1":"BATHROOM","categoryId2":"BATHROOM11","isCustom":0,"name":"马桶盖"},{"categoryId1":"BATHROOM","categoryId2":"BATHROOM11","isCustom":0,"name":"雕花瓷砖"},{"categoryId1":"BATHROOM","categoryId2":"BATHROOM11","isCustom":0,"name":"整体灯"},{"categoryId1":"BATHROOM","categoryId2":"BATHROOM21","isCustom":0,"name":"醉的睡觉"}],"categoryId1":"BATHROOM","name":"卫生间"},{"allPurchaseCustomZiTagsBOS":[{"categoryId1":"CUSTOM","categoryId2":"CUSTOM11","isCustom":1,"name":"厨房"},{"categoryId1":"CUSTOM","categoryId2":"CUSTOM12","isCustom":1,"name":"餐厅"}],"categoryId1":"CUSTOM","name":"定制"},{"allPurchaseCustomZiTagsBOS":null,"categoryId1":"LIVING","name":"客厅"}]
     * date : 2016-12-08 13:38:55
     * permission : true
     */

    private String date;
    /**
     * ip is not among the sample keys and stays null unless set; date is kept as a plain string.
     */
    private String ip;
    private boolean permission;
    /**
     * May be null before it is set; entries come in whatever order the list holds, and no method
     * looks an entry up by categoryId1.
     */
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public boolean isPermission() {
        return permission;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * allPurchaseCustomZiTagsBOS : [{"categoryId1":"ENTIRE","categoryId2":"ENTIRE","isCustom":0,"name":"整屋"},{"categoryId1":"CUSTOM","categoryId2":"CUSTOM11","isCustom":1,"name":"厨房"}]
         * categoryId1 : ENTIRE
         * name : 全部
         */

        private String categoryId1;
        private String name;
        /**
         * Can be null, as the LIVING entry in the sample shows, so a loop over it must check for
         * null first; null is distinct from an empty list.
         */
        private List<AllPurchaseCustomZiTagsBOSBean> allPurchaseCustomZiTagsBOS;

        public String getCategoryId1() {
            return categoryId1;
        }

        public String getName() {
            return name;
        }

        public List<AllPurchaseCustomZiTagsBOSBean> getAllPurchaseCustomZiTagsBOS() {

            return allPurchaseCustomZiTagsBOS;
        }

        public void setCategoryId1(String categoryId1) {
            this.categoryId1 = categoryId1;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAllPurchaseCustomZiTagsBOS(List<AllPurchaseCustomZiTagsBOSBean> allPurchaseCustomZiTagsBOS) {
            this.allPurchaseCustomZiTagsBOS = allPurchaseCustomZiTagsBOS;
        }

        /**
         * A child's categoryId1 need not match its parent's: in the sample, the ENTIRE entry holds
         * a child whose categoryId1 is CUSTOM.
         */
        public static class AllPurchaseCustomZiTagsBOSBean {
            /**
             * categoryId1 : ENTIRE
             * categoryId2 : ENTIRE
             * isCustom : 0
             * name : 整屋
             */

            private String categoryId1;
            /**
             * categoryId2 is not unique: the sample's BATHROOM entry has three children with
             * BATHROOM11, so it cannot serve as a map key on its own.
             */
            private String categoryId2;
            /**
             * An int, 0 or 1 in the sample, not a boolean, so tests compare it with a number; it
             * reads 0 when never set.
             */
            private int isCustom;
            private String name;

            public String getCategoryId1() {
                return categoryId1;
            }

            public String getCategoryId2() {
                return categoryId2;
            }

            public int getIsCustom() {
                return isCustom;
            }

            public String getName() {
                return name;
            }

            public void setCategoryId1(String categoryId1) {
                this.categoryId1 = categoryId1;
            }

            public void setCategoryId2(String categoryId2) {
                this.categoryId2 = categoryId2;
            }

            public void setIsCustom(int isCustom) {
                this.isCustom = isCustom;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
