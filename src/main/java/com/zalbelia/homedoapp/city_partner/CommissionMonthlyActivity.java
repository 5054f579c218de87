/*
 * Shows one month's commission records for the commission_id passed in the Intent. loadData shows
 * the loading dialog, builds a CommissionMonthlyModel, requests page pageNo and attaches a
 * callback. On success the callback hands the data to CommissionMonthlyView, as a list or as the
 * empty state. On failure it shows a toast. onLoadMore and onRefresh change pageNo and reuse that
 * same model, so its callback handles their results too.
 */
package com.zalbelia.homedoapp.city_partner;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.model.CommissionMonthlyModel;
import com.zalbelia.homedoapp.city_partner.bean.CommissionMonthlyData;
import com.zalbelia.homedoapp.city_partner.view.CommissionMonthlyView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class CommissionMonthlyActivity extends TitleActivity implements CommissionMonthlyView.MonthlyActionListener {

    private LoadingDialog loadingDialog;
    private CommissionMonthlyView monthlyView;
    private CommissionMonthlyModel model;

    private LinearLayout networkLayout,noNetworkLayout;//网络错误布局

    /**
     * Starts at 1. onLoadMore adds one and onRefresh resets it to 1; a failed request does not
     * undo the increment.
     */
    private int pageNo = 1;//当前页码
    /**
     * Only given to showList; the request itself sends just pageNo and commissionId.
     */
    private int pageSize = 10;//每页记录数
    private String commissionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_monthly_commission);
        networkLayout= (LinearLayout) findViewById(R.id.layout_network);
        noNetworkLayout= (LinearLayout) findViewById(R.id.layout_no_network);
        commissionId=getIntent().getStringExtra("commission_id");
        initViews();
        loadData();

        TitleBarUtil.setup(this, "当月佣金");
    }

    @Override
    protected void requestDataFromServer() {
        loadData();
    }

    private void initViews(){
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setCancelable(true);

        monthlyView=new CommissionMonthlyView(this,getWindow());
        monthlyView.setActionListener(this);
    }
    private void loadData(){
        loadingDialog.show();
        model = new CommissionMonthlyModel(this);
        model.loadData(pageNo,commissionId);
        model.setCallback(new CommissionMonthlyModel.CommissionMonthlyCallback() {
            @Override
            public void onSuccess(CommissionMonthlyData data) {
                // showData runs for every successful response, even when it has no rows.
                monthlyView.showData(data);
                // Any rows at all, for example 3 of a possible 10, go to showList; zero rows
                // switch the view to its empty state.
                if(data.getRows().size()!=0){
                    monthlyView.showList(data, pageSize);
                }else{
                    monthlyView.showEmpty();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int code){
                loadingDialog.dismiss();
                showToast(msg);
            }
        });
    }

    @Override
    protected void initContent() {
        setTitleText("当月佣金");
    }

    @Override
    public void onLoadMore() {
        // Needs the model created by loadData, which onCreate runs before any user action can
        // reach this.
        pageNo++;
        loadingDialog.show();
        model.loadData(pageNo,commissionId);
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page through the same model and callback.
        pageNo=1;
        loadingDialog.show();
        model.loadData(pageNo,commissionId);
    }
}
