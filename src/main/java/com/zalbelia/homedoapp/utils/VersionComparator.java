/*
 * Orders version strings by splitting each on dots and comparing the pieces pairwise: a longer
 * piece ranks higher, and pieces of equal length are compared as text. If all shared pieces match,
 * the string with more pieces ranks higher, and null sorts before any non-null value. getInstance
 * hands out one lazily built comparator.
 */
package com.zalbelia.homedoapp.utils;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class VersionComparator implements Comparator<String>, Serializable {
	private static final long serialVersionUID = 8083701245147495562L;

	private static VersionComparator INSTANCE;

	/**
	 * 获取单例
	 *
	 * @return {@link VersionComparator}
	 */
	public static VersionComparator getInstance() {
		if (INSTANCE == null) {
			synchronized (VersionComparator.class) {
				if (INSTANCE == null) {
					INSTANCE = new VersionComparator();
				}
			}
		}
		return INSTANCE;
	}

	public static void main(String[] args) {
		String v1 = "abcd";
		String v2 = "a.b.cd";
		// Prints a positive number: "abcd" is one piece against "a", and the length difference 4 -
		// 1 = 3 ends the loop.
		int compare = VersionComparator.getInstance().compare(v1, v2);
		System.out.println("版本比较结果：" + compare);
	}

	/**
	 * 比较两个版本的大小，负数：version1 < version2，0：version1 = version2，正数：version1 > version2
	 */
	@Override
	public int compare(String version1, String version2) {
		if (ObjectUtil.equal(version1, version2)) {
			return 0;
		}
		if (version1 == null && version2 == null) {
			return 0;
		} else if (version1 == null) {// null值排在前面
			return -1;
		} else if (version2 == null) {
			return 1;
		}

		int diff = 0;

		List<String> v1s = CharSequenceUtil.split(version1, '.');
		List<String> v2s = CharSequenceUtil.split(version2, '.');

		// Only the pieces both strings share are compared. For example "1.10" against "1.9" gives
		// length 2 - 1 = 1, which is positive, so numeric-looking pieces order by magnitude
		// without parsing.
		int minCount = Math.min(v1s.size(), v2s.size());
		for (int i = 0; i < minCount; i++) {

			String v1 = v1s.get(i);
			String v2 = v2s.get(i);

			// 先用字符串长度比较，长的字符串总是大于短的字符串
			diff = v1.length() - v2.length();
			//如果字符串长度相等，再比较字符串
			if (diff == 0) {
				diff = v1.compareTo(v2);
			}
			//长度或字符串比较有差异，结束循环
			if (diff != 0) {
				// The first differing piece decides the result. Later pieces are ignored, so "2.0"
				// ranks above "1.99.99".
				break;
			}
		}
		// 如果根据短的字符串聚合比较没有差异，则用长度判断
		return (diff == 0) ? v1s.size() - v2s.size() : diff;
	}
}
