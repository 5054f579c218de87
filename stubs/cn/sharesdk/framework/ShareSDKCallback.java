/*
 * Stand-in for ShareSDK's value callback (cn.sharesdk.framework.ShareSDKCallback).
 */
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {

    void onCallback(T value);
}
