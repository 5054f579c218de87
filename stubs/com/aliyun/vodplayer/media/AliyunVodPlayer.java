/*
 * Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media.AliyunVodPlayer), which no registry
 * serves. No video is loaded here: a source given to prepare never gets prepared, and the duration
 * stays 0.
 */
package com.aliyun.vodplayer.media;

import android.content.Context;

public class AliyunVodPlayer implements IAliyunVodPlayer {

    public AliyunVodPlayer(Context context) {
    }

    public void prepareAsync(AliyunLocalSource source) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    /** Length of the prepared video in milliseconds. */
    public long getDuration() {
        return 0;
    }

    public void release() {
    }
}
