/*
 * Fills each row of a followed-talent list from one candidate entry: photo, a name line joined
 * from up to four optional fields, up to three comma-split tags, expected job, salary, place and
 * update time. Row taps pass the entry to the base class's itemClickListener when it is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPersonnelBean;

/**
 * 我的关注人才列表的adapter
 */

public class UserFollowPersonnelAdapter extends CommonRecyclerAdapter<UserFollowPersonnelBean.ItemList> {

    public UserFollowPersonnelAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final UserFollowPersonnelBean.ItemList item) {
        // All three tags are reset first, so a row bound earlier with more properties does not
        // keep stale tags; the loop below re-shows only those present.
        holder.setViewVisibilityOrGoneStatus(R.id.text_one, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_two, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_three, false);
        holder.setGlideImageUrl(R.id.image,item.getUserPhoto(),context);

        StringBuilder stringBuilder = new StringBuilder();

        if(!TextUtils.isEmpty(item.getName())){
            stringBuilder.append(item.getName());
        }

        // A field after the first gets a | prefix only when the builder already holds text, e.g.
        // name A, empty age, 3年, 本科 gives A | 3年 | 本科.
        if(!TextUtils.isEmpty(item.getAge())){

            if(!TextUtils.isEmpty(stringBuilder)){
                stringBuilder.append(" | ");
                stringBuilder.append(item.getAge());
            } else{
                stringBuilder.append(item.getAge());
            }
        }

        if(!TextUtils.isEmpty(item.getWorkingSeniority())){

            if(!TextUtils.isEmpty(stringBuilder)){
                stringBuilder.append(" | ");
                stringBuilder.append(item.getWorkingSeniority());
            } else{
                stringBuilder.append(item.getWorkingSeniority());
            }
        }

        if(!TextUtils.isEmpty(item.getEducation())){

            if(!TextUtils.isEmpty(stringBuilder)){
                stringBuilder.append(" | ");
                stringBuilder.append(item.getEducation());
            } else{
                stringBuilder.append(item.getEducation());
            }
        }

        // If all four fields are empty, the name view is not set and keeps its earlier text.
        if(!TextUtils.isEmpty(stringBuilder)){
            holder.setText(R.id.name,stringBuilder.toString());
        }


        if(!TextUtils.isEmpty(item.getJobProperty())){
            // split drops trailing empty parts, so a,b, yields two tags, while a leading comma
            // yields an empty first tag.
            String[] jobPropertys = item.getJobProperty().split(",");
            for(int i = 0; i < jobPropertys.length; i++){
                if(i == 0){
                    holder.setText(R.id.text_one,jobPropertys[i]);
                    holder.setViewVisibilityOrGoneStatus(R.id.text_one,true);
                } else if(i == 1){
                    holder.setText(R.id.text_two,jobPropertys[i]);
                    holder.setViewVisibilityOrGoneStatus(R.id.text_two,true);
                }else{
                    holder.setText(R.id.text_three,jobPropertys[i]);
                    holder.setViewVisibilityOrGoneStatus(R.id.text_three,true);
                }
            }
        }


        holder.setText(R.id.money,"求职：" + item.getExpectJob());
        holder.setText(R.id.company,"薪资报酬：" + item.getSalaryPackage());
        holder.setText(R.id.address,(item.getSiteName() + item.getAreaName()  + "   " + item.getLastModifiedTime()));

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener lives in the base class and may be null, so taps are ignored until
                // it is set.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(item);
                }

            }
        });

    }
}
