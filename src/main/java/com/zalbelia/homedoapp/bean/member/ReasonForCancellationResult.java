/*
 * Models a response whose DataBean carries a title and a list of reason strings. Both are read
 * through getters only, and the list stays null when it is absent.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class ReasonForCancellationResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<String> list;

        public String getTitle() {
            return title;
        }

        public List<String> getList() {
            return list;
        }
    }
}
