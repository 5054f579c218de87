/*
 * Stand-in for iFlytek speech's set-up callback (com.iflytek.cloud.InitListener).
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
