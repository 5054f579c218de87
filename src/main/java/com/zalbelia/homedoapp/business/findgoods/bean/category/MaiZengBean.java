package com.zalbelia.homedoapp.business.findgoods.bean.category;

import java.io.Serializable;

public class MaiZengBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String giftItemsList;
        private String giftType;

        public String getGiftItemsList() {
            return giftItemsList;
        }

        public String getGiftType() {
            return giftType;
        }
    }
}
