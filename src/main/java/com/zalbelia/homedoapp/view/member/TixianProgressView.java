/*
 * Populates a progress detail screen for an application from a TixianInfoBean, using views found
 * in the supplied Window. Three step labels, their icons and the connector lines are highlighted
 * according to the status code. Then the detail fields and two timeline entries are filled with
 * the bean's text. The constructor does all of this at once, so the window must already hold a
 * layout with every referenced id and the bean must be filled beforehand; nothing in the class
 * updates the views later.
 */
package com.zalbelia.homedoapp.view.member;

import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.TixianInfoBean;

public class TixianProgressView {
    TixianInfoBean info;
    TextView platformReceive;
    TextView platformChange;
    TextView platformComplicate;
    ImageView platformChangePic;
    ImageView platformReceivePic;
    ImageView verLine;
    ImageView reLine;
    ImageView changeLine;
    ImageView platformComplicatePic;

    TextView applyAmount;
    TextView applyNo;
    TextView applyPerson;
    TextView companyName;
    TextView applyTime;
    TextView bankName;
    TextView beforeAgent;
    private TextView accountName;
    TextView accountNumber;
    TextView remark;

    TextView nameApplyProgress;
    TextView timeApplyProgress;
    TextView moneyApplyProgress;
    TextView nameApplyAccount;
    TextView moneyApplyAccount;
    TextView timeApplyAccount;

    public TixianProgressView(Window window, TixianInfoBean tixianBean) {
        this.info = tixianBean;
        initView(window);
    }

    private void initView(Window window) {
        platformReceive = (TextView) window.findViewById(R.id.plateform_recieve);
        platformChange = (TextView) window.findViewById(R.id.plateform_change);
        platformComplicate = (TextView) window.findViewById(R.id.plateform_complicate);
        platformChangePic = (ImageView) window.findViewById(R.id.plateform_change_pic);
        platformReceivePic = (ImageView) window.findViewById(R.id.plateform_recieve_pic);
        platformComplicatePic = (ImageView) window.findViewById(R.id.plateform_complicate_pic);
        reLine = (ImageView) window.findViewById(R.id.re_line);
        verLine = (ImageView) window.findViewById(R.id.ver_line);
        changeLine = (ImageView) window.findViewById(R.id.change_line);
        // Status 2 highlights all three steps and all three lines; 8 highlights the first two
        // steps and two lines; 4 highlights only the first step and one line; any other status
        // leaves the layout's default look.
        if (info.getStatus() == 2){
            // Colors and backgrounds are only set, never reset, so the steps not highlighted keep
            // whatever the freshly inflated layout gives them.
            platformReceive.setTextColor(window.getContext().getResources().getColor(R.color.C8));
            platformChange.setTextColor(window.getContext().getResources().getColor(R.color.C8));
            platformComplicate.setTextColor(window.getContext().getResources().getColor(R.color.C8));
            platformReceivePic.setBackgroundResource(R.drawable.plateform_flow_recieved);
            platformChangePic.setBackgroundResource(R.drawable.plateform_flow_recieved);
            platformComplicatePic.setBackgroundResource(R.drawable.plateform_flow_recieved);
            reLine.setBackgroundResource(R.drawable.repayment_progress_select);
            verLine.setBackgroundResource(R.drawable.repayment_progress_select);
            changeLine.setBackgroundResource(R.drawable.repayment_progress_select);
        }else if (info.getStatus() == 8){
            platformReceive.setTextColor(window.getContext().getResources().getColor(R.color.C8));
            platformChange.setTextColor(window.getContext().getResources().getColor(R.color.C8));
            platformReceivePic.setBackgroundResource(R.drawable.plateform_flow_recieved);
            platformChangePic.setBackgroundResource(R.drawable.plateform_flow_recieved);
            // Under status 8 change_line is left alone, so the third connector keeps its default
            // drawable.
            verLine.setBackgroundResource(R.drawable.repayment_progress_select);
            reLine.setBackgroundResource(R.drawable.repayment_progress_select);
        }else if (info.getStatus() == 4){
            platformReceive.setTextColor(window.getContext().getResources().getColor(R.color.C8));
            platformReceivePic.setBackgroundResource(R.drawable.plateform_flow_recieved);
            // Only ver_line is highlighted here; re_line and change_line keep their defaults.
            verLine.setBackgroundResource(R.drawable.repayment_progress_select);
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
        // beforeAgent, like nameApplyProgress and nameApplyAccount below, is looked up but given
        // no text, so it shows what the layout defines.
        beforeAgent = (TextView) window.findViewById(R.id.before_agent);
        accountName = (TextView) window.findViewById(R.id.tv_account_name);
        accountName.setText(info.getAccountName());
        accountNumber = (TextView) window.findViewById(R.id.tv_account);
        accountNumber.setText(info.getAccountNumber());
        remark = (TextView) window.findViewById(R.id.tv_remark);
        remark.setText(info.getRemark());
        nameApplyProgress = (TextView) window.findViewById(R.id.name_apply_progress);
        timeApplyProgress = (TextView) window.findViewById(R.id.time_apply_progress);
        // The first timeline entry repeats the application time and amount already shown in the
        // detail block.
        timeApplyProgress.setText(info.getApplyTime());
        moneyApplyProgress = (TextView) window.findViewById(R.id.money_apply_progress);
        moneyApplyProgress.setText(info.getApplyAmount());
        nameApplyAccount = (TextView) window.findViewById(R.id.name_apply_account);
        timeApplyAccount = (TextView) window.findViewById(R.id.time_apply_account);
        // The second timeline entry shows the balance-change time and the balance amount rather
        // than the applied values.
        timeApplyAccount.setText(info.getBalanceChangeedTime());
        moneyApplyAccount = (TextView) window.findViewById(R.id.money_apply_account);
        moneyApplyAccount.setText(info.getBalanceAmount());
    }


}
