/*
 * Edits an invoice record handed in by the caller and returns the edited copy. initData reads the
 * serializable AppUserInvoiceV1Resp from the DATA extra and passes it to EditInvoiceView, which
 * calls back onReleaseListener with the edited bean or onCancelListener. Both callbacks finish
 * with RESULT_CODE_SETTING, and the SAVE extra, "yes" or "no", tells the caller whether DATA
 * carries a new bean. The pull-to-refresh layout reloads nothing: each refresh just ends after one
 * second.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.view.EditInvoiceView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class EditInvoiceActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener
        , EditInvoiceView.IHomePageViewListener {

    public static final int REQUEST_CODE_SETTING = 1002;

    public static final int RESULT_CODE_SETTING = 1003;
    /**
     * Key for the invoice bean in both directions: read from the launching intent and written into
     * the result on release.
     */
    public static final String DATA = "data";
    /**
     * Result extra holding "yes" when DATA carries edited data and "no" on cancel.
     */
    public static final String SAVE = "save";

    private EditInvoiceView editInvoiceView;

    private BGARefreshLayout refreshLayout;

    /**
     * Static, so one Handler is shared by every instance of this activity.
     */
    private static Handler handler = new Handler();

    /**
     * Null when the launching intent has no DATA extra; it is passed to the view as is.
     */
    private ConfirmInfoBean.AppUserInvoiceV1Resp dataBean;

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("开具发票");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.edit_invoice_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            dataBean = (ConfirmInfoBean.AppUserInvoiceV1Resp) getIntent().getSerializableExtra(DATA);
        }
        // Relies on initView having created editInvoiceView.
        editInvoiceView.updateInfo(dataBean);
    }

    @Override
    protected void initView() {
        super.initView();
        editInvoiceView = new EditInvoiceView(this, getWindow());
        editInvoiceView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // No data is reloaded; the refresh indicator just stops after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onCancelListener() {
        // Cancel also uses RESULT_CODE_SETTING, so the caller must read SAVE rather than the
        // result code to tell the two apart.
        Intent intent=new Intent();
        intent.putExtra(SAVE,"no");
        setResult(RESULT_CODE_SETTING,intent);
        finish();
    }

    @Override
    public void onReleaseListener(ConfirmInfoBean.AppUserInvoiceV1Resp data) {
        Intent intent=new Intent();
        intent.putExtra(SAVE,"yes");
        // The bean travels as a Serializable extra, the same way initData reads it with
        // getSerializableExtra.
        intent.putExtra(DATA,data);
        setResult(RESULT_CODE_SETTING,intent);
        finish();
    }
}
