/*
 * Binds one paid order per list row: order id, creation time, status, project photo, name, total
 * payment, address, a row of system labels and an evaluate button. bindItem fills each row from a
 * WyOrdersBean.AppWyOrdersPageResp item and forwards every tap to the one IHomePageViewListener
 * stored by setListener. The handlers read that field at tap time, so it can be set before or
 * after rows are bound. The adapter never changes an item's expand flag itself; the label row
 * changes only when isExpand differs at the next bind.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrdersBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserNeedOrderAdapter extends CommonRecyclerAdapter<WyOrdersBean.AppWyOrdersPageResp> {
    public UserNeedOrderAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final WyOrdersBean.AppWyOrdersPageResp item) {
        // A null item returns at once, so the row's views keep whatever an earlier binding put in
        // them.
        if (item == null) {
            return;
        }
        holder.setText(R.id.order_id, item.getId());
        holder.setText(R.id.time, item.getCreatedTime());
        holder.setText(R.id.state, item.getOrderStatusName());
        ImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getProjectPhoto(), imageView, R.drawable.head_touxiang_btn_normal);
        holder.setText(R.id.name, item.getProjectName());
        SpannableString spannableString = SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), StringUtils.subZeroAndDot(item.getPaymentAmount()), StringUtils.subZeroAndDot(item.getPaymentAmount()));

        holder.setText(R.id.money, "总价：" + spannableString + "元");
        // A null or empty systems string hides both the label row and the expand icon.
        if (TextUtils.isEmpty(item.getSystems())) {
            holder.getView(R.id.job_list).setVisibility(View.GONE);
            holder.getView(R.id.expand_image).setVisibility(View.GONE);
        } else {
            // systems holds comma-separated labels; for example "a,b,c,d" gives four labels.
            List<String> labels = Arrays.asList(item.getSystems().split(","));
            SpotWorkSystemLayout systemLayout = holder.getView(R.id.job_list);
            ImageView moreImage = holder.getView(R.id.expand_image);
            if (item.isExpand()) {
                List<String> list = new ArrayList<>();
                list.addAll(labels);
                systemLayout.setLables(list,false);
                moreImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));//设置已展开图标
            } else {
                // A collapsed row shows at most the first three labels: "a,b,c,d" shows a, b and
                // c, while "a,b" shows both.
                List<String> list = new ArrayList<>();
                if (labels.size() > 3) {
                    list.add(labels.get(0));
                    list.add(labels.get(1));
                    list.add(labels.get(2));
                } else {
                    list.addAll(labels);
                }
                systemLayout.setLables(list,false);
                moreImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));//设置未展开图标
            }
            holder.getView(R.id.job_list).setVisibility(View.VISIBLE);
            // The expand icon shows only with more than three labels, since with three or fewer
            // the collapsed and expanded rows hold the same labels.
            holder.getView(R.id.expand_image).setVisibility(labels.size() > 3 ? View.VISIBLE : View.GONE);
        }

        StringBuilder addressSb = new StringBuilder();

        // Matching province and city names are shown once instead of twice, so "X" and "X" give
        // "X".
        if (TextUtils.equals(item.getProvince(), item.getCity())) {
            addressSb.append(item.getProvince());
        } else {
            if (!TextUtils.isEmpty(item.getProvince())) {
                addressSb.append(item.getProvince());
            }
            // The dot goes in only when both parts are present: province "A" and city "B" give
            // "A·B", while an empty province and city "B" give "B".
            if (!TextUtils.isEmpty(item.getProvince()) && !TextUtils.isEmpty(item.getCity())) {
                addressSb.append("·");
            }
            if (!TextUtils.isEmpty(item.getCity())) {
                addressSb.append(item.getCity());
            }
        }

        holder.setText(R.id.address, addressSb.toString());
        // The evaluate button shows only for order status 30. Its label switches between viewing
        // and writing an evaluation according to isAppraise. Every other status hides it.
        if (item.getOrderStatus() == 30) {
            holder.setText(R.id.evaluate_btn, item.isAppraise() ? "查看评价" : "进行评价");
            holder.setViewVisibilityOrGoneStatus(R.id.evaluate_btn, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.evaluate_btn, false);
        }

        // The whole expand area, not just the icon, reports the item. The row changes only if the
        // listener updates isExpand and the row is bound again.
        holder.getView(R.id.expand_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSystemExpandListener(item);
                }

            }
        });
        // The click arrives through banRecycleClick of BanRecycleDealInterface. Only the item is
        // passed, so the listener must check isAppraise itself to choose between viewing and
        // writing an evaluation.
        holder.getView(R.id.evaluate_btn).setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if (listener != null) {
                    listener.onEvaluateItemListener(item);
                }
            }
        });
        // A tap anywhere else on the row reports the item to onItemListener.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemListener(item);
                }
            }
        });
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * This stays null until setListener is called, and every handler checks it, so taps before
     * then do nothing.
     */
    private IHomePageViewListener listener;

    /**
     * Each callback receives the bound item, not its position in the list.
     */
    public interface IHomePageViewListener {

        void onItemListener(WyOrdersBean.AppWyOrdersPageResp bean);

        void onEvaluateItemListener(WyOrdersBean.AppWyOrdersPageResp bean);

        void onSystemExpandListener(WyOrdersBean.AppWyOrdersPageResp bean);
    }
}
