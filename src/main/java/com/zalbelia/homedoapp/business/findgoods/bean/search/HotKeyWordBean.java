/*
 * Wraps a list of hot keyword strings, which stays null until filled.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class HotKeyWordBean implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
