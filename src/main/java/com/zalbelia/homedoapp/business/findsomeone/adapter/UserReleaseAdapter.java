/*
 * Binds the user's own posts and switches each row between a deleted state and a published state
 * by its mark text. Row, edit and delete taps go to one IHomePageViewListener. The listener is
 * held in a field set through setListener, and until it is set every tap is ignored. Each callback
 * receives the bound entry rather than its position.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.ReleasePostBean;

/**
 * 我发布的的adapter
 */

public class UserReleaseAdapter extends CommonRecyclerAdapter<ReleasePostBean.ItemList> {

    /**
     * Single receiver for all three callbacks; it stays null until setListener is called.
     */
    private IHomePageViewListener listener;

    public UserReleaseAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final ReleasePostBean.ItemList item) {

        // A null entry returns before any view is touched.
        if(item == null){
            return;
        }

        holder.setViewVisibilityOrGoneStatus(R.id.text_one, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_two, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_three, false);

        // A deleted post relabels the action button to restore, and hides and clears edit. A
        // published one shows edit and labels the button delete. Any other mark changes none of
        // these views.
        if(TextUtils.equals(item.getMark(),"已删除")){
            holder.setText(R.id.deleted,"恢复");
            holder.setText(R.id.status,"已删除");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit,false);
            holder.setText(R.id.edit,"");
        } else if(TextUtils.equals(item.getMark(),"已发布")){
            holder.setText(R.id.deleted,"删除");
            holder.setText(R.id.status,"已发布");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit,true);
            holder.setText(R.id.edit,"编辑");
        }

        holder.setText(R.id.text_one, item.getType());
        holder.setViewVisibilityOrGoneStatus(R.id.text_one, true);
        holder.setText(R.id.time,item.getCreatedTime());
        holder.setText(R.id.name,item.getJobName());
        holder.setText(R.id.money,"薪资报酬：" + item.getSalaryPackage());
        holder.setText(R.id.address,item.getJobSiteName());
        holder.setGlideImageUrl(R.id.image,item.getUserIcon(),context);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null){
                    listener.entryReleasePostDetail(item);
                }
            }
        });
        //编辑
        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null){
                    listener.onEditListener(item);
                }
            }
        });

        //删除
        holder.getView(R.id.deleted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same callback fires in both states, so the listener must read the entry's
                // mark to tell delete from restore.
                if(listener != null){
                    listener.onDeleteListener(item);
                }
            }
        });
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Three callbacks, one per tap target: the whole row, the edit button and the delete/restore
     * button.
     */
    public interface IHomePageViewListener{
        void entryReleasePostDetail(ReleasePostBean.ItemList item);
        void onEditListener(ReleasePostBean.ItemList item);
        void onDeleteListener(ReleasePostBean.ItemList item);

    }
}
