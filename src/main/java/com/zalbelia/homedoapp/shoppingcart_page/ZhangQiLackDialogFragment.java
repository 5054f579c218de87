/*
 * Dialog telling the user that their account-period credit balance cannot cover this purchase.
 * createView reads the balance string from the zq argument and puts it in the title, keeping the
 * layout's own title text when the balance is null. The single button dismisses the dialog.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

/**
 * description:账期授信余额不足提示DialogFragment
 */
public class ZhangQiLackDialogFragment extends AbsDialogFragment {

    String zhangQiQuota;

    @Override
    protected View createView(LayoutInflater inflater) {
        Bundle bundle = getArguments();
        zhangQiQuota = (String) bundle.get("zq");
        View contentView = inflater.inflate(
                R.layout.fragment_zhang_qi_lack, null);

        TextView button = (TextView) contentView
                .findViewById(R.id.kenw);
        TextView title = (TextView) contentView.findViewById(R.id.dialog_title);
        if (zhangQiQuota != null) {
            title.setText("您的账期授信余额【" + zhangQiQuota + "】不足以支持本次采购，无法使用账期！");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the dialog closes.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        return contentView;
    }
}
