/*
 * Response type carrying a list of header key/value entries, read through
 * getData().getHeaderList() as Data.HeaderInfo items. Data has no fields and only scopes
 * HeaderInfo. HeaderInfo has setters for the pair but no getters, so the values cannot be read
 * back through this class.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class DeveloperModalResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class Data {

        public static class HeaderInfo {
            private String headKey;
            private String headValue;

            public void setHeadKey(String headKey) {
                this.headKey = headKey;
            }

            public void setHeadValue(String headValue) {
                this.headValue = headValue;
            }
        }
    }

    public static class DataBean {
        private List<Data.HeaderInfo> headerList;

        public List<Data.HeaderInfo> getHeaderList() {
            return headerList;
        }
    }
}
