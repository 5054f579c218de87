/*
 * Produces random identifiers from UUID.randomUUID.
 */
package com.zalbelia.homedoapp.utils;

import java.util.UUID;

/**
 * 唯一标识生成
 */
public class IDGenerator {

    /**
     * 随机生成一个 UUID(去掉 "-")，用作队列号、设备标识等
     */
    public static String getUUID() {
        // The result is 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
