/*
 * Stand-in for DingTalk's share API (com.android.dingtalk.share.ddsharemodule.IDDShareApi), which no
 * registry serves. The code only holds a field of this type; DingTalk sharing goes through ShareSDK's
 * Dingding platform, which is not available here.
 */
package com.android.dingtalk.share.ddsharemodule;

public interface IDDShareApi {
}
