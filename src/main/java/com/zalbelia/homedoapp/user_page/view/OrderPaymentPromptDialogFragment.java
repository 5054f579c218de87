/*
 * Shows a payment prompt dialog whose single button only closes it after passing the tap to the
 * GrowingIO agent; no payment or callback starts from here.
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

public class OrderPaymentPromptDialogFragment extends AbsDialogFragment {

    private Button payButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent, so layout_ attributes on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_payment_prompt, null);
        payButton = (Button) view.findViewById(R.id.tv_payment_sure);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        return view;
    }
}
