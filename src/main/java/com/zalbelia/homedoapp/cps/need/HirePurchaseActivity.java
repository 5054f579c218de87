/*
 * Lists a project's payment installments and sends a pay tap on to the down-payment screen. The
 * stage list arrives as a serializable intent extra. Each entry is relabelled with its installment
 * number, and the page title depends on how many stages there are. StageAdapter renders the stages
 * for the given user role and reports pay taps with an amount and a bid id. Those two values and
 * the project extras are forwarded to DownPaymentsActivity. The static currentActivity7 exposes
 * this instance.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.home_page.adapter.StageAdapter;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;

import java.util.List;

/**
 * 分期付款的详细记录
 */
public class HirePurchaseActivity extends BlueTitleActivity {

    /**
     * Assigned in findTitleViews when the screen is created.
     */
    public static Activity currentActivity7;

    private String userRole;

    private ListView detailListView;
    private List<ProjectDetailResult.DataBean.stageReponseBeans> stageList;

    private String pageTitle;

    private StageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_hire_purchase);

        // All setup runs from onCreate through findTitleViews and initDetailList. onLoginSuccess
        // is empty, so the title comes only from initDetailList.
        findTitleViews();

    }


    @Override
    protected void onLoginSuccess() {
    }

    private void findTitleViews() {
        currentActivity7 = this;
        initDetailList();

    }


    private void initDetailList() {
        userRole = getIntent().getStringExtra("get_user_role");
        LogUtil.debug("13213123", "1      " + userRole);
        detailListView = (ListView) findViewById(R.id.purchase_detail);
        // This is an unchecked cast, so the extra must hold a List of stageReponseBeans. A missing
        // extra yields null, which the size checks below allow for.
        stageList = (List<ProjectDetailResult.DataBean.stageReponseBeans>) getIntent().getSerializableExtra("stage_reponse");
        if (stageList != null && stageList.size() != 0) {
            for (int i = 0; i < stageList.size(); i++) {
                // Labels count down from the list size. For three stages, index 0 becomes "第3期"
                // (installment 3), index 1 becomes "第2期" and index 2 becomes "第1期".
                stageList.get(i).setProName("第" + (stageList.size() - i) + "期");
            }
        }

        // Exactly one stage gives "付款记录" (payment record). Zero stages, a null list or several
        // stages give "分期付款" (installment payment).
        if (stageList != null && stageList.size() == 1) {
            pageTitle = "付款记录";
        } else {
            pageTitle = "分期付款";
        }
        setTitleText(pageTitle);
        //详情
        adapter = new StageAdapter(this, userRole);
        detailListView.setAdapter(adapter);
        // The adapter is attached to the list before it gets data, and a null stage list is passed
        // to it unchanged.
        adapter.setData(stageList);
        adapter.setListener(new StageAdapter.Listener() {
            @Override
            public void onPayClick(String amount, String bidId) {
                Intent intent = new Intent(HirePurchaseActivity.this, DownPaymentsActivity.class);
                intent.putExtra("p_name", getIntent().getStringExtra("p_name"));
                intent.putExtra("pId", getIntent().getStringExtra("pId"));
                intent.putExtra("p_address", getIntent().getStringExtra("p_address"));
                intent.putExtra("p_businesstype", getIntent().getStringExtra("p_businesstype"));
                intent.putExtra("p_businesstype_name", getIntent().getStringExtra("p_businesstype_name"));
                intent.putExtra("amount", amount);
                intent.putExtra("bidid", bidId);
                startActivity(intent);
            }

        });


    }


}
