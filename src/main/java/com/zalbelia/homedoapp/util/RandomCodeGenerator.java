/*
 * Each instance owns one CodeUtil, and generate returns that object's getCode for the requested
 * length.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.CodeUtil;

/**
 * 生成图形验证码字符
 */
public class RandomCodeGenerator {

    private final CodeUtil codeUtil = new CodeUtil();

    public String generate(int length) {
        return codeUtil.getCode(length);
    }
}
