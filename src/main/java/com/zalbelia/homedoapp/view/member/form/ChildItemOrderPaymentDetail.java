/*
 * Renders the payment breakdown row of an order detail screen. Callers fill string amounts through
 * the setters, then getView inflates the layout once, caches its ViewHolder and calls bindData on
 * every request. bindData formats most amounts with PriceTextUtil and shows the freight coupon as
 * a plain yen string. It decides which rows are visible from the stored values and from the
 * isZhongChou flag fixed at construction. Tapping the freight detail icon is forwarded to the
 * IChildClickListener given to setChildClickListener.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.FreightDetailBean;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

/**
 * 订单详情--订单信息--支付明细
 */

public class ChildItemOrderPaymentDetail extends AbsChildItem {
    private IChildClickListener listener;
    /**
     * All amount fields hold the raw strings given to the setters. Only couponFreightUseAmount and
     * freightDetail are parsed as numbers, and only inside bindData.
     */
    private String installCount;//安装费
    private String freightCount;//运费
    private String couponFreightUseAmount;//运费优惠
    private String favorableCount;//优惠金额
    private String balanceCount;//使用余额
    private String redpackageCount;//使用红包
    private String hebiCount;//使用合币
    private String deductingHebiCount;//抵扣合币
    private String disCount;//优惠原因

    private FreightDetailBean freightDetailBean;

    /**
     * Created on the first getView and reused afterwards, so every call rebinds and returns the
     * same view tree. The list's convertView is never used.
     */
    private ViewHolder holder;

    /**
     * Amount string that decides, in bindData, whether the freight detail icon shows.
     */
    private String freightDetail;
    private String divType;
    /**
     * Set only by the constructor. When it is true, bindData hides the hebi and red packet rows.
     */
    private boolean isZhongChou;

    /**
     * isZhongChou:是否是众筹
     */
    public ChildItemOrderPaymentDetail(boolean isZhongChou) {
        this.isZhongChou = isZhongChou;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object object) {

    }

