/*
 * Shows the contact details (link man, mobile, QQ, company) for a posted item, loaded by the id in
 * the Intent. initData reads the id and detail-type extras and prepares both a source-goods detail
 * request and a want-buy detail request, each with a listener that fills ContactDetailView. It
 * then executes just one: type "1" picks source goods, and any other value, including null, picks
 * want-buy. initView must have created contactDetailView before a reply arrives, since both
 * listeners write to it. A failure shows the empty layout with the failure message, while a reply
 * without data shows a toast instead.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.WantByDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.MePostSourceProductDetailRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.MePostWantBuyDetailRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.ContactDetailView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ContactDetailActivity extends NewTitleActivity {

    private ContactDetailView contactDetailView;
    /**
     * These are the Intent extra keys; callers pass the numeric id as a string and the detail type
     * under these names.
     */
    public static final String ID = "id";
    public static final String DETAIL_TYPE = "detail_type";
    private String id = "";
    public String detailType = ""; //1:货源详情   其他:求购详情

    @Override
    protected int getActivityLayoutId() {
        return R.layout.contact_detail_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The id extra must be a decimal string, because Long.valueOf below throws
            // NumberFormatException for null or for text such as "abc".
            id = getIntent().getStringExtra(ID);
            detailType = getIntent().getStringExtra(DETAIL_TYPE);
        }

        MePostSourceProductDetailRequest request = new MePostSourceProductDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<SourceGoodsDetailResult>() {
            @Override
            public void onSuccess(SourceGoodsDetailResult data) {
                if (data != null && data.getData() != null) {
                    // Null or empty fields become "", so the view always receives non-null text.
                    // showCompany is passed through unchanged.
                    String linkMan = "";
                    String mobile = "";
                    String qq = "";
                    String company = "";
                    if (!TextUtils.isEmpty(data.getData().getLinkMan())) {
                        linkMan = data.getData().getLinkMan();
                    }
                    if (!TextUtils.isEmpty(data.getData().getMobile())) {
                        mobile = data.getData().getMobile();
                    }
                    if (!TextUtils.isEmpty(data.getData().getQq())) {
                        qq = data.getData().getQq();
                    }
                    if (!TextUtils.isEmpty(data.getData().getCompany())) {
                        company = data.getData().getCompany();
                    }
                    contactDetailView.updateDataInfo(linkMan,
                            mobile,
                            qq,
                            company,
                            data.getData().getShowCompany());
                } else {
                    // A successful reply with no data payload is only reported with a toast, and
                    // the screen is left as it is.
                    ToastUtils.showNormalCenter("获取货源联系信息异常!");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // The failure replaces the content with the empty layout showing msg; the code is
                // not used.
                showEmptyLayout(msg);
            }
        });

        final MePostWantBuyDetailRequest wantBuyRequest = new MePostWantBuyDetailRequest(this);
        wantBuyRequest.setListener(new BaseHttpRequest.IRequestListener<WantByDetailResult>() {
            @Override
            public void onSuccess(WantByDetailResult data) {
                if (data != null && data.getData() != null) {
                    // The same normalization as the source-goods listener, applied to the want-buy
                    // result.
                    String linkMan = "";
                    String mobile = "";
                    String qq = "";
                    String company = "";
                    if (!TextUtils.isEmpty(data.getData().getLinkMan())) {
                        linkMan = data.getData().getLinkMan();
                    }
                    if (!TextUtils.isEmpty(data.getData().getMobile())) {
                        mobile = data.getData().getMobile();
                    }
                    if (!TextUtils.isEmpty(data.getData().getQq())) {
                        qq = data.getData().getQq();
                    }
                    if (!TextUtils.isEmpty(data.getData().getCompany())) {
                        company = data.getData().getCompany();
                    }
                    contactDetailView.updateDataInfo(linkMan,
                            mobile,
                            qq,
                            company,
                            data.getData().getShowCompany());
                } else {
                    ToastUtils.showNormalCenter("获取求购联系信息异常!");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                showEmptyLayout(msg);
            }
        });

        // TextUtils.equals is null-safe, so a missing type falls to the want-buy branch. For
        // example, "1" loads source goods and "2" loads want-buy.
        if (TextUtils.equals("1", detailType)) {
            request.request(Long.valueOf(id));
        } else {
            wantBuyRequest.request(Long.valueOf(id));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        contactDetailView = new ContactDetailView(this, getWindow());
        setTitleView();
    }

    private void setTitleView() {
        setMiddleTitle("联系信息");
        // A blank layout is inflated for the right title slot; with a null root, its XML layout
        // params are not applied.
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //带有 BROUGHT_TO_FRONT 标记启动时直接关闭
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0 ) {
            // super.onCreate has already run at this point, and finish() only schedules the close,
            // so the rest of onCreate still runs.
            this.finish();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font flag is set to true while this screen is in front and back to false
        // once it pauses.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
