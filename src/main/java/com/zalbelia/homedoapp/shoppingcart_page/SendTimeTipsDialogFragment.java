/*
 * A dialog fragment that shows the send-time tips layout and closes itself when its know_tv view
 * is tapped.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class SendTimeTipsDialogFragment extends AbsDialogFragment {


    public static SendTimeTipsDialogFragment newInstance() {
        return new SendTimeTipsDialogFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {

        // Inflated without a parent; the base class decides how the returned view is shown.
        View view = inflater.inflate(R.layout.view_send_time_tips, null);
        view.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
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
