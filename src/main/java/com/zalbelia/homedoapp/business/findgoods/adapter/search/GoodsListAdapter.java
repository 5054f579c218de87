/*
 * A RecyclerView adapter that shows a list of goods rows, each with a picture, name, subtitle,
 * sales count, a promotion tag and current and original prices. Callers hand in the list with
 * setData and append pages with setLoadData, and each change triggers a full refresh.
 * onCreateViewHolder inflates a row and stores the Context that binding later reads, so a holder
 * must be created before any bind, which RecyclerView guarantees. Row taps are reported by
 * position through the tag that binding stores on the row view. Binding also shows or hides an
 * outside "return up" button depending on the position being bound.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ChildViewHolder>{


    /**
     * Callback for row taps; it receives the adapter position read from the tapped row's view tag.
     */
    public static interface OnItemClickListener{
        public void onItemClickListener(int position);
    }

    /**
     * Stays null until setData is called, and getItemCount reports 0 for null; setLoadData appends
     * into this same list instance, so the list given to setData must accept addAll.
     */
    private List<GoodsListData> mDataList;

    private OnItemClickListener  mItemClickListener;


    /**
     * Button outside the list whose visibility follows the most recently bound position.
     */
    private final Button mReturnUpBt;
    /**
     * Captured from the parent in onCreateViewHolder and used by binding for resources, strings
     * and user settings.
     */
    private Context context;

    public GoodsListAdapter(Button returnUpBt) {
        this.mReturnUpBt = returnUpBt;
    }

    /**
     * Returns the stored GoodsListData typed as CommonGoodsData; setData must have supplied a list
     * covering the position.
     */
    public CommonGoodsData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Stores the caller's list reference as is; passing null makes the list empty.
     */
    public void setData(List<GoodsListData> data) {
        this.mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored; otherwise they are appended to the list from setData, which
     * must therefore be non-null.
     */
    public void setLoadData(List<GoodsListData> data) {
        if(data == null || data.size() == 0) {
            return;
        }
        this.mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        // Binding position 3 hides the button and position 10 shows it, so scrolling back to the
        // top hides it again as low positions are rebound.
        if (position<7) {
            mReturnUpBt.setVisibility(View.GONE);
        } else {
            mReturnUpBt.setVisibility(View.VISIBLE);
        }
        GoodsListData commonGoodsData = mDataList.get(position);
        Resources res = context.getResources();

        // Holders are recycled, so the tag is refreshed on every bind and the click listener reads
        // the current position from it.
        holder.itemView.setTag(position);
        ImageLoaderWrapper.getImageLoader().displayImage(commonGoodsData.getGoodsPicUrl(),holder.goodsPicTv);
        holder.goodsDescTv.setText(commonGoodsData.getSubName());
        holder.goodsNameTv.setText(commonGoodsData.getGoodsName());
        // Sales number and unit are joined before formatting, so the resource receives one string
        // such as a count followed by its unit.
        holder.goodsSaleNumTv.setText(String.format(res.getString(R.string.browse_history_sells_num), commonGoodsData.getGoodsSaleNum()+commonGoodsData.getUnit()));

        // Resets all tag views first because a recycled holder may still show the previous row's
        // tag.
        holder.itemTag.setVisibility(View.VISIBLE);
        holder.activityTag.setVisibility(View.GONE);
        holder.maiZengTag.setVisibility(View.GONE);
        holder.newVipTag.setVisibility(View.GONE);

        // Codes "1", "64" and "128" fill the activity tag, "8" the maiZeng tag and "512" the
        // new-VIP tag, each only when a promotion name is present; with no name, the container
        // stays visible but empty. Any other code hides the container. The code must be non-null
        // for a string switch.
        switch (commonGoodsData.getPromotionTypeTag()){
            case "1":
                LogUtil.e("aaaa1","    "+position+"   "+commonGoodsData.getGoodsName());
                if (!TextUtils.isEmpty(commonGoodsData.getPromotionTypeName())) {
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.maiZengTag.setVisibility(View.GONE);
                    holder.newVipTag.setVisibility(View.GONE);
                    holder.activityTag.setText(commonGoodsData.getPromotionTypeName());
                }
                break;
            case "8":
                LogUtil.e("aaaa8","    "+position+"   "+commonGoodsData.getGoodsName());
                if (!TextUtils.isEmpty(commonGoodsData.getPromotionTypeName())) {
                    holder.maiZengTag.setVisibility(View.VISIBLE);
                    holder.activityTag.setVisibility(View.GONE);
                    holder.newVipTag.setVisibility(View.GONE);
                    holder.maiZengTag.setText(commonGoodsData.getPromotionTypeName());
                }
                break;
            case "64":
                LogUtil.e("aaaa64","    "+position+"   "+commonGoodsData.getGoodsName());
                if (!TextUtils.isEmpty(commonGoodsData.getPromotionTypeName())) {
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.maiZengTag.setVisibility(View.GONE);
                    holder.newVipTag.setVisibility(View.GONE);
                    holder.activityTag.setText(commonGoodsData.getPromotionTypeName());
                }
                break;
            case "128":
                LogUtil.e("aaaa128","    "+position+"   "+commonGoodsData.getGoodsName());
                if (!TextUtils.isEmpty(commonGoodsData.getPromotionTypeName())) {
                    holder.activityTag.setVisibility(View.VISIBLE);
                    holder.maiZengTag.setVisibility(View.GONE);
                    holder.newVipTag.setVisibility(View.GONE);
                    holder.activityTag.setText(commonGoodsData.getPromotionTypeName());
                }
                break;
            case "512":
                LogUtil.e("aaaa512","    "+position+"   "+commonGoodsData.getGoodsName());
                if (!TextUtils.isEmpty(commonGoodsData.getPromotionTypeName())) {
                    holder.newVipTag.setVisibility(View.VISIBLE);
                    holder.activityTag.setVisibility(View.GONE);
                    holder.maiZengTag.setVisibility(View.GONE);
                    holder.newVipTag.setText(commonGoodsData.getPromotionTypeName());
                }
                break;
            default:
                LogUtil.e("aaaa","    "+position+"   "+commonGoodsData.getGoodsName());
                holder.itemTag.setVisibility(View.GONE);
                holder.activityTag.setVisibility(View.GONE);
                holder.maiZengTag.setVisibility(View.GONE);
                holder.newVipTag.setVisibility(View.GONE);
        }




        // initPriceString sets the price text, then bindPrice replaces it and sets the tag
        // container's visibility again, so a non-zero price shows the container even when the
        // switch hid it.
        initPriceString(commonGoodsData.getGoodsPrice(),holder.preferentialPriceTv,res);
        bindPrice(commonGoodsData,holder);
    }

    /**
     * Parses both prices with Double.valueOf, which throws on non-numeric text. A price of exactly
     * 0 shows the "discuss personally" text and hides the tag container and original price.
     * Otherwise the value is formatted by NumberUtil into price_style and both views are shown.
     */
    private void bindPrice(GoodsListData recentHistory,ChildViewHolder holder){
        String priceString;
        double goodsPrice = Double.valueOf(recentHistory.getGoodsPrice());
        double jicaiPrice = Double.valueOf(recentHistory.getJicaiPrice());
        boolean isJicai = UserInfoConfig.getInstance(this.context).isJicai();
        if (goodsPrice == 0) {
            priceString = context.getString(R.string.dicuss_personally);
            holder.itemTag.setVisibility(View.GONE);
            holder.originPriceTv.setVisibility(View.GONE);
        } else {
            priceString = context.getString(R.string.price_style, NumberUtil.formatAfterPointTwoWithout(goodsPrice));
            holder.itemTag.setVisibility(View.VISIBLE);
            holder.originPriceTv.setVisibility(View.VISIBLE);
        }
        holder.preferentialPriceTv.setText(priceString);
        String priceStringTwo;
        // When the original price is 0, its text is set but its visibility is left as the branch
        // above decided.
        double goodsOriginalPrice = Double.valueOf(recentHistory.getGoodsOriginalPrice());
        if (goodsOriginalPrice==0) {
            priceStringTwo = context.getString(R.string.dicuss_personally);
            holder.originPriceTv.setText(priceStringTwo);
        } else {
            priceStringTwo = context.getString(R.string.price_style, NumberUtil.formatAfterPointTwoWithout(goodsOriginalPrice));
            Spanned text = Html.fromHtml(priceStringTwo);
            holder.originPriceTv.setText(text);
            // setFlags replaces the paint's whole flag set with strike-through only.
            holder.originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    /**
     * Runs once per new holder; the row is inflated without attaching because RecyclerView
     * attaches it itself.
     */
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(
                        R.layout.item_goods_list,
                        parent,
                        false);


        ChildViewHolder viewHolder = new ChildViewHolder(view);

        // One listener per holder. It reads the tag at click time, so it reports the row currently
        // bound rather than the one bound at creation.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mItemClickListener!=null){
                    mItemClickListener.onItemClickListener((Integer)view.getTag());
                }
            }
        });
        return viewHolder;
    }

    /**
     * Applies the browse_history_price format only to text of digits, a dot and digits: "12.5" is
     * formatted, while "12" or "abc" is shown raw. bindPrice overwrites this text right after.
     */
    private void initPriceString(String text, TextView goodsPrice, Resources res){


        Pattern pattern = Pattern.compile("^\\d+\\.\\d+$");
        Matcher matcher = pattern.matcher(text);
        boolean b = matcher.matches();

        if (b) {
            goodsPrice.setText(String.format(res.getString(R.string.browse_history_price), text));
        } else {
            goodsPrice.setText(text);
        }
    }

    /**
     * Caches the row's child views so each bind avoids repeated lookups.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsPicTv;
        private TextView goodsNameTv;
        private TextView goodsDescTv;
        private TextView preferentialPriceTv;
        private TextView goodsSaleNumTv;
        private TextView originPriceTv;
        private TextView activityTag;
        private TextView newVipTag;
        private TextView maiZengTag;
        private RelativeLayout itemTag;

        public ChildViewHolder(View view) {
            super(view);
            initItemView(view);
        }

        /**
         * Looks up every child view once when the row is inflated; the item layout must contain
         * all of these ids.
         */
        private void initItemView(View view) {
            goodsPicTv  = (ImageView) view.findViewById(R.id.goods_child_pic);
            goodsNameTv = (TextView) view.findViewById(R.id.goods_child_name);
            goodsDescTv = (TextView)view.findViewById(R.id.goods_desc);
            preferentialPriceTv = (TextView)view.findViewById(R.id.goods_price);
            goodsSaleNumTv = (TextView)view.findViewById(R.id.goods_sales_num1);
            originPriceTv = (TextView) view.findViewById(R.id.good_cost);
            activityTag = (TextView)view.findViewById(R.id.huopin_tag);
            newVipTag = (TextView)view.findViewById(R.id.phone_vip_tag);
            maiZengTag = (TextView)view.findViewById(R.id.zengpin_tag);
            itemTag = (RelativeLayout)view.findViewById(R.id.item_activity_tag);
        }
    }
}
