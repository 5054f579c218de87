/*
 * Serializable response model for a product property list: the root wraps a DataBean holding a
 * brand list, an int hideAddress value and a list of PsToSkuList entries. There are no setters, so
 * field values can only arrive by writing private fields directly, as Java deserialization or
 * reflection does.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class GetProductPropertyListResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class Brand implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * Either list stays null when the source has no such field, so callers must check before
         * iterating.
         */
        private List<GetProductPropertyListResult.Brand> brandList;
        /**
         * Kept as an int rather than a boolean, and it reads 0 when never filled.
         */
        private int hideAddress;
        private List<GetProductPropertyListResult.PsToSkuList> psToSkuList;

        public List<GetProductPropertyListResult.Brand> getBrandList() {
            return brandList;
        }

        public int getHideAddress() {
            return hideAddress;
        }

        public List<GetProductPropertyListResult.PsToSkuList> getPsToSkuList() {
            return psToSkuList;
        }
    }

    /**
     * Each entry is a flat group of six strings; nothing here links cid or code to another type.
     */
    public static class PsToSkuList implements Serializable {
        private String cid;
        private String code;
        private String key;
        private String name;
        private String searchType;
        private String value;

        public String getCid() {
            return cid;
        }

        public String getCode() {
            return code;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getSearchType() {
            return searchType;
        }

        public String getValue() {
            return value;
        }
    }
}
