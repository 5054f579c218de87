/*
 * Binds offer rows: an offer number, name, creation time and source type, a tag list of packages
 * that folds to three entries, and the total and sale prices. Whether a row's packages are folded
 * is read from the item's expand flag. Taps on the expand area are delivered as child clicks
 * through the adapter's listener.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.business.findproject.bean.UserOfferBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;

import java.util.ArrayList;
import java.util.List;

public class DetailedListAdapter extends BaseQuickAdapter<UserOfferBean.DataBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public DetailedListAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOfferBean.DataBean.ItemsBean item) {
        if (item == null) return;
        // The negotiated offer id is shown when present; otherwise the plain offer id is shown.
        if (TextUtils.isEmpty(item.getOfferNegotiateId())) {
            helper.setText(R.id.order_id, item.getOfferId());// 报价单号
        } else {
            helper.setText(R.id.order_id, item.getOfferNegotiateId());// 协议报价单号
        }
        helper.setText(R.id.name, item.getOfferName());// 名称
        // Only a non-empty created time is formatted into the time view.
        if (!TextUtils.isEmpty(item.getCreatedTime()))
            helper.setText(R.id.time, AdSystemTimeUtils.stampToStandaredTimeToMinite(item.getCreatedTime()));// 时间
        // Any value other than "commit_pc", including a null commitSource,
        // shows as mobile.
        if ("commit_pc".equals(item.getCommitSource())) {// 类型 PC端 移动端
            helper.setText(R.id.type, "PC");
        } else {
            helper.setText(R.id.type, "移动");
        }
        List<String> packetNames = item.getPacketNames();// 套餐
        // With five packages and the row folded, the first three are shown and the expand arrow is
        // visible. With three or fewer, all are shown and the arrow is hidden in both states. The
        // arrow image differs between unfolded and folded rows.
        if (packetNames != null && !item.getPacketNames().isEmpty()) {
            SpotWorkSystemLayout workSystemLayout = helper.getView(R.id.job_list);
            ImageView iv = helper.getView(R.id.expand_image);
            if (item.isExpand()) {// 如果是展开状态
                // The names are copied into a new list before being passed to the layout.
                List<String> list = new ArrayList<>();
                 list.addAll(item.getPacketNames());
                workSystemLayout.setLables(list, false);// 就设置全部套餐
                iv.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));
            } else {
                List<String> list = new ArrayList<>();
                if (item.getPacketNames().size() > 3) {// 超过三条时只设置前三条
                    list.add(item.getPacketNames().get(0));
                    list.add(item.getPacketNames().get(1));
                    list.add(item.getPacketNames().get(2));
                } else {
                    list.addAll(item.getPacketNames());
                }
                workSystemLayout.setLables(list, false);
                iv.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
            }
            helper.getView(R.id.job_list).setVisibility(View.VISIBLE);
            helper.getView(R.id.expand_image).setVisibility(item.getPacketNames().size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.job_list).setVisibility(View.GONE);
            helper.getView(R.id.expand_image).setVisibility(View.GONE);
        }
        // Registers expand_image_layout for the adapter's child click callback; this adapter does
        // not change the expand flag itself.
        helper.addOnClickListener(R.id.expand_image_layout);
        helper.setText(R.id.total_quotation, "¥" + item.getTotalSalePrice());// 总共报价
        String budget = item.getSalePrice();
        // Only null counts as no budget and shows "—".
        if (budget == null) {// 预算
            helper.setText(R.id.budget, "—");
        } else {
            helper.setText(R.id.budget, "¥" + budget);
        }
    }
}
