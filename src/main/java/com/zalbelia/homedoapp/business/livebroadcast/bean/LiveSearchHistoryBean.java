/*
 * Keeps search history as a map from String keys to lists of Strings.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class LiveSearchHistoryBean implements Serializable {

    private HashMap<String,List<String>> hashMap;

    /**
     * Returns the stored map itself, so changes made through it alter this bean.
     */
    public HashMap<String,List<String>> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<String,List<String>> hashMap) {
        this.hashMap = hashMap;
    }
}
