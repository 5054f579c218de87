/*
 * Sends three kinds of record through one object: an offline remittance, the goods of a placed
 * order, and a return or exchange request. Each public method fills its own RequestParams and
 * passes a command of the matching type to execute, which attaches the callback and runs it. All
 * three report to the same inherited listener with an Object result, so a shared listener cannot
 * tell from the result alone which call answered. PayRecordParams carries the remittance fields
 * that send reads.
 */
package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.EBankAccount;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 线下支付：提交汇款记录；结算下单记录；退换货申请记录
 */
public class PayRecordRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public PayRecordRequest(Context context) {
        mContext = context;
    }

    // 发出请求，结果交给监听
    private void execute(HttpCommand command) {
        // The callback is typed on StringResult whichever command it is attached to, and the body
        // is handed on as an Object.
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        command.execute();
    }

    /**
     * 提交线下支付的汇款记录
     */
    public void send(PayRecordParams params) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("orderId", params.getOrderId());
        requestParams.putJson("orderMoney", params.getOrderMoney());
        // 收款账户按枚举名传
        requestParams.putJson("bankAccount", params.getBankAccount() == null ? "" : params.getBankAccount().name());
        // The remaining payer fields are sent as given, nulls included; no format is checked here,
        // so payTime and orderMoney must already be in the expected form.
        requestParams.putJson("payerAccount", params.getPayerAccount());
        requestParams.putJson("payerBankName", params.getPayerBankName());
        requestParams.putJson("payTime", params.getPayTime());
        requestParams.putJson("remitter", params.getRemitter());
        requestParams.putJson("payPlace", params.getPayPlace());
        execute(new PayRecordSendCmd(mContext, requestParams));
    }

    /**
     * 记录下单的商品
     */
    public void record(String goodsIds, String orderId) {
        RequestParams params = new RequestParams();
        // goodsIds is one string, not a list; several ids must be combined by the caller before
        // this call.
        params.putJson("goodsIds", goodsIds);
        params.putJson("orderId", orderId);
        execute(new OrderRecordCmd(mContext, params));
    }

    /**
     * 记录退换货申请
     */
    public void request(String orderId, boolean isReturn) {
        RequestParams params = new RequestParams();
        params.putJson("orderId", orderId);
        // isReturn is put as a boolean value, not as a string like the other fields in this class.
        params.putJson("isReturn", isReturn);
        execute(new ReturnRecordCmd(mContext, params));
    }

    /**
     * 线下支付的汇款信息
     */
    public static class PayRecordParams {
        private String orderId;
        private String orderMoney;
        private EBankAccount bankAccount;
        private String payerAccount;
        private String payerBankName;
        private String payTime;
        private String remitter;
        private String payPlace;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public EBankAccount getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(EBankAccount bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getPayerAccount() {
            return payerAccount;
        }

        public void setPayerAccount(String payerAccount) {
            this.payerAccount = payerAccount;
        }

        public String getPayerBankName() {
            return payerBankName;
        }

        public void setPayerBankName(String payerBankName) {
            this.payerBankName = payerBankName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getRemitter() {
            return remitter;
        }

        public void setRemitter(String remitter) {
            this.remitter = remitter;
        }

        public String getPayPlace() {
            return payPlace;
        }

        public void setPayPlace(String payPlace) {
            this.payPlace = payPlace;
        }
    }
}
