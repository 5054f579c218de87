/*
 * Confirmation dialog for deleting one message that also owns the delete request. Its buttons
 * forward to the DeleteActionListener and then dismiss. deleteMessage builds a fresh
 * DeleteMessageRequest on each call and routes its outcome to the DeleteResultListener. Neither
 * listener is null-checked, so the action listener must be set before a button is pressed, and the
 * result listener before the request completes.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.api.message.delete.DeleteMessageRequest;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class MessageDialogFragment extends IOSDialogFragment {
    private DeleteActionListener actionListener;
    /**
     * Replaced on every deleteMessage call.
     */
    private DeleteMessageRequest deleteRequest;
    private DeleteResultListener resultListener;

    public static MessageDialogFragment newInstance() {
        return new MessageDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(Style.Choose);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View rootView = super.createView(inflater);
        // Texts are applied after the base class has built the view they go into.
        setTitle(getString(R.string.order_sure_title));
        setMessage(getString(R.string.user_page_message_delete_info));
        setConfirmText(getString(R.string.user_page_message_delete));
        setCancelText(getString(R.string.user_page_message_cancle_msg));
        return rootView;
    }

    @Override
    protected void onConfirmClick(View btnPositive) {
        // The listener runs before dismiss, so a deleteMessage call made from onConfirm creates
        // its request while getContext still returns the attached context.
        actionListener.onConfirm();
        dismiss();
    }

    @Override
    protected void onCancelClick(View btnNegative) {
        actionListener.onCancel();
        dismiss();
    }

    public void setActionListener(DeleteActionListener listener) {
        this.actionListener = listener;
    }

    public void deleteMessage(String messageId) {
        initRequest();
        deleteRequest.delete(messageId);
    }

    private void initRequest() {
        // getContext returns null if the fragment is not attached at this point.
        deleteRequest = new DeleteMessageRequest(this.getContext());
        deleteRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                resultListener.onSuccess4(result);
            }

            @Override
            public void onFailed(String errorMessage, int status) {
                // The caller always receives 0 as status, whatever the request reported.
                resultListener.onFailure(errorMessage, 0);
            }
        });
    }

    public void setResultListener(DeleteResultListener listener) {
        this.resultListener = listener;
    }

    public interface DeleteResultListener {
        void onSuccess4(Object result);

        void onFailure(String error, int status);
    }

    public interface DeleteActionListener {
        void onConfirm();

        void onCancel();
    }
}
