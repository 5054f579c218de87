/*
 * A two-button confirmation dialog built on AbsDialogFragment. createView inflates the layout and
 * wires both buttons. Cancel always dismisses the dialog. Confirm calls the OnConfirmListener
 * passed to setListener and then dismisses, but only when a listener is set; with none, the dialog
 * stays open. Callers create it with newInstance and set the listener before it is shown.
 */
package com.zalbelia.homedoapp.zjb.tixian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

/**
 * 弹窗
 */
public class TixianCancelDialogFragment extends AbsDialogFragment {

    private Button confirmButton;
    private Button cancelButton;

    /**
     * Only the confirm button reads this, and it is checked for null on every click.
     */
    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes no arguments and puts no Bundle on the fragment, so anything the dialog needs must
     * come through setListener.
     */
    public static TixianCancelDialogFragment newInstance() {
        TixianCancelDialogFragment fragment = new TixianCancelDialogFragment();
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View cancelBiddingDialogView = inflater.inflate(
                R.layout.fragment_tixian, null);
        // The IDs must match Button views in fragment_tixian, or the casts fail when the view is
        // built.
        cancelButton = ((Button) cancelBiddingDialogView.findViewById(R.id.tv_submit_cancle));

        confirmButton = ((Button) cancelBiddingDialogView.findViewById(R.id.tv_submit_sure));


        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO analytics SDK before the button's own action
                // runs.
                VdsAgent.onClick(this, v);
                dismiss();
            }

        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismissing is inside this check, so with no listener a tap on confirm leaves the
                // dialog open.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
            }
        });


        return cancelBiddingDialogView;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
