/*
 * Runs the user's HeDou screen: a pull-to-refresh page whose content and buttons live in
 * UserHeDouView, which calls back here for payment, detail, explanation and exit actions. A
 * payment submits a purchase order, then polls that order number once a second, at most ten times;
 * the first poll that returns data opens BrowserWebViewActivity on the cashier URL for the order.
 * When a result code of 826 comes back, the view reloads its data. The recharge-explain action
 * loads a paged list into GiveHeDouDetailDialog, which is built on the first non-empty page and
 * then drives its own refresh and load-more through the same request. The loading state goes on
 * just before submitting and goes off when submission fails or yields no order number, and when
 * polling succeeds or gives up.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaGiveDetailBean;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaPollResult;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaSubmitParamsBean;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaSubmitResult;
import com.zalbelia.homedoapp.bean.member.UserHeDouItemBean;
import com.zalbelia.homedoapp.bean.member.UserHeDouPaymentResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.ZalbeLiaGiveDetailRequest;
import com.zalbelia.homedoapp.net.request.member.ZalbeLiaPollRequest;
import com.zalbelia.homedoapp.net.request.member.ZalbeLiaSubmitRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.GiveHeDouDetailDialog;
import com.zalbelia.homedoapp.view.dialog.HeDouChoosePaymentDialog;
import com.zalbelia.homedoapp.view.member.UserHeDouView;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:用户-河豆首页
 */
