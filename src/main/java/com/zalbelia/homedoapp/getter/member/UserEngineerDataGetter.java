/*
 * Fetches one page of engineering orders, either filtered by status or matched by a search key,
 * and passes the list or the failure message to an optional listener.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.UserEngineeringData;
import com.zalbelia.homedoapp.net.request.member.GetEngineerOrderListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * 工程订单列表 数据请求
 */
public class UserEngineerDataGetter {

    private CompleteListener listener;

    /**
     * Each call builds its own request, so overlapping calls do not share request state; the
     * listener field is read only when a reply comes, so whichever listener is set at that moment
     * receives it.
     */
    public void requestData(EUserOrderStatus userOrderStatus, Context mContext, int mPageIindex, boolean isSearch, String searchKey) {
        GetEngineerOrderListRequest request = new GetEngineerOrderListRequest(mContext);
        // In search mode userOrderStatus is not sent; otherwise searchKey is not sent.
        if (isSearch) {
            request.requestSearchOrderList(mPageIindex,searchKey);
        } else {
            request.requestGetEngineerOrderList(userOrderStatus,mPageIindex);
        }
        request.setListener(new BaseHttpRequest.IRequestListener<List<UserEngineeringData>>() {
            @Override
            public void onFailed(String message,int errorCode) {
                if (listener != null) {
                    listener.onFial(message);
                }
            }

            @Override
            public void onSuccess(List<UserEngineeringData> result) {
                if (listener != null) {
                    listener.complete(result);
                }
            }

        });
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    /**
     * onFial gets the failure message only; the error code is dropped.
     */
    public interface CompleteListener {
        void complete(List<UserEngineeringData> result);

        void onFial(String message);
    }


}
