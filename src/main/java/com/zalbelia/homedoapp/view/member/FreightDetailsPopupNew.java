/*
 * Shows a freight breakdown from a FreightDetailBean in a full-screen popup: the total, the base
 * freight, the source of the freight, and an optional extra-freight row with its note. The
 * constructor runs everything in a fixed order: inflate, bind views, fill them from the bean,
 * attach dismiss listeners, and then build the PopupWindow. showPop displays it centred, and the
 * background or the OK button closes it.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.FreightDetailBean;
import com.youth.banner.util.LogUtils;

public class FreightDetailsPopupNew {
    /**
     * bgLayout and mPopup_bg_layout are bound to the same view id; only bgLayout gets a listener.
     */
    LinearLayout bgLayout;
    private Context context;
    private View view;
    private PopupWindow mPopup;
    private FreightDetailBean freightBean;
    private LinearLayout mLlExtra;

    private LinearLayout mPopup_bg_layout;
    private LinearLayout mPopup_top_layout;
    private RelativeLayout mOrder_detail_ll_one;//运费总额
    private TextView mFreight_tv_total_key;
    private TextView mFreight_tv_total_value;

    private LinearLayout mOrder_detail_ll_two;//运费明细
    private TextView mFreight_where_desc;
    private TextView mFreight_tv_basic_value;
    private TextView mFreight_tv_extra_value;

    private LinearLayout mOrder_detail_ll_three;
    private TextView mFreight_desc;
    private TextView mFreight_tv_ok;

    private LinearLayout llShopBlock;
    private TextView tvShopName;
    private TextView tvShopBaseFreight;

    /**
     * The bean must be non-null with a non-null type, because initData calls equals on getType.
     */
    public FreightDetailsPopupNew(Context context,FreightDetailBean freightBean){
        this.context = context;
        this.freightBean = freightBean;
        initPopup();
    }
    /***
     * 绑定控件
     */
    private void bindViews(View view) {
        bgLayout = view.findViewById(R.id.popup_bg_layout);
        mPopup_bg_layout = view.findViewById(R.id.popup_bg_layout);
        mLlExtra = view.findViewById(R.id.freight_detail_ll_extra);
        mPopup_top_layout = view.findViewById(R.id.popup_top_layout);

        mOrder_detail_ll_one = view.findViewById(R.id.order_detail_ll_one);
        mFreight_tv_total_key = view.findViewById(R.id.freight_tv_total_key);
        mFreight_tv_total_value = view.findViewById(R.id.freight_tv_total_value);

        mOrder_detail_ll_two = view.findViewById(R.id.order_detail_ll_two);
        mFreight_where_desc = view.findViewById(R.id.freight_where_desc);
        mFreight_tv_basic_value = view.findViewById(R.id.freight_tv_basic_value);
        mFreight_tv_extra_value = view.findViewById(R.id.freight_tv_extra_value);

        mOrder_detail_ll_three = view.findViewById(R.id.order_detail_ll_three);
        mFreight_desc = view.findViewById(R.id.freight_desc);
        mFreight_tv_ok = view.findViewById(R.id.freight_tv_ok);

        llShopBlock = view.findViewById(R.id.ll_shop);
        tvShopName = view.findViewById(R.id.tv_shop_name);
        tvShopBaseFreight = view.findViewById(R.id.freight_tv_basic_shop);
    }
    /**
     * The type branch sets the extra row's visibility first, but the extra-freight check below
     * always overrides it. For example, a joint order with extra freight "5" still ends with the
     * row visible, showing "￥5".
     */
    private void initData() {
        mFreight_desc.setText("注：附加运费由超区及大件商品所产生得运费组成。");
        mFreight_tv_total_value.setText("￥" + freightBean.getFreight());

        // A joint order shows the bean's shop name as the freight source; every other type shows a
        // fixed label.
        if(freightBean.getType().equals("联营订单")){
            setExtraVisible(View.GONE);
            mFreight_where_desc.setText(freightBean.getShopName());

        } else {
            setExtraVisible(View.VISIBLE);
            mFreight_where_desc.setText("河姆渡自营");
        }

        // The base freight is shown for every order type.
        mFreight_tv_basic_value.setText("￥" + freightBean.getBaseFreight());//统一显示，不需要区分

        String fjFreight = freightBean.getFuJiaFreight();
        double ext = 0.0;
        try {
            // A null or non-numeric value throws; the exception is logged and ext stays 0.0. For
            // example, "abc" leads to the row being hidden.
            ext = Double.parseDouble(fjFreight);

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        // This is the final visibility decision: an empty string, an unparseable value, zero or a
        // negative amount hide the row and its note. A value such as "12.5" shows "￥12.5".
        if (TextUtils.isEmpty(fjFreight) || ext <= 0) {
            setExtraVisible(View.GONE);

        } else {
            mFreight_tv_extra_value.setText("￥" + fjFreight);
            setExtraVisible(View.VISIBLE);
        }

    }
    private void initListener() {
        // mPopup is created after initView, but clicks arrive only once the popup is shown, so it
        // is set by then.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });
        mFreight_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });
    }

    private void initPopup(){
        initView();
        // 创建一个PopupWindow,参数1是contentView,参数2,3分别是窗口的宽度和高度
        mPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置popwindow弹出窗体可点击
        mPopup.setTouchable(true);
        // 设置动画弹出的方式
        mPopup.setAnimationStyle(R.style.window_entry_from_bottom);
        mPopup.setOutsideTouchable(true);
    }

    private void initView(){
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        view = mLayoutInflater.inflate(R.layout.view_freight_details_popup_new,null);

        bindViews(view);

        initData();

        initListener();
    }
    /**
     * The extra row and the note are shown or hidden together. If the row was not found, the
     * method returns early and leaves the note as it is.
     */
    private void setExtraVisible(int v) {
        if (mLlExtra == null) {
            return;
        }
        mLlExtra.setVisibility(v);
        if (mFreight_desc != null) {
            mFreight_desc.setVisibility(v);
        }
    }
    public void showPop(){
        if(!mPopup.isShowing()){
            // The Activity's decor view is the anchor when the context is an Activity; otherwise
            // the popup's own content view is used.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.CENTER,0,0);
        }
    }
}
