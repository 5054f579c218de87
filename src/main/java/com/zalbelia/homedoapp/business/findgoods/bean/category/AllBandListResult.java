/*
 * Serializable result listing brand groups, each with an initial string and a list of brand
 * entries carrying a file name, an ID and a name. It has no setters, so its fields are filled only
 * by something writing them directly, such as deserialization.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.category;

import java.io.Serializable;
import java.util.List;

public class AllBandListResult implements Serializable {
    private List<AllBandListResult.DataBean> data;

    public List<AllBandListResult.DataBean> getData() {
        return data;
    }

    /**
     * The nested types implement Serializable too, because serializing the outer object also
     * writes them and would fail otherwise.
     */
    public static class DataBean implements Serializable {
        private List<AllBandListResult.DataBean.DataBeanBean> dataBean;
        private String initial;

        public List<AllBandListResult.DataBean.DataBeanBean> getDataBean() {
            return dataBean;
        }

        public String getInitial() {
            return initial;
        }

        public static class DataBeanBean implements Serializable {
            private String fileName;
            private String ID;
            private String name;

            public String getFileName() {
                return fileName;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return name;
            }
        }
    }
}
