/*
 * Shows one project's details, loaded by the id and detail type in the launching intent, and runs
 * the flow for reaching the project's demand side by phone. Most request objects are built once in
 * initData with their listeners; onResume, pull-to-refresh and a successful republish fetch the
 * detail and, for detail type "2", the payment price data, and hand both to FindProjectDetailView.
 * Clicks in that view come back through the IHomePageViewListener callbacks. The phone flow runs
 * login check, CALL_PHONE permission, user message check, an optional city or certification
 * dialog, then either a coin payment dialog or a direct contact request whose returned number is
 * dialled. The fields currtData and dataBean carry the chosen project between these asynchronous
 * steps, so each is set before the request whose listener reads it.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.ContactDemandSideBean;
import com.zalbelia.homedoapp.business.findproject.bean.GetFondWorkByConditionResult;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCountBean;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserMessageResult;
import com.zalbelia.homedoapp.business.findproject.dialog.CompleAlertDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.ProjectPaymentWithVipDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.AddZalbeliaBeanRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ContactDemandSideRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetFondWorkByConditionRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.MemberCountRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectDetailRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectMeRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.RepublishRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.UserMessageRequest;
import com.zalbelia.homedoapp.business.findproject.view.FindProjectDetailView;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.DetailServicePriceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetZalbeliaBeanItemInfoBySceneTypeRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述   ：项目详情
 */

public class FindProjectDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, FindProjectDetailView.IHomePageViewListener {
    /**
     * Intent extra key for the project id, read in initData and passed to the detail and payment
     * price requests.
     */
    public static final String ID = "id";
    /**
     * Intent extra key for the detail type; it is passed to the detail request and copied onto the
     * loaded data, and only the value "2" also triggers the payment price query.
     */
    public static final String DETAIL_TYPE = "detail_type";

