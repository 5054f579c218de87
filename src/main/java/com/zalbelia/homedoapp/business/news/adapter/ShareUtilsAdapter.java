/*
 * Shows share targets as rows of an icon and a title taken from ShareBean entries, and reports
 * which target was tapped. setDataList sets the list and refreshes the rows. onBindViewHolder
 * fills the icon and title and attaches a click that passes the entry's ShareEnum and its position
 * to the listener, if one is set.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.ShareBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;

import java.util.ArrayList;
import java.util.List;

public class ShareUtilsAdapter extends RecyclerView.Adapter<ShareUtilsAdapter.ShareViewHolder> {



    private List<ShareBean> mDataList = new ArrayList<>();
    private ShareUtilsClickListener listener;

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The caller's list is kept by reference, not copied, so the caller's later changes show after
     * the next refresh. Null keeps the current list.
     */
    public void setDataList(List<ShareBean> dataList) {
        if (dataList != null) {
            this.mDataList = dataList;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The listener is read at click time, while the position is the one captured
                    // at bind time.
                    listener.clickListener(mDataList.get(position).getShareEnum(),position);
                }
            }
        });

        holder.itemView.setTag(position);
        holder.mImgIv.setImageResource(mDataList.get(position).getPicResId());
        holder.mTitle.setText(mDataList.get(position).getTitle());
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        // Inflated with no parent, so the XML layout_ attributes of the item's root view are not
        // applied.
        View view = View.inflate(viewGroup.getContext(), R.layout.view_share_item, null);
        ShareViewHolder holder = new ShareViewHolder(view);
        return holder;
    }
    public class ShareViewHolder extends RecyclerView.ViewHolder{

        private ImageView mImgIv;
        private TextView mTitle;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            mImgIv = itemView.findViewById(R.id.share_pic);
            mTitle = itemView.findViewById(R.id.share_name);
        }

    }
    public void setListener(ShareUtilsClickListener listener) {
        this.listener = listener;
    }

    public interface ShareUtilsClickListener{
        /**
         *
         * @param shareEnum 分享的平台
         * @param postion 位置
         */
        void clickListener(ShareEnum shareEnum,int postion);
    }
}
