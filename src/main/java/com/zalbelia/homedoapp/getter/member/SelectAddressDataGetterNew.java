/*
 * Loads the user's shipping address list from the server and hands it to one listener, and also
 * offers a static helper that builds sample entries. The constructor wires a
 * MemberAddressListRequestNew to forward its parsed list or failure message to mListener.
 * requestGetAddress only starts that request, and results arrive later through the callback.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.request.member.MemberAddressListRequestNew;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 选择收货地址 列表 数据请求获取类 用户中心  收货地址管理列表  ，新增收货地址列表request
 */

public class SelectAddressDataGetterNew {


    private IGetAddressDataListener mListener;

    /**
     * Held for set-default address callbacks; the address list request's callbacks in this class
     * go only to mListener.
     */
    private ISetDefaultAdressLister sListener;

    private IGetDefaultAdressLister   getDefaultAdressLister;

    private MemberAddressListRequestNew mRequest;

    private Context mContext;

    public SelectAddressDataGetterNew(Context pContext) {
        this.mContext = pContext;
        initRequest();
    }

    /**
     * Builds two fixed sample addresses in memory with no network call; each call returns a new
     * list of new items.
     */
    public static List<SelectAddressItemData> getData() {
        List<SelectAddressItemData> list = new ArrayList<>();

        SelectAddressItemData item = new SelectAddressItemData();
        SelectAddressItemData item2 = new SelectAddressItemData();
        item.setUserName("测试用户一");
        item.setUserPhone("13800000001");
        item.setUseCitey("上海市浦东新区花木兰街道");
        item.setUserCompany("示例公司一");
        item.setFixPhone("021-0000001");
        item.setZipCode("201209");
        item.setDetailAdress("示例路1号示例广场");
        item.setAddressTag("吴三广场");

        item2.setUserName("测试用户二");
        item2.setUserPhone("13800000002");
        item2.setUseCitey("上海市浦东新区花木兰街道");
        item2.setUserCompany("示例公司二");
        item2.setFixPhone("021-0000002");
        item2.setZipCode("201209");
        item2.setDetailAdress("示例路1号示例广场");
        item2.setAddressTag("王六广场");

        list.add(item);
        list.add(item2);
        return list;

    }

    private void initRequest() {
        mRequest = new MemberAddressListRequestNew(mContext);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<List<SelectAddressItemData>>() {
            @Override
            public void onFailed(String message,int errorCode) {
                // mListener is called without a null check, so setOnGetAddressDataListener must
                // run before a reply can arrive; the server's error code is not passed on, and the
                // listener always sees 0.
                mListener.onFailGetMsg(message,0);
            }

            @Override
            public void onSuccess(List<SelectAddressItemData> selectAddressItemDatas) {
                mListener.onSuccessGetAddressListData(selectAddressItemDatas);
            }

        });
    }

    public void requestGetAddress (){
        mRequest.requestAddrList();
    }

    public void setOnGetAddressDataListener(IGetAddressDataListener listener) {
        this.mListener = listener;
    }

    public void setOnGetDefaultAdressLister(IGetDefaultAdressLister listener){
        this.getDefaultAdressLister = listener;
    }
    public void setOnSetDefaultAdressLister(ISetDefaultAdressLister listener){
        this.sListener = listener;
    }

    /**
     * Receives the outcome of requestGetAddress: the parsed list on success, or the message with
     * code 0 on failure.
     */
    public interface IGetAddressDataListener {
        void onSuccessGetAddressListData(List<SelectAddressItemData> data);
        void onFailGetMsg(String msg, int code);
    }


    public interface ISetDefaultAdressLister {
        void onSuccessSetAddressListData(Object data);
        void onFailGetMsg(String msg, int code);
    }

    public interface IGetDefaultAdressLister {
        void onSuccessGetDefaultAddressData(Object data);
        void onFailGetMsg(String msg, int code);
    }
}
