/*
 * Fetches AdSystemWindDataResponse data for one code. getParams puts the code as a top-level
 * "code" param instead of nesting it under "request" like the sibling requests. requestList then
 * runs an AdSystemWindCmd, whose callback sends the body or the error to the inherited listener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindDataResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemWindCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

    /**
     * 类描述:广告系统风向标请求
     */

    public class AdSystemWindRequest extends BaseHttpRequest<AdSystemWindDataResponse> {

        private Context mContext;

        public AdSystemWindRequest(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * The code is put with no null or empty check. This differs from the SKU request, which
         * leaves out its body when the id is empty.
         */
        private RequestParams getParams(String code) {

            RequestParams params = new RequestParams();
            //添加请求参数
            params.putJson("code", code);
            return params;
        }


        private HttpCommand newHttpCommand(String code) {

            HttpCommand mHttpCommand = new AdSystemWindCmd(mContext, getParams(code));
            mHttpCommand.setCallback(new NewBaseCallback<AdSystemWindDataResponse>() {
                @Override
                public void onFailed(String errorMessage, int errorCode) {
                    if (mListener != null) mListener.onFailed(errorMessage, errorCode);
                }

                @Override
                public void onSuccess(Response<AdSystemWindDataResponse> response) {

                    // Without a listener the response is dropped, and the body itself is passed on
                    // even if it is null.
                    if (mListener != null) {
                        mListener.onSuccess(response.body());
                    }
                }
            });

            return mHttpCommand;
        }

        /**
         * Each call builds and executes a fresh command.
         */
        public void requestList(String code) {
            newHttpCommand(code).execute();

        }
    }
