/*
 * Binds a list of UserOrderData into RecyclerView rows. Each row shows the order number, status,
 * goods count, amount, up to two product preview rows and the action buttons named in the order's
 * button string. In combined-payment mode a row may also show a selection checkbox. Checked orders
 * collect in tempTest, which the host reads through getTempTest and resets with clearTempStatus.
 * Button and row taps are passed to IOnRecyclerItemClickListner callbacks with the bound position.
 * The Context is captured in onCreateViewHolder and used during binding, so it is set before any
 * row is bound.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.PayTogetherBean;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserZhongChouOrdersAdapter extends RecyclerView.Adapter<UserZhongChouOrdersAdapter.ViewHolder> {

    private List<UserOrderData> list;
    private Context context;
    /**
     * Filled only through setIsOpened; the binding code never reads it.
     */
    private Map<Integer, Boolean> isOpened = new HashMap<>();
    private Map<Integer, RecyclerView.LayoutManager> layoutManagerMap;
    private IOnRecyclerItemClickListner itemClickListener;
    private IOnRecyclerItemClickListner orderBuyAgainListener;
    private IOnRecyclerItemClickListner orderPayListener;
    private IOnRecyclerItemClickListner orderWeiKuanListener;
    private IOnRecyclerItemClickListner orderDingJinListener;
    private IOnRecyclerItemClickListner orderCancelListener;
    private IOnRecyclerItemClickListner orderReceivelListener;
    private IOnRecyclerItemClickListner orderApplyReturnListener;
    private Map<Integer, List<View>> itemViews = new HashMap<>();
    /**
     * When this is null, or its isPayTogether() is false, every row hides its selection checkbox
     * with GONE.
     */
    private PayTogetherBean mPayTogetherBean;
    /**
     * Told whether the first order added to an empty combined-payment selection is a pin-dan order
     * (true) or not (false).
     */
    private ItemCheckBoxChecked mListener;
    /**
     * Cap on product rows in a row's preview; setGoodsList stops inflating once the goods
     * container holds this many children.
     */
    final int maxGoodsPreview = 2;
    /**
     * Orders the user has checked for combined payment, in click order. Element 0 decides whether
     * later selections are allowed. Rows restore their checkbox from this list on rebind.
     */
    private List<UserOrderData> tempTest = new ArrayList<>();

    /**
     * Callback for the host when the first order is checked into an empty combined-payment
     * selection.
     */
    public interface ItemCheckBoxChecked{
        void cbClicked(boolean checked);
    }

    /**
     * The bean may be null, which turns off the selection checkboxes entirely.
     */
    public UserZhongChouOrdersAdapter(List<UserOrderData> list,PayTogetherBean bean) {
        this.list = list;
        this.mPayTogetherBean=bean;
    }

    /**
     * Caches each row's child views once per inflated row, so binding only sets text, visibility
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView orderNoLabel;
        TextView orderNo;
        TextView orderStatus;
        TextView goodsNum;
        TextView orderCost;
        View aboveButtonDivider;
        LinearLayout goodsContainer;
        //按钮们
        Button buyAgainButton;
        Button cancelButton;
        Button receiveButton;
        Button payButton;
        Button returnButton;
        LinearLayout operateLayout;
        Button weiKuanButton;
        Button dingJinButton;
        ImageView topIcon;
        TextView topTitle;
        TextView orderMsg;
        LinearLayout topLayout;
        CheckBox orderSelect;
        RelativeLayout cycleLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            orderSelect = (CheckBox) itemView.findViewById(R.id.order_select);
            topLayout = (LinearLayout) itemView.findViewById(R.id.topLL);
            topIcon = (ImageView) itemView.findViewById(R.id.topIcon);
            topTitle = (TextView) itemView.findViewById(R.id.topTitle);
            orderMsg = (TextView) itemView.findViewById(R.id.user_order_msg);
            orderNoLabel = (TextView) itemView.findViewById(R.id.order_no_tv);
            orderNo = (TextView) itemView.findViewById(R.id.user_order_no);
            orderStatus = (TextView) itemView.findViewById(R.id.user_order_status);
            goodsNum = (TextView) itemView.findViewById(R.id.user_order_good_num);
            orderCost = (TextView) itemView.findViewById(R.id.user_order_cost);
            aboveButtonDivider = itemView.findViewById(R.id.above_button_divider);
            goodsContainer = (LinearLayout) itemView.findViewById(R.id.user_order_goods_view);
            buyAgainButton = (Button) itemView.findViewById(R.id.user_order_buy_again);
            cancelButton = (Button) itemView.findViewById(R.id.user_order_cancel);
            receiveButton = (Button) itemView.findViewById(R.id.user_order_receive);
            payButton = (Button) itemView.findViewById(R.id.user_order_pay);
            returnButton = (Button) itemView.findViewById(R.id.user_order_return);
            operateLayout = (LinearLayout) itemView.findViewById(R.id.order_oprate_layout);
            weiKuanButton = (Button) itemView.findViewById(R.id.user_order_weikuan);
            dingJinButton = (Button) itemView.findViewById(R.id.user_order_dingjin);
            cycleLayout = (RelativeLayout) itemView.findViewById(R.id.order_cycle_layout);

        }

    }

    /**
     * Empties the selection without notifying the adapter, so on-screen checkboxes keep their look
     * until their rows are rebound.
     */
    public void clearTempStatus() {
        tempTest.clear();
    }

    /**
     * Returns the adapter's own selection list, not a copy, so changes made by the caller affect
     * later binds and checks.
     */
    public List<UserOrderData> getTempTest(){
        return tempTest;
    }

    public void setmListener(ItemCheckBoxChecked listener){
        this.mListener=listener;
    }

    /**
     * Merges the entries into the existing map rather than replacing it, so keys from earlier
     * calls stay unless overwritten.
     */
    public void setIsOpened(Map<Integer, Boolean> isOpened) {
        this.isOpened.putAll(isOpened);
    }

    public void setItemClickListener(IOnRecyclerItemClickListner itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOrderBuyAgainListener(IOnRecyclerItemClickListner orderBuyAgainListener) {
        this.orderBuyAgainListener = orderBuyAgainListener;
    }

    public void setOrderPayListener(IOnRecyclerItemClickListner orderPayListener) {
        this.orderPayListener = orderPayListener;
    }

    public void setOrderCancelListener(IOnRecyclerItemClickListner orderCancelListener) {
        this.orderCancelListener = orderCancelListener;
    }

    public void setOrderReceivelListener(IOnRecyclerItemClickListner orderReceivelListener) {
        this.orderReceivelListener = orderReceivelListener;
    }

    public void setOrderApplyReturnListener(IOnRecyclerItemClickListner orderApplyReturnListener) {
        this.orderApplyReturnListener = orderApplyReturnListener;
    }

    public void setOrderWeiKuanListener(IOnRecyclerItemClickListner weiKuanListener) {
        this.orderWeiKuanListener = weiKuanListener;
    }

    public void setOrderDingJinListener(IOnRecyclerItemClickListner orderDingJinListener) {
        this.orderDingJinListener = orderDingJinListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Views in a recycled holder keep the previous order's state, so everything below sets or
        // resets each view for this order.
        final UserOrderData orderData = list.get(position);
        //订单编号前缀
        holder.orderNoLabel.setText("订单编号：");
        holder.orderNo.setText(orderData.getOrderNo());
        //合并支付选择框
        if(mPayTogetherBean!=null){
            if(mPayTogetherBean.isPayTogether()){
              // Only orders whose button string offers a payment (payall, paydeposit or
              // payfinally) can join a combined payment. Other rows get INVISIBLE rather than
              // GONE, so they keep the checkbox's space and rows stay aligned.
              if(orderData.getButtonList().contains("payall")||orderData.getButtonList().contains("paydeposit")||orderData.getButtonList().contains("payfinally")){
                  holder.orderSelect.setVisibility(View.VISIBLE);
              }else{
                  holder.orderSelect.setVisibility(View.INVISIBLE);
              }
            }else{
              holder.orderSelect.setVisibility(View.GONE);
            }
        }else{
            holder.orderSelect.setVisibility(View.GONE);
        }
        // Checked state is read from tempTest, not kept by the view, so a recycled checkbox shows
        // this order's selection. The match relies on UserOrderData's equals.
        holder.orderSelect.setChecked(tempTest.contains(orderData));
        // A click has already toggled the checkbox by the time this runs. Rejected selections are
        // undone by unchecking it again.
        holder.orderSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("ispindan","==="+orderData.isPinDan()+";;;"+orderData.getOrderNo());
                if(orderData.getButtonList().contains("payall")||orderData.getButtonList().contains("paydeposit")||orderData.getButtonList().contains("payfinally")){
                    if(holder.orderSelect.isChecked()){
                        // With a selection already present, a pin-dan order can neither join nor
                        // be joined. Example: tempTest holds A (not pin-dan) and the user checks B
                        // (pin-dan), so a toast appears and B is unchecked. If instead tempTest
                        // starts with pin-dan P, any further order is refused.
                        if(tempTest.size()>0){
                          if(tempTest.get(0).isPinDan()){
                              ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                              holder.orderSelect.setChecked(false);
                          }else{
                              if(orderData.isPinDan()){
                                  ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                  holder.orderSelect.setChecked(false);
                              }else{
                                  // The contains check keeps an order from being added twice.
                                  if(!tempTest.contains(orderData)){ tempTest.add(orderData);}
                              }
                          }
                        }else{
                            // An empty selection accepts any order, even a pin-dan one. The
                            // listener is told which kind came first, and the order is added even
                            // when no listener is set.
                            if(mListener!=null){
                                if(orderData.isPinDan()){
                                    ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                    mListener.cbClicked(true);
                                }else{
                                    mListener.cbClicked(false);
                                }
                            }
                                tempTest.add(orderData);
                        }
                    }else{
                        // Removing an order that is not in the list leaves tempTest unchanged.
                        tempTest.remove(orderData);
                    }
                }else{
                    // Orders without a payment button can never stay checked.
                    holder.orderSelect.setChecked(false);
                }
            }
        });
        holder.orderStatus.setText(orderData.getStatusName());
        LogUtil.i("status==","status"+orderData.getOrderStatus()+"--------");
        // The status colour is set only when a status object exists; otherwise the text keeps
        // whatever colour the view already had.
        if (orderData.getOrderStatus() != null) {
            holder.orderStatus.setTextColor(context.getResources().getColor(orderData.getOrderStatus().getStatusColorRes()));
        }

        List<UserOrderGoodsData> orderGoodsDatas = orderData.getOrderGoodsDatas();

        String totalGoodsNumText = context.getString(R.string.user_order_zc_total_goods_num);
        String user_order_time = context.getString(R.string.user_order_gift_num);
        String goods_price = context.getResources().getString(R.string.browse_history_price);
        // getGoodsNum counts products, not goods entries. Example: one entry with three products
        // plus one entry with a null product list gives 4.
        holder.goodsNum.setText(String.format(totalGoodsNumText,getGoodsNum(orderGoodsDatas)));
        // A non-zero gift count replaces the text with the goods count, a full-width comma and the
        // formatted gift count.
        if(orderData.getGiftNum()!=0){
            holder.goodsNum.setText(String.format(totalGoodsNumText,getGoodsNum(orderGoodsDatas))+"，"+String.format(user_order_time,orderData.getGiftNum()));
        }

        String price = orderData.getActualAmount();
        holder.orderCost.setText(PriceTextUtil.getPriceOrderPayDetailStyle(context,price));

        // The cycle layout is made visible here for cycle-period or credit-period orders.
        if(orderData.isCyclePeriod()||orderData.isCreditPeriod() ){
            holder.cycleLayout.setVisibility(View.VISIBLE);
        }
        //点击事件监听
        final View.OnClickListener itemListener = bindClickListener(itemClickListener, position, holder.itemView);
        // Each listener captures the position from this bind and the specific view, which is
        // passed back to the callback on click.
        final View.OnClickListener getCancelListener = bindClickListener(orderCancelListener, position, holder.cancelButton);
        final View.OnClickListener getReceiveListener = bindClickListener(orderReceivelListener, position, holder.receiveButton);
        final View.OnClickListener getPayListener = bindClickListener(orderPayListener, position, holder.payButton);
        final View.OnClickListener getApplyReturnListener = bindClickListener(orderApplyReturnListener, position, holder.returnButton);
        final View.OnClickListener getWeiKuanListener = bindClickListener(orderWeiKuanListener, position, holder.weiKuanButton);
        final View.OnClickListener getDingJinListener = bindClickListener(orderDingJinListener, position, holder.dingJinButton);
        final View.OnClickListener getBuyAgainListener = bindClickListener(orderBuyAgainListener, position, holder.buyAgainButton);

        //商品列表子项设置
        setGoodsList(holder, position);

        // Runs after setGoodsList. It first hides every button and then shows only those named in
        // the order's button string.
        setOperateButton(holder, orderData);
        //操作按钮们的点击事件
        holder.cancelButton.setOnClickListener(getCancelListener);
        // A null from bindClickListener clears any listener left from an earlier bind, so a button
        // with no registered callback does nothing when tapped.
        holder.receiveButton.setOnClickListener(getReceiveListener);
        holder.payButton.setOnClickListener(getPayListener);
        holder.returnButton.setOnClickListener(getApplyReturnListener);
        holder.itemView.setOnClickListener(itemListener);
        holder.weiKuanButton.setOnClickListener(getWeiKuanListener);
        holder.dingJinButton.setOnClickListener(getDingJinListener);
        holder.buyAgainButton.setOnClickListener(getBuyAgainListener);
    }

    /**
     * 绑定点击事件
     * @param listner
     * @param postion
     * @param view
     * @return
     */
    private View.OnClickListener bindClickListener(final IOnRecyclerItemClickListner listner, final int postion, final View view) {
        // Returning null rather than a no-op listener lets the caller pass it straight to
        // setOnClickListener to remove a stale handler.
        if (listner == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onItemClick(postion, view);
            }
        };
    }

    /**
     * 统计订单内商品件数
     * @param orderGoodsDatas
     * @return
     */
    private int getGoodsNum(List<UserOrderGoodsData> orderGoodsDatas) {
        // Entries with a product list add its size, and entries without one count as a single
        // item. An empty list of entries yields 0.
        int count = 0;
        for (UserOrderGoodsData userOrderGoodsData : orderGoodsDatas) {
            if (userOrderGoodsData.getProductList() != null) {
                count += userOrderGoodsData.getProductList().size();
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * 设置商品小条目
     * @param holder
     * @param position
     */
    private void setGoodsList(ViewHolder holder, int position) {
        // Product rows are inflated fresh on every bind, after the container is emptied, so layout
        // defaults such as a hidden gift tag hold for each new row.
        List<UserOrderGoodsData> orderGoodsDatas = list.get(position).getOrderGoodsDatas();

        //优先2件商品预览
        String goods_price = context.getResources().getString(R.string.browse_history_price);
        String goodsNumTemplate = context.getResources().getString(R.string.goods_re_or_back_sells_num);
        // At most the first two goods entries are visited. The child-count checks below cap the
        // rows at maxGoodsPreview. Example: entries with 3 and 2 products give two rows, both from
        // the first entry. Entries with 1 and 5 products give one row from each.
        int size = orderGoodsDatas.size() > 2 ? 2 : orderGoodsDatas.size();
        // Without this, a recycled holder would keep the previous order's product rows and add
        // more on top.
        holder.goodsContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            UserOrderGoodsData orderGoodsData = orderGoodsDatas.get(i);
            // Like getGoodsNum, entries whose getProductList() is null are tolerated; they add no
            // rows here.
            if (orderGoodsData.getProductList() == null) {
                continue;
            }
            for (int k = 0; k < orderGoodsData.getProductList().size(); k++) {
                UserOrderGoodsData.Product product = orderGoodsData.getProductList().get(k);
                ImageView goodsUrl;
                TextView goodsName;
                TextView goodsDesc;
                TextView goodsPrice;
                TextView goodsNum;
                TextView giftTv;
                TextView stateZhongchou;
                View childItemView = View.inflate(context, R.layout.view_item_form_child_goods_re_apply_list, null);
                goodsUrl = (ImageView) childItemView.findViewById(R.id.goods_url);
                goodsName = (TextView) childItemView.findViewById(R.id.goods_name);
                stateZhongchou=(TextView)childItemView.findViewById(R.id.tv_state_zhongchou);
                goodsDesc = (TextView) childItemView.findViewById(R.id.goods_desc);
                goodsPrice = (TextView) childItemView.findViewById(R.id.goods_price);
                giftTv = (TextView) childItemView.findViewById(R.id.zengpin_tv);
                goodsNum = (TextView) childItemView.findViewById(R.id.goods_num);

                ImageLoaderWrapper.getImageLoader().displayImage(product.getFileName(),goodsUrl);
                goodsName.setText(product.getName());
                goodsDesc.setText(product.getSubName());

                stateZhongchou.setText(product.getZhongChouState());
                stateZhongchou.setVisibility(View.VISIBLE);
                goodsPrice.setText(PriceTextUtil.getPriceOrderDetailStyle(context,product.getPrice()));
                // Price is compared as the exact string "0.00". Only then is the price hidden and
                // the gift tag shown. Other zero spellings still display as a price.
                if("0.00".equals(product.getPrice())){
                    goodsPrice.setVisibility(View.GONE);
                    giftTv.setVisibility(View.VISIBLE);
                }
                goodsNum.setText(String.format(goodsNumTemplate, product.getCount()));
                holder.goodsContainer.addView(childItemView);
                //限制info栏目的绘制
                if (holder.goodsContainer.getChildCount() == maxGoodsPreview) {
                    break;
                }
            }
            // Stops the outer loop too once the inner loop has filled the preview.
            if (holder.goodsContainer.getChildCount() == maxGoodsPreview) {
                break;
            }
        }


    }

    /**
     * 设置操作按钮展示
     * @param viewHolder
     * @param data
     */
    private void setOperateButton(ViewHolder viewHolder, UserOrderData data) {
        // The reset must come first, because each token check below only ever shows views and a
        // recycled holder may still show buttons from another order.
        initButtonStatus(viewHolder);
        // Tokens are found by substring matching on the whole string, so several buttons can show
        // at once and tokens need no fixed separator.
        String buttonList = data.getButtonList();
        /**
         * 支付
         */
        if(buttonList.contains("payall")){
            showButton(viewHolder);
            viewHolder.payButton.setVisibility(View.VISIBLE);
        }

        /**
         * 支付定金
         */
        if(buttonList.contains("paydeposit")){
            showButton(viewHolder);
            viewHolder.dingJinButton.setVisibility(View.VISIBLE);
        }

        /**
         * 支付尾款
         */
        if(buttonList.contains("payfinally")){
            showButton(viewHolder);
            viewHolder.weiKuanButton.setVisibility(View.VISIBLE);
        }

        /**
         * 确认
         */
        if (buttonList.contains("confirm")) {
            showButton(viewHolder);
            viewHolder.receiveButton.setVisibility(View.VISIBLE);
        }
        /**
         * 取消
         */
        if (buttonList.contains("cancel")) {
            showButton(viewHolder);
            viewHolder.cancelButton.setVisibility(View.VISIBLE);
        }
        /**
         * 退货
         */
        if (buttonList.contains("return")) {
            showButton(viewHolder);
            viewHolder.returnButton.setVisibility(View.VISIBLE);
        }
        /**
         * 再次购买
         */
        if (buttonList.contains("buyagain")) {
        }
    }

    /**
     * 展示操作栏
     * @param viewHolder
     */
    private void showButton(ViewHolder viewHolder) {
        // Idempotent: several tokens can call it for the same row, and only the first changes
        // visibility.
        if (viewHolder.operateLayout.getVisibility() != View.VISIBLE) {
            viewHolder.operateLayout.setVisibility(View.VISIBLE);
        }

        if (viewHolder.aboveButtonDivider.getVisibility() != View.VISIBLE) {
            viewHolder.aboveButtonDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置操作按钮未曝光初始状态
     * @param holder
     */
    private void initButtonStatus(ViewHolder holder) {
        // Starting from all-GONE means a row with no recognised token shows neither the action bar
        // nor its divider.
        holder.operateLayout.setVisibility(View.GONE);
        holder.aboveButtonDivider.setVisibility(View.GONE);
        holder.payButton.setVisibility(View.GONE);
        holder.dingJinButton.setVisibility(View.GONE);
        holder.weiKuanButton.setVisibility(View.GONE);
        holder.receiveButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.returnButton.setVisibility(View.GONE);
        holder.buyAgainButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only hands a holder back to the
        // position it was created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding reads this Context for resources and inflation. It is set here because
        // RecyclerView creates a holder before binding one.
        context = parent.getContext();
        layoutManagerMap = new HashMap<Integer, RecyclerView.LayoutManager>();
        // Inflated without a parent, so the row's layout params come from the RecyclerView's
        // layout manager defaults rather than the root's XML attributes.
        View v = View.inflate(parent.getContext(), R.layout.view_item_user_orders_list, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can exist before any data arrives.
        return (list == null) ? 0 : list.size();
    }

}
