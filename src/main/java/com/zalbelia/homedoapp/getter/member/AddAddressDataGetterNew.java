/*
 * Submits an address to the server through AddAddressRequestNew and reports the outcome to an
 * IAddAddressDataListener. It also offers a static list of sample addresses. The constructor
 * builds the request and its adapter once. requestGetAddress submits the given item, and the
 * adapter forwards the success object or the failure description to the current listener.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.request.member.AddAddressRequestNew;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 默认显示回调数据见 getData 方法
 */
public class AddAddressDataGetterNew {

    private Context mContext;
    //~~~~~ 请求类
    private AddAddressRequestNew mRequest;
    //~~~~~ requst回调接口
    private IAddAddressDataListener mListener;

    public AddAddressDataGetterNew(Context context) {
        this.mContext = context;
        initRequest();
    }

    /**
     * Returns a new list on each call, holding two SelectAddressItemData entries filled from fixed
     * values. It sends no request and needs no instance.
     */
    public static List<SelectAddressItemData> getData() {
        List<SelectAddressItemData> listData = new ArrayList<>();
        SelectAddressItemData itemData1 = new SelectAddressItemData();
        SelectAddressItemData itemData2 = new SelectAddressItemData();

        itemData1.setUserName("测试用户一");
        itemData1.setUserPhone("13800000001");
        itemData1.setUseCitey("上海市浦东新区花木兰街道");
        itemData1.setUserCompany("示例商贸有限公司");
        itemData1.setFixPhone("021-00000001");
        itemData1.setZipCode("201209");
        itemData1.setDetailAdress("示例路1号示例大厦三楼");
        itemData1.setAddressTag("吴三广场");

        itemData2.setUserName("测试用户二");
        itemData2.setUserPhone("13800000002");
        itemData2.setUseCitey("上海市浦东新区花木兰街道");
        itemData2.setUserCompany("示例科技有限公司");
        itemData2.setFixPhone("021-00000002");
        itemData2.setZipCode("201209");
        itemData2.setDetailAdress("示例路1号示例大厦三楼");
        itemData2.setAddressTag("王六广场");

        listData.add(itemData1);
        listData.add(itemData2);
        return listData;
    }

    private void initRequest() {
        mRequest = new AddAddressRequestNew(mContext);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object objects) {
                // The response is passed on as an untyped Object, so the listener has to cast it
                // to whatever type the request produced.
                mListener.onSuccessData(objects);
            }

            @Override
            public void onFailed(String desc, int code) {
                mListener.onFailData(desc, 0);
            }

        });
    }


    /**
     * 请求获取集合Api调用
     */
    public void requestGetAddress(SelectAddressItemData questData) {
        // Calls requestAddAddr with questData, so this submits one address; the outcome arrives
        // through the listener.
        mRequest.requestAddAddr(questData);
    }

    public void setOnHttpDataListener(IAddAddressDataListener impl) {
        mListener = impl;
    }

    public interface IAddAddressDataListener {
        void onSuccessData(Object objects);

        void onFailData(String errordesc, int resultcode);
    }

}
