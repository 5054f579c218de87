/*
 * Confirmation dialog for deleting one browsing-history entry. The user's button choice goes to
 * the Callback, and on confirm the host calls deleteHistory, whose DeleteHistoryRequest outcome is
 * relayed to the ResultListener. The host must set the callback before a button can be pressed,
 * and the result listener before the response arrives.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.user.history.remove.DeleteHistoryRequest;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class BrowseHistoryDialogFragment extends IOSDialogFragment {
    private Callback callback;
    private ResultListener resultListener;
    private DeleteHistoryRequest historyRequest;

    public static BrowseHistoryDialogFragment newInstance() {
        return new BrowseHistoryDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(Style.Choose);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // The texts are set after the base class has built the view, so they fill the title,
        // message and two button labels of that view.
        View view = super.createContentView(inflater);
        setTitleText(getString(R.string.order_sure_title));
        setMessageText(getString(R.string.is_sure_to_delete_browshistory));
        setPositiveText(getString(R.string.user_page_message_delete));
        setNegativeText(getString(R.string.user_page_message_cancle_msg));
        return view;
    }

    @Override
    protected void onConfirm(View view) {

        // The callback runs before dismiss, while the fragment is still attached. This matters
        // because the host's onConfirm starts the delete request, which needs getContext.
        callback.onConfirm();
        dismiss();
    }

    @Override
    protected void onCancel(View view) {
        callback.onCancel();
        dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Builds a new request and listener on every call, then sends the goodsId.
     */
    public void deleteHistory(String goodsId) {
        initRequest();
        historyRequest.request(goodsId);
    }

    private void initRequest() {
        historyRequest = new DeleteHistoryRequest(getContext());
        historyRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {

            @Override
            public void onSuccess(Object result) {
                // resultListener is read only when the response arrives, so the host may set it
                // right after calling deleteHistory, as BrowseHistoryActivity does.
                resultListener.onSuccess(result);
            }

            @Override
            public void onFailed(String message, int code) {
                resultListener.onFailed(message,0);
            }
        });
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Receives the outcome of the delete request.
     */
    public interface ResultListener {
        void onSuccess(Object result);

        void onFailed(String message, int code);
    }

    /**
     * Receives the user's button choice; each call is followed by the dialog being dismissed.
     */
    public interface Callback {
        //确认
        void onConfirm();
        void onCancel();
    }
}
