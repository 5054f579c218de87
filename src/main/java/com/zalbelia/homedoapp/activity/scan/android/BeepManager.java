/*
 * Gives the scan-success cue of a short tone plus a vibration. updatePrefs, which the constructor
 * runs first, reads the ringer mode and creates one ToneGenerator on the music stream at half of
 * MAX_VOLUME when a beep is allowed. playBeepSoundAndVibrate plays a 150 ms tone only if playBeep
 * holds and a generator exists, then tries a 200 ms vibration in every case. close releases the
 * generator, and all three methods are synchronized, so they never interleave on toneGenerator and
 * playBeep.
 */
package com.zalbelia.homedoapp.activity.scan.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫码成功时响一声并震动；静音或震动模式下不响
 */
public final class BeepManager {

    private static final long VIBRATE_DURATION = 200L;
    private static final int BEEP_DURATION = 150;

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    /**
     * 按当前的铃声模式决定是否响铃
     */
    public synchronized void updatePrefs() {
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as normal ringer mode, so the beep stays on.
        playBeep = audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // A generator that already exists is kept even after the ringer goes silent, and playBeep
        // alone then stops the tone.
        if (playBeep && toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
            } catch (RuntimeException e) {
                // 部分机型无法创建，只震动
                toneGenerator = null;
            }
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION);
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            try {
                vibrator.vibrate(VIBRATE_DURATION);
            } catch (SecurityException e) {
                // 没有震动权限时不震动
            }
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
