/*
 * Shows one goods-source post, picked by the id and detail type passed in the Intent, and handles
 * paying to view the poster's contact details. After the view is built, initData reads the extras
 * and sets up listeners for six requests, then fetches the post; pull-to-refresh and a successful
 * payment repeat that fetch. Viewing contacts goes through a chain: a login check, a price lookup,
 * a confirm dialog, a charge request, and finally ContactDetailActivity. The isPayment flag is
 * shared between the price listener and the charge listener, so only a paid charge shows a toast
 * and navigates. Share data is loaded only for the plain detail type and is held until the share
 * button is tapped.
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
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.dialog.ConsumptionHeDouDialog;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.AddZalbeliaBeanItemRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetZalbeliaBeanItemInfoBySceneTypeRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetPriceInfoByConditionRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetSourceProductDetailRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.MePostSourceProductDetailRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShareStockRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.SourceGoodsDetailView;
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
 * @Description: 货源详情
 */
public class SourceGoodsDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, SourceGoodsDetailView.IHomePageViewListener, ANSAutoPageTracker {
    /**
     * 货源详情id
     */
    public static final String ID = "id";
    /**
     * Intent extra key for the detail type. "1" and "2" load through
     * MePostSourceProductDetailRequest plus a service-price lookup; any other value, including a
     * missing extra, loads through GetSourceProductDetailRequest.
     */
    public static final String DETAIL_TYPE = "detail_type";

    /**
     * Stays null when the Intent lacks the extra; TextUtils.equals and TextUtils.isEmpty both
     * accept null, so a missing extra takes the default branch.
     */
    public String detailType = "";

    /**
     * Static, so every instance of this activity shares one Handler; it only delays the end of the
     * refresh animation.
     */
    private static Handler handler = new Handler();
    /**
     * 货盘详情请求
     */
    private MePostSourceProductDetailRequest detailRequest;

    /**
     * 货盘详情分享数据
     */
    private ShareStockResult.DateBean shareData;
    /**
     * 货盘详情请求
     */
    private GetSourceProductDetailRequest productDetailRequest;
    /**
     * 货盘根据省会和品类信息请求
     */
    private GetPriceInfoByConditionRequest getPriceInfoByConditionRequest;

    /**
     * 合豆消耗弹窗
     */
    private ConsumptionHeDouDialog consumptionHeDouDialog;

    /**
     * 添加河豆项请求
     */
    private AddZalbeliaBeanItemRequest addZalbeliaBeanItemRequest;
    /**
     * 获取用户根据场景类型获取用户项请求类型
     */
    private GetZalbeliaBeanItemInfoBySceneTypeRequest sceneTypeRequest;

    /**
     * Obtained in initRefreshLayout; endRefresh dereferences it without a null check.
     */
    private BGARefreshLayout refreshLayout;

    /**
     * Created lazily on the first showLoadDialog and reused afterwards.
     */
    private Dialog mProgressDialog;
    private ShareViewForInvition shareDefault;
    /**
     * 货源详情view
     */
    private SourceGoodsDetailView sourceGoodsDetailView;
    /**
     * 货源贴ID
     **/
    private String id = "";
    /**
     * Chooses endLoadingMore over endRefreshing and a 0 ms delay over 1000 ms; nothing in this
     * class sets it to true.
     */
    private boolean isLoading = false;
    /**
     * Set to true just before a paid charge and to false on the zero-cost path, so the charge
     * listener reacts only to the paid case.
     */
    private boolean isPayment = false;
    /**
     * Requested once in initData, only when detailType is neither "1" nor "2"; its reply decides
     * what appears in the title's right view.
     */
    private ShareStockRequest shareStockRequest;

