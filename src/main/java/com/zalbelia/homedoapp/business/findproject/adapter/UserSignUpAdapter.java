/*
 * Binds one work task per list row: work order id, start date, status, photo, name, commission,
 * system labels and a province·city·district address. Rows come from
 * OrderWorkBean.AppOrderWorkTaskItemV1Resp items. The adapter only displays them and forwards
 * expand and row taps to the one listener stored by setListener. The expand flag is never changed
 * here; a new value shows on the next bind.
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
import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserSignUpAdapter extends CommonRecyclerAdapter<OrderWorkBean.AppOrderWorkTaskItemV1Resp> {
    public UserSignUpAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final OrderWorkBean.AppOrderWorkTaskItemV1Resp item) {
        // A null item returns at once, so the row keeps the views of any earlier binding.
        if (item == null) {
            return;
        }
        // The work order id is numeric, so it is converted to text before display.
        holder.setText(R.id.order_id, String.valueOf(item.getOrderWorkId()));
        holder.setText(R.id.time, item.getWorkStartDateFormat());
        holder.setText(R.id.state, item.getOrderWorkStatusName());
        ImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getProjectPhoto(), imageView, R.drawable.head_touxiang_btn_normal);
        holder.setText(R.id.name, item.getProjectName());
        SpannableString spannableString = SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), StringUtils.subZeroAndDot(item.getCommissionAmount()), StringUtils.subZeroAndDot(item.getCommissionAmount()));
        // The commission amount, with trailing zeros trimmed by subZeroAndDot, is shown under the
        // total-price label.
        holder.setText(R.id.money, "总价：" + spannableString + "元");
        // A null or empty name list hides the label row and the expand icon. Otherwise the row
        // shows every name when expanded and at most three when collapsed.
        if (item.getServiceSystemNames() != null && !item.getServiceSystemNames().isEmpty()) {
            SpotWorkSystemLayout systemLayout = holder.getView(R.id.job_list);
            ImageView moreImage = holder.getView(R.id.expand_image);
            if (item.isExpand()) {
                List<String> list = new ArrayList<>();
                list.addAll(item.getServiceSystemNames());
                systemLayout.setLables(list,false);
                moreImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));//设置已展开图标
            } else {
                List<String> list = new ArrayList<>();
                // For example, four names while collapsed show the first three plus the expand
                // icon; two names show both and no icon.
                if (item.getServiceSystemNames().size() > 3) {
                    list.add(item.getServiceSystemNames().get(0));
                    list.add(item.getServiceSystemNames().get(1));
                    list.add(item.getServiceSystemNames().get(2));
                } else {
                    list.addAll(item.getServiceSystemNames());
                }
                systemLayout.setLables(list,false);
                moreImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));//设置未展开图标
            }
            holder.getView(R.id.job_list).setVisibility(View.VISIBLE);
            holder.getView(R.id.expand_image).setVisibility(item.getServiceSystemNames().size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            holder.getView(R.id.job_list).setVisibility(View.GONE);
            holder.getView(R.id.expand_image).setVisibility(View.GONE);
        }
        StringBuilder addressSb = new StringBuilder();
        // Matching province and city names appear once; otherwise the non-empty parts are joined
        // with a dot.
        if (TextUtils.equals(item.getWorkProvinceName(), item.getWorkCityName())) {
            addressSb.append(item.getWorkProvinceName());
        } else {
            if (!TextUtils.isEmpty(item.getWorkProvinceName())) {
                addressSb.append(item.getWorkProvinceName());
            }
            if (!TextUtils.isEmpty(item.getWorkProvinceName()) && !TextUtils.isEmpty(item.getWorkCityName())) {
                addressSb.append("·");
            }
            if (!TextUtils.isEmpty(item.getWorkCityName())) {
                addressSb.append(item.getWorkCityName());
            }
        }
        // The district follows a dot only when something comes before it. "A", "B", "C" give
        // "A·B·C"; "A", "A", "C" give "A·C"; an empty province and city with "C" give "C".
        if (!TextUtils.isEmpty(addressSb) && !TextUtils.isEmpty(item.getWorkDistrictName())) {
            addressSb.append("·");
        }

        if (!TextUtils.isEmpty(item.getWorkDistrictName())) {
            addressSb.append(item.getWorkDistrictName());
        }

        holder.setText(R.id.address, addressSb.toString());
        // The whole expand area reports the item. The labels change only once isExpand is updated
        // and the row is bound again.
        holder.getView(R.id.expand_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSystemExpandListener(item);
                }

            }
        });
        // A tap elsewhere on the row reports the item to onItemListener.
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
     * This stays null until setListener is called; both handlers check it, so taps before then do
     * nothing.
     */
    private IHomePageViewListener listener;

    /**
     * Only expand and row taps are reported. This adapter wires no other buttons.
     */
    public interface IHomePageViewListener {
        void onSystemExpandListener(OrderWorkBean.AppOrderWorkTaskItemV1Resp bean);
        void onItemListener(OrderWorkBean.AppOrderWorkTaskItemV1Resp bean);
    }
}
