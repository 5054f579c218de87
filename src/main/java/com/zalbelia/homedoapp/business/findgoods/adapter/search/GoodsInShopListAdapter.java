/*
 * Shows a shop's goods in a RecyclerView, each row with picture, name, subtitle, sales count, an
 * optional promotion tag, and current and original prices. Binding a row also shows or hides the
 * hosting screen's back-to-top button according to the position being bound. The context is taken
 * from the parent in onCreateViewHolder, so binding relies on that having run first. A row click
 * passes the position stored in the item view's tag to the registered listener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListData;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商品列表数据adapter
 */
public class GoodsInShopListAdapter extends RecyclerView.Adapter<GoodsInShopListAdapter.ChildViewHolder> {

    private OnItemClickListener mItemClickListener;

    private Context context;

    /**
     * Null until setData is called; setLoadData appends later pages to this same list.
     */
    private List<GoodsListData> mDataList;

    /**
     * Button belonging to the hosting screen, shown or hidden from onBindViewHolder.
     */
    private final Button mReturnUpBt;

    public GoodsInShopListAdapter(Button returnUp) {
        this.mReturnUpBt = returnUp;
    }

    /**
     * Price strings are parsed with Double.valueOf, so a non-numeric string throws
     * NumberFormatException. A current price of zero shows the dicuss_personally string and hides
     * the original price; any other value is formatted with price_style. An original price of zero
     * also gets that string; otherwise the formatted price is drawn with a strike-through.
     */
    private void bindPrice(GoodsListData goodsListData, ChildViewHolder holder) {
        double goodsPrice = Double.valueOf(goodsListData.getGoodsPrice());
        double getJicaiPrice = Double.valueOf(goodsListData.getJicaiPrice());
        boolean isJicai = UserInfoConfig.getInstance(context).isJicai();
        String lastPriceStr = "";
        if(goodsPrice==0){
            lastPriceStr = context.getString(R.string.dicuss_personally);
            holder.originPriceTv.setVisibility(View.GONE);
        }
        else {
            lastPriceStr = context.getString(R.string.price_style, NumberUtil.formatAfterPointTwoWithout(goodsPrice));
            holder.originPriceTv.setVisibility(View.VISIBLE);
        }
        holder.preferentialPriceTv.setText(lastPriceStr);
        double originPrice = Double.valueOf(goodsListData.getGoodsOriginalPrice());
        if(originPrice == 0) {
            holder.originPriceTv.setText(context.getString(R.string.dicuss_personally));
        } else {
            lastPriceStr = context.getString(R.string.price_style,NumberUtil.formatAfterPointTwoWithout(originPrice));
            holder.originPriceTv.setText(Html.fromHtml(lastPriceStr));
            // setFlags replaces all paint flags with just the strike-through flag.
            holder.originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Only strings with digits, a dot and digits, such as "12.50", are wrapped in the
     * browse_history_price format. Anything else, such as "12", is shown as given.
     */
    private void initPriceString(String priceStr, TextView priceTv, Resources res) {
        Pattern pattern = Pattern.compile("^\\d+\\.\\d+$");
        Matcher matcher = pattern.matcher(priceStr);

        if (matcher.matches()) {
            priceTv.setText(String.format(res.getString(R.string.browse_history_price), priceStr));
        } else {
            priceTv.setText(priceStr);
        }
    }

    /**
     * Returned as CommonGoodsData, which GoodsListData must extend for this line to compile.
     */
    public CommonGoodsData getItem(int pos) {
        return mDataList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setData(List<GoodsListData> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Ignores a null or empty page and otherwise appends it. It relies on setData having supplied
     * a list first.
     */
    public void setLoadData(List<GoodsListData> list) {
        if (list != null && list.size() != 0) {
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, final int position) {
        // The back-to-top button shows once a row at position 7 or beyond is bound. For example,
        // binding position 8 shows it, and scrolling back until position 6 rebinds hides it.
        if (position < 7) {
            mReturnUpBt.setVisibility(View.GONE);

        } else {
            mReturnUpBt.setVisibility(View.VISIBLE);
        }
        final GoodsListData goodsData = mDataList.get(position);
        Resources res = context.getResources();
        // The position stored here is what the click listener from onCreateViewHolder reads.
        holder.itemView.setTag(position);
        ImageLoaderWrapper.getImageLoader().displayImage(goodsData.getGoodsPicUrl(), holder.goodsPicTv);
        holder.goodsDescTv.setText(goodsData.getSubName());
        holder.goodsSaleNumTv.setText(String.format(res.getString(R.string.browse_history_sells_num), goodsData.getGoodsSaleNum() + goodsData.getUnit()));
        // The tag is hidden by default on each bind; only the promotion branches below with a
        // non-empty name show it again.
        holder.activityTag.setVisibility(View.GONE);
        holder.goodsNameTv.setText(goodsData.getGoodsName());
        // For tags "1", "8", "64", "128" and "512" with a non-empty promotion name, the tag shows
        // that name. "8" also changes the tag's background and text color. The goods name then
        // gets a run of leading spaces, and "512" uses a longer run.
        switch (goodsData.getPromotionTypeTag()) {

            case "1":
                LogUtil.e("aaaa1","    "+ position+"   "+goodsData.getGoodsName());
                if (!TextUtils.isEmpty(goodsData.getPromotionTypeName())) {
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.activityTag.setText(goodsData.getPromotionTypeName());
                    holder.goodsNameTv.setText("         " + goodsData.getGoodsName());
                }
                break;
            case "8":
                LogUtil.e("aaaa8","    "+ position+"   "+goodsData.getGoodsName());
                if (!TextUtils.isEmpty(goodsData.getPromotionTypeName())) {
                    holder.activityTag.setBackgroundResource(R.drawable.activity_tag_zeng);
                    holder.activityTag.setTextColor(context.getResources().getColor(R.color.C1));
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.activityTag.setText(goodsData.getPromotionTypeName());
                    holder.goodsNameTv.setText("         " + goodsData.getGoodsName());
                }
                break;
            case "64":
                LogUtil.e("aaaa64","    "+ position+"   "+goodsData.getGoodsName()+"=="+goodsData.getPromotionTypeName());
                if (!TextUtils.isEmpty(goodsData.getPromotionTypeName())) {
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.activityTag.setText(goodsData.getPromotionTypeName());
                    holder.goodsNameTv.setText("         " + goodsData.getGoodsName());

                }
                break;
            case "128":
                LogUtil.e("aaaa128","    "+ position+"   "+goodsData.getGoodsName());
                if (!TextUtils.isEmpty(goodsData.getPromotionTypeName())) {
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.activityTag.setText(goodsData.getPromotionTypeName());
                    holder.goodsNameTv.setText("         " + goodsData.getGoodsName());

                }
                break;
            case "512":
                LogUtil.e("aaaa512","    "+ position+"   "+goodsData.getGoodsName());
                if (!TextUtils.isEmpty(goodsData.getPromotionTypeName())) {
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.activityTag.setText(goodsData.getPromotionTypeName());
                    holder.goodsNameTv.setText("                " + goodsData.getGoodsName());
                }
                break;
            default:
                LogUtil.e("aaaa","    "+ position+"   "+goodsData.getGoodsName());
                holder.activityTag.setVisibility(View.GONE);
                // Tagged branches with an empty promotion name keep the plain name set before the
                // switch.
                holder.goodsNameTv.setText(goodsData.getGoodsName());
                break;
        }

        // Sets the current price text first; bindPrice below then sets the price views from the
        // parsed numbers.
        initPriceString(goodsData.getGoodsPrice(), holder.preferentialPriceTv, res);
        bindPrice(goodsData, holder);
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored here for use by onBindViewHolder and bindPrice.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_inshop_list, parent, false);
        ChildViewHolder holder = new ChildViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The cast unboxes the Integer position set in onBindViewHolder.
                    mItemClickListener.onItemClickListener((int) v.getTag());
                }
            }
        });
        return holder;
    }

    /**
     * Looks up each row view once, when the holder is created.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsPicTv;
        private TextView goodsNameTv;
        private TextView goodsDescTv;
        private TextView preferentialPriceTv;
        private TextView goodsSaleNumTv;
        private TextView originPriceTv;
        private TextView activityTag;

        public ChildViewHolder(View view) {
            super(view);
            initItemView(view);
        }

        private void initItemView(View view) {
            goodsPicTv = (ImageView) view.findViewById(R.id.goods_child_pic);
            goodsNameTv = (TextView) view.findViewById(R.id.goods_child_name);
            goodsDescTv = (TextView) view.findViewById(R.id.goods_desc);
            preferentialPriceTv = (TextView) view.findViewById(R.id.goods_price);
            goodsSaleNumTv = (TextView) view.findViewById(R.id.goods_sales_num1);
            originPriceTv = (TextView) view.findViewById(R.id.good_cost);
            activityTag = (TextView) view.findViewById(R.id.huopin_tag);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
