/*
 * Order-detail row that lists a money breakdown: install fee, freight, balance, coupon discount,
 * two further amounts and the points to be earned. Owners fill the values through setters. getView
 * inflates the row once, and bindViews writes each amount as the "¥" symbol followed by a
 * two-decimal string. Values set before the first getView appear at that bind.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;

/**
 * 订单详情
 */
public class ChildItemOrderDetailCalMoney extends AbsChildItem {

    /**
     * The setters for zalbelia_moeny, redpackage_moeny and get_zalbelia_moeny update text at once when
     * the view exists. The other amounts show only on the next bindViews.
     */
    private double zalbelia_moeny;
    private double redpackage_moeny;//红包金额
    private String banlance_moeny;//余额
    /**
     * Prefix for every amount; there is no setter, so it stays "¥".
     */
    private String symbol = "¥";
    private double install_moeny;//安装费

    /**
     * Returns the int points count widened to double.
     */
    public double getGet_zalbelia_moeny() {
        return get_zalbelia_moeny;
    }

    /**
     * Whole count of points; it is shown without decimals inside the "可获得河币:…个" label.
     */
    private int get_zalbelia_moeny;//可获得积分
    private double favour_moeny;//优惠
    private double freight_moeny;//运费
    private ViewHolder holder;


    public String getSymbol() {
        return symbol;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        // One holder per instance; convertView is ignored.
        if (holder == null) {
            View view = View.inflate(context, R.layout.view_item_order_detail_cal_money, null);
            holder = new ViewHolder(view);
        }
        bindViews(context, holder, isLastChild);
        return holder.continer;
    }

    @Override
    public void setChildItem(Object childItem) {
    }

    /**
     * 初始化所有控件
     */
    protected void bindViews(Context context, final ViewHolder holder, final boolean isLastChild) {

        // Writing every field on each bind is what makes values from the store-only setters, such
        // as install fee and freight, appear.
        holder.tvInstallPrice.setText(symbol + NumberUtil.formatAfterPointTwoWithout(install_moeny));//安装费
        LogUtil.i("baidu", symbol + NumberUtil.formatAfterPointTwoWithout(install_moeny));
        holder.tvFreight.setText(symbol + NumberUtil.formatAfterPointTwoWithout(freight_moeny));//运费
        // The balance is held as a String and handed to the formatter unchanged.
        holder.tvBanlance.setText(symbol + NumberUtil.formatAfterPointTwoWithout(banlance_moeny));//余额
        holder.tvFavourable.setText(symbol + NumberUtil.formatAfterPointTwoWithout(favour_moeny));//优惠券
        holder.tvZalbeliaMoney.setText(symbol + NumberUtil.formatAfterPointTwoWithout(zalbelia_moeny));
        holder.tvRedPackage.setText(symbol + NumberUtil.formatAfterPointTwoWithout(redpackage_moeny));//红包金额
        // Here the count is formatted whatever its sign, whereas setGet_zalbelia_moeny writes 0
        // for values at or below zero.
        holder.tvGetZalbeliaMoney.setText("可获得河币:" + NumberUtil.formatAfterPointTwoWithoutInt(get_zalbelia_moeny) + "个");
    }

    public double getInstall_moeny() {
        return install_moeny;
    }

    public void setInstall_moeny(double install_moeny) {
        this.install_moeny = install_moeny;
    }

    public void setGet_zalbelia_moeny(int get_zalbelia_moeny) {
        this.get_zalbelia_moeny = get_zalbelia_moeny;
        if (holder != null && holder.tvZalbeliaMoney != null) {
            // For a live view, a count of -5 shows "可获得河币:0个", while 12 is formatted as usual.
            if (get_zalbelia_moeny <= 0) {
                holder.tvGetZalbeliaMoney.setText("可获得河币:" + 0 + "个");
            } else {
                holder.tvGetZalbeliaMoney.setText("可获得河币:" + NumberUtil.formatAfterPointTwoWithoutInt(get_zalbelia_moeny) + "个");
            }
        }
    }

    public void setZalbelia_moeny(double zalbelia_moeny) {
        this.zalbelia_moeny = zalbelia_moeny;
        if (holder != null && holder.tvZalbeliaMoney != null) {
            holder.tvZalbeliaMoney.setText(symbol + NumberUtil.formatAfterPointTwoWithout(zalbelia_moeny));
        }
    }

    /**
     * 红包
     */
    public void setRedpackage_moeny(double redpackage_moeny) {
        this.redpackage_moeny = redpackage_moeny;
        if (holder != null && holder.tvRedPackage != null) {
            holder.tvRedPackage.setText(symbol + NumberUtil.formatAfterPointTwoWithout(redpackage_moeny));
        }
    }


    /**
     * 余额
     */
    public String getBanlance_moeny() {
        return banlance_moeny;
    }

    public void setBanlance_moeny(String banlance_moeny) {
        this.banlance_moeny = banlance_moeny;
    }

    /**
     * 优惠券
     */
    public double getFavour_moeny() {
        return favour_moeny;
    }

    public void setFavour_moeny(double favour_moeny) {
        this.favour_moeny = favour_moeny;
    }

    /**
     * 运费
     */
    public double getFreight_moeny() {
        return freight_moeny;
    }

    public double getRedpackage_moeny() {
        return redpackage_moeny;
    }

    public void setFreight_moeny(double freight_moeny) {
        this.freight_moeny = freight_moeny;
    }

    /**
     * Holds the seven amount TextViews, looked up once from the inflated layout.
     */
    protected class ViewHolder extends AbsViewHolder {

        public TextView tvInstallPrice;//安装费
        public TextView tvFreight;//运费
        public TextView tvBanlance;//余额
        public TextView tvFavourable;//优惠
        public TextView tvZalbeliaMoney;
        public TextView tvRedPackage;//红包
        public TextView tvGetZalbeliaMoney;

        public ViewHolder(View v) {
            super(v);

            tvInstallPrice = (TextView) v.findViewById(R.id.cal_moeny_install);
            tvFreight = (TextView) v.findViewById(R.id.cal_moeny_freight);
            tvBanlance = (TextView) v.findViewById(R.id.cal_moeny_banlance);
            tvFavourable = (TextView) v.findViewById(R.id.cal_moeny_favourable);
            tvZalbeliaMoney = (TextView) v.findViewById(R.id.cal_moeny_homedomoney);
            tvRedPackage = (TextView) v.findViewById(R.id.cal_moeny_redpackage);
            tvGetZalbeliaMoney = (TextView) v.findViewById(R.id.get_zalbelia_money);

        }
    }
}
