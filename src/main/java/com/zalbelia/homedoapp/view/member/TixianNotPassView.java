/*
 * Fills a detail screen for a not-passed or cancelled application from a TixianInfoBean by finding
 * TextViews in the given Window and writing the bean's fields into them. The constructor stores
 * the bean and populates at once, so the window's content must already be set and contain every
 * referenced id.
 */
package com.zalbelia.homedoapp.view.member;

import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.TixianInfoBean;

public class TixianNotPassView {
    TixianInfoBean info;
    TextView statusText;
    TextView applyAmount;
    TextView applyNo;
    TextView applyPerson;
    TextView companyName;
    TextView applyTime;
    TextView bankName;
    private TextView accountName;
    TextView paymentType;
    TextView accountNumber;
    TextView remark;

    public TixianNotPassView(Window window, TixianInfoBean tixianInfo) {
        this.info = tixianInfo;
        initView(window);
    }

    private void initView(Window window) {
        statusText = (TextView) window.findViewById(R.id.tv_not_pass);
        // Status 16 shows the not-passed label, with the reason appended in full-width parentheses
        // when one is present; any other status shows the cancelled label.
        if (info.getStatus() == 16){
            if (TextUtils.isEmpty(info.getNotPassReason())){
                statusText.setText("审核未通过");
            }else {
                statusText.setText("审核未通过（"+info.getNotPassReason()+"）");
            }

        }else {
            statusText.setText("主动取消");
        }
        applyAmount = (TextView) window.findViewById(R.id.money);
        applyAmount.setText(info.getApplyAmount());
        applyNo = (TextView) window.findViewById(R.id.tv_apply_no);
        applyNo.setText(info.getApplyId());
        applyPerson = (TextView) window.findViewById(R.id.tv_apply_person);
        applyPerson.setText(info.getApplyPerson());
        companyName = (TextView) window.findViewById(R.id.tv_company_name);
        companyName.setText(info.getCompanyName());
        applyTime = (TextView) window.findViewById(R.id.tv_apply_time);
        applyTime.setText(info.getApplyTime());
        bankName = (TextView) window.findViewById(R.id.tv_agent);
        bankName.setText(info.getBankName());
        accountName = (TextView) window.findViewById(R.id.tv_account_name);
        accountName.setText(info.getAccountName());
        paymentType = (TextView) window.findViewById(R.id.before_agent);
        // The payment label is written only for pay type 1; for other types the layout's own text
        // stays.
        if (info.getPayType() == 1){
            paymentType.setText("支付宝");
        }
        accountNumber = (TextView) window.findViewById(R.id.tv_account);
        accountNumber.setText(info.getAccountNumber());
        remark = (TextView) window.findViewById(R.id.tv_remark);
        remark.setText(info.getRemark());
    }


}
