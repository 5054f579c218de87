/*
 * Response type whose data holds a list of strings as items; data and items can each be null, and
 * the list keeps the order it was filled in.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class CheckValidateAccountNewResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}
