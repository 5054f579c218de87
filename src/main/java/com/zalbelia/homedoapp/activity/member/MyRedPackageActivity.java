/*
 * Shows the user's red packages as a paged, pull-to-refresh list split into three status tabs (0
 * can use, 1 used, 2 expired), above a header describing the most recently sent package. Every
 * onResume runs requestDataFromServer, which fetches the header through requestHeadData and then
 * resets paging and binds a new adapter through initData. The fields page, isLoad, isFirst,
 * needLoad and showDialog are shared by the refresh callbacks, the tab clicks and requestData.
 * Before each request, requestData copies page, size and status into the reused holder. On back,
 * the checked entries of redData are returned with RESULT_CODE.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.RedPackageApdater;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.GetPackageItemListData;
import com.zalbelia.homedoapp.bean.member.GetSendPackageData;
import com.zalbelia.homedoapp.bean.member.RedType;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.GetPackageItemListRequest;
import com.zalbelia.homedoapp.net.request.member.RecentSendRedRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.popupwindow.MenuPopupwindow;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 */
public class MyRedPackageActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MenuPopupwindow.JumpListener, View.OnClickListener {
    //true表示我的红包
    private boolean isMyRed;
    /**
     * Result code that titleBackAction passes to setResult, together with the checked packages
     * under the "result" extra.
     */
    public static final int RESULT_CODE = 4;
    /**
     * Created empty in onCreate; titleBackAction scans it for entries whose ischeck() is true.
     */
    private List<RedType> redData;
    private TextView redName;
    private TextView tvLine;
    private LinearLayout redPackageHead;
    private LinearLayout layoutWithNet, layoutWithoutNet;
    // 可使用 已使用 已过期按钮下对应的线
    private TextView okLine, noLine, passLine;
    private TextView redHeadDate;
    private TextView msgNum;

    private RelativeLayout rlRightView;
    private MenuPopupwindow menupup;
    //可使用 不可使用
    private Button btnCanUse, btnCannotUse;
    private TextView tips;
    private LoadingDialog mDialog;
    // 我发出的红包
    private LinearLayout mySendOut;

    // 红包列表
    private ListView lvRed;
    // 列表底部的空白
    private View blankFooter;
    private DataNullLayout rlRedNull;
    private BGARefreshLayout mRefreshLayout;
    /**
     * 1-based page number sent to the server. Refresh, a tab click and initData reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    private int numPerPage = 10;
    private RedPackageApdater adapter;
    /**
     * True only for a load-more request. It is passed to adapter.setData alongside the rows and
     * the status.
     */
    private boolean isLoad = false;
    /**
     * Set after each successful page: a full page (size >= numPerPage) allows another load-more, a
     * short one stops it. For example, 10 rows of 10 gives true, and 7 rows gives false.
     */
    private boolean needLoad;
    /**
     * The empty placeholder can only appear while this is true. Load-more clears it, so an empty
     * later page never shows the placeholder over rows that are already listed.
     */
    private boolean isFirst = true;
    //状态 0可使用 1已使用 2已过期
    private int status;
    /**
     * Share link taken from the header response in updateHeadUi and handed to getShareParams when
     * btn_can_use is clicked.
     */
    private String url;
    /**
     * Request parameters object reused by every requestData call; created in onCreate, before the
     * first request sent from onResume.
     */
    private RedPackageParamsHolder holder;
    public RadioButton redOk;
    public RadioButton redNo;
    public RadioButton redPass;
    /**
     * Pull-to-refresh sets this to false so requestData skips the loading dialog. Load-more and
     * the tab clicks set it back to true, and initData uses whatever value is current.
     */
    private boolean showDialog = true;
    private TextView myRed;

