/*
 * Binds message rows: title, creation time, a content line built from up to three text fields, and
 * an image whose drawable depends on isReadCan(). A row tap is passed to the inherited
 * itemClickListener with the item and its bind-time position.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowMessageResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.CustomImageView;

/**
 * 描述: [知家] 消息列表 adapter
 *
 */

public class KnowMessageAdapter extends CommonRecyclerAdapter<KnowMessageResult.Items> {

    public KnowMessageAdapter(Context ctx, int layoutId) {
        super(ctx, null, layoutId);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final KnowMessageResult.Items item) {
        if (item == null) {
            return;
        }

        holder.setText(R.id.title, item.getTitle());

        holder.setText(R.id.time, item.getCreatedTimeFormat());

        // Joins content, then answer, then question. The question is put in parentheses only when
        // an answer is present. For example, content "A", answer "B" and question "C" give
        // "AB(C)"; with no answer, the result is "AC".
        StringBuilder stringBuilder =  new StringBuilder();

        stringBuilder.append(item.getContent());

        if(!TextUtils.isEmpty(item.getAnswerContent())){
            stringBuilder.append(item.getAnswerContent());
        }


        if(!TextUtils.isEmpty(item.getQuestionContent())){
            if(!TextUtils.isEmpty(item.getAnswerContent())){
                stringBuilder.append("(");
                stringBuilder.append(item.getQuestionContent());
                stringBuilder.append(")");
            }else{
                stringBuilder.append(item.getQuestionContent());
            }
        }


        holder.setText(R.id.content, stringBuilder.toString());

        CustomImageView imageView = holder.getView(R.id.image);

        // Picks one of two local drawables through Glide, with default_image as the fallback
        // resource.
        if(item.isReadCan()){
            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.know_message_rectangle_on, imageView, R.drawable.default_image);
        }else{
            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.know_message_rectangle, imageView, R.drawable.default_image);
        }

        // position is the value captured at this bind.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(item,position);
                }
            }
        });

    }
}
