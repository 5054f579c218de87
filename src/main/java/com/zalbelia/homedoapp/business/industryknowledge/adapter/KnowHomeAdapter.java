/*
 * Binds question rows in a list: title with an optional marker image, author avatar and name, a
 * read/answer/status line, a follow button, and a priority-type icon. selectType decides which
 * item flag controls the marker. A fromType of "2", fixed at construction, instead highlights the
 * search keyword in the title and hides both the marker and the follow button. Row taps and follow
 * taps are forwarded to OnCallBackListener.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.view.CustomImageView;

/**
 * [知家] 列表 adapter
 *
 */

public class KnowHomeAdapter extends CommonRecyclerAdapter<KnowHomeResult.ItemList> {

    /**
     * "1" ties the marker to isCanHot(), "2" (the default) to isCanNewest(), and any other value
     * hides it.
     */
    private String selectType = "2";
    private OnCallBackListener listener;
    /**
     * Used only when fromType is "2"; starts empty.
     */
    private String keyword = "";
    private String fromType;

    public KnowHomeAdapter(Context ctx, int layoutId,String fromType) {
        super(ctx, null, layoutId);
        this.fromType = fromType;
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, int position, final KnowHomeResult.ItemList item) {
        if (item == null) {
            return;
        }

        if(TextUtils.equals("1",selectType)){
            if(item.isCanHot()){
                // The title gets ten leading spaces exactly when the marker image is made visible.
                holder.setText(R.id.title, "          "+item.getTitle());
            }else{
                holder.setText(R.id.title, item.getTitle());
            }
            holder.setViewVisibilityOrGoneStatus(R.id.image, item.isCanHot());
        }else if(TextUtils.equals("2",selectType)){
            if(item.isCanNewest()){
                holder.setText(R.id.title, "          "+item.getTitle());
            }else{
                holder.setText(R.id.title, item.getTitle());
            }
            holder.setViewVisibilityOrGoneStatus(R.id.image, item.isCanNewest());
        }else{
            holder.setText(R.id.title, item.getTitle());
            holder.setViewVisibilityOrGoneStatus(R.id.image, false);
        }

        CustomImageView imageView = holder.getView(R.id.name_image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getUserIcon(), imageView,R.drawable.head_touxiang_btn_normal);

        holder.setText(R.id.name, item.getCreatedName());
        holder.setText(R.id.reading_text, item.getReadNum()+"阅读 · "+item.getAnswerNum()+"回答 · "+item.getStatusName());

        TextView textView = holder.getView(R.id.follow);
        // Both branches set icon, text, text colour and background together, so neither state
        // carries over the other's look. The button is visible either way.
        if(item.isCanAtt()){
            textView.setCompoundDrawables(null,null,null,null);
            holder.setText(R.id.follow,"已关注");
            textView.setTextColor(Color.parseColor("#ffffffff"));
            textView.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            holder.setViewVisibilityOrGoneStatus(R.id.follow, true);
        }else{
            Drawable drawable= context.getResources().getDrawable(R.drawable.know_add);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            holder.setText(R.id.follow,"关注");
            textView.setTextColor(Color.parseColor("#ff2f7bff"));
            textView.setBackground(context.getResources().getDrawable(R.drawable.news_attention_blue_shape));
            holder.setViewVisibilityOrGoneStatus(R.id.follow, true);
        }

        ImageView imageTel = holder.getView(R.id.type_image);
        // getPriorityType() values 1 to 4 each pick an icon; any other value leaves type_image as
        // it was.
        if(item.getPriorityType() == 1){
            imageTel.setImageDrawable(context.getResources().getDrawable(R.drawable.reply_shipin));
        }else if(item.getPriorityType() == 2){
            imageTel.setImageDrawable(context.getResources().getDrawable(R.drawable.reply_yuyin));
        }else if(item.getPriorityType() == 3){
            imageTel.setImageDrawable(context.getResources().getDrawable(R.drawable.reply_image));
        }else if(item.getPriorityType() == 4){
            imageTel.setImageDrawable(context.getResources().getDrawable(R.drawable.reply_font));
        }

        // This block must run after the ones above: it replaces any padded title with the
        // keyword-highlighted title, and it hides the marker and follow button that were set
        // earlier.
        if(TextUtils.equals(fromType,"2")){
            TextView title = holder.getView(R.id.title);
            title.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"),item.getTitle(),keyword));
            holder.setViewVisibilityOrGoneStatus(R.id.image, false);
            holder.setViewVisibilityOrGoneStatus(R.id.follow, false);
        }

        // A tap anywhere on the row goes to onItemListener, and the follow button goes to
        // onFollowListener; both are ignored while the listener is null.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onItemListener(item);
                }
            }
        });
        holder.getView(R.id.follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onFollowListener(item);
                }
            }
        });

    }

    /**
     * Read on each bind, so only rows bound after the change use it.
     */
    public void setSelectType(String type){
        selectType = type;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    /**
     * 设置回调函数
     *
     * @param listener
     */
    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public static interface OnCallBackListener {

        void onItemListener(KnowHomeResult.ItemList item);
        void onFollowListener(KnowHomeResult.ItemList item);
    }
}
