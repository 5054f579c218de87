/*
 * Shows a list of goods in a RecyclerView, one row per CommonGoodsData, with picture, name,
 * subtitle, price and sales count. setData installs the list and setLoadData appends to it; both
 * refresh the whole view. Each bind stores the row position as a tag on the row and on its
 * more-options view. The listeners, attached once in onCreateViewHolder, read that tag back and
 * pass it to OnItemClickListener, so the reported position is the one from the latest bind. The
 * context captured when holders are created is used later, during binding, to reach resources.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

import java.util.List;
import java.util.regex.Pattern;

public class AttentionGoodsAdapter extends RecyclerView.Adapter<AttentionGoodsAdapter.AttentionViewHolder> {

    /**
     * The list given to setData is kept itself, not copied, so setLoadData and removeItem change
     * the caller's list too.
     */
    private List<CommonGoodsData> mDataList;

    /**
     * Set in onCreateViewHolder. onBindViewHolder relies on a holder having been created first,
     * which RecyclerView ensures.
     */
    private Context context;

    private OnItemClickListener mItemClickListener;

    /**
     * A price with digits on both sides of a single dot, such as "12.50", is put through the
     * browse_history_price format string. Anything else, such as "12", is shown as it is.
     */
    private void initPriceString(String price, TextView goodsPrice, Resources res) {
        Pattern pattern = Pattern.compile("^\\d+\\.\\d+$");
        boolean matches = pattern.matcher(price).matches();
        if (matches) {
            String formatPrice = String.format(res.getString(R.string.browse_history_price), price);
            goodsPrice.setText(formatPrice);
        } else {
            goodsPrice.setText(price);
        }
    }

    public CommonGoodsData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Only the backing list shrinks and no notify call is made here, so the caller must tell the
     * adapter about the removal. Rows below keep their old position tags until they are bound
     * again.
     */
    public void removeItem(int postion) {
        mDataList.remove(postion);
    }

    /**
     * A null or empty list is ignored, so this cannot clear the rows and the old data stays on
     * screen.
     */
    public void setData(List<CommonGoodsData> data) {
        if (data != null && data.size() > 0) {
            mDataList = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page to the current list. Nothing is added if setData has not yet supplied
     * a list.
     */
    public void setLoadData(List<CommonGoodsData> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (mDataList != null) {
            mDataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(AttentionViewHolder holder, int position) {
        CommonGoodsData data = this.mDataList.get(position);
        Resources res = this.context.getResources();

        // The row's click and long-click listeners read this tag as the position.
        holder.itemView.setTag(position);
        ImageLoaderWrapper.getImageLoader().displayImage(data.getGoodsPicUrl(), holder.goodsPic);
        holder.goodsDesc.setText(data.getSubName());
        holder.goodsName.setText(data.getGoodsName());
        this.initPriceString(data.getGoodsPrice(), holder.goodsPrice, res);
        // With no sales count the view is made INVISIBLE rather than GONE, so it keeps its space
        // and the row layout does not shift.
        if (!TextUtils.isEmpty(data.getGoodsSaleNum())) {
            holder.goodsSaleNum.setText(String.format("销量%s件", data.getGoodsSaleNum()));
            holder.goodsSaleNum.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSaleNum.setText("");
            holder.goodsSaleNum.setVisibility(View.INVISIBLE);
        }

        // The more-options listener reads its position from this tag.
        holder.threeMoreIv.setTag(position);
    }

    @Override
    public AttentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.view_item_attention_goods_list, parent, false);

        AttentionViewHolder holder = new AttentionViewHolder(itemView);
        // Listeners are attached once per holder, not on each bind. They look up the position from
        // the view's tag at click time, so a recycled holder reports the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener((int) v.getTag());
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemLongClickListener((int) v.getTag());
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
        holder.threeMoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMoreListener((int) v.getTag());
                }
            }
        });
        return holder;
    }

    public static class AttentionViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsPic;

        private TextView goodsName;

        private TextView goodsDesc;

        private TextView goodsPrice;

        private TextView goodsSaleNum;

        private LinearLayout threeMoreIv;


        public AttentionViewHolder(View itemView) {
            super(itemView);
            this.initItemView(itemView);
        }

        private void initItemView(View itemView) {
            this.goodsPic = (ImageView) itemView.findViewById(R.id.goods_child_pic);
            this.goodsName = (TextView) itemView.findViewById(R.id.goods_child_name);
            this.goodsDesc = (TextView) itemView.findViewById(R.id.goods_desc);
            this.goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
            this.goodsSaleNum = (TextView) itemView.findViewById(R.id.goods_sales_num);
            this.threeMoreIv = (LinearLayout) itemView.findViewById(R.id.three_more_iv);
        }
    }

    /**
     * Each callback receives the position stored in the tag at the last bind.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int adpterPos);

        void onItemLongClickListener(int adpterPos);

        void onItemMoreListener(int adpterPos);
    }


}
