/*
 * Builds CPS H5 page addresses by appending a fixed path and query string to
 * ServerAddress.getCpsBaseUrl(). It only joins strings and keeps no state.
 */
package com.zalbelia.homedoapp.cps.net.bean;

import com.zalbelia.homedoapp.retrofit.base.ServerAddress;

/**
 * CPS 的 H5 页面地址（合同、付款记录、意见反馈、菜单）
 */
public class ContractUrlBuilder {

    /**
     * Private so the class is used only through its static builders.
     */
    private ContractUrlBuilder() {
    }

    /**
     * 发起合同页
     */
    public static String buildLaunchUrl(String userId, String pid) {
        // Values are appended without URL encoding, and a null argument becomes the text "null".
        // The paths have no leading slash, so the base URL must end with '/'. Example: userId "u1"
        // and pid "p9" give base + "h5/contract/launch?userId=u1&pid=p9".
        return ServerAddress.getCpsBaseUrl() + "h5/contract/launch?userId=" + userId + "&pid=" + pid;
    }

    /**
     * 查看合同页
     */
    public static String buildViewUrl(String userId, String pid) {
        return ServerAddress.getCpsBaseUrl() + "h5/contract/view?userId=" + userId + "&pid=" + pid;
    }

    /**
     * 付款记录页
     */
    public static String buildPayRecordUrl(String userId, String pid) {
        return ServerAddress.getCpsBaseUrl() + "h5/payment/record?userId=" + userId + "&pid=" + pid;
    }

    /**
     * 付款申请记录页
     */
    public static String buildRequestRecordUrl(String userId, String pid) {
        return ServerAddress.getCpsBaseUrl() + "h5/payment/apply/record?userId=" + userId + "&pid=" + pid;
    }

    /**
     * 意见与反馈页
     */
    public static String buildFeedbackUrl(String userId, String token) {
        // Takes a token in place of the pid that the contract and payment pages use.
        return ServerAddress.getCpsBaseUrl() + "h5/feedback?userId=" + userId + "&token=" + token;
    }

    /**
     * 用户中心菜单页
     */
    public static String buildMenuUrl(String token, String userKey) {
        // The query key is "key" even though the parameter is named userKey.
        return ServerAddress.getCpsBaseUrl() + "h5/menu?token=" + token + "&key=" + userKey;
    }
}
