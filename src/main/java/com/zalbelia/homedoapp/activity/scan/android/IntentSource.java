/*
 * Has a single constant, NONE, so every value of this type is the same.
 */
package com.zalbelia.homedoapp.activity.scan.android;

/**
 * 扫码页面是从哪里打开的
 */
public enum IntentSource {
    NONE
}
