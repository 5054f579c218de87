/*
 * Drives an ad order-settlement screen inside a Window: it fills the views from a product bean,
 * lets the user spend hebi coins against the total at 0.01 per coin, and submits the order.
 * setBean must run before getCoins, coin entry or submit, because it sets bean, totalMoneyBd and
 * currentMaxCoin, which those paths read. getCoins stores the balance in coinNum, which the coin
 * watcher uses as its upper limit. On submit, the commit response yields an order id, which is
 * polled for a bizCode with a bounded retry count; a non-empty bizCode opens the web cashier.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemHebiResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResultBean;
import com.zalbelia.homedoapp.business.adsystem.bean.OrderCommitResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemOrderCommitHolder;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemHebiRequest;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemOrderCommitRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetOrderInfoByOrderNoRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Owns no layout of its own; it binds to views already present in the given Window.
 */
public class AdSystemOrderSettleView {

    private  Context context;
    private Window view;
    private TextView adName;
    private TextView adProper;
    private TextView adPrice;
    private RoundedImageView imageView;
    private TextView locationBannerTv;
    private TextView time;
    private TextView daysTv;
    private TextView hebiCanUseTv;
    private TextView totalTv;
    private EditText coinEt;
    private TextView receiptTv;
    private TextView submitTv;
    private LinearLayout hebiDiscountLl;
    private LinearLayout hebiLL;
    private TextView shouldTotalMonyTv;
    private EditText remarkEt;
    private ITabItemClickListener listener;
    /**
     * The user's hebi balance as a decimal string, filled by getCoins and read by the coin watcher
     * as the maximum allowed input.
     */
    private String coinNum;
    private TextView orderSettleDiscountTv;
    /**
     * Amount still to pay after the coin discount; totalMoneyBd holds price × days before any
     * discount.
     */
    private BigDecimal shouldTotalMoneyBd;
    private BigDecimal totalMoneyBd;
    /**
     * type is only shown on receiptTv; id is sent as the invoice id on submit.
     */
    private String type,id;
    private AdSystemOrderCommitRequest request;

    private AdSystemProDetailResultBean bean;
    /**
     * Retry counter for the order-info lookup; reset on every submit and after the retry budget
     * runs out.
     */
    private int requestCount;
    private String orderId;
    private GetOrderInfoByOrderNoRequest getOrderInfoByOrderNoRequest;
    /**
     * Number of coins that covers the whole total (total / 0.01). Set only when the product
     * accepts hebi, and otherwise left unchanged.
     */
    private String currentMaxCoin;

