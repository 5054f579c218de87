/*
 * Binds promotion goods to rows showing an optional activity tag, an optional price, a
 * minimum-order count and an arrow. Row taps are reported through OnClickListener as the item's
 * product id.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;

import java.util.List;

public class MoreActivityGoodsAdapter extends CommonRecyclerAdapter<MoreActivityGoodsResult.DataBean> {

    private OnClickListener listener;
    /**
     * Applies to every row; showRightArrow changes it without requesting a redraw, so the change
     * takes effect from the next bind.
     */
    private boolean isShow;
    /**
     * Set only by the three-argument constructor; the one-argument constructor leaves it null.
     */
    private Context context;

    public MoreActivityGoodsAdapter(Context context){
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final MoreActivityGoodsResult.DataBean data) {
        // A null or empty name hides the tag view, so the row shows no blank label.
        if (!TextUtils.isEmpty(data.getName())){
            holder.getView(R.id.activity_tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.activity_tag,data.getName());
        }else{
            holder.getView(R.id.activity_tag).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getPrice())) {
            holder.getView(R.id.goods_price).setVisibility(View.VISIBLE);
            holder.setText(R.id.goods_price,data.getPrice());
        }else{
            holder.getView(R.id.goods_price).setVisibility(View.GONE);
        }

        holder.setViewVisibilityOrGoneStatus(R.id.list_arrow_iv,isShow);
        // The count is joined with a fixed suffix, so a count of 5 shows as "5个起批".
        holder.setText(R.id.goods_count_tv,data.getMinBuyCount()+"个起批");

        // The listener is read at tap time, so one set after binding still receives taps.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.entryPromotionDetail(data.getProductId());
                }
            }
        });
    }

    public interface OnClickListener{
        void entryPromotionDetail(long productId);
    }

    public void setListener(OnClickListener mListener){
        this.listener = mListener;
    }

    public void showRightArrow(boolean show){
        this.isShow = show;
    }




    public MoreActivityGoodsAdapter(Context context, List<MoreActivityGoodsResult.DataBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }
}
