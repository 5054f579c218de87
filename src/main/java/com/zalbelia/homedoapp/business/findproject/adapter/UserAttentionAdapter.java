/*
 * Binds work-task orders into list rows showing the order id, start date, status name, project
 * photo and name, total amount, service system labels, and a province, city and district line.
 * Label collapsing follows the item's isExpand flag, which the adapter only reads. Taps on
 * expand_image_layout and on the row go out through IHomePageViewListener, so the host can change
 * the flag or open the task and then rebind.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAttentionAdapter extends CommonRecyclerAdapter<WorkTaskBean.AppOrderWorkTaskItemV1Resp> {
    /**
     * Set through setListener and read at click time, so it may stay null until a click happens.
     */
    private IHomePageViewListener listener;

    public UserAttentionAdapter(Context context , int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final WorkTaskBean.AppOrderWorkTaskItemV1Resp item) {
        if (item == null)
            return;

        // The numeric task id is turned into text with String.valueOf before it is shown.
        holder.setText(R.id.order_id, String.valueOf(item.getOrderWorkTaskId()));
        holder.setText(R.id.time, item.getWorkStartDateFormat());
        holder.setText(R.id.state, item.getTaskStatusName());
        ImageView iv = (ImageView) holder.getView(R.id.image);
        // head_touxiang_btn_normal is the fallback drawable for the project photo.
        GlideLoadUtils.getInstance().glideLoad(context, item.getProjectPhoto(), iv, R.drawable.head_touxiang_btn_normal);
        holder.setText(R.id.name, item.getProjectName());
        // The total text is the value from StringUtils.subZeroAndDot, placed between the total
        // label and the currency suffix.
        holder.setText(R.id.money, "总价：" + SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), StringUtils.subZeroAndDot(item.getCommissionAmount()), StringUtils.subZeroAndDot(item.getCommissionAmount())) + "元");
        // Each branch sets visibility explicitly, since reused rows would otherwise keep a
        // previous task's labels and icon.
        if (item.getServiceSystemNames() != null && !item.getServiceSystemNames().isEmpty()) {
            SpotWorkSystemLayout sw = (SpotWorkSystemLayout) holder.getView(R.id.job_list);
            ImageView image = (ImageView) holder.getView(R.id.expand_image);
            if (item.isExpand()) {
                List<String> strings = new ArrayList<>();
                strings.addAll(item.getServiceSystemNames());
                sw.setLables(strings,false);
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));
            }else {
                List<String> strings = new ArrayList<>();
                // When collapsed, more than three names keeps only indices 0 to 2, so four names
                // show three. Three or fewer names are all shown.
                if (item.getServiceSystemNames().size() > 3){
                    strings.add(item.getServiceSystemNames().get(0));
                    strings.add(item.getServiceSystemNames().get(1));
                    strings.add(item.getServiceSystemNames().get(2));
                }else {
                    strings.addAll(item.getServiceSystemNames());
                }
                sw.setLables(strings,false);
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
            }
            holder.getView(R.id.job_list).setVisibility(View.VISIBLE);
            // The expand icon is needed only when something is hidden, which means four or more
            // names.
            holder.getView(R.id.expand_image).setVisibility(item.getServiceSystemNames().size() > 3?View.VISIBLE:View.GONE);
        } else {
            holder.getView(R.id.job_list).setVisibility(View.GONE);
            holder.getView(R.id.expand_image).setVisibility(View.GONE);
        }

        //省市同名时只显示一次
        StringBuilder address = new StringBuilder();
        if (TextUtils.equals(item.getWorkProvinceName(),item.getWorkCityName())){
            address.append(item.getWorkProvinceName());
        }else {
            // When province and city differ, each non-empty part is appended, with a dot only if
            // both exist.
            if (!TextUtils.isEmpty(item.getWorkProvinceName())){
                address.append(item.getWorkProvinceName());
            }
            if (!TextUtils.isEmpty(item.getWorkProvinceName())&& !TextUtils.isEmpty(item.getWorkCityName())){
                address.append("·");
            }
            if (!TextUtils.isEmpty(item.getWorkCityName())){
                address.append(item.getWorkCityName());
            }
        }
        // The district is joined with a dot only if something comes before it. Province "P", city
        // "C" and district "D" give "P·C·D". Province and city both "X" with district "D" give
        // "X·D". A district alone gives "D".
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(item.getWorkDistrictName())){
            address.append("·");
        }
        if (!TextUtils.isEmpty(item.getWorkDistrictName())){
            address.append(item.getWorkDistrictName());
        }
        holder.setText(R.id.address, address.toString());

        holder.getView(R.id.expand_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks receive the item captured at bind time; no position is passed.
                if (listener != null){
                    listener.onSystemExpandListener(item);
                }
            }
        });

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemListener(item);
                }
            }
        });

    }

    /**
     * Implemented by the host screen. Both methods receive the bound item rather than its
     * position.
     */
    public interface IHomePageViewListener{
        //技能树展开
        void onSystemExpandListener(WorkTaskBean.AppOrderWorkTaskItemV1Resp item);
        // item点击
        void onItemListener(WorkTaskBean.AppOrderWorkTaskItemV1Resp data);
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }
}
