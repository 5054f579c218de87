/*
 * Converts a signed byte to its unsigned value from 0 to 255; for example, (byte) 0xF0, which is
 * -16, becomes 240.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

public class ByteUtils {
    /**
     * 将byte转成整型
     */
    public static int byteToInt(byte dataByte) {
        return dataByte & 0xFF;
    }

}
