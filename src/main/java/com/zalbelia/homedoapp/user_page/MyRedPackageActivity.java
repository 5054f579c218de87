/*
 * Shows the signed-in user's red packages in three status tabs, with paging, and a header card for
 * a red package the user can share. Each resume resets paging to page 1 and calls
 * requestDataFromServer, which requests the header info and then the list for the current tab. The
 * two replies update the header views through showRedPackageInfo and the list through
 * showRedPackageList. Tab taps, pull-down refresh and load-more share the paging state (pageNo,
 * isFirstPage, isLoadMore, hasMore, showLoading), and the list callback reads that state when its
 * reply arrives. Going back returns the checked rows to the caller.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.http.request.user.RedPackageInfoRequest;
import com.zalbelia.homedoapp.http.request.user.RedPackageListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.ActiveRedActivity;
import com.zalbelia.homedoapp.activity.member.MyRedPackageSendoutActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.adapter.member.RedPackageApdater;
import com.zalbelia.homedoapp.shoppingcart_page.bean.RedType;
import com.zalbelia.homedoapp.user_page.bean.RedPackageListData;
import com.zalbelia.homedoapp.user_page.bean.RedPackageSendOutResult;
import com.zalbelia.homedoapp.user_page.view.MenuPopup;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;
import com.zalbelia.homedoapp.view.share.ShareDialog3;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener and the refresh layout's delegate, and it implements the
 * menu popup callbacks openTab and openActivity.
 */
public class MyRedPackageActivity extends TitleActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, MenuPopup.PopupListener {
    private BGARefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Rows asked for per page; a reply with fewer rows than this ends paging by setting hasMore to
     * false.
     */
    private int pageSize = 10;
    /**
     * One instance is created in onCreate and rewritten before every list request, so each request
     * carries the page, size and tab current at that moment.
     */
    private RedPackagePageParams pageParams;
    /**
     * When true, loadRedPackageList shows the loading dialog; pull-down refresh sets it false, and
     * it stays false until a tab tap or a load-more sets it true again.
     */
    private boolean showLoading = true;
    /**
     * 1-based page number sent with the next list request.
     */
    private int pageNo = 1;
    /**
     * True while a load-more page is being fetched; it is passed to the adapter with each reply
     * and tells onFailed to roll pageNo back.
     */
    private boolean isLoadMore = false;
    /**
     * Set from each successful list reply; load-more sends a request only while it is true.
     */
    private boolean hasMore;
    private RedPackageApdater adapter;
    /**
     * Gates the empty-data view, which is shown only for an empty first page.
     */
    private boolean isFirstPage = true;
    private List<RedType> redPackageList;
    private LinearLayout redPackageHead;
    private Button canUseButton, canNotUseButton;
    private LinearLayout sendOutView;
    private TextView dateView;
    private TextView redNameView;
    private TextView tipsView;


    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;
    private MenuPopup popupWindow;
    private String shareUrl;
    private RelativeLayout rightLayout;
    private TextView msgCountView;
    private LoadingDialog loadingDialog;
    private TextView lineView;
    public RadioButton okRadio;
    public RadioButton noRadio;
    public RadioButton passRadio;
    private TextView okLine;
    private TextView noLine;
    private TextView passLine;
    /**
     * Status tab index 0, 1 or 2, matching the usable, used and expired radio buttons; it is sent
     * as the status of every list request.
     */
    private int currentTab;
    private DataNullLayout dataNullLayout;
    /**
     * Read from the "myred" extra, false when the extra is absent, and handed to each new adapter.
     */
    private boolean isMine;
    private TextView activateView;
    /**
     * Spacer footer; it is non-null exactly while it is attached to listView, so
     * showRedPackageInfo adds it once and removes it once.
     */
    private View footerView;

    @Override
    protected void initContent() {
        setTitleText("我的红包");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_red_gift_new);
        isMine = getIntent().getBooleanExtra("myred", false);
        redPackageList = new ArrayList<>();
        pageParams = new RedPackagePageParams();

        popupWindow = new MenuPopup(this);
        popupWindow.setPopupListener(null);

        // Both view setups run here, before onResume issues the first requests whose callbacks
        // touch these views.
        initRefreshLayout();

        initViews();

