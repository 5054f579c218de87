/*
 * Wraps one boolean, searchGuide, in a nested data object; it reads false when unset, and
 * getData() may be null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class GoodsListNavPicResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean searchGuide;

        public boolean isSearchGuide() {
            return searchGuide;
        }
    }
}
