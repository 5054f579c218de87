/*
 * Binds a user's own news entries to recycler rows, with two layouts picked by the type string set
 * through setType. For type "1" the row shows a status line driven by the entry's status code and,
 * for status 3, a summary of read, comment and like counts. For type "0" it shows an edited-at
 * time instead. Edit, delete and whole-row clicks go to a CallBackListener together with the
 * current type, so one listener can tell which list the tap came from.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.news.bean.MyNewsBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;

public class MyNewsAdapter extends CommonRecyclerAdapter<MyNewsBean.DataBean> {

    /**
     * Compared with "1" and "0" on each bind. Any other value, null included, sets no text or
     * visibility and only attaches the click handlers.
     */
    private String type;
    public MyNewsAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, int position, final MyNewsBean.DataBean item) {
        if (item == null){
            return;
        }
        // Each status branch sets all four visibilities itself because a recycled holder keeps
        // whatever the previous row left. A status outside 0 to 3 only updates the title.
        if (TextUtils.equals(type,"1")){
            holder.setText(R.id.title, TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
            StringBuilder builder = new StringBuilder();
            // Statuses 0 and 1 share the in-review label, dated by last modified time; status 3 is
            // dated by post time instead.
            if (item.getStatus() == 0 || item.getStatus() ==1){
                holder.setText(R.id.release_text,builder.append("审核中").append("  ").append(DateTools.dealDataComment(item.getLastModifiedTime(), "MM-dd")) .toString());
                holder.setViewVisibilityOrGoneStatus(R.id.release_text,true);
                holder.setViewVisibilityOrGoneStatus(R.id.edit_text,false);
                holder.setViewVisibilityOrGoneStatus(R.id.edit,false);
                holder.setViewVisibilityOrGoneStatus(R.id.delete,false);
            }else if (item.getStatus() == 3){
                holder.setText(R.id.release_text,builder.append("已发布").append("  ").append(DateTools.dealDataComment(item.getPostTime(), "MM-dd")) .toString());
                StringBuilder builder1 = new StringBuilder();
                // Each part is added only when its count string is non-empty, and " · " goes in
                // only after a part already present. Read "12", comment empty and like "3" give
                // "12阅读 · 3点赞"; all three empty give an empty line.
                if (!TextUtils.isEmpty(item.getReadNum())){
                    builder1.append(item.getReadNum());
                    builder1.append("阅读");
                }
                if (!TextUtils.isEmpty(item.getCommentNum())){
                    if (!TextUtils.isEmpty(builder1)){
                        builder1.append(" · ");
                    }
                    builder1.append(item.getCommentNum());
                    builder1.append("评论");
                }
                if (!TextUtils.isEmpty(item.getLiked())){
                    if (!TextUtils.isEmpty(builder1)){
                        builder1.append(" · ");
                    }
                    builder1.append(item.getLiked());
                    builder1.append("点赞");
                }
                holder.setText(R.id.edit_text,builder1.toString());
                holder.setViewVisibilityOrGoneStatus(R.id.release_text,true);
                holder.setViewVisibilityOrGoneStatus(R.id.edit_text,true);
                holder.setViewVisibilityOrGoneStatus(R.id.edit,true);
                holder.setViewVisibilityOrGoneStatus(R.id.delete,true);
            }else if (item.getStatus() == 2){
                // The rejection notice goes in edit_text, because release_text is hidden for this
                // status.
                holder.setText(R.id.edit_text,builder.append("审核不通过").append("  ").append(DateTools.dealDataComment(item.getLastModifiedTime(), "MM-dd")) .toString());
                holder.setViewVisibilityOrGoneStatus(R.id.release_text,false);
                holder.setViewVisibilityOrGoneStatus(R.id.edit_text,true);
                holder.setViewVisibilityOrGoneStatus(R.id.edit,true);
                holder.setViewVisibilityOrGoneStatus(R.id.delete,true);
            }
        }else if (TextUtils.equals(type,"0")){
            // A missing title shows a placeholder text here, where type "1" shows a blank.
            holder.setText(R.id.title, TextUtils.isEmpty(item.getTitle())?"暂无标题":item.getTitle());
            holder.setText(R.id.edit_text,"编辑于 "+DateTools.dealDataComment(item.getLastModifiedTime(), "MM-dd HH:mm"));
            holder.setViewVisibilityOrGoneStatus(R.id.release_text,false);
            holder.setViewVisibilityOrGoneStatus(R.id.edit_text,true);
            holder.setViewVisibilityOrGoneStatus(R.id.edit,true);
            holder.setViewVisibilityOrGoneStatus(R.id.delete,true);
        }
        // The handlers read the type field when clicked, not when bound, so calling setType
        // without rebinding changes what the listener receives.
        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onEditListener(item,type);
                }
            }
        });
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onDeleteListener(item,type);
                }
            }
        });
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemListener(item,type);
                }
            }
        });

    }

    public void setType(String type) {
        this.type = type;
    }

    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback gets the bound item and the adapter's type at click time.
     */
    public interface CallBackListener{
        void onEditListener(MyNewsBean.DataBean mode, String  type);
        void onDeleteListener(MyNewsBean.DataBean mode,String  type);
        void onItemListener(MyNewsBean.DataBean mode,String  type);
    }


}
