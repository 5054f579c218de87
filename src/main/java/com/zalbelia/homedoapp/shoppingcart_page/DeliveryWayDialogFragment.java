/*
 * Shows an alert-style confirmation dialog whose title, message and confirm text come from string
 * resources; both buttons only dismiss it.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.IOSDialogFragment;

public class DeliveryWayDialogFragment extends IOSDialogFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before createView builds the view.
        setDialogStyle(Style.Alert);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = super.createView(inflater);

        // The texts are set after super.createView has built the dialog view, and that same view
        // is then returned.
        setTitle(getString(R.string.order_sure_title));
        setMessage(getString(R.string.settlement_dialog_msg));
        setConfirmText(getString(R.string.settlement_dialog_btn));

        return view;
    }

    @Override
    protected void onCancelClick(View v) {
        dismiss();
    }

    @Override
    protected void onConfirmClick(View v) {
        dismiss();
    }
}
