/*
 * A confirmation dialog with a title, a message and two buttons, built on IOSDialogFragment in its
 * Choose style. The cancel and confirm buttons each forward to the IAttentionDialogOnClickListener
 * and then close the dialog. Separately, requestDeleteMsg sends a list of groups through
 * BatchaddtMemberAttentionGoodsRequest.addAttention and reports the outcome to the
 * IAttentionDeleteDataListener, if one is set.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;

import java.util.List;

public class AttentionDialogFragment extends IOSDialogFragment
{
    private IAttentionDeleteDataListener       mDeleteListener;
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;
    private IAttentionDialogOnClickListener mListener;

    /**
     * Builds a new request object on every call. Both callbacks skip a null delete listener, and a
     * failure is reported with error type 0 in place of the request's own errorType.
     */
    private void initAttentionDleteRequest()
    {
        batchaddtMemberAttentionGoodsRequest =   new BatchaddtMemberAttentionGoodsRequest(getContext());
        batchaddtMemberAttentionGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int errorType) {
                if (mDeleteListener != null){
                    mDeleteListener.onFailGetMsg(msg, 0);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (mDeleteListener != null){
                    mDeleteListener.onSuccessDeleteMsgData(data);
                }
            }
        });
    }
    public static AttentionDialogFragment instance()
    {
        return new AttentionDialogFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater)
    {
        // The parent builds the view first. The title, message, button texts, title size and
        // colours are then applied to it.
        View view = super.createView(inflater);
        setTitle("提示");
        setMessage("您是否要取消关注?");
        setConfirmText(getString(R.string.user_page_message_delete));
        setCancelText(getString(R.string.user_page_message_cancle_msg));
        setTitleTextSize(18.0F);
        setCancelTextColor(getResources().getColor(R.color.black));
        setConfirmTextColor(getResources().getColor(R.color.red));
        return view;
    }

    @Override
    protected void onCancelClick(View v)
    {
        // No null check here, so setIAttentionDialogOnClickListener must be called before the
        // dialog can be clicked. The confirm button has the same requirement.
        mListener.OnCancleListener();
        dismiss();
    }

    @Override
    protected void onConfirmClick(View v)
    {
        mListener.OnComfirmListener();
        dismiss();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the style is already chosen when the view is built later in the
        // fragment lifecycle.
        setDialogStyle(Style.Choose);
    }

    /**
     * Each call creates and wires a fresh request, then sends the given groups.
     */
    public void requestDeleteMsg(List<ShoppingCartListResult.GroupList> groupLists)
    {
        initAttentionDleteRequest();
        batchaddtMemberAttentionGoodsRequest.addAttention(groupLists);
    }

    public void setIAttentionDialogOnClickListener(IAttentionDialogOnClickListener mListener)
    {
        this.mListener = mListener;
    }
    public interface IAttentionDialogOnClickListener
    {
        void OnCancleListener();
        void OnComfirmListener();
    }
    public void setOnMsgDeleteDataListener(IAttentionDeleteDataListener listener)
    {
        this.mDeleteListener = listener;
    }
    /**
     * Receives the outcome of requestDeleteMsg. The failure callback always gets 0 as its error
     * type.
     */
    public interface IAttentionDeleteDataListener
    {
        void onSuccessDeleteMsgData(Object date);
        void onFailGetMsg(String msg, int errorType);
    }

}