    private BGARefreshLayout refreshLayout;
    /**
     * Starts empty, but initData replaces it with the intent extra, which is null when the extra
     * is absent.
     */
    private String id = "";
    public String detailType = "";
    private FindProjectDetailView detailView;
    /**
     * Static, so it is shared by all instances; here it only delays the end of the refresh
     * animation.
     */
    private static Handler handler = new Handler();
    private ProjectDetailRequest projectDetailRequest;
    private ContactDemandSideRequest contactDemandSideRequest;
    private UserMessageRequest userMessageRequest;
    private ProjectMeRequest projectMeRequest;
    private RepublishRequest republishRequest;
    private AddZalbeliaBeanRequest addZalbeliaBeanRequest;
    private GetFondWorkByConditionRequest getFondWorkByConditionRequest;
    private GetZalbeliaBeanItemInfoBySceneTypeRequest sceneTypeRequest;
    /**
     * Project picked through onClickPhoneListener, stored once the call permission is granted; the
     * user message listener reads it, so it must be set before userMessageRequest is sent.
     */
    private OrdinaryDetailBean.DataBean currtData;
    /**
     * Project whose coin price is being paid, stored by complePaymentHeDou before the balance
     * query so the balance listener and the later payment listener can read its demand id and
     * price.
     */
    private OrdinaryDetailBean.DataBean dataBean;
    private ProjectPaymentWithVipDialog projectPaymentDialog;
    private CompleAlertDialog cityMatchingDialog;
    private CompleAlertDialog writeDialog;
    /**
     * Loading dialog created on first use and kept for later payments.
     */
    private Dialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
        }
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Without an intent both fields keep their empty defaults; with an intent that lacks the
        // extras they become null and the requests below receive null.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            detailType = getIntent().getStringExtra(DETAIL_TYPE);
        }
        // On failure the page switches to its empty layout with the server message; on success the
        // detail type is stamped onto the data before the view renders it.
        projectDetailRequest = new ProjectDetailRequest(this);
        projectDetailRequest.setListener(new BaseHttpRequest.IRequestListener<OrdinaryDetailBean>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(OrdinaryDetailBean data) {
                if (data != null && data.getData() != null) {
                    data.getData().setDetailType(detailType);
                    detailView.updateInfo(data.getData());
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }
        });

        // Returns the demand side's number as a string. A non-empty result goes through the call
        // permission check and is dialled, an empty result is ignored without a message, and a
        // missing data body shows an error toast.
        contactDemandSideRequest = new ContactDemandSideRequest(this);
        contactDemandSideRequest.setListener(new BaseHttpRequest.IRequestListener<ContactDemandSideBean>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(ContactDemandSideBean data) {
                if (data != null && data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getResult())) {
                        isSHowPermissDialog(data.getData().getResult());
                    }
                } else {
                    ToastUtils.showNormalCenter("获取联系号码失败");
                }
            }
        });

        // Sent only from the certification choice in showWriteDialog; the user's profile fields
        // are forwarded as extras to ProjectSettingActivity.
        projectMeRequest = new ProjectMeRequest(this);
        projectMeRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoBean>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                ToastUtils.showNormalCenter("获取信息数据失败");
            }

            @Override
            public void onSuccess(UserInfoBean data) {
                if (data != null && data.getData() != null) {
                    Intent intent = new Intent(FindProjectDetailActivity.this, ProjectSettingActivity.class);
                    intent.putExtra("setting_image", data.getData().getUserIcon());
                    intent.putExtra("setting_name", data.getData().getName());
                    intent.putExtra("setting_type", data.getData().getAccountType());
                    intent.putExtra("setting_remark", data.getData().getCompanyName());
                    intent.putExtra("setting_phone", data.getData().getMobile());
                    intent.putExtra("setting_provider_view", data.getData().isProviderView());
                    intent.putExtra("setting_canAuthen", data.getData().isCanAuthentication());
                    startActivity(intent);
                } else {
                    ToastUtils.showNormalCenter("获取信息数据失败");
                }
            }
        });

        // After a successful republish, the detail and, for type "2", the payment data are
        // reloaded the same way as in onResume, so the page shows the new state.
        republishRequest = new RepublishRequest(this);
        republishRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                ToastUtils.showNormalCenter("重新发布失败！");
            }

            @Override
            public void onSuccess(StringResult data) {
                if (projectDetailRequest != null) {
                    projectDetailRequest.request(id, detailType);
                }
                if (sceneTypeRequest != null && TextUtils.equals("2", detailType)) {
                    List<Integer> list = new ArrayList<>();
                    list.add(7);
                    // The string id is parsed into a Long, and the list carries the single scene
                    // value 7.
                    sceneTypeRequest.request(Long.valueOf(id), list);
                }
                ToastUtils.showNormalCenter("重新发布成功！");
            }
        });

        // Loads the user's coin balance; together with the stored dataBean it feeds the payment
        // dialog.
        getFondWorkByConditionRequest = new GetFondWorkByConditionRequest(this);
        getFondWorkByConditionRequest.setListener(new BaseHttpRequest.IRequestListener<GetFondWorkByConditionResult>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                ToastUtils.showNormalCenter("获取河豆信息失败！");
            }

            @Override
            public void onSuccess(GetFondWorkByConditionResult data) {
                if (data != null && data.getData() != null) {
                    showConsumptionHeDouDialog(dataBean, data);
                } else {
                    ToastUtils.showNormalCenter("获取河豆信息失败！");
                }
            }
        });

        // Both outcomes close the loading dialog opened in onLookLayoutListener. A successful
        // payment then requests the contact for the same dataBean, and that listener dials the
        // returned number.
        addZalbeliaBeanRequest = new AddZalbeliaBeanRequest(this);
        addZalbeliaBeanRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("河豆支付失败！");
            }

            @Override
            public void onSuccess(StringResult data) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("河豆支付成功！");
                if (contactDemandSideRequest != null) {
                    contactDemandSideRequest.request(dataBean.getDemandId(), false);
                }
            }
        });

        // Price data for detail type "2" is handed to the view; a null body is handled like a
        // failure.
        sceneTypeRequest = new GetZalbeliaBeanItemInfoBySceneTypeRequest(this);
        sceneTypeRequest.setListener(new BaseHttpRequest.IRequestListener<DetailServicePriceResult>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                ToastUtils.showNormalCenter("获取支付记录失败！");

            }

            @Override
            public void onSuccess(DetailServicePriceResult data) {
                if (data == null) {
                    ToastUtils.showNormalCenter("获取支付记录失败！");
                    return;
                }
                detailView.setPaymentPriceData(data);
            }
        });

        // Decides whether the user may take the project in currtData. If isCanUnofficalProvider is
        // true, isCanAuthentication must also be true, or the certification dialog appears; if it
        // is false, the authentication check is skipped. In both passing cases a project in the
        // user's city goes straight to complePaymentHeDou, and one outside it asks for
        // confirmation first. Example: flags true then false leads to showWriteDialog; first flag
        // false goes to the city check whatever the second is.
        userMessageRequest = new UserMessageRequest(this);
        userMessageRequest.setListener(new BaseHttpRequest.IRequestListener<UserMessageResult>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(UserMessageResult data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().isCanUnofficalProvider() == true) {
                        if (data.getData().isCanAuthentication() == true) {
                            if (currtData.isCityMatching()) {
                                complePaymentHeDou(currtData);
                            } else {
                                showCityMatchingDialog(currtData);
                            }
                        } else {
                            showWriteDialog();
                        }
                    } else {
                        if (currtData.isCityMatching()) {
                            complePaymentHeDou(currtData);
                        } else {
                            showCityMatchingDialog(currtData);
                        }
                    }
                } else {
                    ToastUtils.show("承接失败");
                }
            }
        });
    }

    /**
     * With a coin price above zero, the project is stored in dataBean and the balance query
     * starts, which leads to the payment dialog. With a price of zero or less, the contact request
     * is sent at once with false as its second argument. Example: price 0 dials the demand side
     * without any payment step.
     */
    private void complePaymentHeDou(OrdinaryDetailBean.DataBean dataBean) {
        if (dataBean.getHdCoinPrice() > 0) {
            if (getFondWorkByConditionRequest != null) {
                this.dataBean = dataBean;
                getFondWorkByConditionRequest.request();
            }
        } else {
            if (contactDemandSideRequest != null) {
                contactDemandSideRequest.request(dataBean.getDemandId(), false);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        detailView = new FindProjectDetailView(this, getWindow());
        detailView.setListener(this);

        initRefreshLayout();
        setTitleView();
    }

    /**
     * This activity acts both as the refresh delegate and as the move listener of the layout.
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("项目详情");
        // Fills the right title slot with the inflated white_view layout.
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the page when the user returns from the login,
        // payment, certification or web pages started here.
        super.onResume();
        // The status bar font is switched here and switched back in onPause, so it only applies
        // while this page is in front.
        StatusBarUtils.setStatusFont(this, true);
        if (projectDetailRequest != null) {
            projectDetailRequest.request(id, detailType);
        }
        if (sceneTypeRequest != null && TextUtils.equals("2", detailType)) {
            List<Integer> list = new ArrayList<>();
            list.add(7);
            sceneTypeRequest.request(Long.valueOf(id), list);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.find_project_detail_activity;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    /**
     * Movement of the refresh layout needs no handling here.
     */
    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * Reloads like onResume, then ends the refresh indicator after a fixed delay instead of
     * waiting for the responses. Since isLoading keeps its initial false in this class, the delay
     * is 1000 ms and the pull refresh is ended.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (projectDetailRequest != null) {
            projectDetailRequest.request(id, detailType);
        }
        if (sceneTypeRequest != null && TextUtils.equals("2", detailType)) {
            List<Integer> list = new ArrayList<>();
            list.add(7);
            sceneTypeRequest.request(Long.valueOf(id), list);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    /**
     * Chooses between ending a pull refresh and ending a load-more; nothing in this class changes
     * it from false.
     */
    private boolean isLoading = false;

    /**
     * Returning false declines load-more, so only pull-to-refresh is active.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Ends whichever indicator matches isLoading; with false that is the pull refresh.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onClickPhoneListener(OrdinaryDetailBean.DataBean dataBean) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (dataBean == null) {
            return;
        }

        requestPermission(dataBean);
    }

    @Override
    public void onAgainReleaseListener(OrdinaryDetailBean.DataBean dataBean) {
        if (republishRequest != null) {
            republishRequest.request(dataBean.getDemandId());
        }
    }

    @Override
    public void onProgressSignListener(OrdinaryDetailBean.DataBean dataBean) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (dataBean == null) {
            return;
        }
        String url = AppConfig.getInstance(this).getUndertakeUrl();
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onItemPhoneListener(OrdinaryDetailBean.TradeRecordResp dataBean) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getBuyerPhone())) {
            isSHowPermissDialog(dataBean.getBuyerPhone());
        }
    }

    /**
     * Without CALL_PHONE a tip dialog explains the need first, and only its positive button starts
     * the system permission request; with the permission, an ACTION_CALL intent with a "tel:" URI
     * dials the number at once.
     */
    private void isSHowPermissDialog(final String phone) {
        int res = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        if (res != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this,
                    "云筑家需要获取您的电话权限，以拨打客服热线为您提供便捷服务");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    requestPermission(phone);
                    tipDialog.dismissDialog();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });

            tipDialog.showDialog();
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * Overload for a project: once the permission is granted the project goes into currtData and
     * the user message check starts; a denial does nothing.
     */
    private void requestPermission(final OrdinaryDetailBean.DataBean dataBean) {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                if (userMessageRequest != null) {
                    currtData = dataBean;
                    userMessageRequest.request();
                }
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Overload for a bare number: once granted it is dialled directly; a denial does nothing.
     */
    private void requestPermission(final String phone) {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Builds a fresh MemberCountRequest on each call. Only a response with data creates a new
     * payment dialog holding the coin price, the balance from fondResult and the member info; a
     * failure shows the server message.
     */
    private void showConsumptionHeDouDialog(final OrdinaryDetailBean.DataBean data, final GetFondWorkByConditionResult fondResult) {
        if (data == null) {
            ToastUtils.showNormalCenter("项目详情异常");
            return;
        }
        MemberCountRequest request = new MemberCountRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<MemberCountBean>() {
            @Override
            public void onFailed(String msg, int failedCode) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(MemberCountBean bean) {
                if (bean != null && bean.getData() != null) {
                    projectPaymentDialog = new ProjectPaymentWithVipDialog(FindProjectDetailActivity.this);
                    // The dialog offers five actions: agreement page, VIP charge page, coin
                    // payment, coin top-up page, and VIP contact, which sends the contact request
                    // with true as its second argument.
                    projectPaymentDialog.setListener(new ProjectPaymentWithVipDialog.OnCallBackListener() {
                        @Override
                        public void onAgreementListener() {
                            Intent intent = new Intent(FindProjectDetailActivity.this, ConstructionVipAgreementActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onChargeMemberListener() {
                            projectPaymentDialog.dismiss();
                            Intent intent = new Intent(FindProjectDetailActivity.this, VipChargeActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onLookLayoutListener() {
                            projectPaymentDialog.dismiss();
                            if (addZalbeliaBeanRequest != null) {
                                showLoadDialog();
                                // Pays the project's coin price with scene value 7, the same value
                                // used for the payment record query. The loading dialog stays up
                                // until addZalbeliaBeanRequest reports back.
                                addZalbeliaBeanRequest.request(data.getDemandId(), data.getHdCoinPrice(), "", 7, "");
                            }
                        }

                        @Override
                        public void onPaymentListener() {
                            projectPaymentDialog.dismiss();
                            Intent intent = new Intent(FindProjectDetailActivity.this, UserHeDouActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onVipPayListener() {
                            projectPaymentDialog.dismiss();
                            if (contactDemandSideRequest != null) {
                                contactDemandSideRequest.request(data.getDemandId(), true);
                            }
                        }
                    });

                    projectPaymentDialog.updateInfo(data.getHdCoinPrice(), fondResult.getData().getNoIosHomeBean());
                    // Style depends on whether the balance covers the price, with equal counting
                    // as enough. Example: balance 50 and price 30 gives true; balance 20 and price
                    // 30 gives false.
                    if (fondResult.getData().getNoIosHomeBean() >= data.getHdCoinPrice()) {
                        projectPaymentDialog.changeStyle(true);
                    } else {
                        projectPaymentDialog.changeStyle(false);
                    }
                    projectPaymentDialog.setMemberInfo(bean.getData());
                    // The dialog was just created, so this check only guards against showing it
                    // twice.
                    if (!projectPaymentDialog.isShowing()) {
                        projectPaymentDialog.show();
                    }
                }
            }
        });
        request.request();
    }

    /**
     * Show is skipped when the dialog is already visible, so repeated payments do not stack
     * loading dialogs.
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
     * Created once and reused. Confirm closes it and continues to complePaymentHeDou, so a user
     * outside the service area can still take the project; cancel only closes it.
     */
    private void showCityMatchingDialog(final OrdinaryDetailBean.DataBean data) {
        if (cityMatchingDialog == null) {
            cityMatchingDialog = new CompleAlertDialog(this);
            cityMatchingDialog.setValueText("您要承接的项目与您的服务区域不一致，是否仍要承接此项目！");
            cityMatchingDialog.setComfirmText("仍要承接");
            cityMatchingDialog.setCancelText("我再看看");
            cityMatchingDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onComfirmListener() {
                    cityMatchingDialog.dismiss();
                    complePaymentHeDou(data);
                }

                @Override
                public void onCancelListener() {
                    cityMatchingDialog.dismiss();

                }
            });
        }
        if (cityMatchingDialog != null && !cityMatchingDialog.isShowing()) {
            cityMatchingDialog.show();
        }
    }

    /**
     * Created once and reused. The confirm slot is labelled to look again and only closes; the
     * cancel slot, labelled to certify now and coloured red, closes and loads the profile that
     * opens ProjectSettingActivity.
     */
    private void showWriteDialog() {
        if (writeDialog == null) {
            writeDialog = new CompleAlertDialog(this);
            writeDialog.setValueText("您需要完成施工服务会员认证后才可承接相关项目");
            writeDialog.setComfirmText("我再看看");
            writeDialog.setCancelText("立即认证");
            writeDialog.setCancelColor(Color.parseColor("#FF3030"));
            writeDialog.setComfirmColor(Color.parseColor("#666666"));
            writeDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onComfirmListener() {
                    writeDialog.dismiss();
                }

                @Override
                public void onCancelListener() {
                    writeDialog.dismiss();
                    if (projectMeRequest != null) {
                        projectMeRequest.request();
                    }
                }
            });
        }
        if (writeDialog != null && !writeDialog.isShowing()) {
            writeDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so both payment outcomes
     * can call it.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
