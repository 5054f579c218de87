/*
 * Binds a RecyclerView of user orders in which each UserOrderBean row carries its own show type
 * and is drawn as a header, package, goods or footer layout. bindItem first picks the price format
 * and unit from the host fragment's order type, dispatches to the matching bind method, then asks
 * the server for that order's buttons and status, writes them into the bean and re-binds the row.
 * The footer turns the comma-separated button list into up to four visible buttons plus a popup
 * for the rest, each routed to a listener set by the caller. A shared selection list holds the
 * orders chosen for combined payment, and per-position maps remember expanded packages and their
 * child views.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.OrderButtonListBean;
import com.zalbelia.homedoapp.bean.member.PayTogetherBean;
import com.zalbelia.homedoapp.bean.member.UserOrderBean;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickNewListner;
import com.zalbelia.homedoapp.fragment.member.UserOrderFragmentNew;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBindingNew;
import com.zalbelia.homedoapp.net.request.member.UserOrderButtonAndStateRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.VerticalImageSpan;
import com.zalbelia.homedoapp.view.weight.ExspandTextView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用户订单列表
 */
public class UserOrderAdapterNew extends CommonRecyclerAdapter<UserOrderBean> {

    /**
     * Told when the first order is ticked for combined payment; the flag is true when that order
     * is a group-type order that can't be combined with others.
     */
    public interface ItemCheckBoxChecked {
        void cbClicked(boolean b);
    }

    private ItemCheckBoxChecked mListener;
    private IOnRecyclerItemClickListner orderPayListener;
    private IOnRecyclerItemClickListner orderReceivelListener;
    private IOnRecyclerItemClickListner orderCancelListener;
    private IOnRecyclerItemClickListner orderSeeEvaluateListener;
    private IOnRecyclerItemClickListner orderEvaluateListener;
    private IOnRecyclerItemClickListner orderBuyAgainListener;
    private IOnRecyclerItemClickListner orderApplyReturnListener;
    private IOnRecyclerItemClickListner orderService1yuanListener;
    private IOnRecyclerItemClickListner orderWeiKuanListener;
    private IOnRecyclerItemClickListner orderDingJinListener;
    private Service1yuanGuideListener mGuideListener;

    private IOnRecyclerItemClickListner itemClickListener;

    /**
     * Row layouts; bindItem and onCreateViewHolder compare against the same raw values 0 to 3, so
     * changing one of these constants needs those literals changed too.
     */
    private static final int SHOW_TYPE_HEADER = 0;//决定显示哪个View
    private static final int SHOW_TYPE_PACKAGE = 1;
    private static final int SHOW_TYPE_GOODS = 2;
    private static final int SHOW_TYPE_FOOTER = 3;

    /**
     * Listeners for the four footer buttons and the popup entries; each receives the order
     * position and the pressed view, and a null one leaves its button without a click handler.
     */
    private IOnRecyclerItemClickNewListner orderOneBtnListener;
    private IOnRecyclerItemClickNewListner orderTwoBtnListener;
    private IOnRecyclerItemClickNewListner orderThreeBtnListener;
    private IOnRecyclerItemClickNewListner orderFourBtnListener;
    private IOnRecyclerItemClickNewListner orderMoreListener;


    public interface Service1yuanGuideListener {
        void showService1yuanGuide();
    }

    private Context mContext;

    /**
     * Format strings used by every bind; bindItem reloads them per row because the price format
     * depends on the fragment's current order type.
     */
    String priceFormat = "";
    String sellsNumFormat = "";
    /**
     * Child views of an expanded package, keyed by adapter position, so expanding the same
     * position again reuses them instead of inflating new ones.
     */
    private Map<Integer, List<View>> packageItemViews = new HashMap<>();
    /**
     * Whether the package at a position is expanded; an absent entry counts as folded, and
     * bindPackage reads it to restore the state on rebinding.
     */
    private Map<Integer, Boolean> openedMap = new HashMap<>();
    /**
     * Most recent popup from the more button; each tap replaces it with a new window.
     */
    private PopupWindow popupWindow;


    /**
     * 是否拼单支付
     */
    private PayTogetherBean mPayTogetherBean;
    /**
     * Appended after prices; it is empty for the order types 0, 1061 and 1062 and 河币 for all
     * others, set in bindItem.
     */
    private String unit = "";
    /**
     * Host fragment; its orderType is read in bindItem, setOperateButton and dealAmount, so
     * setFragment must be called before any row is bound.
     */
    private UserOrderFragmentNew fragmentNew;
    private VerticalImageSpan imgSpan;


    /**
     * Loads the initial format strings; bindItem reloads them for each row anyway.
     */
    public UserOrderAdapterNew(Context context, List<UserOrderBean> data) {
        super(context, data);
        mContext = context;
        priceFormat = context.getResources().getString(R.string.browse_history_price);
        sellsNumFormat = context.getResources().getString(R.string.goods_re_or_back_sells_num);
    }