    @Override
    protected void initListeners() {
        // Sets a flag of the base class; this method starts no listeners of its own.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        // id must hold a decimal long, because every request calls Long.valueOf(id), which throws
        // NumberFormatException otherwise; an empty id skips all fetches.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            detailType = getIntent().getStringExtra(DETAIL_TYPE);
        }
        // sourceGoodsDetailView is created in initView, so initView has to run before initData or
        // this line throws a NullPointerException.
        sourceGoodsDetailView.setDetailType(detailType);
        detailRequest = new MePostSourceProductDetailRequest(this);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener<SourceGoodsDetailResult>() {
            @Override
            public void onFailed(String msg, int errno) {
                //请求失败时数据异常布局
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(SourceGoodsDetailResult data) {
                // A reply with no payload keeps the current layout and only shows a toast; only
                // onFailed switches to the empty layout.
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取货源详情数据异常!");
                    return;
                }
                sourceGoodsDetailView.updateDataInfo(data.getData());
            }
        });
        productDetailRequest = new GetSourceProductDetailRequest(this);
        productDetailRequest.setListener(new BaseHttpRequest.IRequestListener<SourceGoodsDetailResult>() {
            @Override
            public void onFailed(String msg, int errno) {
                //请求失败时数据异常布局
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(SourceGoodsDetailResult data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取货源详情数据异常!");
                    return;
                }
                sourceGoodsDetailView.updateDataInfo(data.getData());
            }
        });

        // Runs after a logged-in user asks for contacts on a post that is not yet purchasable, and
        // decides between free access, a dialog offering to buy more, and a confirm-payment
        // dialog.
        getPriceInfoByConditionRequest = new GetPriceInfoByConditionRequest(this);
        getPriceInfoByConditionRequest.setListener(new BaseHttpRequest.IRequestListener<GetPriceInfoByConditionResult>() {
            @Override
            public void onFailed(String msg, int errno) {
                ToastUtils.showNormalCenter("获取河豆信息失败！");
            }

            @Override
            public void onSuccess(GetPriceInfoByConditionResult data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取河豆信息失败！");
                    return;
                }
                //所需河豆不大于0时无需支付，直接查看联系方式
                if (data.getData().getHomeBean() <= 0){
                    // Marks the charge below as free, so its listener stays silent; this branch
                    // already starts ContactDetailActivity itself, and the flag prevents a second
                    // launch.
                    isPayment = false;
                    // The field is assigned further down in initData, but the listener only runs
                    // after a network reply, by which time the request exists.
                    if (addZalbeliaBeanItemRequest != null) {
                        // Records a zero-amount item for this post, using the same fields as the
                        // paid charge in showConsumptionHeDouDialog.
                        addZalbeliaBeanItemRequest.request(0D, "", 3, "", Long.valueOf(id));
                    }
                    Intent intent = new Intent(SourceGoodsDetailActivity.this, ContactDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("detail_type", "1");
                    startActivity(intent);
                }else {
                    //所需河豆大于余额
                    if (data.getData().getHomeBean() > data.getData().getNoIosHomeBean()) {
                        showConsumptionHeDouDialog(0, data);
                        //余额足够，可确认扣除河豆
                    } else {
                        showConsumptionHeDouDialog(1, data);
                    }
                }
            }
        });
        // Both the free path and the paid path use this request; isPayment tells its listener
        // which one it is answering.
        addZalbeliaBeanItemRequest = new AddZalbeliaBeanItemRequest(this);
        addZalbeliaBeanItemRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errno) {
                // Always hides the spinner; showLoadDialog is only called on the paid path, and on
                // the free path dismissLoadDialog does nothing.
                dismissLoadDialog();
                if (isPayment) {
                    ToastUtils.showNormalCenter("支付河豆失败！");
                }
            }

            @Override
            public void onSuccess(StringResult data) {
                dismissLoadDialog();
                if (isPayment) {
                    ToastUtils.showNormalCenter("支付河豆成功！");
                    // After a paid charge, the detail and service-price data are fetched again so
                    // the view shows the new purchase state. This repeats the branch at the end of
                    // initData, except that share data is not requested again.
                    if (!TextUtils.isEmpty(id)) {
                        if (TextUtils.equals("1", detailType)) {
                            detailRequest.request(Long.valueOf(id));
                            List<Integer> sceneTypeList = new ArrayList<>();
                            // Detail type "1" asks for scene type 5, and type "2" for scene type
                            // 3, a mapping repeated in initData and in the refresh callback.
                            sceneTypeList.add(5);
                            sceneTypeRequest.request(Long.valueOf(id), sceneTypeList);
                        } else if (TextUtils.equals("2", detailType)) {
                            detailRequest.request(Long.valueOf(id));
                            List<Integer> sceneTypeList = new ArrayList<>();
                            sceneTypeList.add(3);
                            sceneTypeRequest.request(Long.valueOf(id), sceneTypeList);
                        } else {
                            productDetailRequest.request(Long.valueOf(id));
                        }
                    }
                    // Runs even when id is empty, so the next screen may get an empty id.
                    Intent intent = new Intent(SourceGoodsDetailActivity.this, ContactDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("detail_type", "1");
                    startActivity(intent);
                }
            }
        });

        //获取用户根据场景类型获取用户项请求
        sceneTypeRequest = new GetZalbeliaBeanItemInfoBySceneTypeRequest(this);
        // Its result goes to setServicePriceData only for detail types "1" and "2"; a null reply
        // just shows a toast.
        sceneTypeRequest.setListener(new BaseHttpRequest.IRequestListener<DetailServicePriceResult>() {
            @Override
            public void onFailed(String msg, int errno) {
                ToastUtils.showNormalCenter("获取服务费支付记录失败！");
            }

            @Override
            public void onSuccess(DetailServicePriceResult data) {
                if (data == null) {
                    ToastUtils.showNormalCenter("获取服务费支付记录失败！");
                    return;
                }
                sourceGoodsDetailView.setServicePriceData(data);
            }
        });
        shareStockRequest = new ShareStockRequest(this);
        shareStockRequest.setListener(new BaseHttpRequest.IRequestListener<ShareStockResult>() {
            @Override
            public void onFailed(String s, int i) {
                // On failure, the right title slot is filled with the white_view layout, so no
                // share button can be tapped.
                View button = LayoutInflater.from(SourceGoodsDetailActivity.this).inflate(R.layout.white_view, null);
                setRightView(button);
                shareData = null;
            }

            @Override
            public void onSuccess(ShareStockResult o) {
                // Cleared first so that a reply without a usable share URL leaves no old share
                // data behind.
                shareData = null;
                if (o == null || o.getData() == null || TextUtils.isEmpty(o.getData().getShareUrl())) {
                    View button = LayoutInflater.from(SourceGoodsDetailActivity.this).inflate(R.layout.white_view, null);
                    setRightView(button);
                } else {
                    // The share icon appears only when detailType is empty, yet shareData is still
                    // stored for every reply that has a URL.
                    if (TextUtils.isEmpty(detailType)) {
                        showShareIcon();
                    } else {
                        View button = LayoutInflater.from(SourceGoodsDetailActivity.this).inflate(R.layout.white_view, null);
                        setRightView(button);
                    }

                    shareData = o.getData();

                }
            }
        });
        // The first load has three branches, keyed by detailType; only the default branch also
        // requests share data, with the fixed argument "6".
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.equals("1", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> sceneTypeList = new ArrayList<>();
                sceneTypeList.add(5);
                sceneTypeRequest.request(Long.valueOf(id), sceneTypeList);
            } else if (TextUtils.equals("2", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> sceneTypeList = new ArrayList<>();
                sceneTypeList.add(3);
                sceneTypeRequest.request(Long.valueOf(id), sceneTypeList);
            } else {
                productDetailRequest.request(Long.valueOf(id));
                shareStockRequest.request(Long.valueOf(id), "6");
            }
        }
    }

    /**
     * 根据消费类型显示消耗合豆弹窗
     *
     * @param type 消费类型
     */
    private void showConsumptionHeDouDialog(int type, final GetPriceInfoByConditionResult priceInfo) {
        // A new dialog is built on every call, replacing the field; the listener reads the field,
        // so it dismisses the dialog that was built last.
        consumptionHeDouDialog = new ConsumptionHeDouDialog(this);
        consumptionHeDouDialog.setListener(new ConsumptionHeDouDialog.OnCallBackListener() {
            @Override
            public void onBuyHeDouListener() {
                // The buy button opens UserHeDouActivity; nothing is charged and no request is
                // made on this path.
                consumptionHeDouDialog.dismiss();
                Intent intent = new Intent(SourceGoodsDetailActivity.this, UserHeDouActivity.class);
                startActivity(intent);
            }

            @Override
            public void onReleaseListener() {
                consumptionHeDouDialog.dismiss();
                //用户消耗河豆接口
                if (addZalbeliaBeanItemRequest != null) {
                    // The spinner stays up until addZalbeliaBeanItemRequest calls back, and its
                    // listener then hides it.
                    showLoadDialog();
                    isPayment = true;
                    // Charges the full getHomeBean amount of the price reply captured in this
                    // call, tied to this post's id.
                    addZalbeliaBeanItemRequest.request(priceInfo.getData().getHomeBean(), "", 3, "", Long.valueOf(id));
                }
            }
        });
        // subZeroAndDot cuts the decimal text from String.valueOf, and that same text is passed as
        // the part to color red, so the color lands exactly on the number.
        SpannableString spannableString = SpannableStringUtils.findSearch(Color.parseColor("#FF0000"), "查看此信息需扣除" + StringUtils.subZeroAndDot(String.valueOf(priceInfo.getData().getHomeBean())) + "河豆", StringUtils.subZeroAndDot(String.valueOf(priceInfo.getData().getHomeBean())));
        consumptionHeDouDialog.setDeductionKey(spannableString);
        SpannableString spannableString1 = SpannableStringUtils.findSearch(Color.parseColor("#2F7BFF"), "您的河豆余额：" + StringUtils.subZeroAndDot(String.valueOf(priceInfo.getData().getNoIosHomeBean())), StringUtils.subZeroAndDot(String.valueOf(priceInfo.getData().getNoIosHomeBean())));
        consumptionHeDouDialog.setBalanceNumber(spannableString1);
        // Type 0 means the balance is too low: release is greyed out and made unclickable, and the
        // balance-empty text is switched on. Type 1 enables release in blue.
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
        // Showing a dialog on a destroyed activity throws, so this skips the show when isDestroy
        // reports the activity gone.
        if (!GlideLoadUtils.isDestroy(this) && !consumptionHeDouDialog.isShowing()) {
            consumptionHeDouDialog.show();
        }
    }

    /**
     * Cast to LoadingDialog once, when the dialog is first made; the later calls use it as a plain
     * Dialog.
     */
    private void showLoadDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

    }

    /**
     * Safe to call when the dialog was never made or is already hidden.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The detail view is built on the activity window and this activity becomes its listener,
        // which is how banner clicks and contact taps reach it.
        sourceGoodsDetailView = new SourceGoodsDetailView(this, getWindow());
        sourceGoodsDetailView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.source_goods_detail_activity;
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        // The refresh layout must exist in source_goods_detail_activity under home_refresh, or
        // setRefreshViewHolder throws.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Fetches the same data as the first load, except that share data is not fetched again.
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.equals("1", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> sceneTypeList = new ArrayList<>();
                sceneTypeList.add(5);
                sceneTypeRequest.request(Long.valueOf(id), sceneTypeList);
            } else if (TextUtils.equals("2", detailType)) {
                detailRequest.request(Long.valueOf(id));
                List<Integer> sceneTypeList = new ArrayList<>();
                sceneTypeList.add(3);
                sceneTypeRequest.request(Long.valueOf(id), sceneTypeList);
            } else {
                productDetailRequest.request(Long.valueOf(id));
            }
        }
        // Ends the refresh after a fixed 1000 ms while isLoading is false, whether or not the
        // requests have replied yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //结束刷新状态
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more, since this page has a single post.
        return false;
    }

    /**
     * Ends the refresh animation or the load-more animation, chosen by isLoading.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void setTitleView() {
        setMiddleTitle("货源详情");
    }

    @Override
    public void onBannerClick(List<String> bannerList, int position) {
        // Null or empty banner lists open no viewer.
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        //进入展示图片状态
        Bundle bundle = new Bundle();
        // The cast requires the view to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("photoList", (ArrayList<String>) bannerList);
        bundle.putInt("showPosition", position);
        PhotoViewFragment fragment = PhotoViewFragment.newInstance();
        fragment.setArguments(bundle);
        // The viewer is shown as a dialog fragment tagged "ZOOM", starting at the tapped image.
        fragment.show(getSupportFragmentManager(), "ZOOM");
    }

    @Override
    public void onLookContactListener(SourceGoodsDetailResult.DateBean cardBean) {
        // Logged-out users go to the login screen, and no tracking event is sent.
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(SourceGoodsDetailActivity.this, LoginActivity.class));
        } else {
            Map<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("btn_name", "货源详情查看联系方式按钮");
            ObtarenAgent.track(this, "btn_click", eventAttributes);
            // A post that is already purchasable opens the contacts right away; otherwise the
            // price lookup starts the payment chain in initData.
            if (cardBean.isCanBuy()) {
                Intent intent = new Intent(SourceGoodsDetailActivity.this, ContactDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("detail_type", "1");
                startActivity(intent);
            } else {
                if (getPriceInfoByConditionRequest != null) {
                    // Looks up the price by the post's province and its category id converted to a
                    // string, with the fixed arguments 2 and 0.
                    getPriceInfoByConditionRequest.request(cardBean.getProvinceId(), String.valueOf(cardBean.getCategoryId()), 2, 0);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar text goes back to the other style while this page is in the background,
        // and onResume sets it again.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    //分享拼装
    private ShareParams getShareParams(ShareStockResult.DateBean dateBean) {
        // Copies the four share fields across without any checks; the share URL was already
        // checked non-empty before shareData was stored.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(dateBean.getShareTitle());
        shareParams.setContent(dateBean.getShareText());
        shareParams.setImgUrl(dateBean.getSharePhoto());
        shareParams.setUrl(dateBean.getShareUrl());
        return shareParams;
    }

    @Override
    public void shareOnClickListener() {
        super.shareOnClickListener();
        // Share needs a login; when logged in and shareData is null, the tap does nothing.
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(SourceGoodsDetailActivity.this, LoginActivity.class));
        } else {
            if (shareData != null) {
                // The share popup is built once and reused on later taps.
                if (shareDefault == null) {
                    shareDefault = new ShareViewForInvition(this);
                }
                shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareData));
            }
        }
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        // Page properties for automatic page tracking, made of a fixed title and content type.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("$title", "尾货市场-货源详情页");
        attributes.put("content_type", "其他页面");
        return attributes;
    }

    @Override
    public String registerPageUrl() {
        // Returns null, so no page URL is registered for tracking.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the Intent only brought an existing task to the front, this new instance closes
        // right away, leaving the one already on the stack.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }
}
