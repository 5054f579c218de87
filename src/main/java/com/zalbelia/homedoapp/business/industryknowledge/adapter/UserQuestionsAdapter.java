/*
 * Binds a user's question rows: title, author avatar and name, and a second line whose content
 * depends on selectType. A row tap is passed to the inherited itemClickListener with the item
 * only.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UserQuestionsItemResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.CustomImageView;

/**
 * [知家] 用户提问列表 adapter
 *
 */

public class UserQuestionsAdapter extends CommonRecyclerAdapter<UserQuestionsItemResult.Items> {

    /**
     * "3" switches rows to the draft layout; any other value, including the default "1", shows
     * statistics.
     */
    private String selectType = "1";

    public UserQuestionsAdapter(Context ctx, int layoutId) {
        super(ctx, null, layoutId);
    }

    public void setSelectType(String selectType){
        this.selectType = selectType;
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, int position, final UserQuestionsItemResult.Items item) {
        if(item == null){
            return;
        }
        holder.setText(R.id.title, item.getTitle());

        CustomImageView imageView = holder.getView(R.id.name_image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getUserIcon(), imageView,R.drawable.head_touxiang_btn_normal);

        holder.setText(R.id.name,item.getCreatedName());

        // Type "3" shows getDraftType() with a visible last-modified time. Other types show "read
        // · answers · status" and clear and hide the time.
        if(TextUtils.equals(selectType,"3")){
            holder.setText(R.id.reading_text,item.getDraftType());
            holder.setText(R.id.time,item.getLastModifiedTimeFormat());
            holder.setViewVisibilityOrGoneStatus(R.id.time,true);
        }else{
            holder.setText(R.id.reading_text,item.getReadNum()+"阅读 · "+item.getAnswerNum()+"回答 · "+item.getStatusName());
            holder.setText(R.id.time,"");
            holder.setViewVisibilityOrGoneStatus(R.id.time,false);
        }

        // Unlike KnowMessageAdapter, only the item is passed, with no position.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }
}
