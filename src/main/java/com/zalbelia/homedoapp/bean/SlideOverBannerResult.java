/*
 * Response whose payload is a list of groups, each holding an empty flag and its own list of
 * NewMainIndexResult.BannerItem. Both list levels may be null.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class SlideOverBannerResult extends NewBaseHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean empty;
        private List<NewMainIndexResult.BannerItem> items;

        public boolean isEmpty() {
            return empty;
        }

        public List<NewMainIndexResult.BannerItem> getItems() {
            return items;
        }
    }
}
