/*
 * Shows a fixed failure notice dialog whose only control, the kenw text view, closes it after
 * passing the tap to the GrowingIO agent.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class FailActivityDialogFragment extends AbsDialogFragment {
    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent, so layout_ attributes on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_fail_activity, null);
        ((TextView) view.findViewById(R.id.kenw)).setOnClickListener(new View.OnClickListener() {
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
