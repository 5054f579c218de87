/*
 * Models a response listing brands. getData returns a DataBean, whose list holds ListBean entries
 * with brandName, brandId and brandFile strings, each read through a getter only. An absent list
 * stays null.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class HistoryBuyBrandResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String brandName;
            private String brandId;
            /**
             * brandFile is kept as raw text. Any turning of it into a full image address happens
             * outside this class.
             */
            private String brandFile;

            public String getBrandName() {
                return brandName;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getBrandFile() {
                return brandFile;
            }
        }
    }
}