public class UserHeDouActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserHeDouView.IHomePageViewListener {
    //页面标识
    public static final int requestCode = 825;
    /**
     * onActivityResult reloads the view when the returned result code equals this value, whatever
     * the request code; requestCode 825 tags the cashier launch.
     */
    public static final int resultCode = 826;
    private BGARefreshLayout refreshLayout;
    /**
     * Static, so every instance shares it; it only delays the end of a pull-to-refresh.
     */
    private static Handler handler = new Handler();
    private boolean isLoading = false;
    private UserHeDouView userHeDouView;
    //河豆提交
    private ZalbeLiaSubmitRequest submitRequest;
    //支付轮训
    private ZalbeLiaPollRequest pollRequest;
    /**
     * The most poll attempts made for one order before pollLogic gives up and shows the last
     * message.
     */
    private int requestSize = 10;
    private int currentReqSize = 0;
    /**
     * Order number from the latest successful submit; every delayed retry in pollLogic polls this
     * value rather than a captured one.
     */
    private String preOrderId;
    private HeDouChoosePaymentDialog douChoosePaymentDialog;
    //河豆表弹窗
    private GiveHeDouDetailDialog giveHeDouDetailDialog;
    private ZalbeLiaGiveDetailRequest giveDetailRequest;
    /**
     * 1-based page of the give-detail list; page != 1 tells the dialog to append instead of
     * replace and which refresh indicator to stop.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The most recent page received, or null after a failed request; loadMore decides from its
     * size whether another page can exist.
     */
    List<ZalbeLiaGiveDetailBean> giveDetailList;
    /**
     * Sent with every submit; defaults to "1" and is replaced in onCreate by a non-empty
     * "sceneType" extra.
     */
    private String sceneType = "1";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_hedou_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initRefreshLayout();
        userHeDouView = new UserHeDouView(this, getWindow());
        userHeDouView.setListener(this);
    }

    @Override
    protected void initData() {
        // Relies on initView having built userHeDouView; the request listeners below also reach it
        // through dealLoad.
        userHeDouView.setData();

        submitRequest = new ZalbeLiaSubmitRequest(this);
        pollRequest = new ZalbeLiaPollRequest(this);
        /*==================================请求提交接口==========================================*/
        submitRequest.setListener(new BaseHttpRequest.IRequestListener<ZalbeLiaSubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
                dealLoad(false);
            }

            @Override
            public void onSuccess(ZalbeLiaSubmitResult data) {
                // Only a non-empty order number moves on to polling, and the loading state stays
                // on until polling ends; a missing body or order number closes it without a
                // message.
                if (data != null && data.getData() != null) {
                    String orderNo = data.getData().getOrderNo();
                    if (!TextUtils.isEmpty(orderNo)) {
                        if (pollRequest != null) {
                            preOrderId = orderNo;
                            pollRequest.request(orderNo);
                        }
                    } else {
                        dealLoad(false);
                    }
                } else {
                    dealLoad(false);
                }
            }
        });
        /*==================================请求轮训接口==========================================*/
        pollRequest.setListener(new BaseHttpRequest.IRequestListener<ZalbeLiaPollResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failed poll counts as one attempt, the same as an empty successful poll.
                pollLogic(msg);
            }

            @Override
            public void onSuccess(ZalbeLiaPollResult data) {
                // A poll with data ends the retry loop: the counter is cleared so the next order
                // starts from zero, and the loading state opened in onPaymentListener is closed
                // before leaving for the cashier page.
                dealLoad(false);
                if (data != null && data.getData() != null) {
                    currentReqSize = 0;
                    //数据不为空   跳转收银台
                    String orderNo = data.getData().getOrderNo();
                    Intent intent = new Intent();
                    intent.setClass(UserHeDouActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    intent.putExtra("title", "收银台");
                    intent.putExtra("id", orderNo);
                    startActivityForResult(intent, requestCode);
                } else {
                    pollLogic("请求成功但是数据未空");
                }
            }
        });

        /*==================================河豆参数明细==========================================*/
        giveDetailRequest = new ZalbeLiaGiveDetailRequest(this);
        giveDetailRequest.setListener(new BaseHttpRequest.IRequestListener<List<ZalbeLiaGiveDetailBean>>() {
            @Override
            public void onFailed(String msg, int code) {
                // Clearing the list here makes the next loadMore return false, so a failed page
                // stops further paging until a refresh.
                giveDetailList = null;
                ToastUtils.show(msg);
                if (giveHeDouDetailDialog != null) {
                    giveHeDouDetailDialog.endRefresh(page != 1);
                }
            }

            @Override
            public void onSuccess(List<ZalbeLiaGiveDetailBean> data) {
                giveDetailList = data;
                if (data != null && data.size() > 0) {
                    // Built only on the first non-empty page, so an empty first result never shows
                    // a dialog; later requests reuse this instance and its listener.
                    if (giveHeDouDetailDialog == null) {
                        giveHeDouDetailDialog = new GiveHeDouDetailDialog(UserHeDouActivity.this);
                        giveHeDouDetailDialog.setListener(new GiveHeDouDetailDialog.OnCallBackListener() {
                            @Override
                            public boolean loadMore() {
                                //加载更多
                                page++;
                                // A full page suggests more may follow: with size 10, a page of 10
                                // items requests the next page, while a page of 7 returns false.
                                // page is incremented either way.
                                if (giveDetailList != null && giveDetailList.size() >= size) {
                                    if (giveDetailRequest != null) {
                                        giveDetailRequest.request(page, size);
                                    }
                                    return true;
                                } else {
                                    return false;
                                }
                            }

                            @Override
                            public void onConfirmListener() {
                                //明细确定
                                giveHeDouDetailDialog.dismiss();
                            }

                            @Override
                            public void refresh() {
                                //刷新
                                page = 1;
                                if (giveDetailRequest != null) {
                                    giveDetailRequest.request(page, size);
                                }
                            }
                        });
                    }
                    // page != 1 means a load-more result, so the rows are added to those already
                    // shown.
                    giveHeDouDetailDialog.setData(data, page != 1);
                    if (giveHeDouDetailDialog != null && !giveHeDouDetailDialog.isShowing()) {
                        // closeBroad runs first, and the dialog is shown 100 ms later, followed by
                        // updateDialogHeight, which needs the dialog's window.
                        closeBroad();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                giveHeDouDetailDialog.show();
                                updateDialogHeight();
                            }
                        }, 100);
                    }
                }

                // Runs for empty pages too, so the dialog's refresh or load-more indicator stops
                // even when nothing was added.
                if (giveHeDouDetailDialog != null) {
                    giveHeDouDetailDialog.endRefresh(page != 1);
                }
            }
        });
    }

    /**
     * 轮询支付结果
     */
    private void pollLogic(String msg) {
        // Counts consecutive failed or empty poll responses for the current order; it is reset to
        // 0 when a poll returns data, on giving up, and never between orders otherwise. With
        // requestSize 10 and a 1000 ms delay, polling gives up after the tenth failure, roughly
        // ten seconds after the first.
        currentReqSize++;
        if (currentReqSize >= requestSize) {
            currentReqSize = 0;
            dealLoad(false);

            ToastUtils.show(msg);
        } else { //   等一秒继续轮询
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (pollRequest != null) {
                        pollRequest.request(preOrderId);
                    }
                }
            }, 1000);
        }
    }

    /**
     * 支付弹窗
     */
    private void payDialog() {
        // Builds the three payment choices each time, typed 0, 1 and 2 in display order.
        List<UserHeDouPaymentResult> data = new ArrayList<>();
        UserHeDouPaymentResult result = new UserHeDouPaymentResult();
        result.setName("支付宝");
        result.setType(0);
        data.add(result);
        result = new UserHeDouPaymentResult();
        result.setName("微信支付");
        result.setType(1);
        data.add(result);
        result = new UserHeDouPaymentResult();
        result.setName("银联支付");
        result.setType(2);
        data.add(result);
        // The dialog is created once and reused; later calls only replace its data, and showing it
        // is skipped if it is already visible.
        if (douChoosePaymentDialog == null) {
            douChoosePaymentDialog = new HeDouChoosePaymentDialog(this);
            douChoosePaymentDialog.setListener(new HeDouChoosePaymentDialog.OnCallBackListener() {
                @Override
                public void onChooseItemListener() {
                    //选择项回调
                }
            });
        }
        douChoosePaymentDialog.setData(data);
        Dialog paymentDialog = douChoosePaymentDialog;
        if (paymentDialog != null && !paymentDialog.isShowing()) {
            douChoosePaymentDialog.show();
        }
    }

    private void updateDialogHeight() {
        Window window = giveHeDouDetailDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Pads the decor view by 28 dp on each side and by a third of the screen height top and
        // bottom, so on a 1920-pixel-high screen 640 pixels are padded above and below and the
        // content gets the middle third.
        int width = DensityUtil.dip2px(this, 28.0F);
        int height = getResources().getDisplayMetrics().heightPixels / 3;
        window.getDecorView().setPadding(width, height, width, height);
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initListeners() {

    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // isLoading is only ever set to false, so the delay below is always 200 ms and endRefresh
        // always ends the pull-down refresh.
        isLoading = false;
        if (userHeDouView != null) {
            userHeDouView.requestNetData(false);
        }
        // 在这里加载最新数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 加载完毕后在UI线程结束下拉刷新
                endRefresh();
            }
        }, isLoading ? 0 : 200);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    private void endRefresh() {
        // A true isLoading would end a load-more instead; onBGARefreshLayoutBeginLoadingMore
        // returns false, so this layout never starts one.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the transparent status bar is in place
        // when the layout is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                //布局子UI 延伸到状态栏后面
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);

            }
        }
        super.onCreate(savedInstanceState);
        // An instance brought to the front by an existing task finishes itself, but the rest of
        // this method still runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("sceneType"))) {
            sceneType = "1";
        } else sceneType = getIntent().getStringExtra("sceneType");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // closeBroad runs after the default back handling has already started finishing the
        // activity.
        closeBroad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter hides the static field of the same name, so the static one is qualified;
        // only this code triggers the reload.
        if (UserHeDouActivity.resultCode == resultCode) {
            if (userHeDouView != null)
                userHeDouView.requestRefreshNetData(true);
        }
    }

    @Override
    public void onFinishListener() {
        //返回
        closeBroad();
        finish();
    }

    @Override
    public void onHeDouDetailListener() {
        //河豆明细
        closeBroad();
        startActivity(new Intent(this, HeDouDetailActivity.class));
    }

    @Override
    public void onPaymentListener(UserHeDouItemBean userHeDouItemBean) {
        //支付
        if (userHeDouItemBean != null) {
            LogUtils.e("=====" + userHeDouItemBean.toString());
            boolean customize = userHeDouItemBean.isCustomize();
            String number = userHeDouItemBean.getNumber();
            String strategyNo = userHeDouItemBean.getStrategyNo();
            // A custom amount needs a number, while a preset package needs a strategy number; the
            // other field is not checked.
            if (customize) {
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show("请输入正确金额");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(strategyNo)) {
                    ToastUtils.show("该数据有误，缺少策略编号");
                    return;
                }
            }
            // Any parse failure below lands in the catch, which only logs, so no request is sent
            // and the loading state is never turned on.
            try {
                //提交充值
                ZalbeLiaSubmitParamsBean bean = new ZalbeLiaSubmitParamsBean();
                bean.setOrderType(1058);//河豆购买
                bean.setSceneType(sceneType);
                if (customize) {
                    // The limit is inclusive: "500000" is accepted, "500001" is refused. A value
                    // too large for an int throws and is only logged.
                    if (Integer.parseInt(number) > 500000) {
                        ToastUtils.show("最多充值河豆数量50万个");
                        return;
                    }
                    bean.setCount(Integer.parseInt(number));//自定义充值
                } else {
                    // A preset package sends count 0 and lets the strategy id define the amount.
                    bean.setCount(0);
                    bean.setStrategyId(Integer.parseInt(strategyNo));//标准策略定义充值
                }
                if (submitRequest != null) {
                    // Loading goes on only after validation and parsing have passed, so every
                    // early return leaves it off.
                    dealLoad(true);
                    submitRequest.request(bean);
                }
            } catch (Exception e) {
                LogUtils.e("河豆主页-提交接口=" + e.toString());
            }
        } else {
            ToastUtils.show("请选择充值数量");
        }
    }

    @Override
    public void onRechargeProtocolListener() {
        //充值协议
    }

    @Override
    public void onRechargeExplainListener() {
        //充值说明
        if (giveDetailRequest != null) {
            // Each explain tap restarts at page 1, so an open dialog's list is replaced, not
            // appended.
            page = 1;
            giveDetailRequest.request(page, size);
        }
    }


    /**
     * 处理加载动画
     */
    private void dealLoad(boolean isLoad) {
        // Both helpers do nothing until initView has built the view.
        if (userHeDouView != null) {
            userHeDouView.dealDialogState(isLoad);
        }
    }

    private void closeBroad() {
        if (userHeDouView != null) {
            userHeDouView.closeBroad();
        }
    }
}
