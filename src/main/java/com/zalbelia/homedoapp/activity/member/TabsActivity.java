/*
 * Shows a paged list of TixianData records filtered by one of four status codes, with
 * pull-to-refresh, load-more and an empty-state view. Every load goes through initData, which
 * copies the shared page, page size and status into the single TixianParamsHolder and sends a
 * GetTixianListRequest. That request's callbacks feed updateUI and then set needLoad. Each trigger
 * (tab change, refresh, load-more, EventBus event) sets page, isLoad, showDialog and needLoad
 * before it calls initData, because the request and updateUI read them. Both the title-bar text
 * and the empty-state button open TixianApplyActivity with the hasOpenZJB flag.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.TixianAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.TixianData;
import com.zalbelia.homedoapp.net.request.member.GetTixianListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabsActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TixianAdapter.CallBack {
    private BGARefreshLayout mRefreshLayout;
    private RadioButton all;
    private RadioButton deal;
    private RadioButton done;
    private RadioButton cancel;
    private TixianParamsHolder holder;
    /**
     * Intent extra key that onCreate reads into hasOpenZJB. A caller that omits it gets false,
     * which overrides the field's initial true.
     */
    public final static String IS_ZJB="is_zjb";
    private TixianAdapter adapter;
    private ListView tixianLv;
    private TextView toTixian;
    private LinearLayout tixianNull;
    private Button gotoTixian;
    private LoadingDialog mDialog;
    private LinearLayout layoutWithoutNet;//无网络
    private LinearLayout layoutWithNet;//有网络
    private LinearLayout radioGroupLL;
    /**
     * Status code sent with each request: 0 for all, 4 for deal, 2 for done, 1 for cancel. It
     * starts at 0, so the first load in onCreate asks for all records.
     */
    private int status;
    /**
     * True when the last response filled a whole page (at least numPerPage items), so another page
     * may exist. It gates load-more and lets updateUI keep the list shown when a later page comes
     * back empty.
     */
    private boolean needLoad;
    /**
     * Passed to adapter.setData together with the list, and set to true only on the load-more
     * path.
     */
    private boolean isLoad=false;//上拉加载 还是下拉刷新
    /**
     * Cleared for refresh, load-more and EventBus reloads, so only tab switches and the first load
     * show the loading dialog.
     */
    private boolean showDialog=true;//是否显示旋转对话框
    /**
     * One-based page number. Every trigger except load-more resets it to 1, and load-more
     * increments it.
     */
    private int page=1;
    private int numPerPage=10;
    private boolean hasOpenZJB=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_tabs);
        //注册Eventbus
        EventBus.getDefault().register(this);
        hasOpenZJB = getIntent().getBooleanExtra(IS_ZJB, false);
        mDialog=DialogTool.createProgressDialog(this);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_network);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        initView();
        // The first load uses the field defaults, status 0 and page 1.
        initData(status);

        LogUtil.i("页面","转出管理");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,statusBarHeight,0,0);
        }

        holder=new TixianParamsHolder();
        // Replaces the progress dialog created in onCreate. This loading dialog is the one that
        // initData shows and the request callbacks dismiss.
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage("加载中...");

        tixianNull = (LinearLayout) findViewById(R.id.tixian_null_ll);
        gotoTixian= (Button) findViewById(R.id.goToTixian);
        radioGroupLL= (LinearLayout) findViewById(R.id.rg_ll);
        tixianLv = (ListView) findViewById(R.id.tixian_lv);
        adapter = new TixianAdapter(this);
        adapter.setmCallBack(this);
        tixianLv.setAdapter(adapter);
        all= (RadioButton) findViewById(R.id.rad_btn1);
        deal= (RadioButton) findViewById(R.id.rad_btn2);
        done= (RadioButton) findViewById(R.id.rad_btn3);
        cancel= (RadioButton) findViewById(R.id.rad_btn4);

        // Each tab listener acts only on the newly checked button and ignores the uncheck of the
        // previous one, so a switch sends one request. It restarts at page 1 with needLoad false,
        // so an empty first page falls through to the empty state.
        all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    status=0;
                    showDialog=true;
                    page=1;
                    isLoad=false;
                    needLoad=false;
                    initData(status);
                }
            }
        });

        deal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    status=4;
                    showDialog=true;
                    page=1;
                    isLoad=false;
                    needLoad=false;
                    initData(status);
                }
            }
        });

        done.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    status=2;
                    showDialog=true;
                    page=1;
                    isLoad=false;
                    needLoad=false;
                    initData(status);
                }
            }
        });

        cancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    status=1;
                    showDialog=true;
                    page=1;
                    isLoad=false;
                    needLoad=false;
                    initData(status);
                }
            }
        });

        toTixian = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        toTixian.setText(getString(R.string.apply_for_money));
        toTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TabsActivity.this, TixianApplyActivity.class);
                intent.putExtra(TixianApplyActivity.HAS_OPEN_ZJB, hasOpenZJB);
                startActivity(intent);
            }
        });
        // Title-bar entry to the apply screen. updateUI hides it when the list is empty, which
        // leaves the gotoTixian button in the empty view as the way in.
        setRightView2(toTixian);

        gotoTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TabsActivity.this, TixianApplyActivity.class);
                intent.putExtra(TixianApplyActivity.HAS_OPEN_ZJB, hasOpenZJB);
                startActivity(intent);
            }
        });
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.tixian_refresh_layout);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

    }

    /**
     * Any String posted to the default EventBus reloads page 1 of the current tab. With
     * ThreadMode.ASYNC this runs off the main thread, and showDialog is cleared first so initData
     * does not show the dialog from here.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(String post){
        showDialog=false;
        isLoad = false;
        page=1;
        initData(status);
    }

    private void updateUI(TixianData data) {
        // The list is shown when the page has items, or when it is empty but needLoad is still
        // true from the previous full page, because needLoad is updated only after updateUI
        // returns. Example: page 1 returns 10 items and needLoad becomes true; load-more then
        // fetches page 2, which returns 0, so the list stays visible and needLoad turns false.
        if ((data != null && data.getTixianBeanList()!=null && data.getTixianBeanList().size()>0||data != null && data.getTixianBeanList()!=null && data.getTixianBeanList().size() == 0&& needLoad)) {
            LogUtil.i("isload",""+isLoad);
            radioGroupLL.setVisibility(View.VISIBLE);
            adapter.setData(data.getTixianBeanList(),isLoad,status);
            mRefreshLayout.setVisibility(View.VISIBLE);
            tixianNull.setVisibility(View.INVISIBLE);
            toTixian.setVisibility(View.VISIBLE);
        } else {
            // With no records under status 0 the tabs are hidden. Under any other status they stay
            // visible so the user can switch filters.
            if (status==0){
                radioGroupLL.setVisibility(View.GONE);
            }else {
                radioGroupLL.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.setVisibility(View.INVISIBLE);
            tixianNull.setVisibility(View.VISIBLE);
            toTixian.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.tixian_manage);
    }

    public void initData(final int status){
        if (showDialog){
            mDialog.show();
        }
        // The one shared holder is overwritten on every call, so the request is built from the
        // page and status set just before.
        holder.setPageNo(page);
        holder.setNumPerPage(numPerPage);
        holder.setStatus(status);
        GetTixianListRequest request = new GetTixianListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<TixianData>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Both end calls run whichever gesture started the load, so the refresh layout is
                // left idle after success or failure alike.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                mDialog.dismiss();
                showNetworkError(errorMsg);
            }

            @Override
            public void onSuccess(TixianData data) {
                updateUI(data);
                // A short page (fewer than numPerPage, which is 10) marks the end of the data. A
                // full page allows another load-more.
                if (data.getTixianBeanList().size()<numPerPage){
                    needLoad=false;
                }else {
                    needLoad=true;
                }
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                mDialog.dismiss();
            }
        });
        request.requestTixianList(holder);

    }

    @Override
    protected void requestDataFromServer() {
        initData(status);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is incremented before needLoad is checked. The method returns true only when a
        // request was sent, and a later refresh or tab change sets page back to 1.
        showDialog=false;
        isLoad = true;//上顶顶滑标志
        page++;
        if(needLoad){
            initData(status);
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 of the current tab without the dialog, and needLoad
        // keeps its last value.
        showDialog=false;
        isLoad = false;
        page=1;
        initData(status);
    }

    /**
     * Request parameters for one page. The single instance in holder is reused by every initData
     * call and passed to requestTixianList.
     */
    public class TixianParamsHolder {
        private  int pageNo;//当前页码
        private int numPerPage;//每页数量
        private int status;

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

    @Override
    public void showNull() {
        mRefreshLayout.setVisibility(View.INVISIBLE);
        tixianNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the status bar font with true while this screen is resumed, and onPause sets it
        // back with false.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
}
