package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.EBankAccount;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 线下支付：提交汇款记录；结算下单记录；退换货申请记录
 * ApiService 中没有这几个接口，所以不发请求：提交汇款记录按失败回调，其余只记日志
 */
public class PayRecordRequest extends BaseHttpRequest<Object> {

    // 没有接口时回调给调用方的提示
    private static final String MSG_NO_API = "暂不支持该操作";

    private Context mContext;

    public PayRecordRequest(Context context) {
        mContext = context;
    }

    /**
     * 提交线下支付的汇款记录
     */
    public void send(PayRecordParams params) {
        LogUtil.debug("PayRecordRequest", "offline pay record: " + params.getOrderId());
        if (mListener != null) {
            mListener.onFailed(MSG_NO_API, BaseCallback.CODE_NETWORK_ERROR);
        }
    }

    /**
     * 记录下单的商品
     */
    public void record(String goodsIds, String orderId) {
        LogUtil.debug("PayRecordRequest", "order: " + orderId + " goods: " + goodsIds);
    }

    /**
     * 记录退换货申请
     */
    public void request(String orderId, boolean isReturn) {
        LogUtil.debug("PayRecordRequest", "return: " + orderId + " isReturn: " + isReturn);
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
