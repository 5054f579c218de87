/*
 * Renders the user's order list in a RecyclerView. Each card shows the order number, a status name
 * tinted with the status colour, a preview of at most two products, the goods and gift counts, the
 * amount paid and a row of action buttons. Which buttons appear comes from the order's
 * comma-separated button list, parsed once per bind and matched token by token. A map from
 * position to checked state drives merged payment: the checkbox appears only for payable orders
 * when the footer allows it, and getSelectedOrders reads the map back. Every click goes to its own
 * listener with the row position, and the last row's attach and detach are reported as bottom
 * visibility.
 */
package com.zalbelia.homedoapp.user_page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.user_page.bean.OrderFooterInfo;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户订单列表：订单号、状态、前两件商品、合计，以及按订单的按钮列表（buttonList）显示的操作按钮
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Caps how many product rows are drawn in a card; the goods count text still covers all of
     * them.
     */
    private static final int MAX_GOODS_PREVIEW = 2;

    private List<UserOrderData> orders;
    /**
     * May be null, in which case the merge-pay checkbox is always hidden.
     */
    private OrderFooterInfo footerInfo;
    /**
     * Set in onCreateViewHolder from the parent, so it is null until the first holder is created.
     * Binding, resource lookups and bindGoods all depend on it.
     */
    private Context context;
    /**
     * 列表位置 -> 是否选中（合并付款）
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    private OnSelectListener onSelectListener;
    private OnCheckedListener onCheckedListener;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onAfterSaleClickListener;
    private OnItemClickListener onCancelClickListener;
    private OnItemClickListener onPayClickListener;
    private OnItemClickListener onPayDepositClickListener;
    private OnItemClickListener onPayTailClickListener;
    private OnItemClickListener onConfirmReceiptClickListener;
    private OnItemClickListener onBuyAgainClickListener;
    private OnItemClickListener onEvaluateClickListener;
    private OnItemClickListener onEvaluateDetailClickListener;
    private OnItemClickListener onDebuggingClickListener;

    public OrderAdapter(List<UserOrderData> orders, OrderFooterInfo footerInfo) {
        this.orders = orders;
        this.footerInfo = footerInfo;
    }

    /**
     * Looks up every view of the order card once. Each button field matches one token in the
     * button list, except the debugging button, which matches any token containing oneenjoy.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox orderSelect;
        TextView orderNo;
        TextView orderStatus;
        LinearLayout goodsContainer;
        TextView goodsNum;
        TextView orderCost;
        LinearLayout operateLayout;
        Button cancelButton;
        Button afterSaleButton;
        Button buyAgainButton;
        Button evaluateButton;
        Button evaluateDetailButton;
        Button debuggingButton;
        Button receiveButton;
        Button payButton;
        Button depositButton;
        Button tailButton;

        public ViewHolder(View itemView) {
            super(itemView);
            orderSelect = (CheckBox) itemView.findViewById(R.id.order_select);
            orderNo = (TextView) itemView.findViewById(R.id.user_order_no);
            orderStatus = (TextView) itemView.findViewById(R.id.user_order_status);
            goodsContainer = (LinearLayout) itemView.findViewById(R.id.user_order_goods_view);
            goodsNum = (TextView) itemView.findViewById(R.id.user_order_good_num);
            orderCost = (TextView) itemView.findViewById(R.id.user_order_cost);
            operateLayout = (LinearLayout) itemView.findViewById(R.id.order_oprate_layout);
            cancelButton = (Button) itemView.findViewById(R.id.user_order_cancel);
            afterSaleButton = (Button) itemView.findViewById(R.id.user_order_return);
            buyAgainButton = (Button) itemView.findViewById(R.id.user_order_buy_again);
            evaluateButton = (Button) itemView.findViewById(R.id.user_order_evaluate);
            evaluateDetailButton = (Button) itemView.findViewById(R.id.user_order_evaluate_detail);
            debuggingButton = (Button) itemView.findViewById(R.id.user_order_debugging);
            receiveButton = (Button) itemView.findViewById(R.id.user_order_receive);
            payButton = (Button) itemView.findViewById(R.id.user_order_pay);
            depositButton = (Button) itemView.findViewById(R.id.user_order_dingjin);
            tailButton = (Button) itemView.findViewById(R.id.user_order_weikuan);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because later binding needs a Context for resources and inflation. Each
        // new holder overwrites it with its parent's context.
        context = parent.getContext();
        // Inflated without a parent, so the layout params are set by hand to fill the width and
        // wrap the height. Without this, the card would lose the size its XML root declares.
        View view = View.inflate(context, R.layout.item_user_page_order, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UserOrderData order = orders.get(position);
        holder.orderNo.setText("订单编号：" + order.getOrderNo());
        holder.orderStatus.setText(order.getStatusName());
        // Only orders that have a status object get a colour; otherwise the current text colour is
        // left as it is.
        if (order.getOrderStatus() != null) {
            holder.orderStatus.setTextColor(context.getResources().getColor(order.getOrderStatus().getStatusColorRes()));
        }
        bindGoods(holder, order);
        // The total counts product entries across all goods groups (see getGoodsCount). The gift
        // part is appended only when the gift count is non-zero, joined to the total by a
        // full-width comma.
        String goodsNumText = String.format(context.getString(R.string.user_order_zc_total_goods_num), getGoodsCount(order));
        if (order.getGiftNum() != 0) {
            goodsNumText += "，" + String.format(context.getString(R.string.user_order_gift_num), order.getGiftNum());
        }
        holder.goodsNum.setText(goodsNumText);
        holder.orderCost.setText(PriceTextUtil.getPriceOrderPayDetailStyle(context, order.getActualAmount()));

        // Parsed once and reused both for the payable test and for every button below.
        List<String> buttons = getButtons(order);
        // 合并付款：只有可支付的订单可以选择
        boolean payable = buttons.contains("payall") || buttons.contains("paydeposit") || buttons.contains("payfinally");
        // The checkbox needs all three: a footer, merge pay switched on in it, and one of the
        // three pay tokens. For example, "paydeposit,cancel" with merge pay on shows it, while
        // "confirm" alone hides it.
        if (footerInfo != null && footerInfo.isMergePayVisible() && payable) {
            holder.orderSelect.setVisibility(View.VISIBLE);
        } else {
            holder.orderSelect.setVisibility(View.GONE);
        }
        // The checked state is restored from the map on every bind, because the holder may have
        // shown another position before. A missing entry reads as unchecked.
        holder.orderSelect.setChecked(Boolean.TRUE.equals(selectedMap.get(position)));
        holder.orderSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so its new state is what gets stored. The
                // listener then re-reads the selection, for example through getSelectedOrders.
                selectedMap.put(position, holder.orderSelect.isChecked());
                if (onCheckedListener != null) {
                    onCheckedListener.onOrderListUpdated();
                }
            }
        });

        // Hidden first and shown again by bindButton as soon as any button is visible, so a card
        // with no actions has no empty button row.
        holder.operateLayout.setVisibility(View.GONE);
        bindButton(holder, holder.payButton, buttons.contains("payall"), onPayClickListener, position);
        bindButton(holder, holder.depositButton, buttons.contains("paydeposit"), onPayDepositClickListener, position);
        bindButton(holder, holder.tailButton, buttons.contains("payfinally"), onPayTailClickListener, position);
        bindButton(holder, holder.receiveButton, buttons.contains("confirm"), onConfirmReceiptClickListener, position);
        bindButton(holder, holder.cancelButton, buttons.contains("cancel"), onCancelClickListener, position);
        bindButton(holder, holder.afterSaleButton, buttons.contains("return"), onAfterSaleClickListener, position);
        bindButton(holder, holder.buyAgainButton, buttons.contains("buyagain"), onBuyAgainClickListener, position);
        bindButton(holder, holder.evaluateButton, buttons.contains("comment"), onEvaluateClickListener, position);
        bindButton(holder, holder.evaluateDetailButton, buttons.contains("commentview"), onEvaluateDetailClickListener, position);
        // Debugging uses a substring test instead of an exact token match; see hasDebugging.
        bindButton(holder, holder.debuggingButton, hasDebugging(buttons), onDebuggingClickListener, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    /**
     * 按钮列表是逗号分隔的按钮标识，例如"payall,cancel"
     */
    private List<String> getButtons(UserOrderData order) {
        // A null list means no buttons, and returning an empty list lets callers use contains
        // without null checks.
        if (order.getButtonList() == null) {
            return new ArrayList<>();
        }
        List<String> buttons = new ArrayList<>();
        // Each token is trimmed, so "payall, cancel" still matches "cancel".
        for (String button : Arrays.asList(order.getButtonList().split(","))) {
            buttons.add(button.trim());
        }
        return buttons;
    }

    /**
     * 调试按钮的标识以oneenjoy开头，例如"oneenjoy_1x"
     */
    private boolean hasDebugging(List<String> buttons) {
        for (String button : buttons) {
            // Matches anywhere in the token, not only at its start, and stops at the first hit.
            if (button.contains("oneenjoy")) {
                return true;
            }
        }
        return false;
    }

    private void bindButton(ViewHolder holder, Button button, boolean shown, final OnItemClickListener listener, final int position) {
        // A hidden button returns before any listener is set. A shown button also reveals the
        // operate row; nothing here hides that row again, which is why onBindViewHolder hides it
        // before the buttons are bound.
        if (!shown) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        holder.operateLayout.setVisibility(View.VISIBLE);
        // The listener and position are captured at each bind, so a recycled button reports the
        // position it was last bound to. A null listener makes the click do nothing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });
    }

    /**
     * 只预览前两件商品
     */
    private void bindGoods(ViewHolder holder, UserOrderData order) {
        // Clears the previews of the order this holder showed before.
        holder.goodsContainer.removeAllViews();
        List<UserOrderGoodsData> goodsDatas = order.getOrderGoodsDatas();
        if (goodsDatas == null) {
            return;
        }
        for (UserOrderGoodsData goodsData : goodsDatas) {
            // Groups with no product list add no preview here, although getGoodsCount still counts
            // each of them as one.
            if (goodsData.getProductList() == null) {
                continue;
            }
            for (UserOrderGoodsData.Product product : goodsData.getProductList()) {
                // Checked before inflating, so at most MAX_GOODS_PREVIEW rows are added, and the
                // return leaves both loops at once. For groups of 1 and 3 products, the card shows
                // the first group's product and the second group's first product.
                if (holder.goodsContainer.getChildCount() == MAX_GOODS_PREVIEW) {
                    return;
                }
                View goodsView = View.inflate(context, R.layout.view_item_form_child_goods_re_apply_list, null);
                ImageLoaderWrapper.getImageLoader().displayImage(product.getFileName(), (ImageView) goodsView.findViewById(R.id.goods_url));
                ((TextView) goodsView.findViewById(R.id.goods_name)).setText(product.getName());
                ((TextView) goodsView.findViewById(R.id.goods_desc)).setText(product.getSubName());
                ((TextView) goodsView.findViewById(R.id.goods_price)).setText(PriceTextUtil.getPriceOrderDetailStyle(context, product.getPrice()));
                ((TextView) goodsView.findViewById(R.id.goods_num)).setText(String.format(context.getString(R.string.goods_re_or_back_sells_num), product.getCount()));
                holder.goodsContainer.addView(goodsView);
            }
        }
    }

    private int getGoodsCount(UserOrderData order) {
        int count = 0;
        if (order.getOrderGoodsDatas() != null) {
            for (UserOrderGoodsData goodsData : order.getOrderGoodsDatas()) {
                // A group with a product list adds that list's size, and a group without one adds
                // 1. Lists of 2 and 3 plus one null list give 6.
                count += goodsData.getProductList() == null ? 1 : goodsData.getProductList().size();
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // A null order list shows no rows.
        return orders == null ? 0 : orders.size();
    }

    /**
     * 最后一行出现或离开屏幕时通知
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The holder's current adapter position is compared with the last index, so only the final
        // order triggers the callback: true when it attaches, and false when it detaches below.
        if (holder.getAdapterPosition() == getItemCount() - 1 && onSelectListener != null) {
            onSelectListener.onBottomVisibilityChanged(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getAdapterPosition() == getItemCount() - 1 && onSelectListener != null) {
            onSelectListener.onBottomVisibilityChanged(false);
        }
    }

    /**
     * 选中的（合并付款）订单
     */
    public List<UserOrderData> getSelectedOrders() {
        // Walks positions 0 to size-1 and keeps, in list order, those whose map entry is TRUE.
        // Entries past the end are ignored, and a missing entry means unselected.
        List<UserOrderData> selected = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            if (Boolean.TRUE.equals(selectedMap.get(i))) {
                selected.add(orders.get(i));
            }
        }
        return selected;
    }

    public void setSelectedMap(Map<Integer, Boolean> selectedMap) {
        // Stores the caller's map itself, so the adapter and the caller share one selection state.
        // Positions absent from it read as unchecked on the next bind.
        this.selectedMap = selectedMap;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnAfterSaleClickListener(OnItemClickListener listener) {
        this.onAfterSaleClickListener = listener;
    }

    public void setOnCancelClickListener(OnItemClickListener listener) {
        this.onCancelClickListener = listener;
    }

    public void setOnPayClickListener(OnItemClickListener listener) {
        this.onPayClickListener = listener;
    }

    public void setOnPayDepositClickListener(OnItemClickListener listener) {
        this.onPayDepositClickListener = listener;
    }

    public void setOnPayTailClickListener(OnItemClickListener listener) {
        this.onPayTailClickListener = listener;
    }

    public void setOnConfirmReceiptClickListener(OnItemClickListener listener) {
        this.onConfirmReceiptClickListener = listener;
    }

    public void setOnBuyAgainClickListener(OnItemClickListener listener) {
        this.onBuyAgainClickListener = listener;
    }

    public void setOnEvaluateClickListener(OnItemClickListener listener) {
        this.onEvaluateClickListener = listener;
    }

    public void setOnEvaluateDetailClickListener(OnItemClickListener listener) {
        this.onEvaluateDetailClickListener = listener;
    }

    public void setOnDebuggingClickListener(OnItemClickListener listener) {
        this.onDebuggingClickListener = listener;
    }

    /**
     * 列表最后一行是否可见
     */
    public interface OnSelectListener {
        /**
         * Receives true when the last order's card attaches and false when it detaches.
         */
        void onBottomVisibilityChanged(boolean isVisible);
    }

    /**
     * 选中状态变化
     */
    public interface OnCheckedListener {
        /**
         * Called after a checkbox click has stored its new state. It passes no data, so the
         * receiver reads the selection itself.
         */
        void onOrderListUpdated();
    }
}
