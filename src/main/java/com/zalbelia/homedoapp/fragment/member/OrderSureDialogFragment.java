/*
 * Asks the user to confirm an order, then sends an OrderSureRequest for the id given to instance.
 * The progress dialog is created in onCreate, and confirming reads the id, shows that progress
 * dialog, starts the request and dismisses this dialog at once. The request callbacks then tell
 * the optional OrderSureRequestComplete listener the outcome and close the progress dialog.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.request.member.OrderSureRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.view.member.IOSDialogFragment;

public class OrderSureDialogFragment extends IOSDialogFragment {

    private static final String K_ID = "goods.id";

    private Dialog mDialog;


    private String mOrderId;
    private OrderSureRequestComplete listener;


    /**
     * Stores the id as a string in the arguments; it is read back only when the user confirms.
     */
    public static OrderSureDialogFragment instance(String id) {
        OrderSureDialogFragment dialogFragment = new OrderSureDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(K_ID, id);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Shows the progress dialog first, then sends the request only when the id is non-empty,
     * parsing it as an int: "42" is sent as 42, and a non-numeric id throws NumberFormatException.
     */
    private void requestHttpCmd() {
        mDialog.show();
        OrderSureRequest request = new OrderSureRequest(getActivity());

        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int ret) {
                // The listener is optional; the progress dialog is dismissed whether or not one is
                // set, in both the failure and success paths.
                if (listener != null) {
                    listener.failed(msg);
                }
                mDialog.dismiss();
            }
            @Override
            public void onSuccess(Object response) {
                if (listener != null) {
                    listener.success();
                }
                mDialog.dismiss();
            }

        });
        if (!TextUtils.isEmpty(mOrderId)) {
            request.requestOrderSure(Integer.parseInt(mOrderId));
        }

    }


    @Override
    protected View createView(LayoutInflater inflater) {
        // The base view is built first, then the title and message are filled in from string
        // resources.
        View view = super.createView(inflater);

        setTitle(getString(R.string.order_sure_title));
        setMessage(getString(R.string.order_sure_msg));

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so mDialog exists before any confirm click reaches requestHttpCmd.
        mDialog = DialogTool.createProgressDialog(getActivity());
    }

    @Override
    protected void onCancel(View view) {
        dismiss();
    }

    @Override
    protected void onConfirm(View view) {
        mOrderId = getArguments().getString(K_ID);

        requestHttpCmd();
        // This dialog closes straight after the request starts; the callbacks still reach listener
        // and mDialog through fields on this object.
        dismiss();
    }

    public interface OrderSureRequestComplete {
        void success();
        void failed(String msg);
    }

    public void setListener(OrderSureRequestComplete listener) {
        this.listener = listener;
    }
}
