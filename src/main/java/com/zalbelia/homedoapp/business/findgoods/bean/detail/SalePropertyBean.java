/*
 * Lists sale properties for choosing a variant. DataBean holds ListBean groups, each with a name,
 * an sid and a list of ValuesBean options carrying value text, a pid, a show code and a
 * full-detail link.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class SalePropertyBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String name;
            private String sid;
            private List<SalePropertyBean.DataBean.ListBean.ValuesBean> values;

            public String getName() {
                return name;
            }

            public String getSid() {
                return sid;
            }

            public List<SalePropertyBean.DataBean.ListBean.ValuesBean> getValues() {
                return values;
            }

            public static class ValuesBean implements Serializable {
                private String intoFullDetailLink;
                private String pid;
                /**
                 * show is an int code that reads 0 when absent. Its setter is the only mutator in
                 * this file, so it is the one value callers can change after loading.
                 */
                private int show;
                private String value;

                public String getIntoFullDetailLink() {
                    return intoFullDetailLink;
                }

                public String getPid() {
                    return pid;
                }

                public int getShow() {
                    return show;
                }

                public String getValue() {
                    return value;
                }

                public void setShow(int show) {
                    this.show = show;
                }
            }
        }
    }
}
