/*
 * Response holder for a list of id and name pairs; with getters only, it is filled by parsing, and
 * the list may be null.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class BuildingTypeData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
