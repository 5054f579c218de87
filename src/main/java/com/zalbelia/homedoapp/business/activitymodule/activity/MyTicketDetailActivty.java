/*
 * Shows the detail of one ticket for one activity. Callers start it through
 * toMyTicketDetailActivty, or through an Intent carrying the TICKETID and ACTIVITYID extras.
 * initView reads both extras together with the stored account id. initData then sends all three to
 * MyTicketDetailRequest, whose successful reply goes to MyTicketDetailView.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyTicketDetailBean;
import com.zalbelia.homedoapp.business.activitymodule.net.request.MyTicketDetailRequest;
import com.zalbelia.homedoapp.business.activitymodule.view.MyTicketDetailView;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class MyTicketDetailActivty extends NewBaseActivity implements MyTicketDetailView.IMyTicketDetailView {

    /**
     * Extra keys shared with MyActivityListAdapter, which builds the same Intent directly.
     */
    public static final String TICKETID = "ticket_id";
    public static final String ACTIVITYID = "activity_id";

    private MyTicketDetailView myTicketDetailView;
    private ImageView backIv;

    private String ticketId;
    private String activityId;
    private String accountId;

    private MyTicketDetailRequest request;

    /**
     * A null context starts nothing. Note the argument order: the activity id comes first, then
     * the ticket id.
     */
    public static void toMyTicketDetailActivty(Context context, String activityId, String tickteId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyTicketDetailActivty.class);
        intent.putExtra(ACTIVITYID, activityId);
        intent.putExtra(TICKETID, tickteId);
        context.startActivity(intent);

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_activitymoudle_my_ticket_detail_layout;
    }

    @Override
    protected void initView() {
        ticketId = getIntent().getStringExtra(TICKETID);
        activityId = getIntent().getStringExtra(ACTIVITYID);
        // The account id is read from UserInfoConfig and turned into a string for the request.
        accountId = String.valueOf(UserInfoConfig.getInstance(this).getAccountId());
        backIv = (ImageView) findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(v -> finish());
        // Guard keeps a second initView call from building a second view.
        if (myTicketDetailView == null) {
            StatusBarUtils.setStatusFont(this, true);
            myTicketDetailView = new MyTicketDetailView(getWindow(), this);
            myTicketDetailView.setListener(this);
        }
    }

    @Override
    protected void initData() {
        // The request is made once; each initData call sends it again with the same three ids.
        if (request == null) {
            request = new MyTicketDetailRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener<MyTicketDetailBean>() {
                @Override
                public void onFailed(String message, int errorCode) {
                    // A failure only shows the message, and the request is not retried.
                    ToastUtils.showSmallCenter(message);
                }

                @Override
                public void onSuccess(MyTicketDetailBean data) {
                    // A null reply or a null body leaves the view unchanged.
                    if (data != null && data.getData() != null) {
                        myTicketDetailView.setData(data.getData());
                    }
                }
            });
        }
        // Argument order is account id, activity id, ticket id.
        request.requestList(accountId, activityId, ticketId);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same window setup as the list screen: on API 21 and up the status bar is transparent
        // with content under it, all before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }
}