    /**
     * Wires the four footer buttons and the more button for the row at pos. The overflow list is
     * passed in, so this row's popup keeps its own labels even after the shared btnMore field is
     * reassigned while another row binds.
     */
    private void bindClick(CommonViewHolder holder, int pos, ArrayList<String> btnMore) {
        View.OnClickListener onClickListener1 = bindClickListener(orderOneBtnListener, pos, holder.getView(R.id.order_one_position));
        View.OnClickListener onClickListener2 = bindClickListener(orderTwoBtnListener, pos, holder.getView(R.id.order_two_position));
        View.OnClickListener onClickListener3 = bindClickListener(orderThreeBtnListener, pos, holder.getView(R.id.order_threee_position));
        View.OnClickListener onClickListener4 = bindClickListener(orderFourBtnListener, pos, holder.getView(R.id.order_four_position));
        holder.getView(R.id.order_one_position).setOnClickListener(onClickListener1);
        holder.getView(R.id.order_two_position).setOnClickListener(onClickListener2);
        holder.getView(R.id.order_threee_position).setOnClickListener(onClickListener3);
        holder.getView(R.id.order_four_position).setOnClickListener(onClickListener4);
        holder.getView(R.id.order_more_position).setOnClickListener(mooreClickListener(pos, btnMore));
    }

