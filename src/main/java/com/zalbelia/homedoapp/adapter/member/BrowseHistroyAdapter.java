/*
 * Shows browsing-history goods in a RecyclerView, one row per BrowseHistroyItemData, with picture,
 * name, optional subtitle, current price, struck-through old price and sales count. setData
 * installs the list. Each bind writes the row position into tags, and the click, long-click and
 * more-options listeners, created once per holder, read those tags back for OnItemClickListener.
 * Both prices go through initPriceString, which formats them and replaces a zero price with fixed
 * text.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.BrowseHistroyItemData;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

import java.util.List;
import java.util.regex.Pattern;

public class BrowseHistroyAdapter extends RecyclerView.Adapter<BrowseHistroyAdapter.CommonChildViewHolder> {

    /**
     * The list given to setData is kept without copying, so removeItem changes the caller's list.
     */
    private List<BrowseHistroyItemData> mDataList;

    private Context context;

    private OnItemClickListener mItemClickListener;


    public static class CommonChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsPic;

        private TextView goodsName;

        private TextView goodsDesc;

        private TextView goodsPrice;

        private TextView goodsSaleNum;

        private TextView goodsOldPrice;

        private LinearLayout threeMoreIv;


        public CommonChildViewHolder(View itemView) {
            super(itemView);
            this.initItemView(itemView);
        }

        private void initItemView(View itemView) {
            this.goodsPic = (ImageView) itemView.findViewById(R.id.goods_child_pic);
            this.goodsName = (TextView) itemView.findViewById(R.id.goods_child_name);
            this.goodsDesc = (TextView) itemView.findViewById(R.id.goods_desc);
            this.goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
            this.goodsOldPrice = (TextView) itemView.findViewById(R.id.old_price);
            this.goodsSaleNum = (TextView) itemView.findViewById(R.id.goods_sales_num);
            this.threeMoreIv = (LinearLayout) itemView.findViewById(R.id.three_more_iv);
        }
    }

    /**
     * An empty or null price clears the view's text, so a recycled row does not keep the previous
     * row's price text.
     */
    private void initPriceString(String price, TextView goodsPrice, Resources res, boolean isShowLine) {
        Pattern pattern = Pattern.compile("^\\d+\\.\\d+$");
        if (TextUtils.isEmpty(price)) {
            goodsPrice.setText("");
            return;
        }
        boolean matches = pattern.matcher(price).matches();
        // Both branches set the same formatted text. Only isShowLine decides whether
        // strike-through is added.
        if (matches) {
            String formatPrice = String.format(res.getString(R.string.browse_history_price), price);
            goodsPrice.setText(formatPrice);
            if (isShowLine) {
                goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            goodsPrice.setText(String.format(res.getString(R.string.browse_history_price), price));
            if (isShowLine) {
                goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        // The numeric value overrides the text set above. "0.00" becomes "面议" and, for the old
        // price, all paint flags are reset to 0, so no strike-through is drawn. "12.5" ends as the
        // formatted price and keeps any strike-through.
        if (Double.parseDouble(price) == 0.0) {
            goodsPrice.setText("面议");
            if (isShowLine) {
                goodsPrice.getPaint().setFlags(0);
            }
        } else {
            goodsPrice.setText(String.format(res.getString(R.string.browse_history_price), price));
        }

    }

    public BrowseHistroyItemData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Only the list changes, so the caller must notify the adapter. Rows below keep stale position
     * tags until they are bound again.
     */
    public void removeItem(int postion) {
        mDataList.remove(postion);
    }

    /**
     * A null or empty list is ignored, so the previous rows stay.
     */
    public void setData(List<BrowseHistroyItemData> data) {
        if (data != null && data.size() > 0) {
            mDataList = data;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(CommonChildViewHolder holder, int position) {
        BrowseHistroyItemData data = this.mDataList.get(position);
        Resources res = this.context.getResources();

        holder.itemView.setTag(position);
        ImageLoaderWrapper.getImageLoader().displayImage(data.getGoodsPicUrl(), holder.goodsPic);
        holder.goodsDesc.setText(data.getSubName());
        // An empty subtitle hides the view with GONE so the row closes up. Visibility is set in
        // both cases because holders are recycled.
        if (data.getSubName().equals("")) {
            holder.goodsDesc.setVisibility(View.GONE);
        } else {
            holder.goodsDesc.setVisibility(View.VISIBLE);
        }
        holder.goodsName.setText(data.getGoodsName());
        // The current price is drawn plain, and the original price with strike-through.
        this.initPriceString(data.getGoodsPrice(), holder.goodsPrice, res, false);
        this.initPriceString(data.getGoodsOriginalPrice(), holder.goodsOldPrice, res, true);

        // Without a sales count the view turns INVISIBLE, which keeps its space in the row.
        if (!TextUtils.isEmpty(data.getGoodsSaleNum())) {
            holder.goodsSaleNum.setText(String.format("销量%s件", data.getGoodsSaleNum()));
            holder.goodsSaleNum.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSaleNum.setText("");
            holder.goodsSaleNum.setVisibility(View.INVISIBLE);
        }

        holder.threeMoreIv.setTag(position);
    }


    @Override
    public CommonChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which reads resources through it.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.view_item_browse_history, parent, false);

        CommonChildViewHolder holder = new CommonChildViewHolder(itemView);
        // Attached once per holder. The position comes from the tag set at the latest bind, so
        // recycled holders report the right row.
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

    public interface OnItemClickListener {
        /**
         * 条目点击
         *
         * @param adpterPos
         */
        void onItemClickListener(int adpterPos);

        /**
         * 长按
         *
         * @param adpterPos
         */
        void onItemLongClickListener(int adpterPos);

        /**
         * 三个点
         *
         * @param adpterPos
         */
        void onItemMoreListener(int adpterPos);
    }

}
