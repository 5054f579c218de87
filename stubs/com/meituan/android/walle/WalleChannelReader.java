/*
 * Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader), which reads the
 * install channel written into the signed APK. No channel is written into this build, so there is
 * none to read.
 */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The install channel, or null when the APK carries none. */
    public static String getChannel(Context context) {
        // Always null here, so the two-argument form always returns defaultChannel.
        return null;
    }

    /** The install channel, or defaultChannel when the APK carries none. */
    public static String getChannel(Context context, String defaultChannel) {
        String channel = getChannel(context);
        return channel == null ? defaultChannel : channel;
    }
}
