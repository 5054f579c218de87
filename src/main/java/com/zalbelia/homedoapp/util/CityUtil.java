/*
 * Splits comma-separated strings into lists; parseCities and formatScope run the same split.
 */
package com.zalbelia.homedoapp.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务范围、城市、图片地址等用逗号分隔的字符串转列表
 */
public class CityUtil {

    public static List<String> splitToList(String value) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        // Splits on both the ASCII and the full-width comma, trims each piece and drops blanks:
        // "A, B，,C" gives [A, B, C], while null or empty input gives a new empty list.
        for (String item : value.split("[,，]")) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public static List<String> parseCities(String cities) {
        return splitToList(cities);
    }

    public static List<String> formatScope(String scope) {
        return splitToList(scope);
    }
}
