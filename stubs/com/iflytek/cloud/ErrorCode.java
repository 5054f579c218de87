/*
 * Stand-in for iFlytek speech's result codes (com.iflytek.cloud.ErrorCode).
 */
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
    /** The speech service is not available here. */
    public static final int ERROR_NO_SERVICE = 20001;

    private ErrorCode() {
    }
}
