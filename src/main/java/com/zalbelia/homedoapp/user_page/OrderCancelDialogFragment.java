/*
 * Dialog fragment that cancels an order as soon as the user checks a reason. Checking a radio
 * button reads the "goods.id" argument, sends CancelOrderRequest with the button's text as the
 * reason, and dismisses the fragment at once. The result is shown later as a toast and, when a
 * listener is set, reported through CancelResultListener.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.order.cancel.CancelOrderRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 取消订单对话框
 */
public class OrderCancelDialogFragment extends AbsDialogFragment {

    private RadioGroup reasonGroup;
    private Dialog loadingDialog;
    private String goodsId;
    /**
     * May stay null; both request callbacks check it before calling it.
     */
    private CancelResultListener resultListener;

    public interface CancelResultListener {

        /**
         * 取消订单成功
         */
        void onCancelSuccess();

        /**
         * 取消订单失败
         */
        void onCancelFailed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when the first reason is checked.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.fragment_order_cancel, null);
        reasonGroup = (RadioGroup) layout.findViewById(R.id.order_cancel_radgroup);
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rbtn = (RadioButton) group.findViewById(checkedId);
                // Read at check time, so the fragment must be created with a "goods.id" argument.
                goodsId = getArguments().getString("goods.id");
                sendCancelRequest(rbtn.getText().toString());
                // Dismisses without waiting for the result; the request is already sent, and its
                // callbacks close loadingDialog.
                dismiss();
            }
        });
        return layout;
    }

    /**
     * loadingDialog stays up while the request runs; both outcomes close it before the toast and
     * the listener call.
     */
    private void sendCancelRequest(String reason) {
        loadingDialog.show();
        CancelOrderRequest request = new CancelOrderRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.dismiss();
                ToastUtil.show(R.string.user_order_cancel_success);
                if (resultListener != null) {
                    resultListener.onCancelSuccess();
                }
            }

            @Override
            public void onFailed(String s, int status) {
                loadingDialog.dismiss();
                ToastUtil.showToast(s);
                if (resultListener != null) {
                    resultListener.onCancelFailed();
                }
            }
        });
        request.send(goodsId, reason);
    }
}
