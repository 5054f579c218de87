/*
 * Builds random strings from a 56-character alphabet. Each instance keeps its own Random.
 */
package com.zalbelia.homedoapp.utils;

import java.util.Random;

/**
 * 生成图形验证码的随机字符(数字和字母，去掉易混淆的 0/O、1/I/l)
 */
public class CodeUtil {

    private static final char[] CHARS = "23456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();

    private final Random random = new Random();

    /**
     * @param length 验证码位数
     */
    public String getCode(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each position is drawn independently, so characters may repeat. A length of 0 or
            // below gives "".
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }
}
