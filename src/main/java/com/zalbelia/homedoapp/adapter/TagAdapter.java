/*
 * Binds a list of TagList items to rows built from the tag_list_item layout, each row being a
 * single TextView cached by the inner view holder. convert picks one of two text-colour and
 * background styles from the tag's type, then shows the tag value. A null or empty value is shown
 * as an empty string.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.TagList;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<TagList,TagAdapter.tagViewHolder> {
    /**
     * Used only to fetch the row background drawables in convert.
     */
    Context context;
    public TagAdapter(@Nullable List<TagList> data, Context context) {
        super(R.layout.tag_list_item,data);
        this.context = context;
    }
    @Override
    protected void convert(tagViewHolder helper, TagList item) {
        TextView mTextView = helper.text;
        // Types 1 and 8 get white text on the main_tag_list_white_shape drawable; any other type,
        // for example 3, gets #2F7BFF text on mian_tag_list_green_shape.
        if (item.getType() == 1 || item.getType() == 8){
            mTextView.setTextColor(Color.parseColor("#FFFFFF"));
            mTextView.setBackground(context.getResources().getDrawable(R.drawable.main_tag_list_white_shape));
        }else {
            mTextView.setTextColor(Color.parseColor("#2F7BFF"));
            mTextView.setBackground(context.getResources().getDrawable(R.drawable.mian_tag_list_green_shape));
        }
        mTextView.setText(TextUtils.isEmpty(item.getTagValue())?"":item.getTagValue());
    }
    /**
     * Looks up flow_text once per row view, so convert reuses the stored TextView instead of
     * searching again.
     */
    class tagViewHolder extends BaseViewHolder{
       private TextView text;
        public tagViewHolder(View view) {
            super(view);
            text = itemView.findViewById(R.id.flow_text);
        }
    }
}
