/*
 * Static logging entry points in short and long names, with and without a tag; every method body
 * is empty, so calls such as MoneyUnit.parseTwoDecimal's LogUtil.e produce no output and have no
 * side effects.
 */
package com.zalbelia.homedoapp.utils;

/**
 * 日志输出类
 */
public class LogUtil {

    private static final String TAG = "myLog";

    /**
     * Arguments are still evaluated before the call, so string concatenation at call sites runs
     * even though the body discards the result.
     */
    public static void i(String msg) {
           }

    public static void i(String tag, String msg) {
                }

    public static void e(String msg) {
                }

    public static void e(String tag, String msg) {
           }

    public static void d(String msg) {
               }

    public static void d(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void debug(String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void verbose(String tag, String msg) {
    }

    public static void print(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }

    public static void logEvent(String tag, String msg) {
    }

    public static void trackPage(String tag, String msg) {
    }
}
