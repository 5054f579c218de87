/*
 * Submits a return or exchange request. requestReturnGoods stores the ReturnGoodsSubmitBean, then
 * newHttpCommand calls getParams. getParams copies the bean's fields, the stored account name and
 * the item list into a ReturnParamsBean and serializes it with Gson as the JSON body of a
 * NewReturnGoodsCmd. On success the raw NewBaseHttpResult body is handed to the inherited
 * mListener; failures forward the message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.ReturnGoodsSubmitBean;
import com.zalbelia.homedoapp.bean.member.ReturnParamsBean;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.http.member.NewReturnGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewReturnGoodsRequest extends BaseHttpRequest<NewBaseHttpResult> {

    private Context context;
    /**
     * Set by requestReturnGoods and read by getParams. It must be assigned before a command is
     * built, because getParams dereferences it without a null check.
     */
    private ReturnGoodsSubmitBean submitBean;

    public NewReturnGoodsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        ReturnParamsBean jsonObject = new ReturnParamsBean();
        // The account name comes from UserInfoConfig, not from the submit bean; the bean's user
        // name fills the recipient field instead.
        jsonObject.setAccountName(UserInfoConfig.getInstance(context).getUserName());
        jsonObject.setMobile(submitBean.getMobile());
        jsonObject.setOrderId(submitBean.getOrderId());
        jsonObject.setAddress(submitBean.getAddress());
        jsonObject.setRemark(submitBean.getRemarkContent());
        jsonObject.setRecipient(submitBean.getUserName());
        // Boolean flags are sent as the strings "1" and "0". For example, a checked bill and an
        // unchecked report give isInvoice "1" and isSurveyRepor "0".
        jsonObject.setIsInvoice(submitBean.isBillChecked()?"1":"0");
        jsonObject.setIsSurveyRepor(submitBean.isReportChecked()?"1":"0");
        // Exchange requests send service type "4"; every other submission sends "2".
        jsonObject.setServiceType(submitBean.isExchange()?"4":"2");
        // The list starts empty, so the body always carries an image list, even when the bean's
        // list is null or empty.
        List<String> imgs = new ArrayList<>();
        if (submitBean.getNetPicsIn6Group() != null && submitBean.getNetPicsIn6Group().size() > 0) {
            imgs.addAll(submitBean.getNetPicsIn6Group());
        }
        jsonObject.setImgList(imgs);
        List<ReturnParamsBean.ItemsBean> itemsBeans = new ArrayList<>();
        // Each normal return item becomes one ItemsBean. The item's id is sent as productId,
        // alongside its order item id, promotion id, name and count.
        for (ReturnGoodsSubmitBean.ReturnGoodsItem item:submitBean.getReturnNormalItems()){
            ReturnParamsBean.ItemsBean bean = new ReturnParamsBean.ItemsBean();
            bean.setCount(item.getItemCount());
            bean.setName(item.getName());
            bean.setOrderId(item.getOrderId());
            bean.setProductId(item.getItemId());
            bean.setPromotionId(item.getItemPromotionId());
            bean.setOrderItemId(item.getOrderItemId());
            itemsBeans.add(bean);
        }
        jsonObject.setItems(itemsBeans);
        // The whole body is one JSON string; no key-value parameters are added to params here.
        params.setJsonString(new Gson().toJson(jsonObject));
        return params;
    }

    /**
     * 创建命令
     * @return
     */
    private HttpCommand newHttpCommand(){
        HttpCommand command = new NewReturnGoodsCmd(context,getParams());
        NewBaseCallback<NewBaseHttpResult> callback = new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message,int code) {
                if (mListener!=null){
                    mListener.onFailed(message,code);
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    public void requestReturnGoods(ReturnGoodsSubmitBean submitBean){
        // Stored before the command is built so that getParams reads this submission; a later call
        // overwrites it.
        this.submitBean=submitBean;
        newHttpCommand().execute();
    }
}
