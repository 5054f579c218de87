/*
 * Read-only status holder with the strings shopLiveSlag and storeLiveSlag and a show flag that
 * reads false when never filled.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;

public class ProductStatusResp implements Serializable {
    private String shopLiveSlag;
    private String storeLiveSlag;
    private boolean show;

    public String getShopLiveSlag() {
        return shopLiveSlag;
    }

    public String getStoreLiveSlag() {
        return storeLiveSlag;
    }

    public boolean isShow() {
        return show;
    }
}
