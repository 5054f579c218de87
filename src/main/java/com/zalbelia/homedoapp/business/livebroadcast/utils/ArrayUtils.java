/*
 * Provides byte-array helpers that join two arrays and strip padding, either by an explicit length
 * or by trimming trailing zero bytes.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

public class ArrayUtils {


    /**
     * 合并两个字节数组
     */
    public static byte[] concat(byte[] one, byte[] two) {
        byte[] combined = null;
        // If either input is null, the result is null rather than the other array.
        if(one != null && two != null) {
            combined = new byte[one.length + two.length];
            System.arraycopy(one, 0, combined, 0, one.length);
            System.arraycopy(two, 0, combined, one.length, two.length);
        }
        return combined;
    }



    /**
     * 返回无填充字节
     */
    public static byte[] noPadding(byte[] dataBytes, int dataLen) {
        byte[] resultBytes = null;
        if(dataBytes == null) {
            return null;
        }
        if(dataLen > 0) {
            // When the array is already no longer than dataLen, the same array instance is
            // returned, not a copy.
            if(dataBytes.length <= dataLen) {
                return dataBytes;
            }
            resultBytes = new byte[dataLen];
            System.arraycopy(dataBytes, 0, resultBytes, 0, dataLen);
        }else {
            // With no positive length, trailing zero bytes are trimmed; for example, {5, 7, 0, 0}
            // gives index 2 and returns {5, 7}. An empty or all-zero array gives -1, so the result
            // is null.
            int index = paddingIndex(dataBytes);
            if(index > 0) {
                resultBytes = new byte[index];
                System.arraycopy(dataBytes, 0, resultBytes, 0, index);
            }
        }
        return resultBytes;
    }

    /**
     * 填充字节的位置
     *
     * @param dataBytes 已填充数据
     * @return 无填充字节的字节范围索引+1
     */
    private static int paddingIndex(byte[] dataBytes) {
        // Scans from the end and returns one past the last non-zero byte.
        for(int i = dataBytes.length - 1; i >= 0; i -- ) {
           if(dataBytes[i] != '\0') return i + 1;
        }
        return -1;
    }
}
