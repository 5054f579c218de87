/*
 * Offers two share targets for the shopping cart, WeChat and copy link, each bound as an icon and
 * a name. Positions are saved as view tags when rows are bound. A click sends its position to
 * OnItemClickListener, and getItemData maps the position back to its entry.
 */
package com.zalbelia.homedoapp.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.model.AdapterData;
import com.zalbelia.homedoapp.share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分享列表
 */
public class ShopCartShareAdapter extends RecyclerView.Adapter<ShopCartShareAdapter.ShareViewHolder> {
    private List<AdapterData> mDataList;
    private Context mContext;
    private OnItemClickListener mClickListener;

    public ShopCartShareAdapter(Context context) {
        this.mContext = context;
        initDataList();
    }

    /**
     * WeChat is at position 0 and copy link at 1. Click handlers depend on this order when they
     * map a position to an action.
     */
    private void initDataList() {
        mDataList = new ArrayList<AdapterData>();

        AdapterData dataWechat = new AdapterData(SharePlatform.WeChat,
                R.drawable.share_wechat,
                mContext.getResources().getString(R.string.share_wechat_name));
        mDataList.add(dataWechat);

        // The copy-link entry has no SharePlatform (null), so code that reads the platform must
        // allow for null.
        AdapterData dataCopy = new AdapterData(null,
                R.drawable.share_copy_link,
                mContext.getResources().getString(R.string.share_copy_name));
        mDataList.add(dataCopy);
    }

    @Override
    public int getItemCount() {
        // It is always 2, as the list is filled only once, in the constructor.
        return mDataList.size();
    }

    public AdapterData getItemData(int index) {
        return mDataList.get(index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int postion);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // The click handler set once in onCreateViewHolder reads this tag, so a reused view
        // reports its current position.
        holder.itemView.setTag(position);
        holder.mImgIv.setImageResource(mDataList.get(position).getPicResId());
        holder.mTitle.setText(mDataList.get(position).getTitle());
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = View.inflate(viewGroup.getContext(), R.layout.view_share_item, null);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The cast unboxes the Integer stored by setTag. A click on the second row
                    // reports 1, the copy-link entry.
                    mClickListener.onItemClickListener((int) v.getTag());
                }
            }
        });
        return new ShareViewHolder(v);
    }

    public static class ShareViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImgIv;
        private TextView mTitle;

        public ShareViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View v) {
            mImgIv = (ImageView) v.findViewById(R.id.share_pic);
            mTitle = (TextView) v.findViewById(R.id.share_name);
        }

    }
}
