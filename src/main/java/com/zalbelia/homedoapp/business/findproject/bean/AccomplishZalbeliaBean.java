/*
 * Wraps one text string inside a nested data object, read as getData().getTexts(); getData()
 * returns null when no data was filled in.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class AccomplishZalbeliaBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String texts;

        public String getTexts() {
            return texts;
        }
    }
}
