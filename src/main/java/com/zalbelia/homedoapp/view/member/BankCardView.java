/*
 * Shows the user's bank card in a given Window: bank name, branch, card number and a background
 * image loaded through ImageLoaderWrapper from the data's file name, with a placeholder layout
 * when there is no card.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.BankCardData;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

public class BankCardView {
    private Context mContext;
    private DataNullLayout mDataNullLayout;
    private LinearLayout rootLayout;
    private ImageView mBankBackground;
    private TextView mBankName;
    private TextView mBankDetail;
    private TextView mBankNumber;
    private Window view;

    public BankCardView(Context context, Window view) {
        mContext = context;
        this.view = view;
        initView();
    }

    private void initView() {
        // The context is cast to Activity to read the status bar height, so it must be an Activity
        // on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            view.findViewById(R.id.layout_title).setPadding(0 ,statusBarHeight, 0, 0);
        }

        mDataNullLayout = (DataNullLayout) view.findViewById(R.id.data_null_layout);
        rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        mBankBackground = (ImageView) view.findViewById(R.id.bank_bg_iv);
        mBankName = (TextView) view.findViewById(R.id.bank_name);
        mBankDetail = (TextView) view.findViewById(R.id.bank_name_detail);
        mBankNumber = (TextView) view.findViewById(R.id.bank_number);
    }

    /**
     * A null card shows the empty placeholder and makes the card layout INVISIBLE, which hides it
     * while keeping its space; a non-null card fills the fields, loads the image and shows the
     * layout.
     */
    public void setData(BankCardData data) {
        if (data != null) {
            mBankName.setText(data.getBankName());
            mBankDetail.setText(data.getSubBankName());
            mBankNumber.setText(data.getBankNum());
            ImageLoaderWrapper.getImageLoader().displayImage(data.getFileName(), mBankBackground);
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            mDataNullLayout.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.INVISIBLE);
        }
    }
}
