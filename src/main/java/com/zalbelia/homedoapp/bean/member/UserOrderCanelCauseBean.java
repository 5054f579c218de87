/*
 * Wraps a list of cause strings under data; getData returns null when nothing was filled.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class UserOrderCanelCauseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
