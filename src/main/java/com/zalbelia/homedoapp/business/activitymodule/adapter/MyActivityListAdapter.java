/*
 * Binds each participated-activity item into a list row: title, a formatted time range, a status
 * label, the cover image and an optional ticket link. Tapping the ticket text opens
 * MyTicketDetailActivty with the item's ticket and activity ids. Tapping elsewhere in the row
 * opens ActivityDetailActivity for that activity.
 */
package com.zalbelia.homedoapp.business.activitymodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.activitymodule.activity.ActivityDetailActivity;
import com.zalbelia.homedoapp.business.activitymodule.activity.MyTicketDetailActivty;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyActivityListAdapter extends CommonRecyclerAdapter<MyAllActivityByStateBean.DataBean.MyActivityRespsBean> {
    public MyActivityListAdapter(Context context) {
        super(context);
    }

    /**
     * Formats both epoch-millisecond times as month, day, hour and minute in the default time
     * zone, joined by 至; a new formatter is built on each call.
     */
    private String getDataStr(long start, long end) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        String startStr = simpleDateFormat.format(new Date(start));
        String endStr = simpleDateFormat.format(new Date(end));
        return startStr + "至" + endStr;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, MyAllActivityByStateBean.DataBean.MyActivityRespsBean
            data) {

        holder.setText(R.id.item_title_tv, data.getTitle());
        holder.setText(R.id.item_time_tv, getDataStr(data.getStartTime(), data.getEndTime()));

        // Status 1, 2 and 3 each pick a label; any other value sets no text.
        switch (data.getActivityStatus()) {
            case 1:
                holder.setText(R.id.item_status_tv, "即将开始");
                break;
            case 2:
                holder.setText(R.id.item_status_tv, "正在进行");
                break;
            case 3:
                holder.setText(R.id.item_status_tv, "已结束");
                break;
            default:
                break;
        }
        ImageView imageView = holder.getView(R.id.item_image_iv);
        GlideLoadUtils.getInstance().glideLoad(context,data.getImageUrl(),imageView, R.drawable.default_hot_big);

        final TextView ticketTv = holder.getView(R.id.item_ticket_tv);
        // TextUtils.isEmpty is true for null or "", so rows without a ticket hide both the ticket
        // text and the item_ticket_v view.
        if (TextUtils.isEmpty(data.getTicketsId())) {
            holder.setViewVisibilityOrGoneStatus(R.id.item_ticket_tv, false);
            holder.setViewVisibilityOrGoneStatus(R.id.item_ticket_v, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.item_ticket_tv, true);
            holder.setViewVisibilityOrGoneStatus(R.id.item_ticket_v, true);
            // The text always states a single ticket.
            holder.setText(R.id.item_ticket_tv, "您有1张票券,点击查看");
            // The listener is set on each bind, so a reused row opens the current item's ticket
            // with the same extra keys that toMyTicketDetailActivty uses.
            ticketTv.setOnClickListener(v -> {
                Intent intent = new Intent(context, MyTicketDetailActivty.class);
                intent.putExtra(MyTicketDetailActivty.TICKETID, data.getTicketsId());
                intent.putExtra(MyTicketDetailActivty.ACTIVITYID, data.getActivityId());
                context.startActivity(intent);

            });
        }
        // A tap anywhere on the row opens the activity detail by activity id.
        holder.getItemView().setOnClickListener(v -> {
            ActivityDetailActivity.toActivityDetail(context, data.getActivityId());
        });


    }
}
