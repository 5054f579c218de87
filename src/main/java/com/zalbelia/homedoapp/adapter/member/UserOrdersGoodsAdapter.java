/*
 * Shows the goods of an order in a RecyclerView, binding image, cleaned name, subtitle, price or
 * gift marker, quantity and return policy into a shared row layout. The context comes from the
 * parent in onCreateViewHolder, which RecyclerView always calls before binding that holder.
 * getItemCount can cap the rows when the four-argument constructor turns the cap on. Click
 * handling follows the same rule as the list version: the position listener replaces the plain one
 * on non-gift rows.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

import java.util.ArrayList;
import java.util.List;

public class UserOrdersGoodsAdapter extends RecyclerView.Adapter<UserOrdersGoodsAdapter.CommonViewHolder>{

    private List<? extends CommonGoodsData> list;
    private EUserOrderStatus orderStatus;
    private boolean isOrderList;
    private int maxShowNum = 2;
    private boolean maxShowOption = false;
    private Context context;
    private View.OnClickListener listner;
    private boolean isComplain;
    private IOnRecyclerItemClickListner onItemClickListener;

    /**
     * Chains with the cap off, so this constructor shows every item, and it also records order
     * status and complaint mode.
     */
    public UserOrdersGoodsAdapter(List<? extends CommonGoodsData> list, EUserOrderStatus orderStatus, boolean isOrderList, boolean isComplain) {
        this(list, false, 2, isOrderList);
        this.orderStatus = orderStatus;
        this.isComplain = isComplain;
    }

    // Removes free gift items (price "0.00") from the list
    private void deleZengpin() {
        // Matches are gathered first and then removed together, so the list is not changed while
        // the for-each walks it; the list must support removal.
        List<CommonGoodsData> commonGoodsDatas=new ArrayList<CommonGoodsData>();
        for (CommonGoodsData data:list) {
            if (data.getGoodsPrice().equals("0.00")){
                commonGoodsDatas.add(data);
            }
        }
        list.removeAll(commonGoodsDatas);
    }

    @Override
    public int getItemCount() {
        int count=0;
        if (list == null) {
            count = 0;
        } else {
            // With the cap on and maxShowNum 2, a 4-item list reports 2 and a 1-item list reports
            // 1; a null list reports 0.
            count = maxShowOption ? (list.size() > maxShowNum ? maxShowNum : list.size()) : list.size();
        }
        return count;
    }

    public class CommonViewHolder extends RecyclerView.ViewHolder {

        TextView goodsName;
        ImageView goodsImage;
        TextView goodsDesc;
        TextView goodsPrice;
        TextView giftText;
        TextView goodsNum;
        LinearLayout operateLayout;
        Button returnButton;
        TextView returnStateText;
        /**
         * Looks up every child view once per holder; returnButton is searched inside
         * operateLayout, so that layout must exist in the row.
         */
        public CommonViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.goods_url);
            goodsName = (TextView) view.findViewById(R.id.goods_name);
            goodsDesc = (TextView) view.findViewById(R.id.goods_desc);
            goodsPrice = (TextView) view.findViewById(R.id.goods_price);
            giftText = (TextView) view.findViewById(R.id.zengpin_tv);
            goodsNum = (TextView) view.findViewById(R.id.goods_num);
            returnStateText = (TextView) view.findViewById(R.id.order_detail_return_state_tv);
            operateLayout = (LinearLayout) view.findViewById(R.id.order_detail_oprate);
            returnLayout = (LinearLayout) view.findViewById(R.id.return_layout);
            returnButton = (Button) operateLayout.findViewById(R.id.user_order_return);
        }


        LinearLayout returnLayout;
    }

    public void setListner(View.OnClickListener listner) {
        this.listner = listner;
    }

    public void setOnItemClickListener(IOnRecyclerItemClickListner onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        // Positions come from getItemCount, so they stay within the cap and within the list.
        final CommonGoodsData data = list.get(position);

        ImageLoaderWrapper.getImageLoader().displayImage(data.getGoodsPicUrl(), holder.goodsImage);
        holder.goodsName.setText(data.getGoodsName().replaceAll("\\r|\\n| ", ""));
        // The subtitle is set as is, with no visibility change for an empty value.
        holder.goodsDesc.setText(data.getSubName());

        context.getResources().getString(R.string.browse_history_price);
        String sellFormat = context.getResources().getString(R.string.goods_re_or_back_sells_num);

        // The raw price string is passed to the styler unformatted.
        holder.goodsPrice.setText(PriceTextUtil.getPriceOrderDetailStyle(context, data.getGoodsPrice()), TextView.BufferType.SPANNABLE);
        holder.goodsPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Only the exact string "0.00" counts as a gift; it hides the price and shows the gift
        // label instead.
        if (data.getGoodsPrice().equals("0.00")) {
            holder.goodsPrice.setVisibility(View.GONE);
            holder.giftText.setVisibility(View.VISIBLE);
        } else {
            holder.goodsPrice.setVisibility(View.VISIBLE);
            holder.giftText.setVisibility(View.GONE);
        }

        holder.goodsNum.setText(String.format(sellFormat, data.getGoodsSaleNum()));

        // A single returnable or not-returnable text is used here, with no day count or order-type
        // check.
        if (data.getCanreturn()) {
            holder.returnStateText.setText(context.getResources().getString(R.string.order_detail_canreturn));
        } else {
            holder.returnStateText.setText(context.getResources().getString(R.string.order_detail_cannotreturn));
        }
        if (isComplain) {
            holder.returnLayout.setVisibility(View.GONE);
        } else {
            holder.returnLayout.setVisibility(View.VISIBLE);
        }

        if (listner != null) {
            holder.itemView.setOnClickListener(listner);
        }
        // Setting the second listener replaces the first, so non-gift rows report their position
        // while gift rows keep the plain listener.
        if (onItemClickListener != null&&!data.getGoodsPrice().equals("0.00")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored here because the constructors never receive one, and
        // onBindViewHolder needs it for string resources.
        context = parent.getContext();
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.view_item_form_child_goods_order_detail, null);
        CommonViewHolder holder = new CommonViewHolder(view);
        return holder;
    }

    /**
     * Keeps the caller's list directly, so deleZengpin's removals change that same list.
     */
    public UserOrdersGoodsAdapter(List<? extends CommonGoodsData> list, boolean maxShowOption, int maxShowNum, boolean isOrderList) {
        this.maxShowNum = maxShowNum;
        this.maxShowOption = maxShowOption;
        this.list = list;
        this.isOrderList = isOrderList;
    }
}
