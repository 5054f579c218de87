/*
 * Confirmation dialog for deleting an address, built on IOSDialogFragment in the Choose style with
 * fixed title, message and button texts. Button taps are forwarded to the
 * IDeleteAddressDialogOnClickListener, which must be set before either button is pressed, and the
 * dialog then dismisses itself. The deletion itself is separate: requestDelete builds a new
 * DeleteAddressRequest and reports its result to the IDeleteDataListener set through
 * setOnAddressDeleteDataListener.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.request.member.DeleteAddressRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.member.IOSDialogFragment;

public class DeleteAddressDialogFragment extends IOSDialogFragment {


    private DeleteAddressRequest mAddressDeleteRequst;
    private IDeleteAddressDialogOnClickListener mListener;
    private IDeleteDataListener mDeleteListener;

    /**
     * Android recreates fragments through a public no-argument constructor, so it must stay.
     */
    public DeleteAddressDialogFragment() {
    }

    public static DeleteAddressDialogFragment instance(){
        return new DeleteAddressDialogFragment();
    }

    /**
     * Receives the outcome of requestDelete; it must be set before the response arrives, as both
     * callbacks call it without a null check.
     */
    public interface IDeleteDataListener {

        /**
         * 删除地址成功
         *
         */
        void onSuccessDeleteAddressData(Object object);

        /**
         * 删除地址失败
         */
        void onFailDeleteAddress(String msg, int code);
    }

    public interface IDeleteAddressDialogOnClickListener {
        void OnCancleListener();

        void OnComfirmListener();
    }

    public void setOnAddressDeleteDataListener(IDeleteDataListener listener) {
        mDeleteListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(Style.Choose);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // The base view is created first so the text setters below have views to write into.
        View view = super.createView(inflater);
        setTitle(getString(R.string.order_sure_title));
        setMessage(getString(R.string.sure_to_delete_address));
        setConfirmText(getString(R.string.user_page_message_delete));
        setCancelText(getString(R.string.user_page_message_cancle_msg));
        return view;
    }


    @Override
    protected void onCancel(View v) {
        // The listener runs before dismiss, so it still sees the dialog attached.
        mListener.OnCancleListener();
        dismiss();
    }

    @Override
    protected void onConfirm(View v) {
        mListener.OnComfirmListener();
        dismiss();
    }

    private void initAddressDleteRequest() {
        mAddressDeleteRequst = new DeleteAddressRequest(getContext());
        mAddressDeleteRequst.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errMsg, int code) {
                // Callers always receive 0 as the code here, not the code the request reported.
                mDeleteListener.onFailDeleteAddress(errMsg, 0);
            }

            @Override
            public void onSuccess(Object data) {
                mDeleteListener.onSuccessDeleteAddressData(data);
            }
        });
    }

    /**
     * request delete address
     *
     * @param addrid
     */
    public void requestDelete(String addrid) {
        // Each call builds a fresh request and listener, so the request uses the current context
        // and listener.
        initAddressDleteRequest();
        mAddressDeleteRequst.deleteAddr(addrid);
    }

    public void setIDeleteAddressDialogOnClickListener(IDeleteAddressDialogOnClickListener listener) {
        this.mListener = listener;
    }
}
