/*
 * Asks the user to confirm an order in a dialog and, on confirm, sends the confirm request.
 * newInstance stores the id in the fragment arguments, while the host must call setCallback to
 * hear the result. The dialog dismisses itself right after starting the request. The request
 * listener then reports to the callback and hides the loading dialog.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.order.confirm.SureOrderRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class OrderSureDialogFragment extends IOSDialogFragment {

    public interface SureCallback {
        void onSure();

        void onSureFailed(String msg);
    }

    /**
     * Plain field, not kept in the arguments; each use checks it for null, so a dialog without a
     * callback still sends the request.
     */
    private SureCallback callback;
    /**
     * Read from the "goods.id" argument only when confirm is tapped; OrderDetailActivityNew passes
     * its order id here.
     */
    private String goodsId;

    private Dialog loadingDialog;

    public static OrderSureDialogFragment newInstance(String goodsId) {
        OrderSureDialogFragment sureFragment = new OrderSureDialogFragment();
        Bundle b = new Bundle();
        b.putString("goods.id", goodsId);
        sureFragment.setArguments(b);

        return sureFragment;
    }

    public void setCallback(SureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from the hosting activity in onCreate, so it exists before any button is tapped.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View contentView = super.createView(inflater);

        setTitle(getString(R.string.order_sure_title));
        setMessage(getString(R.string.order_sure_msg));

        return contentView;
    }

    @Override
    protected void onConfirmClick(View v) {
        goodsId = getArguments().getString("goods.id");
        // The request starts before dismiss, so the loading dialog and the listener outlive this
        // fragment's own dialog.
        requestSure();
        dismiss();
    }

    @Override
    protected void onCancelClick(View v) {
        dismiss();
    }

    private void requestSure() {
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }

        SureOrderRequest sureRequest = new SureOrderRequest(getActivity());
        sureRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                // 调用回调
                if (callback != null) {
                    // The callback runs before the loading dialog is hidden; in
                    // OrderDetailActivityNew it shows a toast and finishes that activity.
                    callback.onSure();
                }

                // 隐藏loading框
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int errCode) {
                // 调用回调
                if (callback != null) {
                    callback.onSureFailed(msg);
                }

                // 隐藏loading框
                loadingDialog.dismiss();
            }
        });
        sureRequest.request(goodsId);
    }
}
