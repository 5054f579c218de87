/*
 * Fetches one order's detail and hands the result to a single CompleteListener. requestData picks
 * the request type from isZhongChou and starts the request. It then attaches a listener that
 * forwards failure messages to fail and results to complete, skipping both when no listener is
 * set. instance() gives a lazily created shared object, and the public constructor also allows
 * separate ones. The listener is stored on the object, so all callers of the shared instance share
 * one listener.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.net.request.member.OrderDetailRequest;
import com.zalbelia.homedoapp.net.request.member.ZhongChouDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class OrderDetailDataGetter {
    private CompleteListener listener;
    private static OrderDetailDataGetter instance;

    /**
     * Created without locking: the first call creates the object, and later calls return the same
     * one.
     */
    public static OrderDetailDataGetter instance(){
      if (instance == null){
          instance = new OrderDetailDataGetter();
      }
      return instance;
    }

    public OrderDetailDataGetter(){

    }

    public void requestData(String orderId, String blockId, Context context, boolean isZhongChou){

        if (isZhongChou){
            //如果是众筹订单
            ZhongChouDetailRequest orderDetailRequest = new ZhongChouDetailRequest(context);
            // ZhongChouDetailRequest takes only orderId; blockId is used only on the other branch.
            orderDetailRequest.requestOrderDetail(orderId);
            orderDetailRequest.setListener(new BaseHttpRequest.IRequestListener<UserOrderData>() {

                @Override
                public void onFailed(String s, int i) {
                    if (listener != null) {
                        listener.fail(s);
                    }
                }

                @Override
                public void onSuccess(UserOrderData userOrderData) {
                    if (listener != null) {
                        listener.complete(userOrderData);
                    }
                }
            });
        }else {//普通订单
            OrderDetailRequest orderDetailRequest = new OrderDetailRequest(context);
            orderDetailRequest.requestOrderDetail(orderId, blockId);
            orderDetailRequest.setListener(new BaseHttpRequest.IRequestListener<UserOrderData>() {
                @Override
                public void onFailed(String s, int i) {
                    if (listener != null) {
                        // The integer code from onFailed is dropped, so only the message reaches
                        // the listener.
                        listener.fail(s);
                    }
                }

                @Override
                public void onSuccess(UserOrderData userOrderData) {
                    if (listener != null) {
                        listener.complete(userOrderData);
                    }
                }
            });
        }


    }



    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    public interface CompleteListener {
        void complete(UserOrderData orderData);

        void fail(String s);
    }
}
