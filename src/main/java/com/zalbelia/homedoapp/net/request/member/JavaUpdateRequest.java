/*
 * Requests update information with no parameters and passes the whole UpdateJavaResult to the
 * listener. getUpdateData creates the UpdateCmd, attaches the callback and executes it in one
 * step.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UpdateJavaResult;
import com.zalbelia.homedoapp.net.http.member.UpdateCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class JavaUpdateRequest extends BaseHttpRequest<UpdateJavaResult>{
    private Context context;

    public JavaUpdateRequest(Context context){
        this.context = context;
    }


    public void getUpdateData(){
        // Null is passed in place of RequestParams, so this request supplies no query or body
        // values.
        UpdateCmd httpCommand = new UpdateCmd(context,null);
        httpCommand.setCallback(new BaseCallback<UpdateJavaResult>() {
            @Override
            public void onFailed(String errorInfo, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorInfo, code);
                }
            }

            @Override
            public void onSuccess(Response<UpdateJavaResult> result) {

                // A missing body or missing data ends the callback with no listener call at all,
                // so callers cannot count on either onSuccess or onFailed firing.
                if (result.body() == null || result.body().getData() == null) {
                    return;
                }

                if(null != mListener){
                    mListener.onSuccess(result.body());
                }
            }
        });
        httpCommand.execute();
    }

}