    /**
     * Builds the share popup's title, text and image from fixed values, plus the link passed in by
     * the btn_can_use click.
     */
    private ShareParams getShareParams(String url) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle("没有什么事是不能通过发红包解决的！");
        shareParams.setContent("如果有，那就是在哪儿领红包。戳我登录红包自动到账，24小时内有效！");
        shareParams.setImgUrl("http://images.example/Mobile/share-img.jpg");
        shareParams.setUrl(url);
        return shareParams;
    }


    /**
     * Runs on every resume, so the list restarts from page 1 of the current tab whenever the
     * screen returns. The adapter is replaced with a new one built with isMyRed.
     */
    private void initData() {
        page = 1;
        isLoad = false;
        isFirst = true;
        requestData(status);
        adapter = new RedPackageApdater(this, isMyRed);
        lvRed.setAdapter(adapter);
    }

    /**
     * Hides the badge (INVISIBLE, so it keeps its space) for a count of 0 or less. Counts from 1
     * to 99 are shown as they are, and 100 or more as "99+"; for example 150 shows "99+".
     */
    private void initMsgNumStyle(TextView msgView) {
        int msgCount = UserInfoConfig.getInstance(this).getMsgCount();
        LogUtil.e("消息数量", msgCount + "");
        if (msgCount > 0) {
            msgView.setVisibility(View.VISIBLE);
            String msgNum = msgCount >= 100 ? "99+" : (msgCount + "");
            msgView.setText(msgNum);
        } else {
            msgView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.redpackage_refresh_layout);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
    }

    private void initView() {
        // onCreate lets the window draw under the status bar on Lollipop and later, so the title
        // is pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, height, 0, 0);
        }

        // The dialog is created once here; requestData shows it and both request callbacks dismiss
        // it. It is cancelable, so the user can close it while waiting.
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage("加载中...");
        mDialog.setCancelable(true);
        tvLine = (TextView) findViewById(R.id.textview_line);
        rlRightView = (RelativeLayout) findViewById(R.id.ll_right);
        msgNum = (TextView) findViewById(R.id.msg_num1);
        initMsgNumStyle(msgNum);
        redName = (TextView) findViewById(R.id.red_name);
        redPackageHead = (LinearLayout) findViewById(R.id.red_package_head);
        redHeadDate = (TextView) findViewById(R.id.red_head_date);
        //可使用 按钮
        btnCanUse = (Button) findViewById(R.id.btn_can_use);
        btnCannotUse = (Button) findViewById(R.id.btn_can_notuse);
        tips = (TextView) findViewById(R.id.tips);
        mySendOut = (LinearLayout) findViewById(R.id.tv_my_send_out);
        // 红包列表
        lvRed = (ListView) findViewById(R.id.lv_red_gift);
        rlRedNull = (DataNullLayout) findViewById(R.id.rl_red_null);
        //listview头部三个按钮线
        okLine = (TextView) findViewById(R.id.ok_line);
        noLine = (TextView) findViewById(R.id.no_line);
        passLine = (TextView) findViewById(R.id.pass_line);
        //三个按钮
        redOk = (RadioButton) findViewById(R.id.red_ok);
        redNo = (RadioButton) findViewById(R.id.red_no);
        redPass = (RadioButton) findViewById(R.id.red_pass);
        //点击事件
        rlRightView.setOnClickListener(this);
        btnCanUse.setOnClickListener(this);
        btnCannotUse.setOnClickListener(this);
        mySendOut.setOnClickListener(this);
        redOk.setOnClickListener(this);
        redNo.setOnClickListener(this);
        redPass.setOnClickListener(this);
    }

    /**
     * Both callbacks end the refresh and load-more indicators and dismiss the dialog, so the
     * spinner stops whichever gesture started the request. A failure leaves page at its advanced
     * value and only shows the network error.
     */
    private void requestData(int status) {
        if (showDialog) {
            mDialog.show();
        }
        holder.setPageNo(page);
        holder.setNumPerPage(numPerPage);
        holder.setStatus(status);

        GetPackageItemListRequest request = new GetPackageItemListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GetPackageItemListData>() {
            @Override
            public void onFailed(String message, int code) {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                mDialog.dismiss();
                showNetworkError(message);
            }

            @Override
            public void onSuccess(GetPackageItemListData data) {
                updateUI(data);
                // The empty-page case also lands here: 0 rows is fewer than 10, so needLoad
                // becomes false.
                if (data.getRedPackageDataList().size() < numPerPage) {
                    needLoad = false;
                } else {
                    needLoad = true;
                }

                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                mDialog.dismiss();
            }
        });

        request.requestRedPackage(holder);
    }

    /**
     * Fetches the recently-sent header. A failure both shows a toast and reports a network error;
     * a success goes to updateHeadUi.
     */
    private void requestHeadData() {
        RecentSendRedRequest request = new RecentSendRedRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GetSendPackageData.SendPackageData>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.show(message);
                showNetworkError(message);
            }

            @Override
            public void onSuccess(GetSendPackageData.SendPackageData data) {
                updateHeadUi(data);
            }
        });

        request.requestRecentSendRed();
    }

    /**
     * A non-counselor gets only the optional message: the header, the send-out entry and the
     * divider are hidden. A counselor gets the package name, its validity date, and one of two
     * action buttons chosen from rpStyle.
     */
    private void updateHeadUi(GetSendPackageData.SendPackageData data) {
        if (!data.isCounselor()) { //非顾问
            if (TextUtils.isEmpty(data.getMessage())) {
                tips.setVisibility(View.GONE);
            } else {
                tips.setVisibility(View.VISIBLE);
                tips.setText(data.getMessage());
            }
            redPackageHead.setVisibility(View.GONE);
            mySendOut.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            // The footer is removed here but kept in the field, so a later counselor response adds
            // the same view back.
            if (blankFooter != null) {
                lvRed.removeFooterView(blankFooter); // 移除空白的底部
            }
        } else {//顾问
            tvLine.setVisibility(View.VISIBLE);
            redPackageHead.setVisibility(View.VISIBLE);
            mySendOut.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getMessage())) {
                tips.setVisibility(View.GONE);
            } else {
                tips.setVisibility(View.VISIBLE);
                tips.setText(data.getMessage());
            }
            redName.setText(data.getRpName());
            redHeadDate.setText("有效期：" + data.getRpTime());
            // A style containing "已领完" (all claimed) or "已过期" (expired) shows btn_can_notuse,
            // which opens the sent list; any other style shows btn_can_use, which shares url. For
            // example, style "已过期" with count "3" shows "已过期\n(余3个)", and with an empty count it
            // shows "已过期" alone.
            if (data.getRpStyle().contains("已领完") || data.getRpStyle().contains("已过期")) {
                btnCanUse.setVisibility(View.GONE);
                btnCannotUse.setSelected(false);
                btnCannotUse.setVisibility(View.VISIBLE);
                btnCannotUse.setTextColor(getResources().getColor(R.color.C1));
                if (!data.getRpCount().isEmpty()) {
                    btnCannotUse.setText(data.getRpStyle() + "\n(余" + data.getRpCount() + "个)");
                } else {
                    btnCannotUse.setText(data.getRpStyle());
                }

            } else {
                btnCanUse.setSelected(true);
                btnCannotUse.setVisibility(View.GONE);
                btnCanUse.setVisibility(View.VISIBLE);
                btnCanUse.setTextColor(getResources().getColor(R.color.C1));
                // This branch appends the remaining count without checking whether it is empty.
                btnCanUse.setText(data.getRpStyle() + "\n" + "(余" + data.getRpCount() + "个)");
            }
            // The link stored here is what btn_can_use shares.
            url = data.getUrl();
            // 只保留一个空白底部，避免每次刷新重复添加
            if (blankFooter == null) {
                blankFooter = View.inflate(this, R.layout.item_blank_space_frame, null);
            } else {
                lvRed.removeFooterView(blankFooter);
            }
            lvRed.addFooterView(blankFooter); // 添加空白的底部

        }
    }

    /**
     * The placeholder is shown only when a first page comes back empty. Every response refreshes
     * the three tab labels; for example, a userCount of 5 gives "可使用(5)".
     */
    private void updateUI(GetPackageItemListData data) {
        if (data.getRedPackageDataList().size() == 0 && isFirst) {
            rlRedNull.setVisibility(View.VISIBLE);
        } else {
            rlRedNull.setVisibility(View.GONE);
        }
        redOk.setText("可使用(" + data.getUserCount() + ")");
        // The "已使用" label takes its number from getNoUseCount.
        redNo.setText("已使用(" + data.getNoUseCount() + ")");
        redPass.setText("已过期(" + data.getHasPassCount() + ")");

        // The adapter receives the current status along with the rows, so it knows which tab they
        // belong to.
        adapter.setData(data.getRedPackageDataList(), isLoad, status);
    }

    @Override
    protected void initContent() {
        setTitle("我的红包");
    }

    @Override
    protected void requestDataFromServer() {
        // Header and list are requested one after the other; neither waits for the other's
        // response.
        requestHeadData();
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        showDialog = true;
        isLoad = true;
        isFirst = false;
        page++;
        if (needLoad) {
            requestData(status);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        showDialog = false;
        isLoad = false;
        isFirst = true;
        page = 1;
        requestData(status);
    }

    @Override
    public void onClick(View v) {
        // The three tab cases share the same reset. They differ only in the status value and in
        // which underline turns foot_blue while the other two turn C1.
        switch (v.getId()) {
            case R.id.ll_right: //右上角按钮 弹出popup
                menupup.showPopupwindow(rlRightView);
                break;
            case R.id.btn_can_use: //分享红包
                ShareViewForInvition shareViewForInvition = new ShareViewForInvition(this);
                shareViewForInvition.showPop(v, getShareParams(url));
                break;
            // Both this button and the send-out entry open the sent-package list.
            case R.id.btn_can_notuse: //跳转到“我发出的红包”
                startActivity(new Intent(this, MyRedPackageSendoutActivity.class));
                break;
            case R.id.tv_my_send_out: //跳转到“我发出的红包”
                startActivity(new Intent(this, MyRedPackageSendoutActivity.class));
                break;
            case R.id.red_ok: //可使用
                // needLoad is cleared so that load-more does nothing until the new tab's first
                // page arrives.
                status = 0;
                showDialog = true;
                page = 1;
                isFirst = true;
                needLoad = false;
                isLoad = false;
                noLine.setBackgroundColor(getResources().getColor(R.color.C1));
                passLine.setBackgroundColor(getResources().getColor(R.color.C1));
                okLine.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                requestData(status);
                break;
            case R.id.red_no: //已使用
                status = 1;
                showDialog = true;
                page = 1;
                isFirst = true;
                needLoad = false;
                isLoad = false;
                noLine.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                okLine.setBackgroundColor(getResources().getColor(R.color.C1));
                passLine.setBackgroundColor(getResources().getColor(R.color.C1));
                requestData(status);
                break;
            case R.id.red_pass: //已过期
                status = 2;
                showDialog = true;
                page = 1;
                isFirst = true;
                needLoad = false;
                isLoad = false;
                passLine.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                noLine.setBackgroundColor(getResources().getColor(R.color.C1));
                okLine.setBackgroundColor(getResources().getColor(R.color.C1));
                requestData(status);
                break;
        }
    }

    @Override
    public void jumpMainActivity(int position) {

    }

    @Override
    public void jumpNext(Class clazz) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivityForResult(new Intent(this, LoginActivity.class), JUMP_MSG_CODE);
            menupup.hidePop();
        } else {
            Intent topage = new Intent();
            topage.setClass(this, clazz);
            startActivity(topage);
            msgNum.setVisibility(View.INVISIBLE);
            menupup.hidePop();
        }
    }

    /**
     * Request code that links the login launch in jumpNext to onActivityResult.
     */
    private final int JUMP_MSG_CODE = 10085;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only when the login screen returns 200. The messages page then opens only if
        // NewSubAccountConfig.isAccess("我的消息") passes, with its URL built from the stored access
        // token.
        if (requestCode == JUMP_MSG_CODE && resultCode == 200) {
            if (!NewSubAccountConfig.isAccess("我的消息")) {
                return;
            }
            Intent message = new Intent(this, BrowserWebViewActivity.class);
            message.putExtra("url", ConstUrl.getMessageUrl(AppConfig.getInstance(this).getAccesstoken()));
            startActivity(message);
            menupup.hidePop();
        }
    }

    /**
     * Sends no request here. The first load comes from onResume, after the holder, the popup and
     * the views already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_red_gift_new);
        // The "myred" extra defaults to false and is only passed on to the adapter.
        isMyRed = getIntent().getBooleanExtra("myred", false);
        redData = new ArrayList<>();
        holder = new RedPackageParamsHolder();
        menupup = new MenuPopupwindow(this);
        menupup.setOnJumpViewListener(null);
        initRefreshLayout();
        initView();
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_network);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // Right title action "激活" (activate). It checks the login through CheckLoginTask before
        // opening ActiveRedActivity.
        myRed = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        myRed.setText("激活");
        myRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckLoginTask.checkIsLogin(MyRedPackageActivity.this, 0)) return;
                startActivity(new Intent(MyRedPackageActivity.this, ActiveRedActivity.class));
            }
        });
        setRightView2(myRed);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes false to the status bar font on pause, the reverse of the true passed in
        // onResume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Each resume reloads both the header and page 1 of the current tab.
        requestDataFromServer();
    }

    /**
     * 返回时把选中的红包带回
     */
    @Override
    protected void titleBackAction() {
        // Returns the checked entries of redData as a list under "result" with RESULT_CODE, then
        // lets the base class finish the back action.
        Intent intent = new Intent();
        List<RedType> checkedReds = new ArrayList<>();
        for (int i = 0; i < redData.size(); i++) {
            if (redData.get(i).ischeck()) {
                checkedReds.add(redData.get(i));
            }
        }
        intent.putExtra("result", (Serializable) checkedReds);
        setResult(RESULT_CODE, intent);
        LogUtil.i("1111111111111111", checkedReds.size() + "");
        super.titleBackAction();
    }


    /**
     * Request parameters read by GetPackageItemListRequest; requestData overwrites all three
     * fields before each request.
     */
    public class RedPackageParamsHolder {
        private int status; // 0=可使用，1=已使用，2=已过期
        private int pageNo; // 页码
        private int numPerPage; // 每页多少条

        public int getNumPerPage() {
            return numPerPage;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getStatus() {
            return status;
        }

        public void setNumPerPage(int numPerPage) {
            this.numPerPage = numPerPage;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
