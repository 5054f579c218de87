/*
 * Holds a fixed menu of share targets, built once in the constructor, and binds each one to an
 * icon and a title. Five platform entries are always present. Three more actions with no platform
 * (copy link, QR code, price) are added only when isNeicai is false, giving 5 or 8 items. Each
 * bind stores the position in the view's tag. The click handler, attached once per created view,
 * reads that tag to report the position and title to OnItemClickListener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.content.res.Resources;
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

public class ShareAdapterForGoodsDetail extends RecyclerView.Adapter<ShareAdapterForGoodsDetail.ShareViewHolder> {

    private List<AdapterData> mDataList;
    private OnItemClickListener mClickListener;
    private boolean isNeicai;
    private Resources resources;

    public ShareAdapterForGoodsDetail(Context context, boolean isNeicai) {
        this.isNeicai = isNeicai;
        // Resources must be set before initDataList runs, because every entry's title is looked up
        // from string resources.
        this.resources = context.getResources();
        initDataList();
    }

    private void initDataList() {
        mDataList = new ArrayList<>();

        AdapterData data1 = new AdapterData(SharePlatform.WeChat, R.drawable.share_wechat, resources.getString(R.string.share_wechat_name));
        mDataList.add(data1);
        AdapterData data2 = new AdapterData(SharePlatform.WechatMoments, R.drawable.share_moment, resources.getString(R.string.share_moment_name));
        mDataList.add(data2);
        AdapterData data3 = new AdapterData(SharePlatform.QQ, R.drawable.share_qq, resources.getString(R.string.share_tencent_name));
        mDataList.add(data3);
        AdapterData data4 = new AdapterData(SharePlatform.SinaWeibo, R.drawable.share_weibo, resources.getString(R.string.share_sina_name));
        mDataList.add(data4);
        AdapterData data5 = new AdapterData(SharePlatform.DingDing, R.drawable.share_dingding, resources.getString(R.string.share_dingding_name));
        mDataList.add(data5);

        // When isNeicai is true the list stops here, at five entries. Positions 0 to 4 are the
        // same in both modes.
        if (isNeicai) {
            return;
        }

        // A null platform marks actions that are not a share platform. Callers tell these apart by
        // position or title.
        AdapterData data6 = new AdapterData(null, R.drawable.share_copy_link, resources.getString(R.string.share_copy_name));
        mDataList.add(data6);
        AdapterData data7 = new AdapterData(null, R.drawable.share_qrcode, resources.getString(R.string.share_qrcode_name));
        mDataList.add(data7);
        AdapterData data8 = new AdapterData(null, R.drawable.share_price, resources.getString(R.string.share_price_name));
        mDataList.add(data8);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * pos must be between 0 and getItemCount() minus 1. Otherwise List.get throws.
     */
    public AdapterData getItemData(int pos) {
        return mDataList.get(pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // The tag is refreshed on every bind because holders are reused for other positions. The
        // click handler relies on it to know which entry was tapped.
        holder.itemView.setTag(position);
        holder.mImgIv.setImageResource(mDataList.get(position).getPicResId());
        holder.mTitle.setText(mDataList.get(position).getTitle());

    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The handler is attached once per created view, not per bind. It reads the tag at tap
        // time, so it follows whatever position the view currently shows.
        View shareItem = View.inflate(parent.getContext(), R.layout.view_share_item, null);
        shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    // The tag holds an Integer set in onBindViewHolder. The title is looked up
                    // again from mDataList by that position.
                    mClickListener.onItemClickListener((Integer) v.getTag(), mDataList.get((Integer) v.getTag()).getTitle());
                }
            }
        });
        ShareViewHolder holder = new ShareViewHolder(shareItem);

        return holder;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped position and that entry's title.
         */
        void onItemClickListener(int postion, String title);
    }

    /**
     * Looks up the icon and title views once per holder so that binding doesn't search by id
     * again.
     */
    public static class ShareViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private ImageView mImgIv;

        public ShareViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mImgIv = (ImageView) itemView.findViewById(R.id.share_pic);
            mTitle = (TextView) itemView.findViewById(R.id.share_name);
        }
    }
}
