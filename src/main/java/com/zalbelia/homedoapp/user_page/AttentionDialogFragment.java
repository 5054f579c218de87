/*
 * Shows a confirm dialog with positive and negative buttons and can also send an AttentionRequest
 * on its own. Button taps go to a ConfirmListener and request results to a ResultListener; each
 * must be set before its event, since both are called without a null check. The two paths are
 * independent: confirming does not send the request, and attend can be called without the dialog
 * being confirmed.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.http.user.attention.delete.AttentionRequest;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class AttentionDialogFragment extends IOSDialogFragment {
    public static AttentionDialogFragment newInstance() {
        AttentionDialogFragment attentionDialogFragment = new AttentionDialogFragment();
        return attentionDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(Style.Choose);
    }

    /**
     * The base layout is built first, then the title, message and button texts are filled in from
     * string resources.
     */
    @Override
    protected View createContentView(LayoutInflater inflater) {
        View layout = super.createContentView(inflater);
        setTitleText(getString(R.string.order_sure_title));
        setMessageText(getString(R.string.is_sure_to_delete_attention_goods));
        setPositiveText(getString(R.string.user_page_message_delete));
        setNegativeText(getString(R.string.user_page_message_cancle_msg));
        return layout;
    }

    @Override
    protected void onPositiveClick(View v) {
        confirmListener.onConfirm();
        dismiss();
    }

    @Override
    protected void onNegativeClick(View v) {
        confirmListener.onCancel();
        dismiss();
    }


    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private AttentionRequest attentionRequest;

    /**
     * Builds a fresh request and listener on each call, so repeated calls share no request state;
     * the fragment needs a context at this point, as the request is created from getContext().
     */
    public void attend(String relationId) {
        initRequest();
        attentionRequest.request(relationId);
    }

    private void initRequest() {
        attentionRequest = new AttentionRequest(getContext());
        attentionRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                resultListener.onSuccess3(object);
            }

            @Override
            public void onFailed(String message, int code) {
                // The status handed on is always 0, whatever code the request reported.
                resultListener.onFailed3(message, 0);
            }
        });
    }


    private ResultListener resultListener;

    /**
     * 获取结果
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultListener {
        void onSuccess3(Object object);

        void onFailed3(String msg, int status);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
