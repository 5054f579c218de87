/*
 * toDigits returns TextUtil.formatVersion's result unchanged; this class adds no processing of its
 * own.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.TextUtil;

/**
 * 版本号字符串处理
 */
public class VersionStringUtil {

    /**
     * 只保留版本号中的数字（如 "5.2.1" -> "521"），没有数字时为 "0"
     */
    public static String toDigits(String version) {
        return TextUtil.formatVersion(version);
    }
}
