/*
 * Reports watch events for one live session, identified by cid, to the server. saveWatchLogRequest
 * is the single entry point: it drops a type 3 that comes within 6 seconds of the last accepted
 * call, skips a repeated type 1 or 2, and on type 2 stops the periodic task. The first success
 * response with data gives the period in seconds. From then on the Handler keeps sending type 3 on
 * the constructing thread while the status set by the last sent type is 1, meaning anything but
 * type 2.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.content.Context;
import android.os.Handler;

import com.zalbelia.homedoapp.business.livebroadcast.bean.SaveWatchLogResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.SaveWatchLogRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 保存看直播行为接口utils
 */
public class SaveWatchLogUtils {
    private final Context mContext;
    private long delayed;
    private final Handler handler;
    private final SaveWatchLogRequest watchLogRequest;
    private final String cid;
    private boolean isFirst = true;
    private int status = 2;
    /**
     * Minimum gap between sent requests, in milliseconds; calls arriving sooner are dropped,
     * except start (1) and stop (2).
     */
    private static final long TIME_INTERVAL = 6000;
    private long lastTime = 0;
    private long currentTime;
    private int lastType;

    private SaveWatchLogUtils(Context mContext, String cid) {
        this.mContext = mContext;
        this.cid = cid;
        // The no-argument Handler binds to the calling thread's Looper, so newInstance must be
        // called on a thread that has one.
        handler = new Handler();
        watchLogRequest = new SaveWatchLogRequest(mContext);
        watchLogRequest.setListener(new BaseHttpRequest.IRequestListener<SaveWatchLogResult>() {

            @Override
            public void onFailed(String errorMsg, int statusCode) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(SaveWatchLogResult data) {
                // Only the first success after construction, or after a type 2, schedules the
                // task. For example, data "30" gives a delay of 30000 ms.
                if (data.getData() != null && isFirst) {
                    try {
                        delayed = Integer.parseInt(data.getData()) * 1000L;
                        handler.postDelayed(periodicSaveTask, delayed);
                        isFirst = false;
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            }
        });
    }

    public static SaveWatchLogUtils newInstance(@NotNull Context mContext, @NotNull String cid) {
        return new SaveWatchLogUtils(mContext, cid);
    }

    public void saveWatchLogRequest(int type) {
        try {
            if (watchLogRequest != null) {
                currentTime = System.currentTimeMillis();
                if (type != 3 || currentTime - lastTime > TIME_INTERVAL) { // 限制请求间隔为6秒
                    // lastType never takes the value 3, so a type 3 that passes the throttle is
                    // always sent, while a repeated type 1 or 2 sends nothing. If cid is not
                    // numeric, the parse throws after status is set and before lastTime is
                    // updated.
                    if (lastType != type) {
                        status = 2 == type ? 2 : 1;
                        watchLogRequest.requestNewsData(Integer.parseInt(cid), type);
                    }
                    if (type == 2 && handler != null) {
                        handler.removeCallbacks(periodicSaveTask);
                        isFirst = true;
                    }
                    lastTime = currentTime;
                    if (3 != type) {
                        lastType = type;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    Runnable periodicSaveTask = new Runnable() {
        @Override
        public void run() {
            if (status == 1) {
                saveWatchLogRequest(3);
                if (handler != null) {
                    handler.postDelayed(this, delayed);
                }
            }
        }
    };
}
