/*
 * Drives a balance recharge screen whose views are looked up in a Window: it shows a three-column
 * grid of purchase options and passes button taps to an IHomePageViewListener set by the host. The
 * constructor wires every view at once. setData must run before requestNetData or
 * requestRefreshNetData can do anything, because it creates both requests, registers their
 * callbacks and starts the first load. The home request fills the balance text, protocol link,
 * rate and item list, the refresh request updates only the balance text, and the chosen item is
 * kept in paramsBean until the pay button hands it on.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.UserHeDouAdapter;
import com.zalbelia.homedoapp.adapter.member.UserHeDouListItemDecor;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaHomePageRefreshResult;
import com.zalbelia.homedoapp.bean.member.UserHeDouBean;
import com.zalbelia.homedoapp.bean.member.UserHeDouItemBean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.ZalbeLiaHomePageRefreshRequest;
import com.zalbelia.homedoapp.net.request.member.ZalbeLiaHomePageRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 和豆充值页面
 */
public class UserHeDouView {

    /**
     * Every view lookup in this class goes through this Window rather than an inflated layout.
     */
    private Window view;
    private UserHeDouAdapter userHeDouAdapter;
    private Context context;
    private TextView totalNumber, rechargeExplain, rechargeContent;
    private IHomePageViewListener mListener;
    private ZalbeLiaHomePageRequest zalbeLiaHomePageRequest;
    private LoadingDialog loadingDialog;
    /**
     * Holds the currently selected option, or null. It is written by the item click handler and
     * read by the pay button.
     */
    private UserHeDouItemBean paramsBean;
    private ZalbeLiaHomePageRefreshRequest refreshRequest;
    /**
     * Stays null until the home request succeeds, so tapping the protocol link before then does
     * nothing.
     */
    private String protocolUrl;

