/*
 * Shows the details of one want-to-buy post, chosen by the id and detail_type intent extras, and
 * puts its contact details behind a bean charge. initData builds six request objects, each with
 * its own listener, and then starts the first load. Pull-to-refresh and a paid charge repeat the
 * same id/detailType branching. Viewing contacts is a chain: onLookContactListener asks
 * GetPriceInfoByConditionRequest for the price, and its reply either records a free charge and
 * opens ContactDetailActivity or shows ConsumptionHeDouDialog. That dialog's confirm button pays
 * through AddZalbeliaBeanItemRequest. The callbacks share state through id, detailType, isPayment
 * and shareData.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.obtaren.ANSAutoPageTracker;
import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.DetailServicePriceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.GetPriceInfoByConditionResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.WantByDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.dialog.ConsumptionHeDouDialog;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.AddZalbeliaBeanItemRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetZalbeliaBeanItemInfoBySceneTypeRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetPriceInfoByConditionRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetWantBuyDetailRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.MePostWantBuyDetailRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShareStockRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.WantByDetailView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 求购详情
 */
public class WantByDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, WantByDetailView.IHomePageViewListener, ANSAutoPageTracker {
    private BGARefreshLayout refreshLayout;
    /**
     * Static, so it is created once when the class loads and shared by every instance; it is used
     * only to schedule endRefresh after a pull-to-refresh.
     */
    private static Handler handler = new Handler();
    /**
     * Parsed with Long.valueOf on every request path, so it must hold a decimal number; the load
     * paths check TextUtils.isEmpty first.
     */
    private String id = "";// 供求id
    public static final String ID = "id";//供求id
    public static final String DETAIL_TYPE = "detail_type";
    /**
     * Null or empty selects the public detail request plus sharing; "1" and "2" select
     * MePostWantBuyDetailRequest plus a service-fee lookup with scene list [6] or [4].
     */
    public String detailType = "";
    /**
     * Decides which end call endRefresh makes and whether the refresh timer waits 0 or 1000 ms.
     */
    private boolean isLoading = false;
    private WantByDetailView wantByDetailView;

    private MePostWantBuyDetailRequest detailRequest;
    private GetWantBuyDetailRequest buyDetailRequest;
    private ShareStockRequest shareStockRequest;

    private GetPriceInfoByConditionRequest getPriceInfoByConditionRequest;//获取需要积分数额和用户积分账户信息
    private AddZalbeliaBeanItemRequest addZalbeliaBeanItemRequest;//支付积分
    private GetZalbeliaBeanItemInfoBySceneTypeRequest sceneTypeRequest;//服务费支付记录
    /**
     * Set true just before a user-confirmed payment and false on the free path, so the
     * AddZalbeliaBeanItemRequest listener can tell a paid charge (toasts, reload, navigation) from
     * the free record, which it handles silently.
     */
    private boolean isPayment = false;

    private ShareViewForInvition shareDefault;
    /**
     * Set only when ShareStockRequest returns a non-empty share URL and cleared on every reply, so
     * shareOnClickListener does nothing until fresh data has arrived.
     */
    private ShareStockResult.DateBean shareData;

