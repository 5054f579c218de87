/*
 * Submits an after-sales return or exchange in two chained network steps. The chosen pictures are
 * uploaded first, and only the uploaded result list feeds the apply request built by sendApply. A
 * failed upload ends the chain and reports through the same Callback as a failed apply. The
 * callback is optional and is read when each result arrives.
 */
package com.zalbelia.homedoapp.user_page.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ReturnGoodsSubmitBean;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.net.request.member.NewReturnGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.user_page.bean.RefundApplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交返修退换货申请：先上传凭证图片，再走退换货申请接口
 */
public class RefundApplyRequest {

    private Context context;
    private Callback callback;

    public RefundApplyRequest(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void submit(final RefundApplyBean bean) {
        ReturnGoods6PicsDataGetter uploader = new ReturnGoods6PicsDataGetter(context);
        uploader.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String message) {
                if (callback != null) {
                    // The uploader supplies only a message, so a fixed code of 0 is passed with
                    // it.
                    callback.onFailed(message, 0);
                }
            }

            @Override
            public void onRequestSuccess(List<String> uploadedData) {
                // Runs only after the upload succeeds; the list handed on here, not the local
                // picture paths, is what the apply request carries.
                sendApply(bean, uploadedData);
            }
        });
        uploader.requestHttp(bean.getPictures());
    }

    private void sendApply(RefundApplyBean bean, List<String> netPictures) {
        ReturnGoodsSubmitBean submitBean = new ReturnGoodsSubmitBean();
        submitBean.setOrderId(bean.getOrderId());
        // Only service type 4 is sent as an exchange; every other type is sent as a return.
        submitBean.setExchange(bean.getServiceType() == 4);
        submitBean.setRemarkContent(bean.getDescription());
        submitBean.setUserName(bean.getReceiverName());
        submitBean.setMobile(bean.getReceiverPhone());
        submitBean.setAddress(bean.getReceiverAddress());
        submitBean.setNetPicsIn6Group(netPictures);
        // One submit item per bean item, each repeating the outer order id; counts go out as text,
        // so 2 becomes "2".
        List<ReturnGoodsSubmitBean.ReturnGoodsItem> items = new ArrayList<>();
        for (RefundApplyBean.Item item : bean.getItems()) {
            ReturnGoodsSubmitBean.ReturnGoodsItem returnItem = new ReturnGoodsSubmitBean.ReturnGoodsItem();
            returnItem.setOrderId(bean.getOrderId());
            returnItem.setOrderItemId(item.getOrderItemId());
            returnItem.setItemId(item.getProductId());
            returnItem.setItemPromotionId(item.getPromotionId());
            returnItem.setName(item.getName());
            returnItem.setItemCount(item.getCount() + "");
            items.add(returnItem);
        }
        submitBean.setReturnNormalItems(items);

        NewReturnGoodsRequest request = new NewReturnGoodsRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<NewBaseHttpResult>() {
            @Override
            public void onSuccess(NewBaseHttpResult result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg, code);
                }
            }
        });
        // The apply request is sent only from here, so it never starts before the upload has
        // finished.
        request.requestReturnGoods(submitBean);
    }

    public interface Callback {
        void onSuccess();

        void onFailed(String err_msg, int what);
    }
}
