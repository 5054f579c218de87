/*
 * Fills each row of a followed-jobs list from one posting: poster icon, job name, salary,
 * bracketed account type with poster name, site and creation time, and one type tag. Tapping a row
 * passes the posting to the base class's itemClickListener if it is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPostBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 我的关注职位列表的adapter
 */

public class UserFollowPostAdapter extends CommonRecyclerAdapter<UserFollowPostBean.ItemList> {
    public UserFollowPostAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final UserFollowPostBean.ItemList item) {
        // text_two and text_three are hidden here and not re-shown, so each row shows at most the
        // one type tag.
        holder.setViewVisibilityOrGoneStatus(R.id.text_one, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_two, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_three, false);

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getUserIcon(), imageView, R.drawable.default_image);

        holder.setText(R.id.name, item.getJobName());
        holder.setText(R.id.money, "薪资报酬：" + item.getSalaryPackage());
        // For example, account type X and name Y give [X] Y.
        holder.setText(R.id.company, "[" + item.getAccountType() + "] " + item.getName());
        holder.setText(R.id.address, (item.getJobSiteName() + "   " + item.getCreatedTime()));
        holder.setText(R.id.text_one, item.getType());
        holder.setViewVisibilityOrGoneStatus(R.id.text_one, true);



        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, so taps are ignored until one is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }

            }
        });

    }
}
