/*
 * Confirmation dialog for deleting a delivery address that also sends the delete request itself.
 * The host sets a ConfirmCallback, whose onConfirm is expected to call deleteAddress, and a
 * ResultCallback that receives the server's answer. Each button click reports to the
 * ConfirmCallback and then dismisses the dialog.
 */
package com.zalbelia.homedoapp.settle_accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.http.address.delete.DeleteAddressRequest;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 删除收货地址确认窗口
 */
public class DeleteAddressDialogFragment extends IOSDialogFragment {


    /**
     * Must be set before either button is clicked, because both click handlers call it without a
     * null check.
     */
    private ConfirmCallback confirmCallback;
    /**
     * Rebuilt on every deleteAddress call, so each delete uses a fresh request with its own
     * listener.
     */
    private DeleteAddressRequest deleteRequest;
    /**
     * Receives the request outcome, so it has to be set by the time the request's listener fires.
     */
    private ResultCallback resultCallback;

    public static DeleteAddressDialogFragment newInstance() {
        return new DeleteAddressDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(Style.Choose);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = super.createView(inflater);
        setTitle(getString(R.string.order_sure_title));
        setMessage(getString(R.string.sure_to_delete_address));
        setConfirmText(getString(R.string.user_page_message_delete));
        setCancelText(getString(R.string.user_page_message_cancle_msg));
        return view;
    }


    @Override
    protected void onConfirmClick(View v) {
        // The callback runs before dismiss(), so a deleteAddress started inside it finds the
        // fragment still attached and getContext() non-null.
        confirmCallback.onConfirm();
        dismiss();
    }

    @Override
    protected void onCancelClick(View v) {
        confirmCallback.onCancel();
        dismiss();
    }


    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }


    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }


    public void deleteAddress(String addressId) {
        initRequest();
        deleteRequest.delete(addressId);
    }


    private void initRequest() {
        deleteRequest = new DeleteAddressRequest(getContext());
        deleteRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                resultCallback.onSuccess2(result);
            }

            @Override
            public void onFailed(String result, int tag) {
                // The tag from the request is not passed on; onFailed2 always receives 0.
                resultCallback.onFailed2(result, 0);
            }
        });
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface ResultCallback {
        void onSuccess2(Object object);

        void onFailed2(String result, int tag);
    }


}
