/*
 * Lists red packets and coupons in search results, showing at most five rows whatever the data
 * size. convert maps each item's redAmountType to a label and a unit, fills the texts that are
 * present, and dims a row whose status differs from the claimable text. Tapping a claimable row
 * sends a logged-out user to LoginActivity. For a logged-in user it records an ObtarenAgent event
 * and calls getRedPacket, which requests the claim and on success marks the row and its bean as
 * claimed. Each bean's clicked flag is the state shared by convert, the tap handler and the
 * request callback.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obtaren.ObtarenAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RedPacketinfoBean;
import com.zalbelia.homedoapp.business.findproject.net.request.RedPaketGetRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodTicketAdapter extends BaseQuickAdapter<RedPacketListBean.DataBean, SearchGoodTicketAdapter.SearchTicketViewHolder> {
    /**
     * Used for starting LoginActivity, reading account and login state, tracking, and building the
     * claim request.
     */
    Context context;

    public SearchGoodTicketAdapter(@Nullable List<RedPacketListBean.DataBean> data, Context context) {
        super(R.layout.item_search_goods_ticket, data);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Caps the count at five: with 8 items only the first 5 are shown; with 3, all 3 are.
        return getData().size() > 5 ? 5 : getData().size();
    }

    /**
     * One field for all rows: each convert call overwrites it, and the tap handler reads it at tap
     * time, getting whatever the latest convert set.
     */
    String ticketTypeName = "";

    /**
     * Sends the claim with the current account id, the packet id and its redAmountType; on failure
     * only the server message is shown and the row stays unchanged.
     */
    public void getRedPacket(final SearchTicketViewHolder helper, final RedPacketListBean.DataBean dataBean) {
        ///  领取红包
        RedPaketGetRequest netWorkRequest = new RedPaketGetRequest(context);
        netWorkRequest.setListener(new BaseHttpRequest.IRequestListener<RedPacketinfoBean>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                ToastUtils.showSmallCenter(errMsg);
            }

            @Override
            public void onSuccess(RedPacketinfoBean result) {
                ToastUtils.showSmallCenter("领取成功");

                helper.tv_ticket_statue.setText("已领取");
                helper.itemView.setAlpha(0.5f);
                helper.itemView.setClickable(false);
                // The bean's clicked flag is what makes later taps do nothing, since convert sets
                // a new click listener on rebind.
                dataBean.setClicked(false);
                dataBean.setRedPackedStatus("已领取");
            }
        });
        netWorkRequest.requestGetRedPacket(UserInfoConfig.getInstance(context).getAccountId() + "", dataBean.getId(), dataBean.getRedAmountType());
    }

    @Override
    protected void convert(final SearchTicketViewHolder helper, final RedPacketListBean.DataBean item) {
        // Types 1 to 6 set a label and a unit: type 1 uses 河币 as unit, types 2 and 3 have their
        // own coupon labels, and types 4 to 6 are 红包 in 元. Any other type changes neither the
        // label nor the unit text, so both keep their previous values.
        if (item.getRedAmountType() == 1) {
            ticketTypeName = "红包";
            helper.tv_money_type.setText("河币");
        } else if (item.getRedAmountType() == 2) {
            ticketTypeName = "服务券";
            helper.tv_money_type.setText("元");
        } else if (item.getRedAmountType() == 3) {
            ticketTypeName = "运费券";
            helper.tv_money_type.setText("元");
        } else if (item.getRedAmountType() == 4) {
            ticketTypeName = "红包";
            helper.tv_money_type.setText("元");
        } else if (item.getRedAmountType() == 5) {
            ticketTypeName = "红包";
            helper.tv_money_type.setText("元");
        } else if (item.getRedAmountType() == 6) {
            ticketTypeName = "红包";
            helper.tv_money_type.setText("元");
        }

        helper.tv_ticketname.setText(ticketTypeName);
        // Empty or null values skip the update rather than clearing the text.
        if (item.getRedAmount() != null && !TextUtils.isEmpty(item.getRedAmount())) {
            helper.tv_ticket_money.setText(item.getRedAmount());
        }

        // A count of 20 or less shows the remaining-count description, for example 5; above 20,
        // for example 21, the line is hidden.
        if (item.getRedPackedCount() <= 20) {
            helper.tv_ticket_leftcount.setVisibility(View.VISIBLE);
            helper.tv_ticket_leftcount.setText(item.getRedPackedCountDesc());
        } else {
            helper.tv_ticket_leftcount.setVisibility(View.GONE);
        }
        if (item.getRedPackedExplain() != null && !TextUtils.isEmpty(item.getRedPackedExplain())) {
            helper.tv_sale_money_range.setText(item.getRedPackedExplain());
        }

        if (item.getRedPackedStatus() != null && !TextUtils.isEmpty(item.getRedPackedStatus())) {
            helper.tv_ticket_statue.setText(item.getRedPackedStatus());
        }
        if (item.getRedAmountRuleDesc() != null && !TextUtils.isEmpty(item.getRedAmountRuleDesc())) {
            helper.tv_usered_range.setText(item.getRedAmountRuleDesc());
        }
        // Only a null status or the exact text 立即领取 leaves the row active; for example 已领取 sets
        // clicked false and alpha 0.5.
        if (item.getRedPackedStatus() != null && !item.getRedPackedStatus().equals("立即领取")) {///代金券已领取
            item.setClicked(false);
            helper.itemView.setAlpha(0.5f);
        } else {//代金券未领取
            item.setClicked(true);//代金券未领取才可以点击
            helper.itemView.setAlpha(1f);
        }

        // clicked is checked at tap time, so a row claimed through getRedPacket ignores later taps
        // even before it is rebound.
        helper.itemView.setOnClickListener(view -> {
            if (item.isClicked()) {
                if (!AppConfig.getInstance(context).isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // Properties are fixed except rank, the holder's layout position at tap time,
                    // plus the packet id and the label from ticketTypeName.
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("content_type", "红包");
                    properties.put("page_num", 1);
                    properties.put("is_filter", false);
                    properties.put("filter_detail", "");
                    properties.put("type", "推荐结果");
                    properties.put("btn_name", "立即领取");
                    properties.put("rank", helper.getLayoutPosition());
                    properties.put("package_id", item.getId());
                    properties.put("package_name", ticketTypeName);
                    ObtarenAgent.track(context, "search_result_click", properties);

                    getRedPacket(helper, item);
                }
            }
        });
    }

    class SearchTicketViewHolder extends BaseViewHolder {

        private TextView
                tv_ticketname,//红包的名字
                tv_ticket_leftcount,//剩余的数量
                tv_ticket_money,//使用的金额
                tv_money_type,//代金券的类型
                tv_sale_money_range,//优惠的面额范围
                tv_usered_range,//红包的使用
                tv_ticket_statue;//红包的状态

        public SearchTicketViewHolder(View view) {
            super(view);
            tv_ticketname = view.findViewById(R.id.tv_ticketname);
            tv_ticket_leftcount = view.findViewById(R.id.tv_ticket_leftcount);
            tv_ticket_money = view.findViewById(R.id.tv_ticket_money);
            tv_money_type = view.findViewById(R.id.tv_money_type);
            tv_sale_money_range = view.findViewById(R.id.tv_sale_money_range);
            tv_usered_range = view.findViewById(R.id.tv_usered_range);
            tv_ticket_statue = view.findViewById(R.id.tv_ticket_statue);
        }
    }
}
