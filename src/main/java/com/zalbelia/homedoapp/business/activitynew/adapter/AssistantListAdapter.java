/*
 * Binds assistant activity list rows: thumbnail, title, city, date, status and type label, with
 * the check-ticket button styled by status. Tapping a row hands its item to itemClickListener.
 * Tapping check-ticket on a running activity passes the row position to the host through
 * IRquestPermission, while a not-started or ended activity only shows a toast keyed by its
 * activity id. The host registers that callback with setiRquestPermission and handles the
 * permission itself.
 */
package com.zalbelia.homedoapp.business.activitynew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityAssistantResponse;
import com.zalbelia.homedoapp.business.activitynew.view.ToastNoRepeatUtil;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description:助手端--- 活动列表适配器
 */

public class AssistantListAdapter extends CommonRecyclerAdapter<ActivityAssistantResponse.DataBean.ItemsBean> {

    /**
     * Set through setiRquestPermission; it must be non-null before a check-ticket tap on a status
     * "1" row, since bindItem calls it without a check.
     */
    public IRquestPermission iRquestPermission; //请求权限的回调

    public AssistantListAdapter(Context context) {
        super(context);
    }


    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final ActivityAssistantResponse.DataBean.ItemsBean data) {
        TextView checkTicketTv = (TextView) holder.getView(R.id.item_confirm_ticket_tv);
        // Listeners are set anew on each bind, so they capture this bind's position and data
        // rather than those of a recycled row.
        checkTicketTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(data.getActivityStatic())) {
                if (data.getActivityStatic().equals("1")) {//活动进行中
                    iRquestPermission.onRequest(position);
                }
                if (data.getActivityStatic().equals("0")) {//活动未开始
                    ToastNoRepeatUtil.getInstance().show("活动尚未开始", data.getActivityId());
                }
                if (data.getActivityStatic().equals("2")) {//活动已结束
                    ToastNoRepeatUtil.getInstance().show("活动已结束", data.getActivityId());
                }
            }
        });
        holder.getItemView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(data);
            }
        });
        CustomImageView imageView = (CustomImageView) holder.getView(R.id.item_image_iv);
        List<ActivityAssistantResponse.DataBean.ItemsBean.ActivityFileListBean> activityFileList = data.getActivityFileList();
        if (activityFileList != null && activityFileList.size() > 0) {
            // Only the first file is used as the thumbnail. The default drawable is shown while
            // loading and on a failed load, and is set directly when the list is null or empty.
            String thumbnailUrl = activityFileList.get(0).getFileUrl();
            Glide.with(context).load(thumbnailUrl).apply(new RequestOptions().placeholder(R.drawable.default_hot_big).error(R.drawable.default_hot_big)).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.default_hot_big);
        }
        holder.setText(R.id.item_title_tv, data.getTitle());
        // City and date are written only when present; otherwise the view is not touched.
        if (!TextUtils.isEmpty(data.getCityName())) {
            holder.setText(R.id.item_address_tv, data.getCityName());
        }
        if (!TextUtils.isEmpty(data.getExhibitionTime())) {
            // exhibitionTime is a millisecond timestamp string, shown as month and day only.
            long l = Long.parseLong(data.getExhibitionTime());
            Date date = new Date(l);
            holder.setText(R.id.item_time_tv, new SimpleDateFormat("MM-dd").format(date));
        }
        TextView statusTv = (TextView) holder.getView(R.id.item_status_tv);
        // Only "1" uses the active button background; "0" and "2" share the unchecked background
        // and grey text, and any other status sets neither.
        if (!TextUtils.isEmpty(data.getActivityStatic())) {
            switch (data.getActivityStatic()) {
                case "1"://进行中
                    statusTv.setTextColor(Color.parseColor("#FF2F7BFF"));
                    statusTv.setText("进行中");
                    checkTicketTv.setBackgroundResource(R.drawable.acitivity_assistant_list_item_shape_bg);
                    break;
                case "0"://未开始
                    statusTv.setTextColor(Color.parseColor("#999999"));
                    statusTv.setText("未开始");
                    checkTicketTv.setBackgroundResource(R.drawable.acitivity_assistant_list_item_shape_uncheck_bg);
                    break;
                case "2"://已结束
                    statusTv.setTextColor(Color.parseColor("#999999"));
                    statusTv.setText("活动结束");
                    checkTicketTv.setBackgroundResource(R.drawable.acitivity_assistant_list_item_shape_uncheck_bg);
                    break;
            }
        }
        // Hides item_v on the last row only: with 5 items, position 4 hides it and positions 0–3
        // show it.
        if (position == getItemCount() - 1) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.item_v, false);
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.item_v, true);
        }
        // Type ids "1", "2" and "3" show a label; any other id, or an empty one, hides it.
        if (!TextUtils.isEmpty(data.getTypeId())) {
            switch (data.getTypeId()) {
                case "1":
                    holder.setViewVisibilityOrInvisibleStatus(R.id.item_label_tv, true);
                    holder.setText(R.id.item_label_tv, "论坛");
                    break;
                case "2":
                    holder.setViewVisibilityOrInvisibleStatus(R.id.item_label_tv, true);
                    holder.setText(R.id.item_label_tv, "培训");
                    break;
                case "3":
                    holder.setViewVisibilityOrInvisibleStatus(R.id.item_label_tv, true);
                    holder.setText(R.id.item_label_tv, "生态");
                    break;
                default:
                    holder.setViewVisibilityOrInvisibleStatus(R.id.item_label_tv, false);
                    break;
            }
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.item_label_tv, false);
        }
    }

    public void setiRquestPermission(IRquestPermission iRquestPermission) {
        this.iRquestPermission = iRquestPermission;
    }

    /**
     * Receives the adapter position of the tapped row, not the item, so the host must map it to
     * its item.
     */
    public interface IRquestPermission {
        void onRequest(int position);
    }
}
