/*
 * Holds a single hint string and exposes it read-only; nothing here assigns it.
 */
package com.zalbelia.homedoapp.main.bean;

/**
 * 分类页返回的信息：搜索框的热词提示
 */
public class UserInfoResult {
    private String hint;

    public String getHint() {
        return hint;
    }
}