        networkLayout = (LinearLayout) findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        // A title-bar text view that opens the activation screen, but only when
        // LoginChecker.checkLogin returns true.
        activateView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        activateView.setText("激活");
        activateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (LoginChecker.checkLogin(MyRedPackageActivity.this,0)) {
                    startActivity(new Intent(MyRedPackageActivity.this,ActiveRedActivity.class));
                }
            }
        });
        setRightView2(activateView);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen restarts from page 1 of the current tab; showLoading keeps
        // whatever value the last gesture left.
        isFirstPage = true;
        pageNo = 1;
        isLoadMore = false;
        hasMore = false;
        requestDataFromServer();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.redpackage_refresh_layout);
        // This activity receives the pull-down and load-more callbacks defined below.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
    }

    /**
     * 返回时把选中的红包交给上一页
     */
    @Override
    protected void titleBackAction() {
        Intent intent = new Intent();
        List<RedType> redTypes = new ArrayList<>();
        // Only rows whose ischeck() is true are collected; with none checked, an empty list is
        // still returned.
        for (int i = 0; i < redPackageList.size(); i++) {
            if (redPackageList.get(i).ischeck()) {
                redTypes.add(redPackageList.get(i));
            }
        }
        // The cast relies on ArrayList being Serializable; the RedType elements must also be
        // Serializable for the extra to be written.
        intent.putExtra("result", (Serializable) redTypes);
        // Result code 4 is what the calling screen receives together with this list.
        setResult(4, intent);
        LogUtil.debug("1111111111111111", redTypes.size() + "");
        super.titleBackAction();
    }

    private void initViews() {
        // One loading dialog is built here and reused by every list request; the back key can
        // cancel it.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(true);

        lineView = (TextView) findViewById(R.id.textview_line);
        rightLayout = (RelativeLayout) findViewById(R.id.ll_right);
        msgCountView = (TextView) findViewById(R.id.msg_num1);
        // The unread-message badge is set once, at creation, from UserInfoManager.
        showMessageCount(msgCountView);
        redNameView = (TextView) findViewById(R.id.red_name);
        redPackageHead = (LinearLayout) findViewById(R.id.red_package_head);
        dateView = (TextView) findViewById(R.id.red_head_date);
        canUseButton = (Button) findViewById(R.id.btn_can_use);
        canNotUseButton = (Button) findViewById(R.id.btn_can_notuse);
        tipsView = (TextView) findViewById(R.id.tips);
        sendOutView = (LinearLayout) findViewById(R.id.tv_my_send_out);
        listView = (ListView) findViewById(R.id.lv_red_gift);
        dataNullLayout = (DataNullLayout) findViewById(R.id.rl_red_null);
        okLine = (TextView) findViewById(R.id.ok_line);
        noLine = (TextView) findViewById(R.id.no_line);
        passLine = (TextView) findViewById(R.id.pass_line);
        okRadio = (RadioButton) findViewById(R.id.red_ok);
        noRadio = (RadioButton) findViewById(R.id.red_no);
        passRadio = (RadioButton) findViewById(R.id.red_pass);
        // All seven clickable views route to onClick below, which switches on the view id.
        rightLayout.setOnClickListener(this);
        canUseButton.setOnClickListener(this);
        canNotUseButton.setOnClickListener(this);
        sendOutView.setOnClickListener(this);
        okRadio.setOnClickListener(this);
        noRadio.setOnClickListener(this);
        passRadio.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_right:
                // The right title area opens the menu popup, anchored to itself.
                popupWindow.show(rightLayout);
                break;
            case R.id.btn_can_use:
                // The share link comes from the last header-info reply; until that reply arrives,
                // shareUrl is still null.
                ShareDialog3 shareDialog = new ShareDialog3(this);
                shareDialog.showShare(v, buildShareParams(shareUrl));
                break;
            case R.id.btn_can_notuse:
                // The greyed-out status button and the send-out row both open the sent-out list.
                Intent intent = new Intent(this, MyRedPackageSendoutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_send_out:
                Intent outIntent = new Intent(this, MyRedPackageSendoutActivity.class);
                startActivity(outIntent);
                break;
            case R.id.red_ok:
                // Each tab tap resets paging to page 1 with the dialog shown, colours the chosen
                // tab's line foot_blue and the other two C1, then loads that tab.
                currentTab = 0;
                showLoading = true;
                isFirstPage = true;
                pageNo = 1;
                isLoadMore = false;
                hasMore = false;
                noLine.setBackgroundColor(getResources().getColor(R.color.C1));
                passLine.setBackgroundColor(getResources().getColor(R.color.C1));
                okLine.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                loadRedPackageList(currentTab);
                break;
            case R.id.red_no:
                currentTab = 1;
                showLoading = true;
                isFirstPage = true;
                pageNo = 1;
                isLoadMore = false;
                hasMore = false;
                noLine.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                okLine.setBackgroundColor(getResources().getColor(R.color.C1));
                passLine.setBackgroundColor(getResources().getColor(R.color.C1));
                loadRedPackageList(currentTab);
                break;
            case R.id.red_pass:
                currentTab = 2;
                showLoading = true;
                isFirstPage = true;
                pageNo = 1;
                isLoadMore = false;
                hasMore = false;
                passLine.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                noLine.setBackgroundColor(getResources().getColor(R.color.C1));
                okLine.setBackgroundColor(getResources().getColor(R.color.C1));
                loadRedPackageList(currentTab);
                break;
        }
    }

    private ShareParams buildShareParams(String shareUrl) {
        // Title, text and image are fixed; only the link varies with the red package.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle("没有什么事是不能通过发红包解决的！");
        shareParams.setContent("如果有，那就是在哪儿领红包。戳我登录红包自动到账，24小时内有效！");
        shareParams.setImgUrl("http://images.shop.example/Mobile/share-img.jpg");
        shareParams.setUrl(shareUrl);
        return shareParams;
    }

    private void setupAdapter() {
        // The list request is sent before the new adapter is assigned; showRedPackageList writes
        // into the adapter field as it stands when the reply arrives.
        loadRedPackageList(currentTab);
        // A new adapter is built on every resume, which discards the rows and check states from
        // before. titleBackAction then only sees what was reloaded.
        adapter = new RedPackageApdater(this,isMine);
        listView.setAdapter(adapter);
    }

    private void showMessageCount(TextView textView) {
        int num = UserInfoManager.getInstance(this).getMessageCount();
        LogUtil.info("消息数量", num + "");
        // A count of 100 or more reads "99+" (150 shows "99+"); zero or less hides the badge with
        // INVISIBLE, which keeps its space in the layout.
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num >= 100 ? "99+" : num + "");
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadRedPackageInfo() {

        // Fetches header info for the user's own shareable red package; success fills the header,
        // while failure shows a toast and the base network-error view.
        RedPackageInfoRequest infoRequest = new RedPackageInfoRequest(this);
        infoRequest.setListener(new BaseHttpRequest.IRequestListener<RedPackageSendOutResult.RedPackageInfo>() {
            @Override
            public void onSuccess(RedPackageSendOutResult.RedPackageInfo data) {
                showRedPackageInfo(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
                showNetworkError(msg);
            }
        });
        infoRequest.request();
    }

    private void loadRedPackageList(int tab) {
        // The analytics agent's showDialog is used when the loading dialog is a Dialog; otherwise
        // show() is called directly.
        if (showLoading) {
            LoadingDialog dialog = loadingDialog;
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
        // The shared params object is overwritten on each call, so the request carries the page
        // and tab as they are at call time.
        pageParams.setPageNo(pageNo);
        pageParams.setPageSize(pageSize);
        pageParams.setStatus(tab);
        RedPackageListRequest listRequest = new RedPackageListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<RedPackageListData>() {
            @Override
            public void onSuccess(RedPackageListData data) {
                showRedPackageList(data);
                // A short page ends paging. With pageSize 10, a reply of 7 rows sets hasMore
                // false, while exactly 10 rows set it true even if the next page turns out empty.
                if (data.getList().size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                // Both end calls run whatever started the load, so the header or footer spinner
                // always stops, and the dialog is dismissed even when it was not shown.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed load-more gives back the page it took: if page 3 fails, pageNo returns
                // to 2 so the next load-more asks for 3 again. A failed first page leaves pageNo
                // unchanged.
                if (isLoadMore) {
                    isLoadMore = false;
                    pageNo--;
                }
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                loadingDialog.dismiss();
                showNetworkError(msg);
            }
        });
        listRequest.request(pageParams);
    }

    @Override
    protected void requestDataFromServer() {
        // The header request is sent first; then setupAdapter sends the list request and swaps in
        // a fresh adapter.
        loadRedPackageInfo();
        setupAdapter();
    }

    private void showRedPackageInfo(RedPackageSendOutResult.RedPackageInfo data) {
        // With a red package, the header, the send-out row and the divider are shown and the
        // spacer footer is attached; without one they are hidden and the footer is removed. In
        // both cases the tips show only when non-empty.
        if (data.hasRedPackage()) {
            lineView.setVisibility(View.VISIBLE);
            redPackageHead.setVisibility(View.VISIBLE);
            sendOutView.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(data.getTips())) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(data.getTips());
            }

            redNameView.setText(data.getName());
            dateView.setText("有效期：" + data.getValidDate());
            // Status text containing 已领完 or 已过期 shows the greyed button, which adds the remaining
            // count only when getRemainCount is non-empty. Any other status shows the share button
            // and always appends the count: status S with remaining "3" reads S, a line break,
            // then (余3个).
            if (data.getStatusText().contains("已领完") || data.getStatusText().contains("已过期")) {
                canUseButton.setVisibility(View.GONE);
                canNotUseButton.setSelected(false);
                canNotUseButton.setVisibility(View.VISIBLE);
                canNotUseButton.setTextColor(getResources().getColor(R.color.C1));
                if (data.getRemainCount().isEmpty()) {
                    canNotUseButton.setText(data.getStatusText());
                } else {
                    canNotUseButton.setText(data.getStatusText() + "\n(余" + data.getRemainCount() + "个)");
                }
            } else {
                canUseButton.setSelected(true);
                canNotUseButton.setVisibility(View.GONE);
                canUseButton.setVisibility(View.VISIBLE);
                canUseButton.setTextColor(getResources().getColor(R.color.C1));
                canUseButton.setText(data.getStatusText() + "\n(余" + data.getRemainCount() + "个)");
            }
            shareUrl = data.getShareUrl();
            // Adding the footer only when footerView is null keeps repeated resumes from stacking
            // spacer footers.
            if (footerView == null) {
                footerView = View.inflate(this, R.layout.item_blank_space_frame, null);
                listView.addFooterView(footerView);
            }
        } else {
            if (TextUtils.isEmpty(data.getTips())) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(data.getTips());
            }
            redPackageHead.setVisibility(View.GONE);
            sendOutView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            if (footerView != null) {
                listView.removeFooterView(footerView);
                footerView = null;
            }
        }
    }

    private void showRedPackageList(RedPackageListData data) {
        // An empty page shows the empty view only on the first page; an empty load-more page keeps
        // the rows already shown.
        if (data.getList().size() == 0 && isFirstPage) {
            dataNullLayout.setVisibility(View.VISIBLE);
        } else {
            dataNullLayout.setVisibility(View.GONE);
        }
        // The three tab labels are rewritten from the counts in every page reply; a usableCount of
        // 5 gives 可使用(5).
        okRadio.setText("可使用(" + data.getUsableCount() + ")");
        noRadio.setText("已使用(" + data.getUsedCount() + ")");
        passRadio.setText("已过期(" + data.getExpiredCount() + ")");
        // The adapter gets the rows, whether this reply is a load-more page, and the tab the rows
        // belong to.
        adapter.setData(data.getList(), isLoadMore,currentTab);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新布局组件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads page 1 of the current tab without the dialog; hasMore is left for the
        // reply to reset.
        showLoading = false;
        isLoadMore = false;
        isFirstPage = true;
        pageNo = 1;
        loadRedPackageList(currentTab);
    }

    /**
     * 上拉加载数据
     *
     * @param refreshLayout 刷新布局组件
     * @return 是否有更多的数据
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo is advanced before hasMore is checked; returning false reports to the refresh
        // layout that nothing more is being loaded.
        showLoading = true;
        isLoadMore = true;
        isFirstPage = false;
        pageNo++;
        if (hasMore) {
            loadRedPackageList(currentTab);
        } else {
            return false;
        }
        return true;

    }

    @Override
    public void openTab(int position) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabNo", position);
        startActivity(intent);
        popupWindow.dismissPopup();
    }

    @Override
    public void openActivity(Class j) {
        // When logged in, the chosen screen opens directly and the unread badge is hidden;
        // otherwise the login screen is started for a result and the popup closes.
        if (!AccountManager.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            // LoginActivity is started for a result. Only that result, code 200 with
            // loginRequestCode, opens MsgActivity.
            startActivityForResult(intent, loginRequestCode);
            popupWindow.dismissPopup();
        } else {
            Intent jumpIntent = new Intent();
            jumpIntent.setClass(this, j);
            startActivity(jumpIntent);
            msgCountView.setVisibility(View.INVISIBLE);
            popupWindow.dismissPopup();
        }
    }

    /**
     * Request code that onActivityResult matches to recognise the login screen's reply.
     */
    private final int loginRequestCode = 10085;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and result code 200 must match; any other result, including a
        // cancelled login, does nothing here.
        if (requestCode == loginRequestCode && resultCode == 200) {
            Intent jumpIntent = new Intent();
            jumpIntent.setClass(this, MsgActivity.class);
            startActivity(jumpIntent);
            popupWindow.dismissPopup();
        }
    }

    /**
     * Paging and tab values carried by each list request; status holds the tab index, 0 to 2.
     */
    public static class RedPackagePageParams {

        private int pageNo;
        private int pageSize;
        private int status;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
