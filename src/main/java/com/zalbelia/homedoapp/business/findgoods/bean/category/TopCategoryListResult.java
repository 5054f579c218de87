/*
 * Serializable result holding a flat list of top categories, each with a file name, name, sub
 * name, pid and parent id. It has getters only, so values come in through direct field writes such
 * as deserialization.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.category;

import java.io.Serializable;
import java.util.List;

public class TopCategoryListResult implements Serializable {
    /**
     * Left null unless written, so a missing list and an empty one are different cases for
     * callers.
     */
    private List<TopCategoryListResult.DataBean> data;

    public List<TopCategoryListResult.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String fileName;
        private String name;
        private String parentId;
        private String pid;
        private String subName;

        public String getFileName() {
            return fileName;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPid() {
            return pid;
        }

        public String getSubName() {
            return subName;
        }
    }
}
