/*
 * Confirmation dialog for withdrawing a withdrawal application, built by the base class from the
 * view that createContentView returns. One button reports the choice to the registered
 * CancelListener and then dismisses; the other only dismisses. Callers create it with newInstance
 * and must set the listener before the user can tap.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

/**
 * Ddescription：提现，撤销申请
 */
public class TixianCancelDialogFragment extends AbsDialogFragment {

    private Button cancelButton;
    private Button confirmButton;

    public interface CancelListener{
        void onCancel();
    }
    private TixianCancelDialogFragment.CancelListener cancelListener;

    public void setCancelListener(TixianCancelDialogFragment.CancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static TixianCancelDialogFragment newInstance() {
        return new TixianCancelDialogFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Inflating with a null root means the layout params on the XML root element are ignored.
        View v = inflater.inflate(R.layout.fragment_tixian_cps, null);

        cancelButton = (Button) v.findViewById(R.id.tv_submit_cancle);
        confirmButton = (Button) v.findViewById(R.id.tv_submit_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Without a listener this button neither reports nor dismisses, so the dialog
                // stays open.
                if(cancelListener != null){
                    cancelListener.onCancel();
                    dismiss();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes the dialog without notifying the listener.
                dismiss();
            }
        });
        return v;
    }
}
