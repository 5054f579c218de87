/*
 * Returns IDGenerator.getUUID unchanged as the identifier string.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.IDGenerator;

/**
 * 生成唯一标识(队列号、防重复提交的 token)
 */
public class UniqueIdUtil {

    public static String generate() {
        return IDGenerator.getUUID();
    }
}
