/*
 * Feeds an order-confirmation RecyclerView with one row per group of OrderProductData. Each group
 * is a list, and its first element decides the row type and most of the fields shown.
 * getItemViewType maps that first element to an ITEM_TYPE ordinal, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends the holder to one of three bind methods. The bind
 * methods combine order-wide flags from settlementData with the group's own flags to set tips and
 * piece counts. They also wire clicks that either open GoodsDetailActivity or pass the whole group
 * to the OnGoodsActionListener, which is read from a field at click time.
 */
package com.zalbelia.homedoapp.shoppingcart_page.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.retrofit_http_library.models.settle.SettlementInitializeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页面的适配器
 */

public class SettleGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Each entry is one row, and binding and getItemViewType always read element 0 of an entry, so
     * every inner list must be non-empty. The field is public and mutable, so a caller that
     * changes it must notify the adapter itself.
     */
    public  List<List<OrderProductData>> groups=new ArrayList<>();
    /**
     * Stays null until setListener is called. Until then, taps on the goods list area of a row do
     * nothing.
     */
    private OnGoodsActionListener listener;
    /**
     * Order-wide Hebi and red flags. When both are allowed, the group tip row is hidden on normal
     * and Taocan rows. The binds dereference it without a check, so it must be non-null.
     */
    private SettlementData settlementData;

    /**
     * Copies the outer list into the adapter's own list, so later adds or removes on the caller's
     * list are not seen, while the inner group lists stay shared. A null list leaves the adapter
     * with zero rows.
     */
    public SettleGoodsAdapter(List<List<OrderProductData>> list, Context context
            , SettlementData settlementData) {
        this.context = context;
        this.settlementData = settlementData;
        if (list != null) {
            groups.clear();
            groups.addAll(list);
        }
    }

    /**
     * Row kinds. Both getItemViewType and onCreateViewHolder compare ordinal() values (TAOCAN 0,
     * ITEM 1, ZHONGCHOU 2), so the two sides agree even if the constants are reordered.
     */
    public enum ITEM_TYPE {
        ITEM_TAOCAN, ITEM_ITEM, ITEM_ZHONGCHOU
    }

    /**
     * Inflates the layout that belongs to the view type returned by getItemViewType, and builds
     * the holder type that onBindViewHolder later recognises by its class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_settle_normal_good, parent, false);
            holder = new NormalGoodViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TAOCAN.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_settle_taocan, parent, false);
            holder = new TaocanViewHolder(view);
        }else if (viewType == ITEM_TYPE.ITEM_ZHONGCHOU.ordinal()) {
            holder = new ZhongchouViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_settle_goods_zhongchou, parent, false));
        }
        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so the holder built in
     * onCreateViewHolder decides which bind method receives groups.get(position).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  TaocanViewHolder) {
            TaocanViewHolder    H = (TaocanViewHolder) holder;
            bindTaocanHolder(H, groups.get(position));
        }else if(holder instanceof NormalGoodViewHolder){
            NormalGoodViewHolder H = (NormalGoodViewHolder) holder;
            OrderProductData data=groups.get(position).get(0);
            bindNormalHolder(H, groups.get(position));
        }else if (holder instanceof ZhongchouViewHolder) {
            bindZhongchouHolder((ZhongchouViewHolder)holder,groups.get(position));
        }
    }

    /**
     * 绑定ZhongchouViewHolder 数据
     */
    private void bindZhongchouHolder(ZhongchouViewHolder holder, List<OrderProductData> list) {
        // Only the first product of the group is shown: price with the currency sign in front,
        // name, and sale count turned into text by appending an empty string.
        OrderProductData data=list.get(0);
        holder.moneyTv.setText("¥"+MoneyFormatter.formatPrice(data.getGoodsPrice()));
        holder.titleTv.setText(data.getGoodsName());
        holder.amountTv.setText(data.getGoodsSaleNum()+"");
    }

    /**
     * 绑定 taocanHolder数据
     */
    private void bindTaocanHolder(final TaocanViewHolder holder, final List<OrderProductData> items) {

        // The first product supplies the shop, package and flag fields for the whole row, so items
        // must contain at least one product.
        final OrderProductData data=items.get(0);

        holder.shopNameTv.setText(data.getShopName());
        // The ZhangQi warning row shows only when the first product cannot use ZhangQi.
        if (data.isCanUseZhangQi()) {
            holder.zhangqiCannotLayout.setVisibility(View.GONE);
        } else {
            holder.zhangqiCannotLayout.setVisibility(View.VISIBLE);
        }
        // The group tip row appears only when the order as a whole lacks Hebi or red. The text
        // then depends on which of the two this group lacks, and if the group allows both, none of
        // the three branches matches and the text is left unchanged.
        if (settlementData.isCanUseHebi() && settlementData.isCanUseRed()) {
            holder.redLayout.setVisibility(View.GONE);
        } else {
            holder.redLayout.setVisibility(View.VISIBLE);
            if (!data.isCurrentGroupCanUseHebi() && !data.isCurrentGroupCanUseRed()) {
                holder.redTipsTv.setText("部分商品不可使用河币、红包");
            }
            if (data.isCurrentGroupCanUseHebi() && !data.isCurrentGroupCanUseRed()) {
                holder.redTipsTv.setText("部分商品不可使用红包");
            }
            if (!data.isCurrentGroupCanUseHebi() && data.isCurrentGroupCanUseRed()) {
                holder.redTipsTv.setText("部分商品不可使用河币");
            }
        }
        //内采商品
        if (data.isNeiCai()) {
            // Runs after the Hebi/red block, so for a NeiCai product the tip row is always visible
            // with this text, whatever the block above set.
            holder.redLayout.setVisibility(View.VISIBLE);
            holder.redTipsTv.setText("河币商城商品，采购不赠送河币");
        }

        //套餐数据
        bindItemsInKit(data.getItemList(), data.getGoodsSaleNum(), holder);
        Log.i("taocan", "====" + data.getItemList().size());
        holder.goodsNameTv.setText(data.getGoodsName());
        holder.goodsDescTv.setText(data.getGoodsDesc());
        holder.goodsNumTv.setText(("x" + data.getGoodsSaleNum()));
        holder.goodsPriceTv.setText(MoneyFormatter.formatPrice(data.getGoodsPrice()));
        // The toggle flag lives inside this listener instance, and each bind creates a new one, so
        // the flag starts at true again after every rebind. The first click sets it to false,
        // which shows the kit list, swaps to the up arrow and changes the label. The next click
        // hides the list again.
        holder.itemInKitArrowLayout.setOnClickListener(new View.OnClickListener() {
            boolean expanded = true;

            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the row's own handling. The
                // other click handlers in this adapter do the same.
                VdsAgent.onClick(this, v);
                expanded = !expanded;
                if (expanded) {
                    holder.itemsInKitOutterLayout.setVisibility(View.GONE);
                    holder.itemInKitArrow.setImageResource(R.drawable.down_arrow);
                    holder.contentFoldTv.setText("套餐明细");
                } else {
                    holder.itemsInKitOutterLayout.setVisibility(View.VISIBLE);
                    holder.itemInKitArrow.setImageResource(R.drawable.up_arrow);
                    holder.contentFoldTv.setText("收起");
                }
            }
        });

        // Taocan rows always show the send time, unlike NeiCai normal rows, which hide it.
        holder.sendTimeTv.setVisibility(View.VISIBLE);

        // Piece count for the header. Each product counts 1, plus 1 per entry in getZengpinItems
        // when isHasZengPin is set. A Taocan product swaps its own 1 for 1 per kit entry, and a
        // NeiCai product drops 1. Example: one Taocan product with 3 kit entries and 2 gifts gives
        // 1 + 2 - 1 + 3 = 5 pieces, 2 of them gifts.
        int allCount = 0;
        int giftCount = 0;
        int newCount = 0;
        boolean hasGift = false;
        for (OrderProductData item : items) {
            newCount++;
            if (item.isHasZengPin()) {
                for (SettlementInitializeResult.MaiZengList gift : item.getZengpinItems()) {
                    newCount++;
                    giftCount++;
                }
                hasGift = true;
            }

            if (item.isTaoCan()) {
                newCount--;
                for (SettlementInitializeResult.ItemList kitItem : item.getItemList()) {
                    newCount++;
                }
            }

            if (item.isNeiCai()){
                newCount--;
            }
        }
        allCount = newCount;
        // Gifts are mentioned once any product has isHasZengPin true, even when its gift list is
        // empty, which shows 0 gifts.
        if (hasGift) {
            holder.productCountTv.setText("(共" + allCount + "件,含" + giftCount + "件赠品)");
        } else {
            holder.productCountTv.setText("(共" + allCount + "件)");
        }
        // 不能无理由退货
        if (data.isCanReturn()) {
            holder.returnTipsLayout.setVisibility(View.GONE);
        } else {
            holder.returnTipsLayout.setVisibility(View.VISIBLE);
        }
        // Passes the whole group with isNeicai always false. Nothing happens while no listener is
        // set.
        holder.goodsListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onGoodsClick(false, items);
                }
            }
        });
    }

    /**
     * Rebuilds the kit rows from scratch. Existing children are removed first, so a recycled
     * holder does not keep rows from an earlier bind. Each kit entry gets an inflated child view
     * with image, name, quantity, price and a promotion tip. Its click opens GoodsDetailActivity
     * for that entry's product id.
     */
    private void bindItemsInKit(List<SettlementInitializeResult.ItemList> itemsInKit, String goodsSaleNum,  TaocanViewHolder holder) {
        holder.itemsInKitLayout.removeAllViews();
        for (int j = 0; j < itemsInKit.size(); j++) {
            final int i = j;
            // Inflated with the application context and no parent. The child is attached to
            // itemsInKitLayout at the end of this iteration.
            View v = View.inflate(BaseApplication.getAppContext(), R.layout.view_shop_cart_child_item_in_kit_settle, null);
            final ImageView shopCartChildPic_in_kit = (ImageView) v.findViewById(R.id.shop_cart_child_pic_in_kit);
            TextView shopCartChildContent_in_kit = (TextView) v.findViewById(R.id.shop_cart_child_content_in_kit);
            TextView itemShowCount_in_kit = (TextView) v.findViewById(R.id.item_show_count_in_kit);
            TextView shopCartChildPrice_in_kit = (TextView) v.findViewById(R.id.shop_cart_child_price_in_kit);
            final TextView lastItemLine_in_kit=(TextView) v.findViewById(R.id.lastItem_line);
            final TextView tv_can_use_red_in_kit=(TextView) v.findViewById(R.id.tv_can_use_red_prolist);

            // Only the last kit row hides its separator. For example, with 3 entries, rows 0 and 1
            // show it and row 2 does not.
            if (i==itemsInKit.size()-1){
                lastItemLine_in_kit.setVisibility(View.GONE);
            }else{
                lastItemLine_in_kit.setVisibility(View.VISIBLE);
            }

            final SettlementInitializeResult.ItemList item=itemsInKit.get(i);
            // When the entry allows both integral and red, the tip is made INVISIBLE and keeps its
            // space. Otherwise exactly one of the three following checks matches and sets text
            // naming what the entry lacks.
            if (item.getSkuActualPrice().isPromotionIsCanUseIntegral() && item.getSkuActualPrice().isPromotionIsCanUseRed()) {
                tv_can_use_red_in_kit.setVisibility(View.INVISIBLE);
            } else {
                tv_can_use_red_in_kit.setVisibility(View.VISIBLE);

                if (!item.getSkuActualPrice().isPromotionIsCanUseIntegral() && !item.getSkuActualPrice().isPromotionIsCanUseRed()) {
                    tv_can_use_red_in_kit.setText("活动商品不可使用河币、红包");
                }

                if (item.getSkuActualPrice().isPromotionIsCanUseIntegral() && !item.getSkuActualPrice().isPromotionIsCanUseRed()) {
                    tv_can_use_red_in_kit.setText("活动商品不可使用红包");
                }

                if (!item.getSkuActualPrice().isPromotionIsCanUseIntegral() && item.getSkuActualPrice().isPromotionIsCanUseRed()) {
                    tv_can_use_red_in_kit.setText("活动商品不可使用河币");
                }
            }
            // Quantity shown is the per-kit count times the package's sale count. For example, a
            // count of 2 and goodsSaleNum "3" shows 6. goodsSaleNum must parse as an int, or
            // Integer.parseInt throws NumberFormatException.
            itemShowCount_in_kit.setText(item.getPackageCount()*Integer.parseInt(goodsSaleNum) + "");
            ImageLoader.getInstance().loadImage(item.getProduct().getFileNameDefault(), shopCartChildPic_in_kit);
            // The kit entry price is shown as returned, with only the currency sign added. It does
            // not pass through MoneyFormatter.
            shopCartChildPrice_in_kit.setText("¥" + item.getSkuActualPrice().getPrice_mobile());
            shopCartChildContent_in_kit.setText(item.getProduct().getName());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Starts the activity from the application context rather than an Activity,
                    // and FLAG_ACTIVITY_NEW_TASK is needed to start an Activity from such a
                    // context.
                    Intent intent = new Intent(BaseApplication.getAppContext(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", item.getProductId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getAppContext().startActivity(intent);
                }
            });
            holder.itemsInKitLayout.addView(v);
        }
    }

    /**
     * 绑定Holder数据
     */
    private void bindNormalHolder(final NormalGoodViewHolder holder
            , final List<OrderProductData> items) {

        // As in the Taocan row, the first product drives the whole normal row, and items must not
        // be empty.
        final OrderProductData first = items.get(0);

        holder.shopNameTv.setText(first.getShopName());
        if (first.isCanUseZhangQi()) {
            holder.zhangqiCannotLayout.setVisibility(View.GONE);
        } else {
            holder.zhangqiCannotLayout.setVisibility(View.VISIBLE);
        }

        // Same group tip logic as the Taocan row: the tip row is hidden when the order allows
        // both, otherwise the text names what this group lacks.
        if (settlementData.isCanUseHebi() && settlementData.isCanUseRed()) {
            holder.redLayout.setVisibility(View.GONE);
        } else {
            holder.redLayout.setVisibility(View.VISIBLE);
            if (!first.isCurrentGroupCanUseHebi() && !first.isCurrentGroupCanUseRed()) {
                holder.redTipsTv.setText("部分商品不可使用河币、红包");
            }
            if (first.isCurrentGroupCanUseHebi() && !first.isCurrentGroupCanUseRed()) {
                holder.redTipsTv.setText("部分商品不可使用红包");
            }
            if (!first.isCurrentGroupCanUseHebi() && first.isCurrentGroupCanUseRed()) {
                holder.redTipsTv.setText("部分商品不可使用河币");
            }
        }
        //Pro List
        if (first.isCanUseHebi() && first.isCanUseRed()) {
            // The product's own Hebi and red flags select exactly one of these four cases. The
            // case that allows both hides the product-level tip but keeps its space.
            holder.redTipsProlistTv.setVisibility(View.INVISIBLE);
        }
        if (!first.isCanUseHebi() && !first.isCanUseRed()) {
            holder.redTipsProlistTv.setVisibility(View.VISIBLE);
            holder.redTipsProlistTv.setText("活动商品不可使用河币、红包");
        }
        if (first.isCanUseHebi() && !first.isCanUseRed()) {
            holder.redTipsProlistTv.setVisibility(View.VISIBLE);
            holder.redTipsProlistTv.setText("活动商品不可使用红包");
        }
        if (!first.isCanUseHebi() && first.isCanUseRed()) {
            holder.redTipsProlistTv.setVisibility(View.VISIBLE);
            holder.redTipsProlistTv.setText("活动商品不可使用河币");
        }
        //内采商品
        if (first.isNeiCai()) {
            // Placed after the group tip logic so that NeiCai products always show the tip row
            // with this text.
            holder.redLayout.setVisibility(View.VISIBLE);
            holder.redTipsTv.setText("河币商城商品，采购不赠送河币");
        }
        //下单立减
        String mPrefix="";
        // With MaiJian, the shown price is the price before the reduction, goods price plus the
        // minus amount. For example, "90.00" and "10" give 100.0, which is then formatted. The
        // prefix names the reduction, and both strings must parse as doubles.
        if(first.isMaiJian()){
            mPrefix="【下单立减"+first.getPriceMinus()+"】";
            double oldPrice=Double.parseDouble(first.getGoodsPrice())+Double.parseDouble(first.getPriceMinus());
            holder.goodsPriceTv.setText("¥"+MoneyFormatter.formatPriceValue(oldPrice));
        }else{
            holder.goodsPriceTv.setText("¥"+MoneyFormatter.formatPrice(first.getGoodsPrice()));
        }
        //满减
        if(first.isNormalSubtractType()){
            // Later checks overwrite mPrefix, so when several flags are set the last match wins:
            // unit subtract beats normal subtract, which beats MaiJian. The MaiJian price set
            // above stays in either case.
            mPrefix="【满"+first.getMoreThanMoney()+"减"+first.getSubtractMoney()+"】";
        }
        //每满减
        if(first.isUnitSubtractType()){
            mPrefix="【每满"+first.getMoreThanMoney()+"减"+first.getSubtractMoney()+"】";
        }
        // mPrefix stays empty when no reduction flag is set, so the plain name is shown.
        holder.goodsNameTv.setText(mPrefix+first.getGoodsName());
        holder.goodsNumTv.setText("x" + first.getGoodsSaleNum());

        ImageLoader.getInstance().loadImage(first.getGoodsPicUrl(), holder.goodsImage);

        //内采商品
        if (first.isNeiCai()) {
            // NeiCai rows count only the NeiCai products in the group and hide the send time while
            // keeping its space.
            holder.productCountTv.setText("(共" + countNeiCai(items)+ "件)");
            holder.sendTimeTv.setVisibility(View.INVISIBLE);
        } else {
            holder.sendTimeTv.setVisibility(View.VISIBLE);
            // Same counting as the Taocan row. For example, two plain products, one of them with 1
            // gift, give 1 + 1 + 1 = 3 pieces including 1 gift. Later NeiCai products in the group
            // still subtract 1 each.
            int allCount = 0;
            int giftCount = 0;
            int newCount = 0;
            boolean hasGift = false;
            for (OrderProductData item : items) {
                newCount++;
                if (item.isHasZengPin()) {
                    for (SettlementInitializeResult.MaiZengList gift : item.getZengpinItems()) {
                        newCount++;
                        giftCount++;
                    }
                    hasGift = true;
                }
                if (item.isTaoCan()) {
                    newCount--;
                    for (SettlementInitializeResult.ItemList kitItem : item.getItemList()) {
                        newCount++;
                    }
                }
                if (item.isNeiCai()){
                    newCount--;
                }
            }
            allCount = newCount;
            if (hasGift) {
                holder.productCountTv.setText("(共" + allCount + "件,含" + giftCount + "件赠品)");
            } else {
                holder.productCountTv.setText("(共" + allCount + "件)");
            }
        }

        // Sale-area text comes from the first product as given.
        holder.districtTipsTv.setText(first.getNotInSaleArea());
        // 不能无理由退货
        if (first.isCanReturn()) {
            holder.returnTipsLayout.setVisibility(View.GONE);
        } else {
            holder.returnTipsLayout.setVisibility(View.VISIBLE);
        }

        // Tapping the goods block opens the detail page for the first product's goodsId.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(BaseApplication.getAppContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", first.getGoodsId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getAppContext().startActivity(intent);
            }
        });

        // Passes the first product's NeiCai flag together with the whole group, so the listener
        // can tell NeiCai groups apart.
        holder.goodsListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onGoodsClick(first.isNeiCai(), items);
                }
            }
        });
    }

    /**
     * Returns how many products in the group are NeiCai, and 0 for an empty list.
     */
    private int countNeiCai(List<OrderProductData> items) {
        int newCount=0;
        for (OrderProductData item: items){
            if (item.isNeiCai()){
                newCount++;
            }
        }
        return newCount;
    }

    /**
     * Taocan is checked before Zhongchou, so a first product flagged as both becomes a Taocan row.
     * Any other product becomes a normal row.
     */
    @Override
    public int getItemViewType(int position) {
        OrderProductData data=groups.get(position).get(0);
        return data.isTaoCan()?ITEM_TYPE.ITEM_TAOCAN.ordinal() : (data.isZhongChou()? ITEM_TYPE.ITEM_ZHONGCHOU.ordinal() : ITEM_TYPE.ITEM_ITEM.ordinal());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * 普通商品Holder
     */
    public class NormalGoodViewHolder extends RecyclerView.ViewHolder {

        LinearLayout zhangqiCannotLayout;
        LinearLayout redLayout;
        LinearLayout returnTipsLayout;
        TextView redTipsTv;
        /**
         * Product-level promotion tip, set from the first product's own flags. It is separate from
         * redTipsTv, which carries the group-level tip.
         */
        TextView redTipsProlistTv;
        TextView districtTipsTv;
        TextView shopNameTv;
        TextView goodsPriceTv;
        TextView goodsNameTv;
        TextView goodsNumTv;
        TextView productCountTv;
        TextView sendTimeTv;
        RelativeLayout goodsListLayout;
        ImageView goodsImage;
        LinearLayout goodsLayout;

        /**
         * Looks up each child view once, in the layout inflated by onCreateViewHolder, so later
         * binds reuse the references.
         */
        public NormalGoodViewHolder(View itemView) {
            super(itemView);
            zhangqiCannotLayout = (LinearLayout) itemView.findViewById(R.id.settle_cannot_zhangqi_ll);
            districtTipsTv = (TextView) itemView.findViewById(R.id.goods_district_tips_tv);
            goodsNameTv = (TextView) itemView.findViewById(R.id.goods_name);
            goodsImage = (ImageView) itemView.findViewById(R.id.goods_url);
            goodsNumTv = (TextView) itemView.findViewById(R.id.goods_num);
            goodsPriceTv = (TextView) itemView.findViewById(R.id.goods_price);
            shopNameTv = (TextView) itemView.findViewById(R.id.shop_name_tv);
            redTipsProlistTv = (TextView) itemView.findViewById(R.id.tv_can_use_red_prolist);
            redTipsTv = (TextView) itemView.findViewById(R.id.tv_can_use_red);
            redLayout = (LinearLayout) itemView.findViewById(R.id.rl_not_red);
            productCountTv = (TextView) itemView.findViewById(R.id.tv_product_count);
            sendTimeTv = (TextView) itemView.findViewById(R.id.tv_send_time_tv);
            goodsListLayout = (RelativeLayout) itemView.findViewById(R.id.view_goods_list_rl);
            returnTipsLayout = (LinearLayout) itemView.findViewById(R.id.settle_cannot_return_tips_ll);
            goodsLayout=(LinearLayout)itemView.findViewById(R.id.goodsLL);
        }
    }

    /**
     * 套餐Holder
     */
    public class TaocanViewHolder extends RecyclerView.ViewHolder {

        LinearLayout zhangqiCannotLayout;
        LinearLayout redLayout;
        LinearLayout returnTipsLayout;
        TextView redTipsTv;
        TextView shopNameTv;
        TextView goodsNameTv;
        TextView goodsDescTv;
        TextView goodsNumTv;
        TextView goodsPriceTv;
        TextView productCountTv;
        TextView sendTimeTv;
        LinearLayout itemsInKitLayout;
        /**
         * Its visibility is toggled by the arrow row. itemsInKitLayout receives the generated kit
         * child views.
         */
        LinearLayout itemsInKitOutterLayout;
        ImageView itemInKitArrow;


        LinearLayout itemInKitArrowLayout;
        RelativeLayout goodsListLayout;
        //套餐明细
        TextView contentFoldTv;

        /**
         * Looks up each child view once, in the Taocan layout, including the fold arrow, its label
         * and both kit containers.
         */
        public TaocanViewHolder(View itemView) {
            super(itemView);

            zhangqiCannotLayout = (LinearLayout) itemView.findViewById(R.id.settle_cannot_zhangqi_ll);
            shopNameTv = (TextView) itemView.findViewById(R.id.shop_name_tv);
            redTipsTv = (TextView) itemView.findViewById(R.id.tv_can_use_red);
            redLayout = (LinearLayout) itemView.findViewById(R.id.rl_not_red);
            productCountTv = (TextView) itemView.findViewById(R.id.tv_product_count);
            sendTimeTv = (TextView) itemView.findViewById(R.id.tv_send_time_tv);
            goodsListLayout = (RelativeLayout) itemView.findViewById(R.id.view_goods_list_rl);
            returnTipsLayout = (LinearLayout) itemView.findViewById(R.id.settle_cannot_return_tips_ll);
            goodsNameTv = (TextView) itemView.findViewById(R.id.goods_name);
            goodsDescTv = (TextView) itemView.findViewById(R.id.goods_desc);
            goodsNumTv = (TextView) itemView.findViewById(R.id.goods_num);
            goodsPriceTv = (TextView) itemView.findViewById(R.id.goods_price);

            itemsInKitLayout = (LinearLayout) itemView.findViewById(R.id.items_in_kit_ll);
            itemsInKitOutterLayout = (LinearLayout) itemView.findViewById(R.id.items_in_kit_ll_outter);
            itemInKitArrow = (ImageView) itemView.findViewById(R.id.item_in_kit_arrow);
            itemInKitArrowLayout = (LinearLayout) itemView.findViewById(R.id.item_in_kit_arrow_ll);
            contentFoldTv = (TextView) itemView.findViewById(R.id.content_fold_tv_in_kit);
        }
    }

    /**
     * Can be called at any time. The click handlers read the field when tapped, so a listener set
     * after binding still receives clicks.
     */
    public void setListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsActionListener {
        /**
         * isNeicai comes from the first product on normal rows and is always false on Taocan rows.
         * items is the full group list for the tapped row.
         */
        void onGoodsClick(boolean isNeicai, List<OrderProductData> items);
    }

    /**
     * 众筹 holder
     */
    public class ZhongchouViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTv;
        TextView titleTv;
        TextView amountTv;
        /**
         * Holds the three text views that bindZhongchouHolder fills. These rows have no click
         * handling.
         */
        public ZhongchouViewHolder(View itemView) {
            super(itemView);
            moneyTv = (TextView) itemView.findViewById(R.id.money_zhongchou);
            titleTv = (TextView) itemView.findViewById(R.id.title_zhongchou);
            amountTv = (TextView) itemView.findViewById(R.id.amount_zhongchou);
        }
    }
}
