/*
 * Fetches one page of account save-result items. The constructor builds an AccSaveResultRequest
 * whose callback forwards the item list, or the error message, to the registered listener.
 * setOnAccSaveResultDataListener must be called before requestGetSaveResult, because neither
 * callback checks mListener for null.
 */
package com.zalbelia.homedoapp.getter.user;

import android.content.Context;

import com.zalbelia.homedoapp.user_page.bean.AccountSaveResultItemData;
import com.zalbelia.homedoapp.net.request.user.AccSaveResultRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * 获取竟价列表的类
 */
public class AccountSaveResultDataGetter {
    private AccSaveResultRequest mRequest;
    private Context mContext;
    private IAccSaveResultDataListener mListener;


    public AccountSaveResultDataGetter(Context context) {
        mContext = context;
        initRequest();
    }

    private void initRequest() {
        mRequest = new AccSaveResultRequest(mContext);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<List<AccountSaveResultItemData>>() {

            @Override
            public void onFailed(String errorMsg, int code) {
                // The listener always receives 0 as the code, whatever code the request reported.
                mListener.onFailSaveResult(errorMsg, 0);
            }

            @Override
            public void onSuccess(List<AccountSaveResultItemData> data) {
                mListener.onSuccessSaveResultListData(data);
            }
        });
    }

    /**
     * 获取竞价列表
     */
    public void requestGetSaveResult(int page) {
        // The page number is passed straight through, and the results arrive through the listener.
        mRequest.requestSaveResult(page);
    }

    /**
     * 获取竞价数据的网络请求监听
     */
    public interface IAccSaveResultDataListener {
        /**
         * 获取数据成功
         * @param data
         */
        void onSuccessSaveResultListData(List<AccountSaveResultItemData> data);

        /**
         * 获取数据失败
         */
        void onFailSaveResult(String errorMsg, int code);

    }

    public void setOnAccSaveResultDataListener(IAccSaveResultDataListener mListener){
        this.mListener = mListener;
    }
}
