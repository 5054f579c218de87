/*
 * Stand-in for ByteDance's conversion events (com.bytedance.applog.GameReportHelper): the events are
 * sent nowhere.
 */
package com.bytedance.applog;

/**
 * Each method body here is empty and ignores its arguments, while ByteDance's helper records the
 * event through its log.
 */
public class GameReportHelper {

    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventCheckOut(String contentType, String contentName, String contentId, int contentNumber,
                                       boolean isVirtualCurrency, String virtualCurrency, String currency,
                                       boolean isSuccess, int currencyAmount) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
