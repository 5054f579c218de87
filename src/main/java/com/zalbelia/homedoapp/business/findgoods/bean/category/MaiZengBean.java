/*
 * Serializable result holding a gift type string and a list of gift items of the same
 * ItemGiftsBean type that MaiZengAdapter displays.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.category;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;

import java.io.Serializable;
import java.util.List;

public class MaiZengBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Serializing this object also serializes each list element, so the element type must be
         * Serializable too.
         */
        private java.util.List<SImpleDetailBean.DataBean.ItemGiftsBean> giftItemsList;
        private String giftType;

        public java.util.List<SImpleDetailBean.DataBean.ItemGiftsBean> getGiftItemsList() {
            return giftItemsList;
        }

        public String getGiftType() {
            return giftType;
        }
    }
}
