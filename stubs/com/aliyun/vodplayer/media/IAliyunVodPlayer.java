/*
 * Stand-in for the Aliyun VOD player interface (com.aliyun.vodplayer.media.IAliyunVodPlayer), for its
 * callbacks.
 */
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface LockPortraitListener {
        void onLockScreenMode(int mode);
    }
}
