/*
 * Static helpers that turn a width into a height for a fixed aspect ratio, rounding the float
 * result to the nearest int.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

public class HeightScaleUtils {
    public static int height_2_1(int width){
        // For example, a width of 375 gives 187.5, which rounds to 188.
        return Math.round( width/2f);
    }


    public static int height_16_9(int width){// 16：9比例
        // For example, a width of 1920 gives 1080, because 1920 divided by 1.77777778 is about
        // 1080.0.
        return Math.round( width/1.77777778f);
    }

    public static int height_440_430(int width){
        // The divisor is 440/430, so a width of 440 gives a height of 430.
        return Math.round( width/1.02325581f);
    }
}