    /**
     * initView must run first, because initEvent attaches listeners to the views it looks up.
     */
    public AdSystemOrderSettleView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
        initData();
        initEvent();
    }

    /**
     * Builds the commit payload from the bean and the current field contents at submit time. Hebi
     * is attached only when hebiable is 1. The invoice id stays null until setReceptInfo is
     * called, and the day count is sent as the quantity.
     */
    private AdSystemOrderCommitHolder getHolder() {
        AdSystemOrderCommitHolder holder = new AdSystemOrderCommitHolder();
        holder.setUserId(UserInfoConfig.getInstance(context).getAccountId());
        holder.setRemark(remarkEt.getText().toString().trim());
        holder.setPlatform(2);
        holder.setPurchaseType(1);
        if (bean.getHebiable() == 1) {
            holder.setHebi(coinEt.getText().toString());
        }
        holder.setInvoiceId(id);
        holder.setPrice(bean.getPrice());
        holder.setPhoneNumber(UserInfoConfig.getInstance(context).getMobile());
        AdSystemOrderCommitHolder.AdSystemGoodsInfo system = new AdSystemOrderCommitHolder.AdSystemGoodsInfo();
        system.setAdvertisingPlanDetailId(bean.getGoodsId());
        system.setBizType(1);
        system.setQuantity(bean.getDays());
        system.setSaleUnit(bean.getSaleUnit());
        system.setSaleStartTime(bean.getTime());
        holder.setAdGoodsAReq(system);
        return holder;
    }

    private void initData() {
        // One commit request object is created here and reused for every submit tap.
        request = new AdSystemOrderCommitRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<OrderCommitResponse>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(OrderCommitResponse data) {
                // A new lookup request and listener are created for each successful commit, so
                // each order polls with its own orderId.
                if(data !=null&&data.getData()!=null){
                    orderId = data.getData().getOrderId();
                    getOrderInfoByOrderNoRequest = new GetOrderInfoByOrderNoRequest(context);
                    getOrderInfoByOrderNoRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                        @Override
                        public void onFailed(String errorMsg, int code) {
                            // With requestCount starting at 0, a failure re-sends while the count
                            // is below 5. That gives at most 6 lookups in total (the first plus 5
                            // retries) before the timeout toast. Retries fire straight from the
                            // callback, with no delay.
                            if(requestCount < 5){
                                if(!TextUtils.isEmpty(orderId)) {
                                    getOrderInfoByOrderNoRequest.request(Long.parseLong(orderId));
                                }
                                requestCount++;
                            }else{
                                ToastUtils.showNormalCenter("订单号获取超时，请重试");
                                requestCount = 0;
                            }
                        }

                        @Override
                        public void onSuccess(StringResult data) {
                            // An empty bizCode means the order number is not ready yet, so it uses
                            // the same retry budget as a failed call.
                            if(!TextUtils.isEmpty(data.getBizCode())){
                                // Opens the cashier web page for the bizCode, passing flags that
                                // mark the page as an order payment in settlement.
                                Intent intent = new Intent();
                                intent.setClass(context,BrowserWebViewActivity.class);
                                intent.putExtra("url", ConstUrl.getServiceCashierAdSystemUrl(data.getBizCode()));
                                intent.putExtra("is.order.pay",true);
                                intent.putExtra("is.settlement", true);
                                intent.putExtra("title","收银台");
                                intent.putExtra("id",data.getBizCode());
                                context.startActivity(intent);
                            }else{
                                if(requestCount < 5){
                                    if(!TextUtils.isEmpty(orderId)) {
                                        getOrderInfoByOrderNoRequest.request(Long.parseLong(orderId));
                                    }
                                    requestCount++;
                                }else{
                                    ToastUtils.showNormalCenter("订单号获取超时，请重试");
                                    requestCount =0;
                                }
                            }
                        }
                    });
                    if(!TextUtils.isEmpty(orderId)) {
                        getOrderInfoByOrderNoRequest.request(Long.parseLong(orderId));
                    }
                }
            }
        });
    }

    private void initEvent() {
        coinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit of the coin field. Example with total 31.50 and balance
                // 5000: entering 1000 gives a discount of 10.00 and 21.50 to pay. Entering 4000
                // makes the amount negative, so the field is replaced with currentMaxCoin (3150).
                // Entering 6000 exceeds the balance, so the field is reset to "0".
                String toString = s.toString();
                if (!TextUtils.isEmpty(toString)) {
                    BigDecimal coinNb = new BigDecimal(coinNum);
                    BigDecimal currentNb = new BigDecimal(toString);
                    // Each setText below fires this watcher again. For "0", the discount shows
                    // 0.00 and the full total. For currentMaxCoin, the result is exactly 0.00,
                    // unless that value is above the balance, in which case it falls back to "0".
                    if (currentNb.compareTo(coinNb) > 0) {
                        ToastUtils.showSmallCenter("输入的河币数量超出拥有的河币总量");
                        coinEt.setText("0");
                        coinEt.setSelection(1);
                    } else {
                        // Converts coins to money at 0.01 each, rounded to 2 decimals (for
                        // example, 1234 coins give 12.34).
                        BigDecimal reduceMoneyBd = currentNb.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
                        shouldTotalMoneyBd = totalMoneyBd.subtract(reduceMoneyBd);
                        // A zero result is allowed; only a negative result is clamped.
                        if (shouldTotalMoneyBd.compareTo(new BigDecimal(0)) < 0) {
                            coinEt.setText(currentMaxCoin);
                            coinEt.setSelection(currentMaxCoin.length());
                            ToastUtils.showSmallCenter("达到最大抵扣");
                        } else {
                            orderSettleDiscountTv.setText("¥"+reduceMoneyBd.toString());
                            shouldTotalMonyTv.setText(shouldTotalMoneyBd.toString());
                        }

                    }
                } else {
                    // Clearing the field removes the discount and shows the full total again.
                    orderSettleDiscountTv.setText("¥0.00");
                    shouldTotalMonyTv.setText(totalMoneyBd.toString());
                }

            }
        });


        receiptTv.setOnClickListener(v -> {
            // setTabListener must have been called before the first tap, because the listener is
            // used directly.
            listener.toReceipt();
        });

        submitTv.setOnClickListener(v -> {
            // The retry counter is cleared when the order is submitted, so the lookups for this
            // order get the full budget.
            request.requestList(getHolder());
            requestCount = 0;
        });
    }

    /**
     * Looks up every view from the window and shows the default no-invoice text until
     * setReceptInfo replaces it.
     */
    private void initView() {
        adName = (TextView) view.findViewById(R.id.order_settle_name_tv);
        adProper = (TextView) view.findViewById(R.id.order_settle_proper_tv);
        adPrice = (TextView) view.findViewById(R.id.order_settle_price_tv);
        imageView = (RoundedImageView) view.findViewById(R.id.order_settle_iv);
        locationBannerTv = (TextView) view.findViewById(R.id.order_settle_play_location_tv);
        time = (TextView) view.findViewById(R.id.order_settle_time_tv);
        daysTv = (TextView) view.findViewById(R.id.order_settle_amount_tv);
        hebiCanUseTv = (TextView) view.findViewById(R.id.order_settle_canuse_hebi_tv);
        totalTv = (TextView) view.findViewById(R.id.order_settle_total_tv);
        coinEt = (EditText) view.findViewById(R.id.order_settle_hebi_number_et);
        receiptTv = (TextView) view.findViewById(R.id.order_settle_select_receipt_tv);
        submitTv = (TextView) view.findViewById(R.id.order_settle_submit_tv);

        hebiDiscountLl = (LinearLayout) view.findViewById(R.id.hebi_discount_ll);
        hebiLL = (LinearLayout) view.findViewById(R.id.hebi_ll);
        shouldTotalMonyTv = (TextView) view.findViewById(R.id.order_settle_should_pay_tv);

        remarkEt = (EditText) view.findViewById(R.id.order_settle_remark_et);
        orderSettleDiscountTv = (TextView) view.findViewById(R.id.order_settle_discount_tv);

        // This label is replaced by setReceptInfo with the chosen invoice type.
        receiptTv.setText("不开发票");
    }

    /**
     * Fetches the user's coin balance and shows the smaller of the balance and currentMaxCoin as
     * the usable amount. For example, with a maximum of 3150, a balance of 5000 shows 3150 and a
     * balance of 2000 shows 2000. If currentMaxCoin is empty, only coinNum is stored and the label
     * is left unchanged.
     */
    public void getCoins() {
        AdSystemHebiRequest hebiRequest = new AdSystemHebiRequest(context);
        hebiRequest.setListener(new BaseHttpRequest.IRequestListener<AdSystemHebiResponse>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(AdSystemHebiResponse data) {
                if (data != null&&data.getData()!=null) {
                    coinNum = data.getData().getAmount();
                    if(!TextUtils.isEmpty(currentMaxCoin)) {
                        BigDecimal maxBd = new BigDecimal(currentMaxCoin);
                        BigDecimal totleBd = new BigDecimal(coinNum);
                        // The balance is the smaller value here; when the two are equal, the else
                        // branch shows the same number.
                        if (maxBd.compareTo(totleBd) > 0) {
                            hebiCanUseTv.setText(coinNum);
                        } else {
                            hebiCanUseTv.setText(currentMaxCoin);
                        }
                    }
                }
            }
        });
        hebiRequest.requestHebi();
    }

    /**
     * Fills every product view and recomputes the totals. It must run before getCoins so that
     * currentMaxCoin is available for the usable-coin label.
     */
    public void setBean(AdSystemProDetailResultBean bean) {
        this.bean = bean;
        adName.setText(bean.getAdvertisingPlanDetailName());
        // Platform and channel names are joined on one line, with spaces between them.
        adProper.setText("投放平台:" + bean.getPlatformName() + "       " + "所属频道:" + bean.getChannelName());
        // With no price, "¥0.00" is shown. The total computation below treats it as zero as
        // well.
        if (TextUtils.isEmpty(bean.getPrice())) {
            adPrice.setText(TextUtil.changMoneySimilarTextSize("¥0.00", 12));
        } else {
            String price = new BigDecimal(bean.getPrice()).setScale(2, RoundingMode.HALF_UP).toString();
            adPrice.setText(TextUtil.changMoneySimilarTextSize("¥" + price, 12));
        }
        // Loads the product image, using default_image while it loads or if it fails.
        GlideLoadUtils.getInstance().glideLoad(context, bean.getPicUrl(), imageView, R.drawable.default_image);
        locationBannerTv.setText("轮播位置:" + bean.getLocationBanner());
        time.setText("投放时间:" + bean.getTime());
        daysTv.setText("×" + bean.getDays());
        // Total = unit price × days, at scale 2. For example, 10.5 × 3 gives 31.50. As in the
        // adPrice branch above, an empty price counts as zero.
        totalMoneyBd = new BigDecimal(TextUtils.isEmpty(bean.getPrice()) ? "0" : bean.getPrice()).multiply(new BigDecimal( bean.getDays())).setScale(2, RoundingMode.HALF_UP);
        totalTv.setText(totalMoneyBd.toString());
        // When hebiable is 0, both hebi rows are hidden and getHolder sends no hebi value.
        if (bean.getHebiable() == 0) {
            hebiLL.setVisibility(View.GONE);
            hebiDiscountLl.setVisibility(View.GONE);
        } else {
            hebiLL.setVisibility(View.VISIBLE);
            hebiDiscountLl.setVisibility(View.VISIBLE);
            // For a total of 31.50, this gives 31.50 / 0.01 = 3150 coins, rounded to a whole
            // number.
            currentMaxCoin = totalMoneyBd.divide(new BigDecimal("0.01"),0, RoundingMode.HALF_UP).toString();
        }
        // The amount to pay starts at the full total; the coin watcher lowers it as coins are
        // entered.
        shouldTotalMonyTv.setText(totalMoneyBd.toString());
    }


    /**
     * Called after an invoice is chosen: type replaces the receipt label and id becomes the
     * invoice id in the next submit.
     */
    public void setReceptInfo(String type, String id) {
        this.type = type;
        this.id = id;
        receiptTv.setText(type);
    }

    /**
     * Stores the callback that the receipt tap invokes.
     */
    public void setTabListener(ITabItemClickListener mTabListener) {
        this.listener = mTabListener;
    }

    /**
     * Callback the host supplies to open invoice selection when the receipt row is tapped.
     */
    public interface ITabItemClickListener {
        void toReceipt();
    }

}