    private Dialog mProgressDialog;
    /**
     * Creates the progress dialog on first use and reuses it; the isShowing check stops repeated
     * calls from showing it twice. The cast expects DialogTool to return a LoadingDialog.
     */
    private void showLoadDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so both payment callbacks
     * can call it in every case.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.want_by_detail_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;

    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, so id and detailType can end up null
        // rather than empty; the later TextUtils checks treat null the same as empty.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            detailType = getIntent().getStringExtra(DETAIL_TYPE);
        }
        // Reads wantByDetailView, which initView creates, so initView must run before initData.
        wantByDetailView.setDetailType(detailType);

        detailRequest = new MePostWantBuyDetailRequest(this);
        // Both detail listeners handle replies the same way: a failure replaces the page with the
        // empty layout showing the server message, while a reply without data only shows a toast
        // and keeps the current content.
        detailRequest.setListener(new BaseHttpRequest.IRequestListener<WantByDetailResult>() {

            @Override
            public void onFailed(String msg, int code) {
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(WantByDetailResult data) {
                if (data != null && data.getData() != null) {
                    wantByDetailView.updateDataInfo(data.getData());
                } else {
                    ToastUtils.showNormalCenter("获取求购详情数据异常!");
                }
            }
        });
        buyDetailRequest = new GetWantBuyDetailRequest(this);
        buyDetailRequest.setListener(new BaseHttpRequest.IRequestListener<WantByDetailResult>() {

            @Override
            public void onFailed(String msg, int code) {
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(WantByDetailResult data) {
                if (data != null && data.getData() != null) {
                    wantByDetailView.updateDataInfo(data.getData());
                } else {
                    ToastUtils.showNormalCenter("获取求购详情数据异常!");
                }
            }
        });
        getPriceInfoByConditionRequest = new GetPriceInfoByConditionRequest(this);
        getPriceInfoByConditionRequest.setListener(new BaseHttpRequest.IRequestListener<GetPriceInfoByConditionResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取河豆信息失败！");
            }

            @Override
            public void onSuccess(GetPriceInfoByConditionResult data) {
                if (data != null && data.getData() != null) {
                    // getHomeBean is the charge for viewing contacts; a charge of zero or less
                    // takes the free path.
                    if (data.getData().getHomeBean() <= 0) {
                        // 消耗积分  0    免费
                        isPayment = false;
                        // The listener for addZalbeliaBeanItemRequest is set further down in
                        // initData. This callback only runs after a network reply, by which time
                        // the request is built, so the null check passes.
                        if (addZalbeliaBeanItemRequest != null)
                            addZalbeliaBeanItemRequest.request(data.getData().getHomeBean(), "", 4, "", Long.valueOf(id));//消耗积分接口
                        // The free path opens the contact page at once, without waiting for the
                        // charge record to return, because that record's listener shows nothing
                        // while isPayment is false.
                        Intent intent = new Intent(WantByDetailActivity.this, ContactDetailActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("detail_type", "2");
                        startActivity(intent);
                    } else {

                        // getNoIosHomeBean is treated as the user's balance. For example, a charge
                        // of 10 with a balance of 5 gives type 0 (insufficient), while 10 with a
                        // balance of 10 gives type 1, since an equal balance is enough.
                        if (data.getData().getHomeBean() > data.getData().getNoIosHomeBean()) {
                            // 余额不足
                            showConsumptionHeDouDialog(0, data);
                        } else {
                            // 余额充足
                            showConsumptionHeDouDialog(1, data);
                        }
                    }
                } else {
                    ToastUtils.showNormalCenter("获取河豆信息失败！");
                }
            }
        });
        addZalbeliaBeanItemRequest = new AddZalbeliaBeanItemRequest(this);
        addZalbeliaBeanItemRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The progress dialog is dismissed on both outcomes. The free-path record also
                // arrives here with isPayment false, so apart from the dismiss its result is
                // ignored.
                dismissLoadDialog();
                if (isPayment)
                    ToastUtils.showNormalCenter("支付河豆失败！");

            }

            @Override
            public void onSuccess(StringResult data) {
                dismissLoadDialog();
                if (isPayment) {
                    ToastUtils.showNormalCenter("支付河豆成功！");
                    // After a paid charge, the detail and service-fee record are reloaded with the
                    // same branching as the first load, minus the share request, so the page
                    // reflects the purchase. The contact page opens even when id is empty.
                    if (!TextUtils.isEmpty(id)) {
                        if (TextUtils.equals("1", detailType)) {
                            detailRequest.request(Long.valueOf(id));
                            List<Integer> list = new ArrayList<>();
                            list.add(6);
                            sceneTypeRequest.request(Long.valueOf(id), list);
                        } else if (TextUtils.equals("2", detailType)) {
                            detailRequest.request(Long.valueOf(id));
                            List<Integer> list = new ArrayList<>();
                            list.add(4);
                            sceneTypeRequest.request(Long.valueOf(id), list);
                        } else {
                            buyDetailRequest.request(Long.valueOf(id));
                        }
                    }
                    Intent intent = new Intent(WantByDetailActivity.this, ContactDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("detail_type", "2");
                    startActivity(intent);
                }
            }
        });
        sceneTypeRequest = new GetZalbeliaBeanItemInfoBySceneTypeRequest(this);
        sceneTypeRequest.setListener(new BaseHttpRequest.IRequestListener<DetailServicePriceResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取服务费支付记录失败！");
            }

            @Override
            public void onSuccess(DetailServicePriceResult data) {
                // A null reply shows a toast and leaves the service-fee data already in the view
                // unchanged.
                if (data == null) {
                    ToastUtils.showNormalCenter("获取服务费支付记录失败！");
                    return;
                }
                wantByDetailView.setServicePriceData(data);
            }
        });
        shareStockRequest = new ShareStockRequest(this);
        shareStockRequest.setListener(new BaseHttpRequest.IRequestListener<ShareStockResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // On failure the right title slot gets the white_view layout in place of a share
                // icon.
                View contentView = LayoutInflater.from(WantByDetailActivity.this).inflate(R.layout.white_view, null);
                setRightView(contentView);
                shareData = null;
            }

            @Override
            public void onSuccess(ShareStockResult data) {
                shareData = null;
                // A share URL is required. When detailType is set, the icon is replaced by
                // white_view, but shareData is still kept.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getShareUrl())) {
                    if (TextUtils.isEmpty(detailType)) {
                        showShareIcon();
                    } else {
                        View contentView = LayoutInflater.from(WantByDetailActivity.this).inflate(R.layout.white_view, null);
                        setRightView(contentView);
                    }
                    shareData = data.getData();
                } else {
                    View contentView = LayoutInflater.from(WantByDetailActivity.this).inflate(R.layout.white_view, null);
                    setRightView(contentView);
                }
            }
        });
        // Example: detailType "2" with id "42" requests MePostWantBuyDetailRequest(42) and the
        // service-fee record with list [4]; a null detailType requests GetWantBuyDetailRequest(42)
        // and share data with the literal "7". Only this first load fetches share data.
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.equals("1", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> list = new ArrayList<>();
                list.add(6);
                sceneTypeRequest.request(Long.valueOf(id), list);
            } else if (TextUtils.equals("2", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> list = new ArrayList<>();
                list.add(4);
                sceneTypeRequest.request(Long.valueOf(id), list);
            } else {
                buyDetailRequest.request(Long.valueOf(id));
                shareStockRequest.request(Long.valueOf(id), "7");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before initRefreshLayout runs and before initData uses it.
        wantByDetailView = new WantByDetailView(this, getWindow());
        wantByDetailView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 设置标题
     */
    private void setTitleView() {
        setMiddleTitle("求购详情");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Same branching as the first load but without the share request, so the share state from
        // the first load stays as it is.
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.equals("1", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> list = new ArrayList<>();
                list.add(6);
                sceneTypeRequest.request(Long.valueOf(id), list);
            } else if (TextUtils.equals("2", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> list = new ArrayList<>();
                list.add(4);
                sceneTypeRequest.request(Long.valueOf(id), list);
            } else {
                buyDetailRequest.request(Long.valueOf(id));
            }
        }
        // The spinner is closed by a timer, not by the replies: with isLoading false, endRefresh
        // runs 1000 ms later even if the requests are still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0L : 1000L);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, so this screen only supports pull-to-refresh.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * 停止刷新
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBannerClick(List<String> bannerList, int position) {
        // The cast requires the view to pass an ArrayList, because Bundle.putStringArrayList takes
        // that type. The tapped index reaches the photo viewer as showPosition.
        if (bannerList == null || bannerList.isEmpty()) return;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList", (ArrayList<String>) bannerList);
        bundle.putInt("showPosition", position);
        PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance();
        photoViewFragment.setArguments(bundle);
        photoViewFragment.show(getSupportFragmentManager(), "ZOOM");
    }

    private ConsumptionHeDouDialog consumptionHeDouDialog;

    /**
     * 显示消费河豆Dialog  （购买河豆）
     *
     * @param type 0  余额不足    1 余额充足
     */
    private void showConsumptionHeDouDialog(int type, final GetPriceInfoByConditionResult result) {
        // A new dialog is built on every call and replaces the field, so the listeners below
        // always dismiss the most recent one.
        consumptionHeDouDialog = new ConsumptionHeDouDialog(this);
        consumptionHeDouDialog.setListener(new ConsumptionHeDouDialog.OnCallBackListener() {
            @Override
            public void onBuyHeDouListener() {
                consumptionHeDouDialog.dismiss();
                //跳转购买河豆
                Intent intent = new Intent(WantByDetailActivity.this, UserHeDouActivity.class);
                startActivity(intent);
            }

            @Override
            public void onReleaseListener() {
                consumptionHeDouDialog.dismiss();
                // isPayment is set before the request so its reply is handled as a paid charge.
                // The arguments match the free path: the amount, the literal 4 and the post id.
                if (addZalbeliaBeanItemRequest != null) {
                    showLoadDialog();
                    isPayment = true;
                    addZalbeliaBeanItemRequest.request(result.getData().getHomeBean(), "", 4, "", Long.valueOf(id));
                }
            }
        });
        //需扣除河豆的String
        String deductionString = "查看此信息需扣除" + StringUtils.subZeroAndDot(String.valueOf(result.getData().getHomeBean())) + "河豆";
        // The amount formatted by StringUtils.subZeroAndDot is both inserted into the sentence and
        // passed as the search text, so that same substring is the one colored red. The balance
        // line below works the same way in blue.
        SpannableString deductionKey = SpannableStringUtils.findSearch(Color.parseColor("#FF0000"), deductionString, StringUtils.subZeroAndDot(String.valueOf(result.getData().getHomeBean())));
        consumptionHeDouDialog.setDeductionKey(deductionKey);
        //显示余额的String
        String balanceString = "您的河豆余额：" + StringUtils.subZeroAndDot(String.valueOf(result.getData().getNoIosHomeBean()));
        SpannableString balanceText = SpannableStringUtils.findSearch(Color.parseColor("#2F7BFF"), balanceString, StringUtils.subZeroAndDot(String.valueOf(result.getData().getNoIosHomeBean())));
        consumptionHeDouDialog.setBalanceNumber(balanceText);
        //0 余额不足
        if (type == 0) {
            consumptionHeDouDialog.setBuyHedouText("购买河豆");
            consumptionHeDouDialog.setBuyHedouHide(true);
            consumptionHeDouDialog.setBuyHedouColor(Color.parseColor("#2F7BFF"));
            consumptionHeDouDialog.setRelease("确认查看");
            consumptionHeDouDialog.setReleaseColor(Color.parseColor("#888888"));
            consumptionHeDouDialog.setReleaseOnClick(false);
            consumptionHeDouDialog.setLineHide(true);
            consumptionHeDouDialog.setBalanceNullTextHide(true);
        } else {
            consumptionHeDouDialog.setBuyHedouText("购买河豆");
            consumptionHeDouDialog.setBuyHedouHide(false);
            consumptionHeDouDialog.setBuyHedouColor(Color.parseColor("#2F7BFF"));
            consumptionHeDouDialog.setRelease("确认查看");
            consumptionHeDouDialog.setReleaseColor(Color.parseColor("#2F7BFF"));
            consumptionHeDouDialog.setReleaseOnClick(true);
            consumptionHeDouDialog.setLineHide(false);
            consumptionHeDouDialog.setBalanceNullTextHide(false);
        }
        // The price reply can arrive after the user has left, so the dialog is not shown once
        // GlideLoadUtils.isDestroy reports the activity gone.
        if (GlideLoadUtils.isDestroy(this)) return;
        if (!consumptionHeDouDialog.isShowing()) {
            consumptionHeDouDialog.show();
        }

    }

    @Override
    public void onLookContactListener(WantByDetailResult.DateBean dateBean) {
        // A logged-out user goes to LoginActivity, and nothing is tracked or charged.
        if (!AppConfig.getInstance(this).isLogin()) {
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "求购详情查看联系方式按钮");
        ObtarenAgent.track(this, "btn_click", map);
        // When isCanBuy is true the contact page opens directly. Otherwise a price lookup with the
        // post's province and category starts the charge flow whose reply is handled in initData.
        if (dateBean.isCanBuy()) {
            Intent intent = new Intent(this, ContactDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("detail_type", "2");
            startActivity(intent);

        } else {
            if (getPriceInfoByConditionRequest != null) {
                getPriceInfoByConditionRequest.request(dateBean.getProvinceId(), String.valueOf(dateBean.getCategoryId()), 2, 1);
            }
        }
    }

    /**
     * 分享
     */
    @Override
    public void shareOnClickListener() {
        // super runs before the login check, so the base-class handling also happens for
        // logged-out users.
        super.shareOnClickListener();
        if (!AppConfig.getInstance(this).isLogin()) {
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
            return;
        }
        if (shareData == null) return;
        // The share popup is built on the first click and reused after that.
        if (shareDefault == null) shareDefault = new ShareViewForInvition(this);
        shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareData));
    }

    /**
     * 分享
     */
    private ShareParams getShareParams(ShareStockResult.DateBean shareResult) {
        // Copies the title, text, photo and URL from the share reply into a fresh ShareParams on
        // each click.
        ShareParams params = new ShareParams();
        params.setTitle(shareResult.getShareTitle());//分享title
        params.setContent(shareResult.getShareText());
        params.setImgUrl(shareResult.getSharePhoto());
        params.setUrl(shareResult.getShareUrl());
        return params;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes false to setStatusFont while paused and true in onResume, so the status bar font
        // is changed only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 页面URL
     */
    @Override
    public String registerPageUrl() {
        // Returns null; the page tracker gets this screen's data only from registerPageProperties.
        return null;
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("$title", "尾货市场-求购详情页");
        hashMap.put("content_type", "其他页面");
        return hashMap;
    }
}
