/*
 * Replaces missing values with defaults: a null Integer becomes 0, and a null, empty or literal
 * "null" string becomes the empty string, while any other value is returned unchanged.
 */
package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

/**
 * 过滤工具
 */
public class FilterUtil {

	private static final int DEFAULT_INTRGER = 0;
	private static final String DEFAULT_STRING = "";
	
	/**
	 * 处理空的整数
	 */
	public static final int filterInteger(Integer integerStr) {
		
		if(integerStr == null) {
            return DEFAULT_INTRGER;
        }
		
		return integerStr;
		
	}
	
	
	/**
	 * 处理空的字符串
	 */
	public static String filterString(String stringStr) {
		
		if(stringStr == null) {
            return DEFAULT_STRING;
        }
		
		if("null".equals(stringStr)) {
            return DEFAULT_STRING;
        }
		
		if(TextUtils.isEmpty(stringStr)) {
            return DEFAULT_STRING;
        }
		
		return stringStr;
	}
}
