/*
 * A two-button confirmation dialog for deleting browse history, built on IOSDialogFragment in its
 * Choose style. Each button calls the IBroHistoryDialogOnClickListener and then closes the dialog.
 * requestDeleteMsg sends an object id and a type through DelGoodsBrowseRequest and passes the
 * result to the IBroOneHistoryDeleteDataListener.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.request.member.DelGoodsBrowseRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;

public class BrowseHistoryDialogFragment extends IOSDialogFragment {
    private IBroOneHistoryDeleteDataListener mDeleteListener;
    private DelGoodsBrowseRequest            mMsgDeleteRequest;
    private IBroHistoryDialogOnClickListener mListener;

    /**
     * Builds a new request on every call. The delete listener is called without a null check, so
     * it must be set before requestDeleteMsg runs. Failures are reported with error type 0.
     */
    private void initAttentionDleteRequest() {
        mMsgDeleteRequest = new DelGoodsBrowseRequest(getContext());
        mMsgDeleteRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {

            @Override
            public void onFailed(String msg, int errorType) {
                mDeleteListener.onFailGetMsg(msg, 0);
            }

            @Override
            public void onSuccess(Object data) {
                mDeleteListener.onSuccessDeleteMsgData(data);
            }
        });
    }

    public static BrowseHistoryDialogFragment instance() {
        return new BrowseHistoryDialogFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // The parent view is built first, and then the texts, title size and button colours are
        // applied.
        View view = super.createView(inflater);
        setTitle("提示");
        setMessage("确定删除浏览记录");
        setConfirmText(getString(R.string.user_page_message_delete));
        setCancelText(getString(R.string.user_page_message_cancle_msg));
        setTitleTextSize(18.0F);
        setCancelTextColor(getResources().getColor(R.color.black));
        setConfirmTextColor(getResources().getColor(R.color.red));
        return view;
    }

    @Override
    protected void onCancelClick(View v) {
        // mListener must be set through setIBrowseDialogOnClickListener before either button is
        // tapped.
        mListener.OnCancleListener();
        dismiss();
    }

    @Override
    protected void onConfirmClick(View v) {
        mListener.OnComfirmListener();
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chosen in onCreate, so the style is already set before the view is built.
        setDialogStyle(Style.Choose);
    }

    /**
     * objId and refType go to deleteGoodsBrowse unchanged. The result arrives through
     * mDeleteListener.
     */
    public void requestDeleteMsg(String objId, int refType) {
        initAttentionDleteRequest();
        mMsgDeleteRequest.deleteGoodsBrowse(objId, refType);
    }

    public void setIBrowseDialogOnClickListener(IBroHistoryDialogOnClickListener listener) {
        mListener = listener;
    }

    public interface IBroHistoryDialogOnClickListener {
        void OnCancleListener();

        void OnComfirmListener();
    }

    public void setOnMsgDeleteDataListener(IBroOneHistoryDeleteDataListener listener) {
        mDeleteListener = listener;
    }

    /**
     * The failure callback always receives 0 as its error type.
     */
    public interface IBroOneHistoryDeleteDataListener {
        void onSuccessDeleteMsgData(Object date);

        void onFailGetMsg(String msg, int errorType);
    }
}
