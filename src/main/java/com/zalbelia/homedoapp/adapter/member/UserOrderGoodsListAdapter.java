/*
 * Fills a ListView with the goods of an order, one inflated row per product showing the image,
 * cleaned name, optional spec and subtitle, price or gift marker, quantity and return policy. The
 * public constructor chains to the four-argument one with maxShowOption false, so that path shows
 * the whole list. Click handling is set through setListner and setOnItemClickListener before rows
 * are shown. The item listener replaces the plain one on non-gift rows.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

import java.util.List;

public class UserOrderGoodsListAdapter extends BaseAdapter {

    private List<? extends CommonGoodsData> list;
    private EUserOrderStatus orderStatus;
    private Context context;
    private boolean isOrderList;
    /**
     * Row cap used only when maxShowOption is true.
     */
    private int maxShowNum = 2;
    private boolean maxShowOption = false;
    private View.OnClickListener listner;
    private boolean isComplain;
    private IOnRecyclerItemClickListner onItemClickListener;

    /**
     * Chains with maxShowOption false and cap 2, so the cap has no effect unless the other
     * constructor is used.
     */
    public UserOrderGoodsListAdapter(Context context, List<? extends CommonGoodsData> list, EUserOrderStatus orderStatus, boolean isOrderList, boolean isComplain) {
        this(list, false, 2, isOrderList);
        this.orderStatus = orderStatus;
        this.isComplain = isComplain;
        this.context = context;

    }

    @Override
    public int getCount() {
        int count = 0;
        if (list == null) {
            count = 0;
        } else {
            // Example with the cap on and maxShowNum 2: a 5-item list reports 2 rows, and a 1-item
            // list reports 1.
            count = maxShowOption ? (list.size() > maxShowNum ? maxShowNum : list.size()) : list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        // Views are looked up once per inflated row and kept in its tag, so recycled rows skip the
        // findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_item_form_child_goods_order_detail, null);
            holder = new CommonViewHolder();
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_url);
            holder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
            holder.goodsDesc = (TextView) convertView.findViewById(R.id.goods_desc);
            holder.goodsPrice = (TextView) convertView.findViewById(R.id.goods_price);
            holder.attributeText = (TextView) convertView.findViewById(R.id.layout_order_goods_attribute);
            holder.giftText = (TextView) convertView.findViewById(R.id.zengpin_tv);
            holder.goodsNum = (TextView) convertView.findViewById(R.id.goods_num);
            holder.returnStateText = (TextView) convertView.findViewById(R.id.order_detail_return_state_tv);
            holder.operateLayout = (LinearLayout) convertView.findViewById(R.id.order_detail_oprate);
            holder.returnLayout = (LinearLayout) convertView.findViewById(R.id.return_layout);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            holder.returnButton = (Button) holder.operateLayout.findViewById(R.id.user_order_return);
            convertView.setTag(holder);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
        }

        final CommonGoodsData data = list.get(position);


        ImageLoaderWrapper.getImageLoader().displayImage(data.getGoodsPicUrl(), holder.goodsImage);
        // Strips carriage returns, line feeds and spaces, so "Red\n Shirt" shows as "RedShirt"; a
        // null name would throw here.
        holder.goodsName.setText(data.getGoodsName().replaceAll("\\r|\\n| ", ""));
        // Spec and subtitle rows collapse with GONE when empty, so rows without them take no
        // space.
        if (data.getSpecInfo() != null&&!TextUtils.isEmpty(data.getSpecInfo())) {
            holder.attributeText.setVisibility(View.VISIBLE);
            holder.attributeText.setText(data.getSpecInfo());
        } else {
            holder.attributeText.setVisibility(View.GONE);
        }
        if (data.getSubName() != null&&!TextUtils.isEmpty(data.getSubName())) {
            holder.goodsDesc.setVisibility(View.VISIBLE);
            holder.goodsDesc.setText(data.getSubName());
        } else {
            holder.goodsDesc.setVisibility(View.GONE);
        }

        context.getResources().getString(R.string.browse_history_price);
        String sellFormat = context.getResources().getString(R.string.goods_re_or_back_sells_num);

        // The price is formatted to two decimals and styled by PriceTextUtil; SPANNABLE keeps the
        // returned spans.
        holder.goodsPrice.setText(PriceTextUtil.getPriceOrderDetailStyle(context, NumberUtil.formatAfterPointTwo(data.getGoodsPrice())), TextView.BufferType.SPANNABLE);
        holder.goodsPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Only the exact string "0.00" marks a gift: the price is hidden and the gift label shown.
        if (data.getGoodsPrice().equals("0.00")) {
            holder.goodsPrice.setVisibility(View.GONE);
            holder.giftText.setVisibility(View.VISIBLE);
        } else {
            holder.goodsPrice.setVisibility(View.VISIBLE);
            holder.giftText.setVisibility(View.GONE);
        }

        holder.goodsNum.setText(String.format(sellFormat, data.getGoodsSaleNum()));

        // Virtual orders always get the fixed no-return text. Otherwise, returnable goods show the
        // generic text when no day count is given, or the formatted text with the days.
        if (TextUtils.equals(data.getOrderType(), "虚拟订单")) {
            holder.returnStateText.setText("虚拟商品不支持退换货");
        } else
            if (data.getCanreturn()) {
                if (TextUtils.isEmpty(data.getReturnDays())) {
                    holder.returnStateText.setText(context.getResources().getString(R.string.order_detail_canreturn));
                } else {

                    holder.returnStateText.setText(String.format(context.getResources().getString(R.string.order_detail_canreturn_format), data.getReturnDays()));
                }
            } else {
                holder.returnStateText.setText(context.getResources().getString(R.string.order_detail_cannotreturn));
            }
        // Complaint views hide the whole return area regardless of the text set above.
        if (isComplain) {
            holder.returnLayout.setVisibility(View.GONE);
        } else {
            holder.returnLayout.setVisibility(View.VISIBLE);
        }
        if (listner != null) {
            holder.itemLayout.setOnClickListener(listner);
        }
        // setOnClickListener keeps one listener, so on non-gift rows the position-based listener
        // replaces the one from setListner; gift rows keep the plain listener if one was set.
        if (onItemClickListener != null && !data.getGoodsPrice().equals("0.00")) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
        }
        return convertView;
    }

    public void setListner(View.OnClickListener listner) {
        this.listner = listner;
    }

    public void setOnItemClickListener(IOnRecyclerItemClickListner onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the list directly, so later changes to it show up after notifyDataSetChanged; context
     * stays null on this path.
     */
    public UserOrderGoodsListAdapter(List<? extends CommonGoodsData> list, boolean maxShowOption, int maxShowNum, boolean isOrderList) {
        this.maxShowNum = maxShowNum;
        this.maxShowOption = maxShowOption;
        this.list = list;
        this.isOrderList = isOrderList;
    }

    public class CommonViewHolder {

        TextView goodsName;
        ImageView goodsImage;
        TextView goodsDesc;
        TextView goodsPrice;
        TextView attributeText;
        TextView giftText;
        TextView goodsNum;
        TextView returnStateText;
        LinearLayout operateLayout;
        LinearLayout returnLayout;
        Button returnButton;
        LinearLayout itemLayout;
    }
}
