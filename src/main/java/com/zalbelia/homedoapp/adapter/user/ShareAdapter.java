/*
 * Offers share targets as a grid or list of an icon and a name. By default it holds four fixed
 * entries in a set order: WeChat, WeChat Moments, QQ and Sina Weibo. A second constructor accepts
 * a list from the caller instead. A click reports the row position through OnItemClickListener,
 * and callers map that position back to an entry with getItemData.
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

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
    private List<AdapterData> mDataList;
    private Context mContext;
    private OnItemClickListener mClickListener;

    public ShareAdapter(Context context) {
        this.mContext = context;
        initDataList();
    }

    /**
     * The order of the entries fixes the position each one reports on click: WeChat is 0, Moments
     * 1, QQ 2 and Sina Weibo 3.
     */
    private void initDataList() {
        mDataList = new ArrayList<AdapterData>();

        AdapterData dataWechat = new AdapterData(SharePlatform.WeChat,
                R.drawable.share_wechat,
                mContext.getResources().getString(R.string.share_wechat_name));
        mDataList.add(dataWechat);

        AdapterData dataMoment = new AdapterData(SharePlatform.WechatMoments,
                R.drawable.share_moment,
                mContext.getResources().getString(R.string.share_moment_name));
        mDataList.add(dataMoment);

        AdapterData dataTencent = new AdapterData(SharePlatform.QQ,
                R.drawable.share_qq,
                mContext.getResources().getString(R.string.share_tencent_name));
        mDataList.add(dataTencent);

        AdapterData dataSina = new AdapterData(SharePlatform.SinaWeibo,
                R.drawable.share_weibo,
                mContext.getResources().getString(R.string.share_sina_name));
        mDataList.add(dataSina);
    }

    /**
     * The caller's list is stored as it is. getItemCount calls size() on it, so it must not be
     * null.
     */
    public ShareAdapter(Context context, List<AdapterData> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    @Override
    public int getItemCount() {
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
        // The position is saved as the view's tag, which the click handler reads back. Binding row
        // 2, QQ in the default list, makes a click report 2.
        holder.itemView.setTag(position);
        holder.mImgIv.setImageResource(mDataList.get(position).getPicResId());
        holder.mTitle.setText(mDataList.get(position).getTitle());
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so it is not attached here. RecyclerView attaches it
        // when the holder is laid out.
        View v = View.inflate(viewGroup.getContext(), R.layout.view_share_item, null);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The cast unboxes the Integer that onBindViewHolder stored with setTag.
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
