/*
 * Lists up to three price options for a product. When there are more than three, a fourth "see
 * more" row is added. Normal rows show a tag, price, minimum order text, tip and extra text. Taps
 * are passed to a CallBackListener: a price row reports its product id, and the "see more" row
 * asks for the full list.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;

import java.util.ArrayList;
import java.util.List;

public class MorePriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SEE_MORE= 1;

    private Context context;
    private List<GetProductListResult.Row.ProductMultiCodeList> mList=new ArrayList<>();

    /**
     * The given list replaces the default empty list, so a null argument leaves mList null.
     */
    public MorePriceAdapter(Context context,List<GetProductListResult.Row.ProductMultiCodeList> list) {
        this.context = context;
        mList=list;
    }


    @Override
    public int getItemCount() {
       // A null or empty list gives 0 rows, 1 to 3 entries give that many rows, and more than 3
       // give 4 rows. For example, 5 entries show rows 0 to 2 as prices and row 3 as "see more".
       return  mList == null || mList.size() == 0 ? 0 : mList.size()>3 ? 4 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 is "see more" only when the list has more than three entries; otherwise every
        // row is a normal price row.
        if (mList.size()<=3){
            return TYPE_NORMAL;
        }
        if (position == 3) {
            return TYPE_SEE_MORE;
        }
        return TYPE_NORMAL;
    }

    //设置数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_SEE_MORE) {
            BottomView seeMoreView = (BottomView) viewHolder;
            seeMoreView.expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.showMorePrice();
                    }
                }
            });
        } else {
            MorePriceView morePriceView = (MorePriceView)viewHolder;
            // When the tag is empty it is hidden; otherwise it is set back to visible, so a
            // recycled holder shows the tag when the new entry has one.
            if(TextUtils.isEmpty(mList.get(position).getActivityTextTag())){
                morePriceView.tag.setVisibility(View.GONE);
            }else {
                morePriceView.tag.setVisibility(View.VISIBLE);
                morePriceView.tag.setText(mList.get(position).getActivityTextTag());
            }
            if(TextUtils.isEmpty(mList.get(position).getDescText())){
                morePriceView.activityTips.setVisibility(View.GONE);
            }else {
                morePriceView.activityTips.setVisibility(View.VISIBLE);
                morePriceView.activityTips.setText(mList.get(position).getDescText());
            }

            morePriceView.morePrice.setText(mList.get(position).getPriceText());
            // The minimum order count is parsed as an int, so a null or non-numeric value throws
            // NumberFormatException here. The formatted count plus its unit fill the buy_min_num
            // string.
            morePriceView.num.setText(String.format(context.getResources().getString(R.string.buy_min_num), FindGoodsUtils.getSalesCount(Integer.parseInt(mList.get(position).getOrderMinCount())) + mList.get(position).getUnit()));
            morePriceView.morePriceOther.setText(mList.get(position).getHuoPinText());
            // The click captures the bound position and looks up that entry's pid when tapped.
            morePriceView.morePriceItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.gotoGoodsDetail(mList.get(position).getPid());
                    }
                }
            });
        }
    }


    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // 判断是否是是Item数据
        if (viewType == TYPE_NORMAL) {
            return new MorePriceView(layoutInflater.inflate(R.layout.more_price_item, viewGroup, false));

            // 判断是否是SeeMore View
        } else if (viewType == TYPE_SEE_MORE) {
            return new BottomView(layoutInflater.inflate(R.layout.more_price_bottom_item, viewGroup, false));
        }
        // getItemViewType only returns the two handled types, so this branch is not reached by
        // this adapter.
        return null;
    }

    private class MorePriceView extends RecyclerView.ViewHolder {
        private TextView tag;
        private TextView morePrice;
        private TextView num;
        private TextView activityTips;//优惠提示
        private TextView morePriceOther;
        private RelativeLayout morePriceItem;

        MorePriceView(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.more_price_activity_tag);
            morePrice = itemView.findViewById(R.id.more_price);
            num = itemView.findViewById(R.id.more_price_num);
            activityTips = itemView.findViewById(R.id.activity_tips);
            morePriceOther = itemView.findViewById(R.id.more_price_other);
            morePriceItem = itemView.findViewById(R.id.more_price_item);
        }
    }

    private class BottomView extends RecyclerView.ViewHolder {
        private LinearLayout expandLayout;

        BottomView(@NonNull View itemView) {
            super(itemView);
            expandLayout = itemView.findViewById(R.id.more_price_expand_layout);
        }
    }

    /**
     * Receives both tap kinds; while it is null, taps do nothing.
     */
    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        void showMorePrice();

        void gotoGoodsDetail(String pid);
    }
}
