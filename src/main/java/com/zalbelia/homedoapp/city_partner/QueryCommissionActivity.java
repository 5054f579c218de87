/*
 * Collects a month range and optional text through DatePickerView, then opens
 * QueryCommissionResultWebActivity on a URL built from them. The SEARCH_CLIENT extra sets the
 * mode. When it is empty or absent the screen queries commissions, optionally by settlement
 * number. clientsearch turns it into a client search by user name, company or phone, with the
 * type_time row shown. DatePickerView reports through onQuery, which turns each picked month into
 * yyyy-MM before building the URL, and a no-network layout replaces the content when offline.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.view.DatePickerView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 市区合伙人-查询佣金-客户搜索
 */
public class QueryCommissionActivity extends TitleActivity implements DatePickerView.DatePickerListener {
    private TextView orderTypeView;

    private TextView typeTimeView;

    private TextView payTogetherView;

    private ImageView chooseOrderTypeIcon;

    private DatePickerView dateRangeView;

    private EditText inputEditText;

    private RelativeLayout contentLayout;

    private LinearLayout noNetworkLayout;

    /**
     * Overwritten in onCreate by SEARCH_CLIENT, which may be null; every check passes through
     * TextUtils.isEmpty before equals.
     */
    private String searchType = "";

    /**
     * Last normalised start month, written by onQuery.
     */
    private String beginDate;

    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_query_commission);
        contentLayout = (RelativeLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // Read before initViews, which picks the labels and hint from it.
        searchType = getIntent().getStringExtra("SEARCH_CLIENT");
        showDefaultMoreMenu();
        initViews();
        initDateRangeView();
        // The connection state is read once at creation and applied through showNetworkState.
        showNetworkState(AccountManager.getInstance(QueryCommissionActivity.this).isNetworkConnected());
        TitleBarUtil.setPageName(this, getResources().getString(R.string.query_commission));
    }

    @Override
    protected void initContent() {

    }

    private void initViews() {
        chooseOrderTypeIcon = (ImageView) findViewById(R.id.choose_order_type_iv);
        // The order-type chooser icon and the pay-together label are hidden in both modes.
        chooseOrderTypeIcon.setVisibility(View.GONE);
        payTogetherView = (TextView) findViewById(R.id.tvPayTogether);
        payTogetherView.setVisibility(View.GONE);
        inputEditText = (EditText) findViewById(R.id.input_settle_num);
        typeTimeView = (TextView) findViewById(R.id.type_time);
        orderTypeView = (TextView) findViewById(R.id.order_type_tv);
        orderTypeView.setTextColor(getResources().getColor(R.color.C8));
        // A non-empty type other than clientsearch keeps the layout's own label, hint and
        // type_time visibility.
        if (TextUtils.isEmpty(searchType)) {
            orderTypeView.setText(R.string.query_commission);
            typeTimeView.setVisibility(View.GONE);
            inputEditText.setHint("请输入结算单号");
        } else if (searchType.equals("clientsearch")) {
            orderTypeView.setText("查询客户");
            inputEditText.setHint("用户名/公司名称/手机号");
            typeTimeView.setVisibility(View.VISIBLE);
        }
    }

    private void initDateRangeView() {
        dateRangeView = new DatePickerView(this, getWindow());
        dateRangeView.setListener(this);
    }

    /**
     * Empty; no base class calls it.
     */
    protected void onContentView(View contentView) {

    }

    @Override
    public void showNetworkState(boolean isOnline) {
        // Exactly one of the content layout and the no-network layout is visible.
        if (isOnline) {
            noNetworkLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQuery(String beginTime, String endTime, String inputValue) {
        String firstStr = "";
        String endStr = "";
        // "yyyy年M月" becomes "yyyy-0M", otherwise "yyyy-MM"
        if (beginTime.replace("年", "-").replace("月", "").length() == 6) {
            // Worked case: 2019年3月 becomes 2019-3 (6 chars), so 2019- plus 0 plus the digit before
            // 月 gives 2019-03. 2019年12月 becomes 2019-12 (7 chars) and takes the else branch. The
            // digit is read from the raw string, so the input must end in 月.
            firstStr = beginTime.replace("年", "-").replace("月", "").substring(0, 5) + "0" + beginTime.substring(beginTime.length() - 2, beginTime.length() - 1);
            beginDate = firstStr;
        } else {
            firstStr = beginTime.replace("年", "-").replace("月", "");
            beginDate = firstStr;
        }
        if (endTime.replace("年", "-").replace("月", "").length() == 6) {
            // Same conversion for the end month.
            endStr = endTime.replace("年", "-").replace("月", "").substring(0, 5) + "0" + endTime.substring(endTime.length() - 2, endTime.length() - 1);
            endDate = endStr;
        } else {
            endStr = endTime.replace("年", "-").replace("月", "");
            endDate = endStr;
        }
        LogUtil.print("日期", firstStr + "开始");
        LogUtil.print("日期", endStr + "结束");
        // A non-empty type other than clientsearch opens nothing.
        if (!TextUtils.isEmpty(searchType)) {
            // The typed text is URL-encoded with Uri.encode, while the dates go in as built above.
            if (searchType.equals("clientsearch")) {
                // The "n" name filter is added only when text was entered.
                String requestUrl = TextUtils.isEmpty(inputValue) ?
                        UrlConfig.getBaseUrl() + "/Partner/Counselor/SeachClient?port=app&b=" + firstStr + "&e=" + endStr :
                        UrlConfig.getBaseUrl() + "/Partner/Counselor/SeachClient?port=app&n=" + Uri.encode(inputValue) + "&b=" + firstStr + "&e=" + endStr;
                Intent intent = new Intent(this, QueryCommissionResultWebActivity.class);
                intent.putExtra("url", requestUrl);
                intent.putExtra("title", "查询客户");
                startActivity(intent);
            }
        } else {
            // Commission mode: with no settlement number the range alone is queried, otherwise the
            // settlement URL also takes the number. Both URLs carry the user key.
            String requestUrl = TextUtils.isEmpty(inputValue) ?
                    UrlConfig.getCommissionUrl(firstStr, endStr, AccountManager.getInstance(this).getUserKey()) :
                    UrlConfig.getSettlementCommissionUrl(inputValue, firstStr, endStr, AccountManager.getInstance(this).getUserKey());
            Intent intent = new Intent(this, QueryCommissionResultWebActivity.class);
            intent.putExtra("url", requestUrl);
            intent.putExtra("title", "查询佣金");
            startActivity(intent);
        }
    }

}
