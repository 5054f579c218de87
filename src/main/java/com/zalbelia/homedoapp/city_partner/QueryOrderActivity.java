/*
 * Lets the user pick a month range, optional search text and whether to filter by order time or
 * payment time, then opens a web result page. A title dropdown built from a full-screen
 * PopupWindow switches orderType between "1" and "2", and DatePickerView calls back into onQuery
 * with the chosen range. onQuery turns the picker's year/month text into YYYY-MM and builds a
 * SearchOrderList URL from orderType, the dates and the encoded search text. It then starts the
 * QueryCommissionResultWebActivity imported from the activity.member package.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.QueryCommissionResultWebActivity;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.view.DatePickerView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

public class QueryOrderActivity extends TitleActivity implements DatePickerView.DatePickerListener {
    private DatePickerView datePickerView;
    private String startDate,endDate;//查询开始时间 结束时间

    private PopupWindow popupWindow;
    private ImageView arrowIcon;//下拉icon
    private RelativeLayout titleLayout;
    private WindowManager windowManager;
    private int screenHeight;
    private View titleMiddleView;//选择下拉框
    /**
     * Keeps the arrow icon in step with the popup: the title click flips it and the popup's
     * dismiss listener flips it back.
     */
    private boolean dropdownOpen = false;//下拉控件是否打开

    private RelativeLayout contentLayout;//内容显示区域
    private LinearLayout noNetworkLayout;
    private TextView orderTypeText, timeHintText;//下拉选择框/日期选择提示
    private EditText settleNumInput;
    /**
     * Sent as the t parameter of the result URL; the default matches the "按下单时间" label set in
     * initViews.
     */
    private String orderType="1";//1为下单时间，2为付款时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_query_commission);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        contentLayout = (RelativeLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        initViews();
        initBackButton();
        // The network check runs once here, and showNetworkState swaps the content and no-network
        // layouts to match.
        showNetworkState(AccountManager.getInstance(this).isNetworkAvailable());
    }

    private void initViews() {
        settleNumInput = (EditText) findViewById(R.id.input_settle_num);
        timeHintText = (TextView) findViewById(R.id.type_time);
        timeHintText.setVisibility(View.VISIBLE);
        //选择下拉框相关控件
        arrowIcon = (ImageView) findViewById(R.id.choose_order_type_iv);
        titleMiddleView = findViewById(R.id.title_middle_layout);
        orderTypeText = (TextView) findViewById(R.id.order_type_tv);
        //按下单时间加载
        orderTypeText.setTextColor(getResources().getColor(R.color.C8));
        orderTypeText.setText("按下单时间");

        TextView tvPayTogether=(TextView)findViewById(R.id.tvPayTogether);
        tvPayTogether.setVisibility(View.GONE);
        findViewById(R.id.layout_title);

        titleMiddleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!dropdownOpen) {//下拉控件未打开
                    arrowIcon.setImageResource(R.drawable.screen_up);
                    //展示下拉窗
                    showPopup();
                }
                // Flipped after showing; the OnDismissListener set in createPopup flips it again,
                // so each open followed by a dismissal leaves it false.
                dropdownOpen = !dropdownOpen;
            }
        });

        //页面日期选择相关
        datePickerView = new DatePickerView(this, getWindow());
        // Registers this activity so the picker's query action arrives in onQuery.
        datePickerView.setListener(this);
    }

    @Override
    protected void initContent() {
    }

    /**
     * 展示title下拉窗
     */
    private void showPopup() {
        // Creates the popup on first use; later calls first dismiss a popup still showing, which
        // also runs its dismiss listener, before it is shown again.
        resetPopup();
        PopupWindow popup = popupWindow;
        RelativeLayout anchor = titleLayout;
        // popupWindow exists once resetPopup has run, so this takes the VdsAgent.showAsDropDown
        // branch anchored below titleLayout.
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(anchor);
        } else {
            VdsAgent.showAsDropDown(popup, anchor);
        }
    }

    private void resetPopup() {
        if (popupWindow != null) {
            dismissPopup();
        } else {
            createPopup();
        }
    }

    public void dismissPopup() {
        // popupWindow must already exist; it is created only in createPopup, reached through
        // showPopup.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void createPopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View tonic = inflater.inflate(R.layout.pupwindow_my_order_type, null);
        bindPopupItems(tonic);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Full screen and focusable, with a translucent dark background; taps on outside_view
        // dismiss it through the listener set in bindPopupItems.
        popupWindow = new PopupWindow(tonic, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from an item choice, an outside_view tap or
                // resetPopup, restoring the down arrow and flipping dropdownOpen.
                arrowIcon.setImageResource(R.drawable.screen_down);
                dropdownOpen = !dropdownOpen;
            }
        });
    }

    private void bindPopupItems(View start) {
        LinearLayout xiaDan = (LinearLayout) start.findViewById(R.id.type_xiadan);
        LinearLayout fuKuan = (LinearLayout) start.findViewById(R.id.type_fukuan);

        //点击空白区域时隐藏
        View popView = start.findViewById(R.id.outside_view);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissPopup();
            }
        });
        //按下单时间
        xiaDan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Both choices set the label, the date hint and orderType together before closing
                // the popup; the search hint is the same for either choice.
                orderTypeText.setText("按下单时间");
                timeHintText.setText("请选择下单时间");
                settleNumInput.setHint("订单编号/公司名称/手机号");
                orderType="1";
                dismissPopup();
            }
        });
        //按付款时间
        fuKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                orderTypeText.setText("按付款时间");
                timeHintText.setText("请选择付款时间");
                settleNumInput.setHint("订单编号/公司名称/手机号");
                orderType="2";
                dismissPopup();
            }
        });
    }

    @Override
    public void showNetworkState(boolean result) {
        if (result) {
            noNetworkLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQuery(String start, String end, String settleNum) {
        //将时间格式改为 年-月
        if (start.replace("年", "-").replace("月", "").length() == 6) {
            startDate = start.replace("年", "-").replace("月", "").substring(0, 5) + 0 + start.substring(start.length() - 2, start.length() - 1);
        } else {
            startDate = start.replace("年", "-").replace("月", "");
        }

        // Same conversion for the end of the range.
        if (end.replace("年", "-").replace("月", "").length() == 6) {
            endDate = end.replace("年", "-").replace("月", "").substring(0, 5) + 0 + end.substring(end.length() - 2, end.length() - 1);
        } else {
            endDate = end.replace("年", "-").replace("月", "");
        }

        LogUtil.log("日期", startDate + "开始");
        LogUtil.log("日期", endDate + "结束");

        String url;
        // The n parameter is added only when search text was entered, and it goes through
        // Uri.encode so Chinese text and symbols survive in the query; orderType and the dates are
        // inserted as they are.
        if(TextUtils.isEmpty(settleNum)){
            url = UrlConfig.getBaseUrl() + "/Partner/Counselor/SearchOrderList?port=app&t="+orderType+"&b=" + startDate + "&e=" + endDate;
        }else{
            url = UrlConfig.getBaseUrl() + "/Partner/Counselor/SearchOrderList?port=app&t="+orderType+"&n=" + Uri.encode(settleNum) + "&b=" + startDate + "&e=" + endDate;
        }
        // Resolves to the QueryCommissionResultWebActivity imported from the activity.member
        // package, not the one in this package, and hands it the URL and a fixed title.
        Intent intent = new Intent(this, QueryCommissionResultWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "查询结果");
        startActivity(intent);
    }
}