    @Override
    public View getView(Context mContext, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            View inflate = View.inflate(mContext, R.layout.view_item_order_payment_detail, null);
            holder = new ViewHolder(inflate);
        }
        // Binding runs on every call, so values changed through the setters since the last call
        // appear on the next redraw.
        bindData(mContext, holder, isLastChild);
        return holder.continer;
    }


    protected void bindData(Context mContext, ViewHolder holder, boolean isLastChild) {
        // PriceTextUtil.getPriceOrderPayDetailStyle builds the styled text from the context and
        // the raw amount string. The coupon row below bypasses it and shows the yen sign followed
        // by the raw string, so "5" becomes "¥5".
        holder.installTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, installCount));
        holder.freightTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, freightCount));
        holder.freightCouponTv.setText("¥" + couponFreightUseAmount);
        holder.favorableTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, favorableCount));
        holder.balanceTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, balanceCount));
        holder.hebiTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, hebiCount));
        holder.deductingHebiTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, deductingHebiCount));
        holder.redpackageTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, redpackageCount));
        //安装费布局不显示
        holder.installLayout.setVisibility(View.GONE);
        //余额布局不显示
        holder.balanceLayout.setVisibility(View.GONE);
        //运费优惠为0或者空的时候不显示
        if (TextUtils.isEmpty(couponFreightUseAmount) || Double.parseDouble(couponFreightUseAmount) == 0) {
            holder.freightCouponLayout.setVisibility(View.GONE);
        } else {
            holder.freightCouponLayout.setVisibility(View.VISIBLE);
        }

        // 如果是众筹，隐藏合币，现金抵用券（配送券）
        if (isZhongChou) {
            holder.hebiLayout.setVisibility(View.GONE);
            holder.redLayout.setVisibility(View.GONE);
        }

        //运费明细大于0时才显示运费明细图标
        if (TextUtils.isEmpty(freightDetail) || !(Double.parseDouble(freightDetail) > 0.0)) {
            holder.freightDetailsIv.setVisibility(View.GONE);
        } else {
            holder.freightDetailsIv.setVisibility(View.VISIBLE);
        }
        holder.discountTv.setText(PriceTextUtil.getPriceOrderPayDetailStyle(mContext, disCount));
    }

    /**
     * Looks up the payment row views once from the inflated layout and wires the freight detail
     * icon click.
     */
    protected class ViewHolder extends AbsViewHolder {
        TextView installTv;          //安装费
        TextView freightTv;         //运费
        TextView freightCouponTv;        //运费优惠
        TextView favorableTv;    //优惠金额
        TextView balanceTv;      //使用余额
        TextView hebiTv;             //合币
        TextView deductingHebiTv;    //抵扣合币
        TextView redpackageTv;       //红包 (抵用券)

        LinearLayout installLayout; //安装费布局
        LinearLayout balanceLayout; //余额布局
        LinearLayout freightCouponLayout;//运费优惠布局
        LinearLayout hebiLayout; // 合币布局
        LinearLayout redLayout; // 红包布局

        TextView discountTv;    //优惠原因
        LinearLayout discountLayout; //优惠原因布局
        ImageView freightDetailsIv;

        public ViewHolder(View mView) {
            super(mView);
            installTv = (TextView) mView.findViewById(R.id.install_payment);
            freightTv = (TextView) mView.findViewById(R.id.freight_payment);
            freightCouponTv = (TextView) mView.findViewById(R.id.freight_payment_coupon);
            favorableTv = (TextView) mView.findViewById(R.id.favorable);
            balanceTv = (TextView) mView.findViewById(R.id.balance);
            hebiTv = (TextView) mView.findViewById(R.id.hebi);
            deductingHebiTv = (TextView) mView.findViewById(R.id.deducting_hebi);
            redpackageTv = (TextView) mView.findViewById(R.id.redpackage);


            installLayout = (LinearLayout) mView.findViewById(R.id.install_ll);
            balanceLayout = (LinearLayout) mView.findViewById(R.id.balance_ll);
            freightCouponLayout = (LinearLayout) mView.findViewById(R.id.freight_coupon_ll);
            hebiLayout = (LinearLayout) mView.findViewById(R.id.hebi_ll);
            redLayout = (LinearLayout) mView.findViewById(R.id.red_ll);


            discountTv = (TextView) mView.findViewById(R.id.discount);
            discountLayout = (LinearLayout) mView.findViewById(R.id.discount_ll);
            freightDetailsIv = (ImageView) mView.findViewById(R.id.freight_details_iv);
            // The click goes straight to the outer item's listener field, so setChildClickListener
            // must have been called before the user can tap the icon.
            freightDetailsIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showFreightDetails();
                }
            });
        }
    }

    public void setChildClickListener(IChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Setters only store values. Nothing is redrawn until getView runs bindData again.
     */
    public void setInstallCount(String installCount) {
        this.installCount = installCount;
    }

    public void setFreightCount(String freightCount) {
        this.freightCount = freightCount;
    }

    public void setCouponFreightUseAmount(String couponFreightUseAmount) {
        this.couponFreightUseAmount = couponFreightUseAmount;
    }


    public void setFavorableCount(String favorableCount) {
        this.favorableCount = favorableCount;
    }

    public void setBalanceCount(String balanceCount) {
        this.balanceCount = balanceCount;
    }

    public void setRedpackageCount(String redpackageCount) {
        this.redpackageCount = redpackageCount;
    }

    public void setHebiCount(String hebiCount) {
        this.hebiCount = hebiCount;
    }

    public void setDeductingHebiCount(String deductingHebiCount) {
        this.deductingHebiCount = deductingHebiCount;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
    }

    public String getInstallCount() {
        return installCount;
    }

    public String getFreightCount() {
        return freightCount;
    }

    public String getCouponFreightUseAmount() {
        return couponFreightUseAmount;
    }

    public String getFavorableCount() {
        return favorableCount;
    }

    public String getBalanceCount() {
        return balanceCount;
    }

    public String getRedpackageCount() {
        return redpackageCount;
    }

    public String getHebiCount() {
        return hebiCount;
    }

    public String getDeductingHebiCount() {
        return deductingHebiCount;
    }

    public String getDisCount() {
        return disCount;
    }

    /**
     * Callback for the freight detail icon; showing the details is left entirely to the
     * implementer.
     */
    public interface IChildClickListener {
        void showFreightDetails();
    }

    public void setFreightDetailBean(FreightDetailBean freightDetailBean) {
        this.freightDetailBean = freightDetailBean;
    }

    public FreightDetailBean getFreightDetailBean() {
        return freightDetailBean;
    }


    /**
     * Only the amount is read by bindData, where it gates the freight detail icon; divType is just
     * stored alongside it.
     */
    public void setFreightDetail(String divType, String freightDetail) {
        this.divType = divType;
        this.freightDetail = freightDetail;
    }

}
