/*
 * Shows a two-button dialog: cancel just closes it, while confirm calls the ConfirmListener given
 * through setListener and then closes it. The listener is a plain field, so it must be set after
 * newInstance and before the user taps confirm. It is not restored if the system recreates the
 * fragment.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class HbBiExceedingPurchaseFragment extends AbsDialogFragment {

    private Button sureButton;
    private Button cancelButton;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private  ConfirmListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static HbBiExceedingPurchaseFragment newInstance(){
        return new HbBiExceedingPurchaseFragment();
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_exceeding_hebi, null);
        cancelButton = (Button) view.findViewById(R.id.tv_submit_cancle);
        sureButton = (Button) view.findViewById(R.id.tv_submit_sure);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener, the confirm tap does nothing at all, not even dismiss, so the
                // dialog stays open; with one, onConfirm runs before dismiss is requested.
                if(listener != null){
                    listener.onConfirm();
                    dismiss();
                }
            }
        });

        return view;
    }

    public interface ConfirmListener{
        public void onConfirm();
    }
}
