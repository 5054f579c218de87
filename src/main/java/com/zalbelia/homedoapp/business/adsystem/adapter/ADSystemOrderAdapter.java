/*
 * Binds one advertising order row with an image, a status label and colour, and the order name. It
 * shows the unit price rounded to two decimals after a ¥ sign, the quantity prefixed with X and
 * the real amount. A pay button appears only for unpaid orders without a bargain, and its clicks
 * reach the hosting screen through the base adapter's child-click listener.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderListResponse;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 广告系统-订单中心
 */
public class ADSystemOrderAdapter extends BaseQuickAdapter<AdSystemOrderListResponse.DataBean.ItemsBean, BaseViewHolder> {

    private Context context;
    public ADSystemOrderAdapter(Context mcontext, int layoutResId, List data) {
        super(layoutResId, data);
        context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemOrderListResponse.DataBean.ItemsBean item) {
        if (item == null)
            return;
        GlideLoadUtils.getInstance().glideLoad(mContext,item.getFileUrl(), (ImageView) helper.getView(R.id.image));
        // Status 1 is unpaid (its label has a leading space), 2 paid, 3 cancelled and 4 refunded,
        // with 3 and 4 sharing one colour. The checks run as 1, 2, 4, 3 but are mutually
        // exclusive, so their order has no effect. Other values leave the state view untouched.
        if (1 == item.getStatus()) {
            helper.setText(R.id.state, " 待付款");
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.NC48));
        } else if (2 == item.getStatus()) {
            helper.setText(R.id.state, "已付款");
            helper.setTextColor(R.id.state, 0xff2f7bff);
        } else if (4 == item.getStatus()) {
            helper.setText(R.id.state, "已退款");
            helper.setTextColor(R.id.state, 0xffcacaca);
        } else if (3 == item.getStatus()) {
                helper.setText(R.id.state, "已取消");
                helper.setTextColor(R.id.state, 0xffcacaca);
        }
        helper.setText(R.id.name, item.getOrdeName());
        // A null or empty price shows ¥0.00. Otherwise the string is parsed as a BigDecimal and
        // rounded half-up to two places, so "12.345" shows ¥12.35 and "5" shows ¥5.00. A
        // non-numeric string makes the constructor throw NumberFormatException.
        if(TextUtils.isEmpty(item.getPrice()))
            helper.setText(R.id.price, "" + "¥0.00");
        else
            helper.setText(R.id.price, "" +"¥"+new BigDecimal(item.getPrice()).setScale(2, RoundingMode.HALF_UP).toString());
        helper.setText(R.id.number, "X" +item.getQuantity());
        helper.setText(R.id.money, item.getRealAmount());
        // A bargain hides the button even when the order is unpaid, and any status other than 1
        // hides it too.
        if (1 == item.getStatus() && !item.isHaveBargain()) {
            helper.setVisible(R.id.to_pay, true);
        } else {
            helper.setVisible(R.id.to_pay, false);
        }
        helper.addOnClickListener(R.id.to_pay);
    }
}
