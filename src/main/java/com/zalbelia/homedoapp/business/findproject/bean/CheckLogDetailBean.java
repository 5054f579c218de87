/*
 * Maps a four-level response: data holds Detail entries, each Detail holds Type entries, and each
 * Type holds Item entries that carry a serviceSystemCheckRuleId. Callers walk
 * getData().getDetails(), then getTypes(), then getItems(). No field is initialized, so any level
 * may be null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckLogDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ArrayList<CheckLogDetailBean.Detail> details;

        public ArrayList<CheckLogDetailBean.Detail> getDetails() {
            return details;
        }
    }

    public static class Detail implements Serializable {
        private ArrayList<CheckLogDetailBean.Type> types;

        public ArrayList<CheckLogDetailBean.Type> getTypes() {
            return types;
        }
    }

    /**
     * Leaf of the nesting; it carries only the rule id.
     */
    public static class Item implements Serializable {
        private String serviceSystemCheckRuleId;

        public String getServiceSystemCheckRuleId() {
            return serviceSystemCheckRuleId;
        }
    }

    public static class Type implements Serializable {
        private ArrayList<CheckLogDetailBean.Item> items;

        public ArrayList<CheckLogDetailBean.Item> getItems() {
            return items;
        }
    }
}
