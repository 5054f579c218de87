/*
 * Carries two permission flags under data, canAuthentication and canUnofficalProvider. They are
 * primitive booleans, so a flag that was never set reads false, the same as one the server sent as
 * false.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class UserMessageResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean canAuthentication;
        private boolean canUnofficalProvider;

        public boolean isCanAuthentication() {
            return canAuthentication;
        }

        public boolean isCanUnofficalProvider() {
            return canUnofficalProvider;
        }
    }
}