    /**
     * Returns null when no listener is set, which also clears any handler left on a recycled
     * button. The view reported is the one passed in, which here is always the button being
     * clicked.
     */
    private View.OnClickListener bindClickListener(final IOnRecyclerItemClickNewListner listener, final int pos, final View view) {
        if (listener == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(pos, view);

            }
        };
    }

    /**
     * Order matters: unit and priceFormat must be set before the per-type bind reads them. For
     * example an orderType of 1061 gives an empty unit and the browse_history_price format, while
     * 256 gives the 河币 unit and the browse_hebi_price format.
     */
    @Override
    protected void bindItem(CommonViewHolder holder, final int pos, final UserOrderBean orderData) {
        sellsNumFormat = context.getResources().getString(R.string.goods_re_or_back_sells_num);
        if (fragmentNew.orderType.equals("0")
                || TextUtils.equals(fragmentNew.orderType, "1061")
                || TextUtils.equals(fragmentNew.orderType, "1062")) {
            unit = "";
            priceFormat = context.getResources().getString(R.string.browse_history_price);

        } else {
            unit = "河币";
            priceFormat = context.getResources().getString(R.string.browse_hebi_price);
        }

        // The layout type comes from the holder's real position, while the sub-binds and the
        // button request use pos; each branch runs only for its own type.
        int showType = getItemViewType(getRealPosition(holder));
        if (showType == 0) {
            bindHeader(holder, pos, orderData);
        }
        if (showType == 1) {
            bindPackage(holder, pos, orderData);
        }
        if (showType == 2) {
            bindGoods(holder, pos, orderData);
        }
        if (showType == 3) {
            bindFooter(holder, pos, orderData);
        }


        // Runs for every row type, but getButtonData skips positions already fetched, so after a
        // successful reply a rebind of that position sends no new request.
        String orderId = data.get(pos).getOrderId();
        getButtonData(pos, orderId);
    }


    /**
     * Fills the footer: the pending deposit or balance line by status code, the service fee line,
     * the goods and gift count, the total, the badges and the action buttons.
     */
    private void bindFooter(CommonViewHolder holder, int pos, final UserOrderBean orderData) {
        String totalNum = context.getString(R.string.user_order_total_goods_num);
        String giftNum = context.getString(R.string.user_order_gift_num);
        // A parse error in any amount string ends this block silently and skips its remaining
        // lines; the count, total and buttons below are still set.
        try {
            // Only three status codes can show the pending line, and only when the parsed amount
            // is above zero; 8001 reads the deposit amount, 8002 and 8003 read the balance.
            if (TextUtils.equals(orderData.getOrderStatusCode(), "8001")) {
                //payableDeposit:待付订金
                double waitDjDouble = Double.parseDouble(orderData.getPayableDeposit());
                if (waitDjDouble > 0) {
                    holder.setText(R.id.wait_dj_title, "待付订金：");
                    holder.setText(R.id.wait_dj, "¥" + orderData.getPayableDeposit());
                    holder.setViewVisibilityOrGoneStatus(R.id.wait_dj_layout, true);
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.wait_dj_layout, false);
                }

            } else if (TextUtils.equals(orderData.getOrderStatusCode(), "8002")) {
                double waitDjDouble = Double.parseDouble(orderData.getBalanceToBePaid());
                if (waitDjDouble > 0) {
                    holder.setText(R.id.wait_dj_title, "待付尾款：");
                    holder.setText(R.id.wait_dj, "¥" + orderData.getBalanceToBePaid());
                    holder.setViewVisibilityOrGoneStatus(R.id.wait_dj_layout, true);
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.wait_dj_layout, false);
                }
            } else if (TextUtils.equals(orderData.getOrderStatusCode(), "8003")) {
                //待付尾款
                //balanceToBePaid：待付尾款
                double waitDjDouble = Double.parseDouble(orderData.getBalanceToBePaid());
                if (waitDjDouble > 0) {
                    holder.setText(R.id.wait_dj_title, "待付尾款：");
                    holder.setText(R.id.wait_dj, "¥" + orderData.getBalanceToBePaid());
                    holder.setViewVisibilityOrGoneStatus(R.id.wait_dj_layout, true);
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.wait_dj_layout, false);
                }
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.wait_dj_layout, false);
            }

            //服务费人工费等
            holder.setViewVisibilityOrGoneStatus(R.id.service_layout_in_order_list, false);
            double serviceFeeDouble = Double.parseDouble(orderData.getServiceFeePrice());
            if (serviceFeeDouble > 0) {
                View parentView = holder.getView(R.id.service_layout_in_order_list);
                parentView.setVisibility(View.VISIBLE);
                holder.setText(R.id.service_count_tv, orderData.getServiceFeeCount());
                TextView serviceFeeTv = (TextView) holder.getView(R.id.service_amount_tv);
                serviceFeeTv.setText(PriceTextUtil.getPriceOrderListPayTotalStyle(context, priceFormat, orderData.getServiceFeePrice()));
            }
        } catch (Exception e) {
        }

        // With 3 products and no gifts the text is the total format filled with 3; with 2 gifts it
        // becomes that total text, a full-width comma, then the gift format filled with 2.
        String goodsCount = String.format(totalNum, "" + orderData.getProductNum());
        String gift = "";
        if (orderData.getGiftNum() != 0) {
            goodsCount = String.format(totalNum, String.valueOf(orderData.getProductNum())) + "，";
            gift = String.format(giftNum, String.valueOf(orderData.getGiftNum()));
        }
        holder.setText(R.id.user_order_good_num, goodsCount + gift);
        TextView cost = (TextView) holder.getView(R.id.user_order_cost);
        // dealAmount drops the decimals for order type 256 before the price is styled, then the
        // unit is appended.
        cost.setText(PriceTextUtil.getPriceOrderListPayTotalStyle(context, priceFormat, dealAmount(orderData.getActualAmount())) + unit);
        // The badge shows only when the system remark contains 先用后付, and its text is that fixed
        // label whatever else the remark holds.
        holder.setViewVisibilityOrGoneStatus(R.id.tv_systemRemark, !TextUtils.isEmpty(orderData.getSystemRemark()) && orderData.getSystemRemark().contains("先用后付"));
        holder.setText(R.id.tv_systemRemark, "先用后付");
        // Shown when either the cycle period or the credit period flag is set.
        holder.setViewVisibilityOrGoneStatus(R.id.tv_order_cycle, orderData.isCyclePeriod()||orderData.isCreditPeriod() ? true : false);
        setOperateButton(holder, pos, orderData);
        // Tapping anywhere on the footer reports the same order as the header, package and goods
        // rows of that order.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserOrderAdapterNew.super.itemClickListener != null) {
                    UserOrderAdapterNew.super.itemClickListener.onItemClick(orderData);
                }
            }
        });
    }


    /**
     * Only the first product of the list is shown; a null or empty list returns early and leaves
     * the recycled view as it was.
     */
    private void bindGoods(CommonViewHolder holder, final int pos, final UserOrderBean orderData) {
        if (orderData.getProduct().getProductList() == null || orderData.getProduct().getProductList().size() == 0) {
            return;
        }
        final UserOrderGoodsData.Product orderItemWrap = orderData.getProduct().getProductList().get(0);
        ExspandTextView exspandTextView = (ExspandTextView) holder.getView(R.id.layout_order_goods_attribute);
        // INVISIBLE rather than GONE keeps the space of the attribute line when there is no spec
        // text.
        if (orderItemWrap.getSpecNatureInfo() != null && !TextUtils.isEmpty(orderItemWrap.getSpecNatureInfo())) {
            exspandTextView.setVisibility(View.VISIBLE);
            exspandTextView.setContent(orderItemWrap.getSpecNatureInfo());
        } else {
            exspandTextView.setVisibility(View.INVISIBLE);
        }
        holder.setViewVisibilityOrGoneStatus(R.id.goods_desc, orderItemWrap.getSubName() == null || TextUtils.isEmpty(orderItemWrap.getSubName()) ? false : true);
        // Prices get two decimals only when no unit is set; with a unit the raw price string goes
        // into the format unchanged.
        holder.setImageUrl(R.id.goods_url, orderItemWrap.getFileName())
                .setText(R.id.goods_name, orderItemWrap.getName())
                .setText(R.id.goods_desc, orderItemWrap.getSubName())
                .setText(R.id.goods_price, String.format(priceFormat, (TextUtils.isEmpty(unit) ? NumberUtil.formatAfterPointTwo(orderItemWrap.getPrice()) : orderItemWrap.getPrice())) + unit)
                .setText(R.id.goods_num, String.format(sellsNumFormat, orderItemWrap.getCount()))
                //订单类型为1062时隐藏图片布局
                .setViewVisibilityOrGoneStatus(R.id.image_layout, TextUtils.equals(orderData.getOrderTypeCode(), "1062") ? false : true)
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserOrderAdapterNew.super.itemClickListener != null) {
                            UserOrderAdapterNew.super.itemClickListener.onItemClick(orderData);
                        }
                    }
                });
        // A price of zero swaps the price text for zengpin_tv; any other price shows the price
        // again, undoing a recycled state.
        if (Double.valueOf(orderItemWrap.getPrice()) == 0) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price, false);
            holder.setViewVisibilityOrGoneStatus(R.id.zengpin_tv, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price, true);
            holder.setViewVisibilityOrGoneStatus(R.id.zengpin_tv, false);
        }
    }

    /**
     * Returns the live selection list, not a copy, so callers see later ticks and unticks.
     */
    public List<UserOrderBean> getTempTest() {
        return tempTest;
    }

    /**
     * Orders ticked for combined payment, in the order they were ticked; the first entry decides
     * whether more may be added.
     */
    private List<UserOrderBean> tempTest = new ArrayList<>();
    /**
     * Overflow labels of the footer currently being bound; reassigned on every footer bind.
     */
    private ArrayList<String> btnMore;

    /**
     * Fills the order number with a type icon, the auto-cancel time, the shop title, the
     * combined-payment checkbox and the status text.
     */
    private void bindHeader(final CommonViewHolder holder, int pos, final UserOrderBean orderData) {
        TextView orderNo = (TextView) holder.getView(R.id.user_order_no);
        ImageView shopIcon = (ImageView) holder.getView(R.id.order_shop_icon);
        TextView shopName = (TextView) holder.getView(R.id.order_shop_name);
        LinearLayout shopNameLayout = (LinearLayout) holder.getView(R.id.order_shop_layout);
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.order_select);
        TextView orderStatus = (TextView) holder.getView(R.id.user_order_status);
        final TextView dzTxt = (TextView) holder.getView(R.id.dz_time_out);

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserOrderAdapterNew.super.itemClickListener != null) {
                    UserOrderAdapterNew.super.itemClickListener.onItemClick(orderData);
                }
            }
        });
        orderNo.setText(orderData.getOrderId());
        // The image span covers all four characters of the placeholder, range 0 to 4, so only the
        // icon shows after the two spaces.
        SpannableString spannableString = new SpannableString("icon");
        // A non-null category picks the icon from the values 1 to 4 and ignores isPindan; isPindan
        // adds an icon only when the category is null.
        if (orderData.getPinDanCategory() != null) {
            if ("1".equals(orderData.getPinDanCategory())) {
                imgSpan = new VerticalImageSpan(context, R.drawable.ic_pintuan);
                spannableString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderNo.append("  ");
                orderNo.append(spannableString);
            } else if ("2".equals(orderData.getPinDanCategory()) || "3".equals(orderData.getPinDanCategory())) {
                imgSpan = new VerticalImageSpan(context, R.drawable.huopin_icon);
                spannableString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderNo.append("  ");
                orderNo.append(spannableString);
            } else if ("4".equals(orderData.getPinDanCategory())) {
                imgSpan = new VerticalImageSpan(context, R.drawable.orderlist_presell);
                spannableString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderNo.append("  ");
                orderNo.append(spannableString);
            }
        } else if (orderData.isPindan()) {
            VerticalImageSpan imgSpan = new VerticalImageSpan(context, R.drawable.huopin_icon);
            spannableString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderNo.append("  ");
            orderNo.append(spannableString);
        }
        // The auto-cancel text shows only for order type 1062 with a non-empty value.
        if (TextUtils.equals(orderData.getOrderTypeCode(), "1062")) {
            if (!TextUtils.isEmpty(orderData.getCancelAutomaticallyTime())) {
                dzTxt.setText(orderData.getCancelAutomaticallyTime());
                dzTxt.setVisibility(View.VISIBLE);
            } else {
                dzTxt.setVisibility(View.GONE);
            }
        } else {
            dzTxt.setVisibility(View.GONE);
        }

        shopNameLayout.setVisibility(View.VISIBLE);
        // Type 256 always shows the 河币商城 title; other orders show the shop name, blanked when the
        // previous row has the same name, or 平台自营 when the name is empty.
        if (orderData.getType() == 256) {
            shopIcon.setBackgroundResource(R.drawable.neicai_list);
            shopName.setText("河币商城");
        } else {//正常订单
            if (!TextUtils.isEmpty(orderData.getShopName())) {
                String showShopName = orderData.getShopName();
                if (pos != 0) {
                    String preShopName = this.data.get(pos - 1).getShopName();
                    if (!TextUtils.isEmpty(preShopName) && preShopName.equals(showShopName)) {//相同的店铺名称不显示
                        showShopName = "";
                    }
                }
                shopIcon.setBackgroundResource(R.drawable.neicai_list);
                shopName.setText(showShopName);
            } else {
                shopIcon.setBackgroundResource(R.drawable.pingtai_list);
                shopName.setText("平台自营");
            }
        }
        // Rows after the first hide the whole title block when the previous order has the same
        // type and both shop names are empty or equal. For example two orders of the same type and
        // the same shop show the title only on the first of them.
        if (pos > 0) {
            UserOrderBean lastData = getData().get(pos - 1);
            if (orderData.getType() != lastData.getType()) {
                shopNameLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(orderData.getShopName()) && TextUtils.isEmpty(lastData.getShopName())) {
                shopNameLayout.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(orderData.getShopName()) && !TextUtils.isEmpty(lastData.getShopName()) && orderData.getShopName().equals(lastData.getShopName())) {
                shopNameLayout.setVisibility(View.GONE);
            } else {
                shopNameLayout.setVisibility(View.VISIBLE);
            }
        }
        // The checkbox appears only in combined-payment mode and only for orders whose button
        // string contains one of the four pay labels; the check runs contains on the raw string,
        // not on the split list.
        if (mPayTogetherBean != null && mPayTogetherBean.isPayTogether()) {
            if (orderData.getButtonList().contains("立即支付") || orderData.getButtonList().contains("支付定金") || orderData.getButtonList().contains("支付尾款") || orderData.getButtonList().contains("支付订金")) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }


        // Views are recycled, so the checked state is restored from the selection list on each
        // bind.
        if (tempTest.contains(orderData)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The box toggles itself before this runs, so isChecked gives the new state. An order
        // without a pay label is unticked; when others are already selected, a group order, or any
        // order while the first selected one is a group order, is unticked with a toast; otherwise
        // the order is added once.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!orderData.getButtonList().contains("立即支付") && !orderData.getButtonList().contains("支付定金") && !orderData.getButtonList().contains("支付尾款") && !orderData.getButtonList().contains("支付订金")) {
                    checkBox.setChecked(false);
                } else {
                    if (checkBox.isChecked()) {
                        if (tempTest.size() > 0) {
                            if ("1".equals(tempTest.get(0).getPinDanCategory())) {
                                ToastUtils.showSmallCenter("拼团订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else if ("2".equals(tempTest.get(0).getPinDanCategory())) {
                                ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else if ("3".equals(tempTest.get(0).getPinDanCategory())) {
                                ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else if (tempTest.get(0).isPindan()) {
                                ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else if ("1".equals(orderData.getPinDanCategory())) {
                                ToastUtils.showSmallCenter("拼团订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else if ("2".equals(orderData.getPinDanCategory())) {
                                ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else if ("3".equals(orderData.getPinDanCategory())) {
                                ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else if (orderData.isPindan()) {
                                ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                checkBox.setChecked(false);
                            } else {
                                if (!tempTest.contains(orderData)) {
                                    tempTest.add(orderData);
                                }
                            }
                        } else {
                            // First selection: the listener learns whether this order is a group
                            // order, and the order is added either way, so a group order can still
                            // be paid on its own.
                            if(mListener!=null) {
                                if ("1".equals(orderData.getPinDanCategory())) {
                                    ToastUtils.showSmallCenter("拼团订单不可以与其他订单合并支付。");
                                    mListener.cbClicked(true);
                                } else if ("2".equals(orderData.getPinDanCategory())) {
                                    ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                    mListener.cbClicked(true);
                                } else if ("3".equals(orderData.getPinDanCategory())) {
                                    ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                    mListener.cbClicked(true);
                                } else if (orderData.isPindan()) {
                                    ToastUtils.showSmallCenter("伙拼订单不可以与其他订单合并支付。");
                                    mListener.cbClicked(true);
                                } else {
                                    mListener.cbClicked(false);
                                }
                            }
                            tempTest.add(orderData);
                        }
                    } else {
                        // Unticking removes the order, matched through the bean's equals.
                        tempTest.remove(orderData);
                    }
                }
            }
        });
        // Finished and cancelled statuses turn C5; among the open ones only the two
        // pending-payment statuses are set to NC64, and any other status keeps the text color the
        // view already has.
        if (!(orderData.getStatusName().equals("已完成") || orderData.getStatusName().equals("已取消"))) {
            if(TextUtils.equals("待付订金", orderData.getStatusName())||TextUtils.equals("待付尾款", orderData.getStatusName())){
                orderStatus.setTextColor(context.getResources().getColor(R.color.NC64));
            }
        } else {
            orderStatus.setTextColor(context.getResources().getColor(R.color.C5));
        }
        orderStatus.setText(orderData.getStatusName());
    }

    /**
     * Fills a promotion package row, restores its expanded or folded state from openedMap, then
     * wires the two toggles.
     */
    private void bindPackage(final CommonViewHolder holder, final int pos, final UserOrderBean orderData) {
        // The promotion amount is rounded to two decimals before formatting, and no unit is
        // appended here.
        String packagePrice = String.format(priceFormat, NumberUtil.formatAfterPointTwo(orderData.getProduct().getPromotionAmount()));//活动价格

        holder.setText(R.id.package_name, orderData.getProduct().getPromotionName())
                .setText(R.id.package_price, packagePrice)
                .setText(R.id.package_num, String.format(sellsNumFormat, orderData.getProduct().getPromotionCount()))
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserOrderAdapterNew.super.itemClickListener != null) {
                            UserOrderAdapterNew.super.itemClickListener.onItemClick(orderData);
                        }
                    }
                });

        if (openedMap.get(pos) != null && openedMap.get(pos)) {
            launchPackage(holder, pos, orderData);
        } else {
            foldPackage(holder, pos, orderData);
        }
        holder.getView(R.id.launch_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPackage(holder, pos, orderData);
            }
        });
        holder.getView(R.id.fold_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foldPackage(holder, pos, orderData);
            }
        });
    }

    /**
     * Inflates one of four layouts by view type, matching the show type values used in bindItem.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.view_item_order_header, parent, false);
        }
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.view_item_order_package, parent, false);
        }
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.view_item_order_goods, parent, false);
        }
        if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.view_item_order_footer, parent, false);
        }
        return new CommonViewHolder(view, mContext);
    }

    /**
     * When the base adapter reports 11 for a position inside the data, the bean's own showType
     * replaces it; positions past the data keep 11, and every other base type passes through
     * unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        int realType = super.getItemViewType(position);
        if (realType == 11) {
            if (position >= getData().size()) {
                return 11;
            }

            return getData().get(position).getShowType();
        }
        return super.getItemViewType(position);
    }

    public void setmGuideListener(Service1yuanGuideListener mGuideListener) {
        this.mGuideListener = mGuideListener;
    }

    /**
     * Folding swaps the toggles, empties the detail layout and records the closed state; the
     * cached child views stay in packageItemViews for the next expansion.
     */
    private void foldPackage(CommonViewHolder holder, int pos, UserOrderBean orderData) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.package_detail_layout);
        holder.setViewVisibilityOrGoneStatus(R.id.fold_layout, false);
        holder.setViewVisibilityOrGoneStatus(R.id.launch_layout, true);
        layout.removeAllViews();
        openedMap.put(pos, false);
    }

    /**
     * Expanding either re-adds the cached child views of this position or inflates one per product
     * and caches them, then records the open state.
     */
    private void launchPackage(CommonViewHolder holder, int pos, UserOrderBean orderData) {
        holder.setViewVisibilityOrGoneStatus(R.id.fold_layout, true);
        holder.setViewVisibilityOrGoneStatus(R.id.launch_layout, false);
        //获取缓存的view
        List<View> packageChildView = packageItemViews.get(pos);
        LinearLayout packageItemLayout = (LinearLayout) holder.getView(R.id.package_detail_layout);
        packageItemLayout.removeAllViews();
        if (packageChildView != null && packageChildView.size() > 0) {
            //把缓存的view加进去
            for (View view : packageChildView) {
                try {
                    // A cached view may still sit in the detail layout of another recycled holder,
                    // so it is detached first, since addView rejects a view that already has a
                    // parent.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    packageItemLayout.addView(view);
                } catch (Exception e) {

                }
            }
        } else {
            // Builds one child per product with image, name, sub name, two-decimal price and
            // count, adding each to the layout as it goes.
            packageChildView = new ArrayList<>();
            //组装
            for (int i = 0; i < orderData.getProduct().getProductList().size(); i++) {
                final UserOrderGoodsData.Product orderItemWrap = orderData.getProduct().getProductList().get(i);
                View childView = View.inflate(context, R.layout.view_item_form_child_goods_re_apply_list, null);
                final ImageView goodsUrl = (ImageView) childView.findViewById(R.id.goods_url);
                TextView goodsName = (TextView) childView.findViewById(R.id.goods_name);
                TextView goodsDesc = (TextView) childView.findViewById(R.id.goods_desc);
                TextView goodsPrice = (TextView) childView.findViewById(R.id.goods_price);
                TextView goodsNum = (TextView) childView.findViewById(R.id.goods_num);
                // A failed load or an empty URI shows user_order_default instead of the product
                // image.
                ImageLoaderWrapper.getImageLoader().displayImage(orderItemWrap.getFileName(), goodsUrl, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        goodsUrl.setImageResource(R.drawable.user_order_default);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        //加载完成，判断是否为空
                        if (TextUtils.isEmpty(imageUri)) {
                            goodsUrl.setImageResource(R.drawable.user_order_default);
                        } else {
                            goodsUrl.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });

                goodsName.setText(orderItemWrap.getName());
                goodsDesc.setText(orderItemWrap.getSubName());
                goodsPrice.setText(PriceTextUtil.getPriceOrderDetailStyle(context, NumberUtil.formatAfterPointTwo(orderItemWrap.getPrice())));
                goodsNum.setText(String.format(sellsNumFormat, orderItemWrap.getCount()));
                packageChildView.add(childView);
                packageItemLayout.addView(childView);
            }
            // Stored only after every product was added, so the cache always holds the full list
            // for this position.
            packageItemViews.put(pos, packageChildView);
        }
        openedMap.put(pos, true);
    }


    /**
     * Hides the divider, the button bar and all four buttons before each footer bind, so only what
     * setOperateButton shows again stays visible; the more button is set in each size case.
     */
    private void initButtonStatus(CommonViewHolder holder, int pos) {
        holder.setViewVisibilityOrGoneStatus(R.id.above_button_divider, false);
        holder.setViewVisibilityOrGoneStatus(R.id.order_oprate_layout, false);
        holder.setViewVisibilityOrGoneStatus(R.id.order_four_position, false);
        holder.setViewVisibilityOrGoneStatus(R.id.order_threee_position, false);
        holder.setViewVisibilityOrGoneStatus(R.id.order_two_position, false);
        holder.setViewVisibilityOrGoneStatus(R.id.order_one_position, false);
    }

    /**
     * 设置底部操作按钮
     */
    private void setOperateButton(CommonViewHolder holder, int pos, UserOrderBean orderData) {
        // The reset comes first because holders are recycled and the previous order may have shown
        // more buttons.
        initButtonStatus(holder, pos);
        String strDesc = orderData.getOrderStatusDesc();


        // A non-empty status description is shown and is also passed to setBgAndColor, where it
        // disables the 立即支付 button.
        boolean isNotNullStrDesc = !TextUtils.isEmpty(strDesc);
        holder.setViewVisibilityOrGoneStatus(R.id.order_tv_desc, isNotNullStrDesc);
        if (isNotNullStrDesc) {
            holder.setText(R.id.order_tv_desc, strDesc);
        }
        // With no button string the bar stays hidden from the reset above.
        if (TextUtils.isEmpty(orderData.getButtonList())) {
            return;
        }

        // Copied into an ArrayList because Arrays.asList gives a fixed-size list whose iterator
        // can't remove entries.
        List<String> btnNames = Arrays.asList(orderData.getButtonList().split(","));
        List<String> btnList = new ArrayList<>(btnNames);
        Iterator<String> iterator = btnList.iterator();
        // 我要议价 and 查看订单 are always dropped, and 再次下单 is dropped when the fragment's order type is
        // 256; empty entries are skipped by the check but stay in the list and count toward the
        // button total.
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (!TextUtils.isEmpty(item)) {
                //过滤掉我要议价、查看订单；订单类型256去掉再次下单按钮
                if (item.equals("我要议价") || item.equals("查看订单")) {
                    iterator.remove();
                }
                if (fragmentNew.orderType.equals("256") && item.equals("再次下单")) {
                    iterator.remove();
                }
            }
        }


        btnMore = new ArrayList<>();

        // Buttons fill from the right: the first label goes to order_four_position, then three,
        // two and one. With more than four, the first three show, order_one stays hidden and the
        // rest go to the popup. For example A,B,C,D,E shows A, B and C plus 更多, and the popup
        // lists D and E.
        if (btnList.size() == 1) {
            showButton(holder);
            holder.setViewVisibilityOrGoneStatus(R.id.order_four_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_threee_position, false);
            holder.setViewVisibilityOrGoneStatus(R.id.order_two_position, false);
            holder.setViewVisibilityOrGoneStatus(R.id.order_one_position, false);
            holder.setViewVisibilityOrGoneStatus(R.id.order_more_position, false);
            holder.setBtnText(R.id.order_four_position, btnList.get(0));
        } else if (btnList.size() == 2) {
            showButton(holder);
            holder.setViewVisibilityOrGoneStatus(R.id.order_four_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_threee_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_two_position, false);
            holder.setViewVisibilityOrGoneStatus(R.id.order_one_position, false);
            holder.setViewVisibilityOrGoneStatus(R.id.order_more_position, false);
            holder.setBtnText(R.id.order_four_position, btnList.get(0));
            holder.setBtnText(R.id.order_threee_position, btnList.get(1));
        } else if (btnList.size() == 3) {
            showButton(holder);
            holder.setViewVisibilityOrGoneStatus(R.id.order_four_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_threee_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_two_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_one_position, false);
            holder.setViewVisibilityOrGoneStatus(R.id.order_more_position, false);
            holder.setBtnText(R.id.order_four_position, btnList.get(0));
            holder.setBtnText(R.id.order_threee_position, btnList.get(1));
            holder.setBtnText(R.id.order_two_position, btnList.get(2));
        } else if (btnList.size() == 4) {
            showButton(holder);
            holder.setViewVisibilityOrGoneStatus(R.id.order_four_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_threee_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_two_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_one_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_more_position, false);
            holder.setBtnText(R.id.order_four_position, btnList.get(0));
            holder.setBtnText(R.id.order_threee_position, btnList.get(1));
            holder.setBtnText(R.id.order_two_position, btnList.get(2));
            holder.setBtnText(R.id.order_one_position, btnList.get(3));
        } else if (btnList.size() > 4) {
            showButton(holder);
            holder.setViewVisibilityOrGoneStatus(R.id.order_four_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_threee_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_two_position, true);
            holder.setViewVisibilityOrGoneStatus(R.id.order_one_position, false);
            holder.setViewVisibilityOrGoneStatus(R.id.order_more_position, true);
            holder.setBtnText(R.id.order_four_position, btnList.get(0));
            holder.setBtnText(R.id.order_threee_position, btnList.get(1));
            holder.setBtnText(R.id.order_two_position, btnList.get(2));
            holder.setBtnText(R.id.order_more_position, "更多");
            // Entries from index 3 on go to the popup list.
            for (int i = 0; i < btnList.size(); i++) {
                if (i > 2) {
                    btnMore.add(btnList.get(i));
                }
            }

        }

        // Styling runs after the labels are set because setBgAndColor reads each button's current
        // text; a hidden button keeps its last label and is styled by it too.
        setBgAndColor((Button) holder.getView(R.id.order_one_position), isNotNullStrDesc);
        setBgAndColor((Button) holder.getView(R.id.order_two_position), isNotNullStrDesc);
        setBgAndColor((Button) holder.getView(R.id.order_threee_position), isNotNullStrDesc);
        setBgAndColor((Button) holder.getView(R.id.order_four_position), isNotNullStrDesc);
        bindClick(holder, pos, btnMore);
    }

    /**
     * Shows the button bar while keeping the divider hidden.
     */
    private void showButton(CommonViewHolder holder) {
        holder.setViewVisibilityOrGoneStatus(R.id.above_button_divider, false);
        holder.setViewVisibilityOrGoneStatus(R.id.order_oprate_layout, true);
    }

    /**
     * Styles a button by its label: secondary actions such as cancel, delete, returns, reviews,
     * late-delivery claims, after-sales and logistics get the grey style; 立即支付 becomes grey and
     * disabled when isEnable is true; every other label gets the blue style and is enabled. A
     * missing button or an empty label leaves it untouched.
     */
    private void setBgAndColor(Button btnBg, boolean isEnable) {
        String btnName = "";
        if (btnBg != null) {
            btnName = btnBg.getText().toString();
        }

        if (TextUtils.isEmpty(btnName)) {
            return;
        }
        if (btnName.equals("取消订单") || btnName.equals("删除订单") || btnName.equals("申请退换") || btnName.equals("查看评价") || btnName.equals("申请晚到赔") || btnName.equals("") || btnName.equals("申请售后") || TextUtils.equals(btnName, "查看物流")) {
            btnBg.setEnabled(true);
            btnBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_order_btn_gray));
            btnBg.setTextColor(ContextCompat.getColor(mContext, R.color.color_user_summary));
        } else {
            if (isEnable && btnName.equals("立即支付")) {
                btnBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_order_btn_gray_enable));
                btnBg.setTextColor(ContextCompat.getColor(mContext, R.color.color_order_f));
                btnBg.setEnabled(false);
            } else {
                btnBg.setEnabled(true);
                btnBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_order_btn_blue));
                btnBg.setTextColor(ContextCompat.getColor(mContext, R.color.color_complex_left_sel));
            }

        }

    }


    /**
     * Builds a fresh popup on each tap listing the overflow labels, and does nothing when the list
     * is null or empty.
     */
    private View.OnClickListener mooreClickListener(final int pos, final ArrayList<String> btnList) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.popup_order_status, null);
                RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.order_status_more);
                rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                if (btnList != null && btnList.size() > 0) {
                    MoreAdapter moreAdapter = new MoreAdapter(btnList, pos);
                    rvList.setAdapter(moreAdapter);
                    popupWindow = new PopupWindow(contentView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    // A background drawable is set together with outside touch so that taps
                    // outside the popup dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOutsideTouchable(true);
                    // Measuring with unspecified specs gives the popup's natural size, which is
                    // needed to place it before it is shown.
                    contentView.measure(0, 0);
                    int popupHeight = contentView.getMeasuredHeight();
                    int popupWidth = contentView.getMeasuredWidth();
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Centers the popup horizontally over the button with its bottom edge at the
                    // button's top. For example a button at x 600 and y 1500 with width 200, and a
                    // popup 300 wide and 240 high, gives x 550 and y 1260.
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                            location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
                }

            }
        };
    }

    /**
     * Lists the overflow labels of one order; every entry reports the same order position to
     * orderMoreListener together with its own button, so the pressed button is what tells the
     * entries apart.
     */
    private class MoreAdapter extends RecyclerView.Adapter<MoreHolder> {
        private ArrayList<String> btnList;
        private int pos;

        public MoreAdapter(ArrayList<String> btnList, int pos) {
            this.btnList = btnList;
            this.pos = pos;
        }

        @Override
        public int getItemCount() {
            return btnList.size();
        }

        @Override
        public void onBindViewHolder(MoreHolder holder, int position) {
            holder.content.setText(btnList.get(position));
            View.OnClickListener onClickListener1 = bindClickListener(orderMoreListener, pos, holder.content);
            holder.content.setOnClickListener(onClickListener1);

        }

        @Override
        public MoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.popup_order_status_item, parent, false);
            return new MoreHolder(view);
        }
    }

    /**
     * Holds the single button of a popup row.
     */
    private class MoreHolder extends RecyclerView.ViewHolder {
        private Button content;

        public MoreHolder(View itemView) {
            super(itemView);
            content = (Button) itemView.findViewById(R.id.order_status_more_content);
        }


    }


    /**
     * Converts dp to pixels, rounding half up by adding 0.5 before truncation. For example 8 dp at
     * density 2.75 gives 22 + 0.5, which truncates to 22.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * For order type 256 everything from the first dot on is cut off, so 128.50 becomes 128; other
     * types, and amounts without a dot, pass through unchanged.
     */
    private String dealAmount(String actualAmount) {
        if (fragmentNew.orderType.equals("256") && actualAmount.contains(".")) {
            actualAmount = actualAmount.substring(0, actualAmount.indexOf("."));
        }
        return actualAmount;
    }

    /**
     * 清除临时数据
     */
    public void clearTempStatus() {
        // Empties the selection list; the checkboxes reflect this on their next bind.
        tempTest.clear();
    }

    /**
     * Positions whose buttons have been fetched, added only on a successful reply, so the rebind
     * triggered by notifyItemChanged does not request the same position again.
     */
    public List<Integer> list = new ArrayList<>();

    /**
     * Requests the buttons and status of one order, writes them into the bean at pos, then rebinds
     * that row and hands the whole list to the fragment.
     */
    private void getButtonData(final int pos, String orderId) {
        UserOrderButtonAndStateRequest userOrderButtonAndStateRequest = new UserOrderButtonAndStateRequest(mContext);
        userOrderButtonAndStateRequest.setListener(new BaseHttpRequest.IRequestListener<OrderButtonListBean>() {
            @Override
            public void onSuccess(OrderButtonListBean resultObj) {
                // The list may have shrunk since the request was sent, so a reply for a position
                // outside the data is dropped.
                if (pos < data.size()) {
                    list.add(pos);
                    OrderButtonListBean.DataBean dataBean = resultObj.getData();
                    // The result becomes the button string that setOperateButton later splits on
                    // commas.
                    String buttonStr = GetOrderListModelBindingNew.buttonBeiAi(dataBean.getButtons());
                    data.get(pos).setButtonList(buttonStr);
                    data.get(pos).setStatusName(dataBean.getOrderStatus());
                    data.get(pos).setOrderStatusDesc(dataBean.getOrderStatusDesc());
                    data.get(pos).setOrderStatusCode(dataBean.getOrderStatusCode());
                    notifyItemChanged(pos);
                    if (fragmentNew != null) {
                        fragmentNew.dealHB(data);
                    }
                }
            }

            // A failure is ignored; the position stays out of the list, so the next bind of that
            // row requests again.
            @Override
            public void onFailed(String failMsg, int errorType) {

            }
        });
        if (!list.contains(pos)) {
            userOrderButtonAndStateRequest.getButtonAndStateInfo(orderId);
        }
    }

    /**
     * Switches combined-payment mode for the checkboxes; rows pick up the change on their next
     * bind.
     */
    public void setPayTogetherBean(PayTogetherBean payTogetherBean) {
        mPayTogetherBean = payTogetherBean;
    }

    public void setFragment(UserOrderFragmentNew f) {
        this.fragmentNew = f;

    }

    public void setOrderFourBtnListener(IOnRecyclerItemClickNewListner orderFourBtnListener) {
        this.orderFourBtnListener = orderFourBtnListener;
    }

    public void setOrderMoreListener(IOnRecyclerItemClickNewListner orderMoreListener) {
        this.orderMoreListener = orderMoreListener;
    }

    public void setOrderOneBtnListener(IOnRecyclerItemClickNewListner orderOneBtnListener) {
        this.orderOneBtnListener = orderOneBtnListener;
    }

    public void setOrderThreeBtnListener(IOnRecyclerItemClickNewListner orderThreeBtnListener) {
        this.orderThreeBtnListener = orderThreeBtnListener;
    }

    public void setOrderTwoBtnListener(IOnRecyclerItemClickNewListner orderTwoBtnListener) {
        this.orderTwoBtnListener = orderTwoBtnListener;
    }

    public void setmListener(ItemCheckBoxChecked mListener) {
        this.mListener = mListener;
    }
}