    /**
     * On Lollipop and later the context is cast to Activity for the status bar height, so a
     * non-Activity context throws ClassCastException there.
     */
    public UserHeDouView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        // Created once and reused by dealDialogState for every show and dismiss.
        loadingDialog = DialogTool.createLoaddingDialog(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 标题栏让出状态栏高度
            LinearLayout titleBar = (LinearLayout) view.findViewById(R.id.bar_title);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            // The status bar height is added both as top padding and to the bar height, so the
            // visible title area stays 48dp. For example, with a 24px status bar at density 3: 144
            // + 24 = 168px.
            titleBar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 48) + statusBarHeight;
            titleBar.setLayoutParams(layoutParams);
        }
        // 返回按钮
        view.findViewById(R.id.finish_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onFinishListener();
                }
            }
        });
        totalNumber = (TextView) view.findViewById(R.id.total_number);
        rechargeExplain = (TextView) view.findViewById(R.id.recharge_explain);
        rechargeContent = (TextView) view.findViewById(R.id.recharge_content);

        // 充值价格列表
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.price_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not dispatch nested scroll events to its parent
        // while it sits inside a scrolling layout.
        recyclerView.setNestedScrollingEnabled(false);
        UserHeDouListItemDecor userHeDouListItemDecor = new UserHeDouListItemDecor();
        recyclerView.addItemDecoration(userHeDouListItemDecor);
        userHeDouAdapter = new UserHeDouAdapter(context, R.layout.user_hedou_adapter_item);
        recyclerView.setAdapter(userHeDouAdapter);

        userHeDouAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserHeDouItemBean>() {
            @Override
            public void onItemLongClick() {
                // A long click only hands this listener to ItemClickUtils and does not change the
                // selection.
                ItemClickUtils.bindItemClickListener(this);
            }

            @Override
            public void onItemClick(UserHeDouItemBean item) {
                // Items are matched by getId, not by reference. The tapped item flips while all
                // others are cleared, so at most one is selected and tapping a selected item again
                // deselects it.
                List<UserHeDouItemBean> list = userHeDouAdapter.getData();
                // 切换选中状态
                for (UserHeDouItemBean itemBean : list) {
                    // 获取当前实体类是否一样
                    if (itemBean.getId() == item.getId()) {
                        boolean selected = itemBean.isSelected();
                        itemBean.setSelected(!selected);
                    } else {
                        itemBean.setSelected(false);
                    }
                }
                // 找到当前选中实体类
                for (UserHeDouItemBean itemBean : list) {
                    if (itemBean.isSelected()) {
                        paramsBean = itemBean;
                        break;
                    } else {
                        paramsBean = null;
                    }
                }
                // The same list is passed back so the adapter redraws the new selection flags.
                userHeDouAdapter.setData(list);
            }

            // The position variant is not used for selection and does nothing.
            @Override
            public void onItemClick(UserHeDouItemBean item, int position) {
            }
        });

        rechargeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRechargeExplainListener();
                }
            }
        });
        // 和豆详情
        TextView hedouDetail = (TextView) view.findViewById(R.id.hedou_detail);
        hedouDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onHeDouDetailListener();
                }
            }
        });
        // 充值协议
        TextView rechargeProtocol = (TextView) view.findViewById(R.id.recharge_protocol);
        rechargeProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty URL is ignored. Otherwise ConstUrl.isNewH5Url decides which web
                // activity opens the page.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    Intent intent;
                    if (ConstUrl.isNewH5Url(protocolUrl)) {
                        // 公用的 H5 页面
                        intent = new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("url", protocolUrl);
                    } else {
                        // 旧的 H5 页面
                        intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("url", protocolUrl);
                        // 标识是否需要显示H5分享
                        intent.putExtra("share", false);
                    }
                    context.startActivity(intent);
                }
            }
        });
        // 立即支付
        TextView rechargeButton = (TextView) view.findViewById(R.id.recharge_button);
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paramsBean != null && userHeDouAdapter != null) {
                    // The item whose id equals the last index is treated as the custom amount
                    // entry. For example, with six items numbered 0 to 5, id 5 takes its number
                    // from the adapter's custom data under "num", or null if that key is absent,
                    // and is flagged as custom before payment.
                    if (paramsBean.getId() == (userHeDouAdapter.getData().size() - 1)) {
                        // 获取自定义的数据
                        HashMap<String, String> customizeData = userHeDouAdapter.getCustomizeData();
                        paramsBean.setNumber(customizeData.get("num"));
                        paramsBean.setCustomize(true);
                    }
                    if (mListener != null) {
                        mListener.onPaymentListener(paramsBean);
                    }
                } else {
                    // Shows a toast when no option is selected or the adapter is missing.
                    ToastUtils.show("\u8bf7\u9009\u62e9\u5145\u503c\u6570\u91cf");
                }
            }
        });
    }

    /**
     * Bounds must be set because setCompoundDrawables draws with the drawable's own bounds. The
     * icon is placed on the right of the explanation text.
     */
    private void isShowIcon(boolean show) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.user_hedou_shuoming_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (show) {
            rechargeExplain.setCompoundDrawables(null, null, drawable, null);
        } else {
            rechargeExplain.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 切换软键盘
     */
    public void closeBroad() {
        // Only forwards to the adapter, which decides whether the soft keyboard is shown or
        // hidden.
        if (userHeDouAdapter != null) userHeDouAdapter.showOrHideSoft();
    }

    /**
     * 处理loading
     *
     * @param showOrDismiss true:show; false:dismiss
     */
    public void dealDialogState(boolean showOrDismiss) {
        // Nothing happens unless the context is an Activity, since both calls need one.
        if (loadingDialog != null && context instanceof Activity) {
            if (showOrDismiss) {
                loadingDialog.show((Activity) context, loadingDialog);
            } else {
                loadingDialog.dismiss((Activity) context, loadingDialog);
            }
        }
    }

    public void requestNetData(boolean needLoading) {
        // Passing false dismisses any open loading dialog instead of just skipping it, and the
        // request still runs.
        dealDialogState(needLoading);
        // Both request fields are null until setData has run, so calling this earlier only changes
        // the dialog state.
        if (zalbeLiaHomePageRequest != null) {
            zalbeLiaHomePageRequest.request();
        }
    }

    public void requestRefreshNetData(boolean needLoading) {
        dealDialogState(needLoading);
        // 刷新接口
        if (refreshRequest != null) {
            refreshRequest.request();
        }
    }

    /**
     * 请求数据
     */
    public void setData() {
        // 获取和豆首页数据
        zalbeLiaHomePageRequest = new ZalbeLiaHomePageRequest(context);
        zalbeLiaHomePageRequest.setListener(new BaseHttpRequest.IRequestListener<UserHeDouBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failed first load closes the whole screen when the context is an Activity,
                // after showing the error message.
                dealDialogState(false);
                ToastUtils.show(msg);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onSuccess(UserHeDouBean result) {
                if (result != null) {
                    // 总和豆
                    totalNumber.setText(NumberUtil.formatAfterPointNone(result.getTotalBalance()));
                    int balance = result.getBalance();
                    int giveBalance = result.getGiveBalance();
                    // The explanation icon only appears when there is a gift balance above zero.
                    isShowIcon(giveBalance > 0);
                    // 已购买与赠送的和豆说明
                    String format = String.format(context.getResources().getString(R.string.zalbelia_desc), balance, giveBalance);
                    rechargeExplain.setText(format);
                    // 充值协议
                    protocolUrl = result.getProtocolUrl();
                    // 兑换比例
                    double rechargeRate = result.getRechargeRate();
                    // The rate is handed to the adapter before the items so that any price it
                    // derives uses the current value.
                    userHeDouAdapter.setRechargeRate(rechargeRate);
                    List<UserHeDouItemBean> itemList = result.getItemList();
                    // A null or empty list keeps whatever options the grid already shows.
                    if (itemList != null && itemList.size() > 0) {
                        userHeDouAdapter.setData(itemList);
                    }
                }
                // The dialog is dismissed even when the result is null.
                dealDialogState(false);
            }
        });
        // Starts the first load with the loading dialog shown. The refresh request below is only
        // built, not sent.
        requestNetData(true);

        // 和豆首页刷新接口
        refreshRequest = new ZalbeLiaHomePageRefreshRequest(context);
        refreshRequest.setListener(new BaseHttpRequest.IRequestListener<ZalbeLiaHomePageRefreshResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // Unlike the home load, a failed refresh only shows the message and leaves the
                // screen open.
                dealDialogState(false);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(ZalbeLiaHomePageRefreshResult result) {
                // A refresh updates only the balance texts and icon. The protocol URL, rate and
                // item list keep their values from the home load.
                if (result != null && result.getData() != null) {
                    ZalbeLiaHomePageRefreshResult.DataBean data = result.getData();
                    // 总和豆
                    totalNumber.setText(NumberUtil.formatAfterPointNone(data.getTotalBalance()));
                    int balance = data.getBalance();
                    int giveBalance = data.getGiveBalance();
                    isShowIcon(giveBalance > 0);
                    // 已购买与赠送的和豆说明
                    String format = String.format(context.getResources().getString(R.string.zalbelia_desc), balance, giveBalance);
                    rechargeExplain.setText(format);
                }
                dealDialogState(false);
            }
        });
    }

    /**
     * A null listener is allowed, because every click checks for it before calling.
     */
    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the host to handle navigation and payment. The selected item, with any custom
     * number already filled in, arrives through onPaymentListener.
     */
    public interface IHomePageViewListener {

        /**
         * 点击返回按钮
         */
        void onFinishListener();

        /**
         * 点击充值说明
         */
        void onRechargeExplainListener();

        /**
         * 点击充值协议
         */
        void onRechargeProtocolListener();

        /**
         * 点击和豆明细
         */
        void onHeDouDetailListener();

        /**
         * 立即支付按钮
         */
        void onPaymentListener(UserHeDouItemBean itemBean);
    }
}
