/*
 * Loads pages of the member's browse history and passes them to an IMemBrowseDataListener. The
 * constructor creates a GoodsBrowseListRequest and attaches an adapter. requestMemBrowse forwards
 * the page number and size. The adapter delivers the item list on success or the description on
 * failure.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.BrowseHistroyItemData;
import com.zalbelia.homedoapp.net.request.member.GoodsBrowseListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * 描述:浏览记录数据源
 */
public class BrowseHistoryDataGetter {
    private Context mContext;//~~~~~ 上下文对象
    private GoodsBrowseListRequest mRequest; //~~~~~ 请求类
    /**
     * Must be set through setOnMemBrowseDataListener before a response arrives, because the
     * adapter calls it without a null check.
     */
    private IMemBrowseDataListener mListener; //~~~~~ requst回调接口

    public BrowseHistoryDataGetter(Context context) {
        this.mContext = context;
        initMemBrowseRequest();
    }

    private void initMemBrowseRequest() {
        mRequest = new GoodsBrowseListRequest(mContext);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<List<BrowseHistroyItemData>>() {
            @Override
            public void onSuccess(List<BrowseHistroyItemData> browseHistroyItemDatas) {
                mListener.onSuccessGetMsgListData(browseHistroyItemDatas);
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
    public void requestMemBrowse(int pageNum, int pageSize) {
        // Both values are forwarded unchanged. No paging state is kept here, so the caller
        // supplies the page number on each call.
        mRequest.requestMemBrowse(pageNum, pageSize);
    }

    public void setOnMemBrowseDataListener(IMemBrowseDataListener impl) {
        mListener = impl;
    }

    public interface IMemBrowseDataListener {

        void onSuccessGetMsgListData(List<BrowseHistroyItemData> listData);

        void onFailGetMsg(String errordesc, int resultcode);
    }
}
