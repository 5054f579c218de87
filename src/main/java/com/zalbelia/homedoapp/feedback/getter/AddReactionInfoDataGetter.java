/*
 * Sends a feedback submission through AddReactionRequest and forwards the result to an
 * IAddReactoinDataListener. The constructor creates the request and registers one callback that
 * passes failures to onFailGetMsg and the response string to onSuccessGetMsgData.
 * setOnAddReactoinListener must be called before a response arrives, because the callbacks call
 * mListener without a null check.
 */
package com.zalbelia.homedoapp.feedback.getter;

import android.content.Context;

import com.zalbelia.homedoapp.feedback.bean.AddReactionItemData;
import com.zalbelia.homedoapp.net.request.AddReactionRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class AddReactionInfoDataGetter {

    private Context mContext;
    private AddReactionRequest mRequest;
    private IAddReactoinDataListener mListener;

    public AddReactionInfoDataGetter(Context context) {
        this.mContext = context;
        initAddReactionRequest();
    }


    private void initAddReactionRequest() {
        mRequest = new AddReactionRequest(mContext);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int code) {
                mListener.onFailGetMsg(msg, 0);
            }

            @Override
            public void onSuccess(String data) {
                mListener.onSuccessGetMsgData(data);
            }
        });
    }


    /**
     * Starts the request; the outcome arrives later through the listener.
     */
    public void requestAddReacion(AddReactionItemData data) {
        mRequest.requestAddReactionMem(data);
    }

    /***设置监听*/
    public void setOnAddReactoinListener(IAddReactoinDataListener listener) {
        this.mListener = listener;
    }


    public interface IAddReactoinDataListener {
        public void onFailGetMsg(String msg, int code);
        public void onSuccessGetMsgData(String str);
    }

}
