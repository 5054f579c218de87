/*
 * Dialog saying the user's credit-period balance is too low for this purchase: it puts the amount
 * from the "zq" argument into the title and closes when kenw is tapped.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class ZhangQiLackDialogFragment extends AbsDialogFragment {
    @Override
    protected View createContentView(LayoutInflater inflater) {
        // getArguments must be non-null or this throws NullPointerException; if "zq" is missing,
        // the layout's default title stays.
        zhangQiAmount = (String) getArguments().get("zq");
        View view = inflater.inflate(R.layout.fragment_zhang_qi_lack, null);
        TextView kenw = (TextView) view.findViewById(R.id.kenw);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);

        if (zhangQiAmount != null) {
            title.setText("您的账期授信余额【" + zhangQiAmount + "】不足以支持本次采购，无法使用账期！");
        }

        kenw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }


    /**
     * Filled from the arguments each time createContentView builds the view.
     */
    String zhangQiAmount;

}
