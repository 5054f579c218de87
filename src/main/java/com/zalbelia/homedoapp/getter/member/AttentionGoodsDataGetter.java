/*
 * Loads the member's followed goods and hands the list to an IMemAttentionDataListener. The
 * constructor creates a MemberAttentionRequest with an adapter. requestMemAttention passes the
 * page size on. The adapter forwards the list on success, or the description on failure, to the
 * listener set at that time.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.net.request.member.MemberAttentionRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

public class AttentionGoodsDataGetter {
    private Context mContext;
    private MemberAttentionRequest mMsgListRequest; //~~~~~ 请求类
    /**
     * Has to be set with setOnMsgListDataListener before a response comes back, because both
     * adapter methods use it without checking for null.
     */
    private IMemAttentionDataListener mListener; //~~~~~ requst回调接口

    public AttentionGoodsDataGetter(Context context) {
        this.mContext = context;
        initMsgListRequest();
    }

    private void initMsgListRequest() {
        mMsgListRequest = new MemberAttentionRequest(mContext);
        mMsgListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CommonGoodsData>>() {
            @Override
            public void onSuccess(List<CommonGoodsData> commonGoodsData) {
                mListener.onSuccessGetMemAttentionData(commonGoodsData);
            }

            @Override
            public void onFailed(String desc, int code) {
                mListener.onFailGetMsg(desc, 0);
            }

        });
    }


    /**
     * 请求获取集合Api调用
     */
    public void requestMemAttention(int pageSize) {
        // Only pageSize is sent; this method takes no page number.
        mMsgListRequest.getAttentionGoodsList(pageSize);
    }

    public void setOnMsgListDataListener(IMemAttentionDataListener impl) {
        mListener = impl;
    }

    public interface IMemAttentionDataListener {
        void onSuccessGetMemAttentionData(List<CommonGoodsData> commonGoodsData);

        void onFailGetMsg(String errordesc, int resultcode);
    }
}
