/*
 * Submits a demand order built from a confirmed-info bean. request() builds a DemandCmd around the
 * body that getParams assembles, attaches a callback, then executes it. The callback relays the
 * response body, or the failure message and code, to the listener inherited from BaseHttpRequest.
 * Amounts are derived from the bean's sale price, supplement amount and remote-area cost. Invoice
 * details travel as one nested JSON object, and only when both invoice flags are set and invoice
 * data exists. The Context given to the constructor is only handed on to the command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.SubmitDemandBean;
import com.zalbelia.homedoapp.business.findproject.net.http.DemandCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DemandRequest extends BaseHttpRequest<SubmitDemandBean>{
    /**
     * Held only to construct the DemandCmd; nothing else in this class uses it.
     */
    private Context context;

    public DemandRequest(Context context){
        this.context = context;
    }

    /**
     * Builds the JSON body. agreementCode is a fixed literal, and paymentAmount and tradeAmount
     * both receive the same sale price as is.
     */
    private RequestParams getParams(ConfirmInfoBean.DataBean bean) {
        RequestParams params = new RequestParams();
        params.putJson("agreementCode","app_submit_demand_order");
        params.putJson("areaRemotePrice",Double.valueOf(bean.getAreaRemoteCost()));
        // The service amount is the sale price minus the supplement and the remote-area cost, e.g.
        // 1000 − (100 + 50) = 850, so it follows any change to those three inputs.
        params.putJson("demandServiceAmount",Double.valueOf(bean.getOfferServiceSalePrice())-(Double.valueOf(bean.getSupplementServiceAmount()) + Double.valueOf(bean.getAreaRemoteCost())));
        params.putJson("paymentAmount",Double.valueOf(bean.getOfferServiceSalePrice()));
        params.putJson("projectDemandId",bean.getDemandId());
        params.putJson("supplementPrice",Double.valueOf(bean.getSupplementServiceAmount()));
        params.putJson("tradeAmount",Double.valueOf(bean.getOfferServiceSalePrice()));
        // The remark key is left out entirely when the remark is null or empty.
        if(!TextUtils.isEmpty(bean.getRemark())){
            params.putJson("orderRemark",bean.getRemark());
        }
        // All three conditions must hold; otherwise no invoiceMeta key is sent at all.
        if(bean.isOperInvoice() && bean.isOpenInvice() && bean.getAppUserInvoiceV1Resp() != null){
            ConfirmInfoBean.AppUserInvoiceV1Resp  temp = bean.getAppUserInvoiceV1Resp();
            JSONObject object = new JSONObject();
            try {
                object.put("accountNumber",temp.getAccountNumber());
                object.put("companyAddress",temp.getCompanyAddress());
                object.put("companyPhone",temp.getCompanyPhone());
                object.put("depositBank",temp.getDepositBank());
                object.put("expressAddress",temp.getExpressAddress());
                object.put("expressCity",temp.getExpressCity());
                object.put("expressDistrict",temp.getExpressDistrict());
                object.put("expressName",temp.getExpressName());
                object.put("expressPhone",temp.getExpressPhone());
                object.put("expressProvince",temp.getExpressProvince());
                // expressTown is always sent as 0, whatever the bean holds.
                object.put("expressTown",0);
                object.put("invoiceContent",temp.getInvoiceContent());
                object.put("isOperInvoice",temp.isOperInvoice());
                object.put("isExist",temp.isExist());
                object.put("expressProvinceName",temp.getExpressProvinceName());
                object.put("expressCityName",temp.getExpressCityName());
                object.put("expressDistrictName",temp.getExpressDistrictName());
                // A blank medium, mode or type is replaced with a default by writing it into temp
                // through its setter before it is read back into the JSON.
                if(TextUtils.isEmpty(temp.getInvoiceMedium())){
                    temp.setInvoiceMedium("paper_invoice");
                }
                object.put("invoiceMedium",temp.getInvoiceMedium());
                if(TextUtils.isEmpty(temp.getInvoiceMode())){
                    temp.setInvoiceMode("business_invoice");
                }
                object.put("invoiceMode",temp.getInvoiceMode());
                object.put("invoiceTitle",temp.getInvoiceTitle());
                if(TextUtils.isEmpty(temp.getInvoiceType())){
                    temp.setInvoiceType("VAT_special_invoice");
                }
                object.put("invoiceType",temp.getInvoiceType());
                object.put("platformInvoiceCode",temp.getPlatformInvoiceCode());
                object.put("taxNumber",temp.getTaxNumber());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(object.toString())) {
                params.putJson("invoiceMeta", object);
            }
        }
        return params;
    }

    /**
     * A fresh command and callback are built on every call, so separate request() calls share no
     * command state.
     */
    private HttpCommand newHttpCommand(ConfirmInfoBean.DataBean bean) {
            HttpCommand requestCmd = new DemandCmd(context, getParams(bean));
            NewBaseCallback<SubmitDemandBean> callback = new NewBaseCallback<SubmitDemandBean>() {
                @Override
                public void onSuccess(Response<SubmitDemandBean> response) {
                    // With no listener attached, the response is dropped silently.
                    if (mListener != null) {
                        mListener.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailed(String message, int errorCode) {
                    if (mListener != null) {
                        mListener.onFailed(message, errorCode);
                    }
                }
            };
            requestCmd.setCallback(callback);
            return requestCmd;
        }

    /**
     * getParams reads the bean immediately, so the bean must be fully filled before this call.
     */
    public void request(ConfirmInfoBean.DataBean bean){
        newHttpCommand(bean).execute();
    }
}
