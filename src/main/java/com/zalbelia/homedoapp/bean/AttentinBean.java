/*
 * Response holder whose data carries a single integer concern type, read through getters only.
 */
package com.zalbelia.homedoapp.bean;

public class AttentinBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int typeOfConcern;

        public int getTypeOfConcern() {
            return typeOfConcern;
        }
    }
}
