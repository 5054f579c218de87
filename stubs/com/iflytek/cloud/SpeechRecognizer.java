/*
 * Stand-in for iFlytek's speech recognizer (com.iflytek.cloud.SpeechRecognizer), which no registry
 * serves. The recognizer sets up, but no speech service is here: each listening reports
 * ErrorCode.ERROR_NO_SERVICE through the listener, on the main thread. Nothing is recorded or sent.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        final SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        // Both arguments are ignored and true is always returned, whereas iFlytek's recognizer
        // applies the parameter to the sessions it runs.
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        listening = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listening) {
                    listening = false;
                    listener.onError(new SpeechError(ErrorCode.ERROR_NO_SERVICE, "语音识别在此不可用"));
                }
            }
        });
        return ErrorCode.SUCCESS;
    }

    /** Ends the recording; the answer still comes. */
    public void stopListening() {
    }

    /** Drops the listening: no answer comes. */
    public void cancel() {
        listening = false;
    }

    public boolean destroy() {
        listening = false;
        return true;
    }
}
