/*
 * Binds reward task rows: an image, three titles and a status tag whose text colour and background
 * follow a numeric status. The item type chooses the placeholder for the image. Only taps on the
 * status tag are reported, with the item and its position, to itemClickListener. That listener is
 * not declared in this class.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.UserTaskListBean;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class UserTaskListAdapter extends CommonRecyclerAdapter<UserTaskListBean> {
    public UserTaskListAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, UserTaskListBean item) {
        if (item == null) {
            return;
        }
        // Item types 0, 1 and 2 each load the image with their own placeholder drawable; any other
        // type skips the image load.
        if (item.getItemType() == 0) {
            GlideLoadUtils.getInstance().glideLoad(context, item.getImage(), (ImageView) holder.getView(R.id.image), R.drawable.login_hedou);
        } else if (item.getItemType() == 1) {
            GlideLoadUtils.getInstance().glideLoad(context, item.getImage(), (ImageView) holder.getView(R.id.image), R.drawable.renzheng_hedou);
        } else if (item.getItemType() == 2) {
            GlideLoadUtils.getInstance().glideLoad(context, item.getImage(), (ImageView) holder.getView(R.id.image), R.drawable.tuijian_hedou);
        }

        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.sub_title, item.getSubTitle());
        holder.setText(R.id.task_title, item.getTaskTitle());
        holder.setText(R.id.status_text, item.getStatusText());

        // Statuses 1, 2 and 3 each set a text colour and a background shape on the tag; other
        // values change neither.
        TextView textView = holder.getView(R.id.status_text);
        if (item.getStatus() == 1) {
            textView.setTextColor(Color.parseColor("#ff2f7bff"));
            textView.setBackground(context.getResources().getDrawable(R.drawable.find_project_user_blue_shape));
        } else if (item.getStatus() == 2) {
            textView.setTextColor(Color.parseColor("#E52B2B"));
            textView.setBackground(context.getResources().getDrawable(R.drawable.find_project_user_yellow_shape));
        } else if (item.getStatus() == 3) {
            textView.setTextColor(Color.parseColor("#888888"));
            textView.setBackground(context.getResources().getDrawable(R.drawable.find_project_user_white_shape));
        }
        // The tag reports both the item and the position it was bound at, receiving the click
        // through the banRecycleClick callback of BanRecycleDealInterface.
        holder.getView(R.id.status_text).setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item,position);
                }
            }
        });
    }
}
