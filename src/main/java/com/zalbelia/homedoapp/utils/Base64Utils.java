/*
 * Encodes a string's UTF-8 bytes as single-line Base64. Null input yields an empty string.
 */
package com.zalbelia.homedoapp.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 编码
 */
public class Base64Utils {

    public static String encodeToString(String src) {
        if (src == null) {
            return "";
        }
        // NO_WRAP omits line breaks, so "abc" becomes exactly "YWJj".
        return Base64.encodeToString(src.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
