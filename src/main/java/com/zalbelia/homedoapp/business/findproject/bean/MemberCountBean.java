package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class MemberCountBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int count;
        private int countUse;

        public int getCount() {
            return count;
        }

        public int getCountUse() {
            return countUse;
        }
    }
}
