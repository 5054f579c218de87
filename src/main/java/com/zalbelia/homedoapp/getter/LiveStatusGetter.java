/*
 * Wraps LiveStatusRequest behind a two-method RequestListener. The constructor creates the request
 * and wires its callbacks to mListener, and getLiveStatus starts a request for one course ID.
 * Results and failures are delivered asynchronously through that listener.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.LiveStatusResult;
import com.zalbelia.homedoapp.net.request.LiveStatusRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 读取直播间相关getter
 */

public class LiveStatusGetter {
    private Context context;
    private LiveStatusRequest mLiveStatusRequest;
    /**
     * Read when each response arrives; while it is null, results and failures are both dropped.
     */
    private RequestListener mListener;

    public interface RequestListener {
        void success(LiveStatusResult data);
        void failed(String reason, int code);
    }

    public void setListener(RequestListener mListener) {
        this.mListener = mListener;
    }

    public LiveStatusGetter(Context context) {
        this.context = context;
        initData();
    }

    /**
     * Runs once from the constructor, so mLiveStatusRequest is set before any public method can be
     * called.
     */
    private void initData() {
        mLiveStatusRequest = new LiveStatusRequest(context);
        mLiveStatusRequest.setListener(new BaseHttpRequest.IRequestListener<LiveStatusResult>() {
            @Override
            public void onSuccess(LiveStatusResult data) {
                if(null!=mListener){
                    mListener.success(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if(null!=mListener){
                    mListener.failed(reason,code);
                }
            }
        });
    }

    /**
     * 获取直播间状态
     *
     * @param courseId 课程id
     */
    public void getLiveStatus(String courseId) {
        // No null check is needed, since the constructor always sets mLiveStatusRequest; the
        // status arrives later through mListener.
        mLiveStatusRequest.requestLiveStatus(courseId);
    }
}
