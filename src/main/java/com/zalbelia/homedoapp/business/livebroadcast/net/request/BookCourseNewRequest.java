/*
 * Books or cancels a course and reports the NullResult outcome through the mListener field
 * inherited from BaseHttpRequest, since this class declares no listener of its own. Each
 * getAppHomeMessageListResps call builds a BookCourseNewCmd whose params carry both values,
 * attaches a callback and executes it at once. The listener is read only when the response
 * arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.BookCourseNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class BookCourseNewRequest extends BaseHttpRequest<NullResult> {
    private Context mContext;

    public BookCourseNewRequest(Context context) {
        this.mContext = context;
    }

    /**
     * Both values are added with putJson, not putParams; bookOrCancel is forwarded as given, with
     * no check of its content here.
     */
    private RequestParams getParams(String courseId,String bookOrCancel) {
        RequestParams params = new RequestParams();
        params.putJson("bookOrCancel", bookOrCancel);
        params.putJson("courseId", courseId);
        return params;
    }

    private HttpCommand newCommand(String courseId,String bookOrCancel) {
        HttpCommand mCommand = new BookCourseNewCmd(mContext, getParams(courseId, bookOrCancel));
        mCommand.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onSuccess(Response<NullResult> response) {
                // mListener comes from BaseHttpRequest; its type there must accept the NullResult
                // body passed here.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String failure, int status) {
                if (mListener != null) {
                    mListener.onFailed(failure, status);
                }
            }
        });
        return mCommand;
    }

    public void getAppHomeMessageListResps(String courseId,String bookOrCancel) {
        // Starts the book-or-cancel request; every call issues a separate command with its own
        // callback.
        newCommand(courseId, bookOrCancel).execute();
    }
}
