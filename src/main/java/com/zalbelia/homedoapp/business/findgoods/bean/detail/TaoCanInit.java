/*
 * Built by the caller through two setters; count is a String, so a count of 2 is stored as "2".
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class TaoCanInit implements Serializable {
    private String count;
    private String promotionId;

    public void setCount(String count) {
        this.count = count;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
