/*
 * Fills each row of a contacted-jobs list from one posting: poster icon, job name, salary, account
 * type with poster name, site and creation time, one type tag, and a delete tag driven by the mark
 * field. Row taps pass the posting to the base class's itemClickListener if it is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactWorkBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class UserContactWorkAdapter extends CommonRecyclerAdapter<UserContactWorkBean.ItemList> {

    public UserContactWorkAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final UserContactWorkBean.ItemList item) {
        // Only text_one is re-shown below, so the other two tags stay hidden for every row.
        holder.setViewVisibilityOrGoneStatus(R.id.text_one, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_two, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_three, false);

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getUserIcon(), imageView,R.drawable.default_image);

        holder.setText(R.id.name, item.getJobName());
        holder.setText(R.id.money, "薪资报酬：" + item.getSalaryPackage());
        // The account type is bracketed before the name, e.g. X and Y give [X] Y; a null value
        // prints as null.
        holder.setText(R.id.company, "[" + item.getAccountType() + "] " + item.getName());
        holder.setText(R.id.address, (item.getJobSiteName() + "   " + item.getCreatedTime()));
        holder.setText(R.id.text_one, item.getType());
        holder.setViewVisibilityOrGoneStatus(R.id.text_one, true);

        // Mark 1 hides the delete tag and 0 shows it; any other value, null included, leaves the
        // tag as it was.
        if(TextUtils.equals(item.getMark(),"1")){
            holder.setViewVisibilityOrGoneStatus(R.id.delete_tag, false);
        } else if(TextUtils.equals(item.getMark(),"0")){
            holder.setViewVisibilityOrGoneStatus(R.id.delete_tag, true);
        }
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }

            }
        });

    }
}
