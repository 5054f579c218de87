/*
 * Response type whose data is itself a list of name and type string pairs rather than an object
 * wrapping a list, so getData returns the list directly, and it may be null.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class CompanyTypeResult extends NewBaseHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
