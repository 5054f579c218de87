/*
 * Bottom-sheet dialog where the user picks a product spec, quantity and group-buying tier, then
 * triggers one of up to two bottom buttons that report to a GoodsDetailSkuDialogListener. The
 * constructor sizes the window and binds the views and quantity handlers, but nothing is filled in
 * until updateView(detail, spuResult) loads the product. updateView sets skuInfo, builds the
 * bottom buttons through showSku, sets price and stock status, the ladder-price footer, the SPU
 * tags, the group-rule radio buttons and the spec adapter. Quantity state is shared between the
 * counts field and the numTv text, which the TextWatcher keeps in step, and is checked against
 * skuInfo's minimum, stock and limit. Tier clicks write the chosen rule's limit and total back
 * into skuInfo, so later quantity checks use the tier's numbers.
 */
package com.zalbelia.homedoapp.business.findgoods.dialog.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.GoodsLadderPriceAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.GoodsSkuDialogAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodDetailSpuResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DoubleArithmeticUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.GoodsJudgeTask;
import com.zalbelia.homedoapp.utils.GradientUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.TextTypeUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.listview.InnerListView;
import com.zalbelia.homedoapp.view.weight.SkuFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商品详情－商品SKU弹出view
 *
 */
public class GoodsDetailSkuDialog extends Dialog implements GoodsSkuDialogAdapter.ISkuSelectedListener {

        /**
         * Button type codes, compared with each BottomInfo.getType() in showSku to pick colors and
         * backgrounds, and in initBottomClicks to pick the action.
         */
        public static final int TYPE_STOCK_OUT = 1;//	满足条件的商品已经售完
        public static final int TYPE_SNAP_UP = 2;//	抢购
        public static final int TYPE_SOLD_OUT = 3;//	商品已下架
        public static final int TYPE_CONNECT_SERVICE = 4;//	联系客服
        public static final int TYPE_CANTUAN = 10;//	我要参团


        /**
         * TYPE_ADD_SHOPCAR and TYPE_MIAO_SHA_ADD_SHOPCAR are the two types whose button click
         * skips the login check in showSku.
         */
        public static final int TYPE_ADD_SHOPCAR = 5;//	添加购物车
        public static final int TYPE_SCARE_BUY = 6;//	抢购
        public static final int TYPE_BUY_NOW = 7;//	立即购买
        public static final int TYPE_MIANYI = 8;//	面议
        public static final int TYPE_START_HUOPIN = 9;// 发起活拼
        //活拼新类型
        public static final int TYPE_HUOPIN_BUY_NOW = 18;//活拼购买
        /**
         * A click on this type calls the extended buyNowGoods with the currently selected
         * kaituanId and no promotion id.
         */
        public static final int TYPE_NEW_START_HUOPIN = 19;// 发起活拼
        /**
         * A click on this type sends the activity detail's rule item id, or kaituanId when that id
         * is empty, together with newPromotionId.
         */
        public static final int TYPE_NEW_HUOPIN_BUY = 20;// 购买黑拼

        /**
         * A click on this type collects the selected spec values (show == 3) into RedisBean items
         * for applyCustom.
         */
        public static final int TYPE_APPLY_CUSTOM = 21;// 申请定制

    //秒杀商品加入购物车按钮
     public static final int TYPE_MIAO_SHA_ADD_SHOPCAR = 15;// 秒杀商品加入购物车按钮
     /**
      * Together with TYPE_MIAO_SHA_ADD_SHOPCAR, this type makes updateView show the agent price
      * instead of the regular price.
      */
     public static final int TYPE_PIN_TUAN_BUY_NOW = 16;// 拼团商品，type:16

    /**
     * Dispatched the same way as TYPE_CONNECT_SERVICE, to mListener.connectService().
     */
    public static final int TYPE_CONNECT_SERVICE_ACTIVITY = 17;// 活动联系客服，type:17


    //子拼类型
      public static final int TYPE_TEMP_GOODS = 22;//子拼类型,type:22


    /**
     * Made visible only when globalType is TYPE_HUOPIN_BUY_NOW at the start of updateView and
     * freightInfo is non-empty.
     */
    private TextView freightTv;

    /**
     * Hidden again by each updateView; showOrHideIntegral shows it when the selected tier has a
     * non-zero integral scale.
     */
    private TextView integralPresentScaleTitle;

    //优惠阶梯
    private List<GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.StepPriceInfo.StepPriceList> stepPriceList;

    //限购数量
    private int maxCount;

    /**
     * Read only inside updateView, so setFreightInfo must be called before updateView for the text
     * to appear.
     */
    private String freightInfo;//运费
    //底部按钮布局
    private LinearLayout ordinaryGoodsChoice;

    //服务父布局
    private LinearLayout serviceParentLayout;
    //活拼布局
    private RelativeLayout huopinLayout;

    //活拼规格
    private SkuFlowLayout huopinTagContainer;



    /**
     * Holds the same object as goodsDetailData; both are assigned in updateView, and the two are
     * used by different methods.
     */
    private GetProductDeatilResult detailResult;

    /**
     * The show flags of these rule entries are changed in place by tag clicks, and setHuoPinData
     * redraws the buttons from them.
     */
    private List<GetProductDeatilResult.DataBean.BuyingRuleInfoList> buyingRuleInfoLists;

    /**
     * Set by the constructor or setType, then overwritten in showSku with the type of each bottom
     * button drawn. The freight check in updateView reads it before showSku runs. The price check
     * reads it after showSku, so it sees the last button's type whenever buttons exist.
     */
    private int globalType;

    /**
     * Used by the single-signature buyNowGoods to look up the activity detail.
     */
    private GetProductDeatilResult goodsDetailData;

    /**
     * Callbacks through which the dialog hands its selections and button actions back to its host.
     */
    public interface GoodsDetailSkuDialogListener {
        /**
         * 点击商品属性
         *
         * @param pid 商品Id
         */

        void onClickProperty(String pid);


        //立即购买
        void onClickBuyNow(int count, boolean isNeedLogin, boolean isSoldOut, String buttonText);

        //立即购买(新类型)
        void onClickBuyNow(int count, boolean isNeedLogin, boolean isSoldOut, String groupBuyingRuleItemId, String promotionId, int type, String buttonText);





        /**
         * Receives the product pid and the chosen count, both converted to strings.
         */
        void addToShopCart(String productId, String counts);

        /**
         * Called for both TYPE_CONNECT_SERVICE and TYPE_CONNECT_SERVICE_ACTIVITY clicks.
         */
        void connectService();

        /**
         * 回调开通活拼
         *
         * @param status 规则状态
         */
        void onClickStartHuopin(int counts, int status);

        /**
         * 回调申请定制
         *
         * @param list 已选规格
         */
        void applyCustom(List<RedisBean> list);

        /**
         * 点击商品SPU
         *
         * @param productId 商品Id
         */
        void onClickSpu(String productId, int code, String skuId);
    }

    /**
     * Product section of the detail data, assigned in updateView. Its goods info supplies the
     * name, images, prices and pid.
     */
    private GetProductDeatilResult.DataBean.ProductInfo productInfo;
    /**
     * Null until updateView runs. Its order minimum and stock are overwritten by the group-tier
     * selection, so every later quantity check uses the tier's limit and total count.
     */
    private GetProductDeatilResult.DataBean.ProductInfo.SkuInfo skuInfo;
    /**
     * Set through setOnGoodsDetailSkuViewListener.
     */
    private GoodsDetailSkuDialogListener mListener;
    private Context context;

    /**
     * Adapter of the ladder-price RecyclerView inside ladderPriceLayout; updateView fills it from
     * skuInfo's step price list.
     */
    private GoodsLadderPriceAdapter stepAdapter;

    /**
     * Their enabled state is recomputed by checkStatus after each quantity change, and isSoldOut
     * disables both when stock is short.
     */
    private TextView minusTv;
    private TextView addTv;
    /**
     * Shows the number last passed to getCurrentPrice.
     */
    private TextView currentSelectNum; // 当前选择的件数
    private TextView currentPriceTv; // 当前价格
    /**
     * Shows the level count of the selected group tier, formatted with R.string.kaituan_count.
     */
    private TextView selectedHuopinRight; // 当前选择的活拼

    /**
     * Text and color are set by isSoldOut (out of stock, limited or in stock) and by isSoldOut2
     * (delisted).
     */
    private TextView statusTv;
    private ImageView serviceIv;

    /**
     * Quantity input. Its text is parsed into counts by the TextWatcher, and the buttons and
     * isSoldOut write to it.
     */
    private EditText numTv;
    private TextView goodsName;
    private TextView goodsPrice;
    private TextView serverTv;
    private RelativeLayout serviceLayout;
    /**
     * Inflated once in initView and added back into headSpuContainer on each updateView after the
     * container is cleared.
     */
    private View headSpuLayout; // 组合商品顶部view
    private FrameLayout headSpuContainer;

    /**
     * SPU combination data from the last updateView; its entries become tag buttons in
     * mSpuTagContainer.
     */
    private GoodDetailSpuResult spuResult;

    /**
     * Lives inside headSpuLayout; it is cleared and refilled only when spuResult has entries.
     */
    private SkuFlowLayout mSpuTagContainer;

    /**
     * Dialog window captured in init; changeWindowWith resizes it later.
     */
    private Window win = null;

    private InnerListView  huopinTagList;

    /**
     * Row showing the selected count and its step price; visible only for step-price goods that
     * have step price info.
     */
    private View currentPriceLayout;

    /**
     * Spec rows list. ladderPriceLayout is attached to it as a footer when step prices exist.
     */
    private InnerListView listView;

    /**
     * Shows the first product image, or R.drawable.default_image when there is no image or its
     * file name is empty.
     */
    private CustomImageView goodsImage;

    /**
     * Rebuilt on every updateView from skuInfo's spec list, with this dialog as its selection
     * listener.
     */
    private GoodsSkuDialogAdapter dialogAdapter;

    /**
     * updateView sets changeTime to 1. Each afterTextChanged increments it, and isFirst is cleared
     * once changeTime is above 1 before the increment. The reset text from isSoldOut takes it to
     * 2, so the next text change clears isFirst.
     */
    private boolean isFirst = true;
    private int changeTime = 0;

    /**
     * Height passed to the constructor; changeWindowWith compares requested heights against it.
     */
    private int windowHeight;

    /**
     * Footer view holding the ladder-price RecyclerView, inflated once without a parent so it can
     * be added to listView as a footer.
     */
    private View ladderPriceLayout;

    /**
     * Divider above the ladder rows, visible only for goods with step pricing enabled.
     */
    private View goodsLadderLine;

    /**
     * Current quantity passed to every listener call. It is reset to the order minimum in
     * updateView and kept in step with numTv.
     */
    private int counts = 1;

    //活拼信息
    private GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.NewHuoPin groupBuyingInfoByProduct;

    /**
     * Rule item id of the selected group tier, written by initTagButton and by tier clicks and
     * cleared on each updateView.
     */
    private String kaituanId;//开团规则ID
    /**
     * Set from outside; sent only with TYPE_NEW_HUOPIN_BUY clicks.
     */
    private String newPromotionId;//活动ID

    /**
     * init must run before setContentView because it requests a window feature; initView must run
     * after it because it looks up views from the inflated layout.
     */
    public GoodsDetailSkuDialog(Context context, int windowHeight, int globalType) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.globalType=globalType;
        this.windowHeight = windowHeight;
        init(windowHeight);
        setContentView(R.layout.goods_detail_sku_dialog);

        initView();
    }

    /**
     * Makes the window full width with the given height, anchored to the bottom with the
     * in-and-out animation style.
     */
    private void init(int windowHeight) {
        win = getWindow();
        if (win != null) {
            // 一定要在setContentView之前调用，否则会报AndroidRuntimeException:requestFeature() must be called before adding content
            win.requestFeature(Window.FEATURE_NO_TITLE);
            // Removes the decor view's default padding so the sheet reaches the screen edges.
            win.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams wl = win.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = windowHeight;
            wl.windowAnimations = R.style.BottomInAndOutStyle;
            wl.gravity = Gravity.BOTTOM;
            win.setAttributes(wl);
        }
    }

    /**
     * 修改窗口高度
     */
    public void changeWindowWith(int windowWith) {
        // Returns early when the requested height equals the height given to the constructor; any
        // other value is applied with the same width, gravity and animation as init.
        if (windowWith == windowHeight) {
            return;
        }
        if (win != null) {
            WindowManager.LayoutParams wl = win.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = windowWith;
            wl.windowAnimations = R.style.BottomInAndOutStyle;
            wl.gravity = Gravity.BOTTOM;
            win.setAttributes(wl);
        }

    }


    /**
     * Binds every view and installs the quantity handlers. It loads no product data, so skuInfo is
     * still null here.
     */
    private void initView() {
        //取消
        ImageView cancelIiew = (ImageView) findViewById(R.id.cancel_button);
        //图片
        goodsImage = (CustomImageView) findViewById(R.id.goods_img);
        //商品名
        goodsName = (TextView) findViewById(R.id.goods_name);
        //价格
        goodsPrice = (TextView) findViewById(R.id.goods_price);
        //规格列表
        listView = (InnerListView) findViewById(R.id.property_select_container);

        //底部按钮布局
        ordinaryGoodsChoice= (LinearLayout) findViewById(R.id.ordinary_goods_choice);

        //活拼信息
        huopinLayout= (RelativeLayout) findViewById(R.id.huopin_layout);
        // Holds the group-tier radio buttons built by setHuoPinData.
        huopinTagContainer= (SkuFlowLayout) findViewById(R.id.huopin_tag_container);

        //SPU信息
        headSpuLayout = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_spu_header, null);
        // The SPU header is inflated without a parent and attached to headSpuContainer only when
        // SPU data exists.
        mSpuTagContainer = (SkuFlowLayout) headSpuLayout.findViewById(R.id.spu_tag_container);

        //SPU总布局
        headSpuContainer= (FrameLayout) findViewById(R.id.spu_header_container);



        //阶梯价格
        ladderPriceLayout = LayoutInflater.from(context).inflate(R.layout.view_goods_ladder_price_list, null);
        // This local RecyclerView is the ladder list inside the footer and is separate from the
        // listView field that holds the spec rows.
        RecyclerView listView = (RecyclerView) ladderPriceLayout.findViewById(R.id.ladder_price_rv);
        stepAdapter = new GoodsLadderPriceAdapter(context);
        stepAdapter.setResId(R.layout.view_goods_ladder_price_item);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(stepAdapter);

        //分隔线和阶梯价格
        //分隔线
        goodsLadderLine = findViewById(R.id.goods_ladder_line);


        //阶梯价格
        currentPriceLayout = findViewById(R.id.goods_ladder_current_price);
        // The count and price views are looked up inside the current-price row, not in the dialog
        // root.
        currentSelectNum = (TextView) currentPriceLayout.findViewById(R.id.current_num);
        currentPriceTv = (TextView) currentPriceLayout.findViewById(R.id.current_price);

        // Applies bold styling to the current price text through TextTypeUtils.
        TextTypeUtils.setBoldType(context,currentPriceTv);



        //数字输入框
        numTv = (EditText) findViewById(R.id.number);
        // The cursor stays hidden until the field is tapped (see the click listener at the end of
        // initView).
        numTv.setCursorVisible(false);

        //数字减少按钮
        minusTv = (TextView) findViewById(R.id.minus);

        //数字添加按钮
        addTv = (TextView) findViewById(R.id.add);

        //商品状态描述
        statusTv = (TextView) findViewById(R.id.status);

        //活拼描述
        selectedHuopinRight = (TextView) findViewById(R.id.selected_huopin_right);

        //积分赠送比率
        integralPresentScaleTitle = (TextView) findViewById(R.id.integralPresentScale_title);

        //运费
        freightTv = (TextView) findViewById(R.id.freight_tv);
        //服务标题
        serverTv = (TextView) findViewById(R.id.server_tv);
        //服务图标
        serviceIv = (ImageView) findViewById(R.id.service_iv);
        //服务布局
        serviceLayout = (RelativeLayout) findViewById(R.id.service_layout);
        //服务父布局
        serviceParentLayout = (LinearLayout) findViewById(R.id.service_parent_layout);


        // The close icon dismisses the dialog without calling the listener.
        cancelIiew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Decrements counts and writes it to numTv. The setText triggers the TextWatcher, which
        // parses the text back into counts and refreshes the price. checkStatus disables minus at
        // the order minimum, so the button cannot take the count lower.
        minusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counts--;
                checkStatus(minusTv, addTv);
                numTv.setText(String.valueOf(counts));
                numTv.setCursorVisible(false);
            }
        });

        // Mirror of the minus button. checkStatus disables add once counts reaches the smaller of
        // the stock and the order maximum.
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counts++;
                checkStatus(minusTv, addTv);
                numTv.setText(String.valueOf(counts));
                numTv.setCursorVisible(false);
            }
        });

        // Keeps counts, button states, the displayed step price and the clamping to stock and
        // order limits in step with whatever the field holds.
        numTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Parses non-empty text into counts. A parse failure, for example digits beyond the
            // int range, sets counts to 0. Empty text disables both buttons instead of changing
            // counts.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保证输入不为0
                if (s.length() > 0 && !s.equals("0")) {
                    try {
                        counts = Integer.parseInt(s.toString());
                    } catch (Exception e) {
                        counts = 0;
                    }
                    checkStatus(minusTv, addTv);
                }

                // With the field cleared, both buttons are disabled until a number is typed again.
                if (s.length() == 0) {
                    addTv.setEnabled(false);
                    minusTv.setEnabled(false);
                }

            }

            // Runs after every edit, including the setText calls made here and elsewhere, so each
            // reset below re-enters this method with the new text.
            @Override
            public void afterTextChanged(Editable s) {

                if (changeTime > 1) {
                    isFirst = false;
                }
                changeTime++;
                // An empty field is priced as a quantity of 1, so clearing the input shows the
                // one-piece step price rather than failing to parse.
                String str = "";
                if ((TextUtils.isEmpty(s.toString())) == true) {
                    str = "1";
                } else {
                    str = s.toString();
                }
                getCurrentPrice(Integer.parseInt(str));

                // Strips a leading zero. For example "05" becomes "5". "00" parses to 0 and is
                // replaced by "1" with the cursor after it.
                if (s.length() > 1 && "0".equals("" + s.charAt(0))) {
                    if (TextUtils.isEmpty(str) || Integer.parseInt(str) == 0) {
                        numTv.setText("1");
                        numTv.setSelection(1);
                        return;
                    } else {
                        String numberText = s.toString().substring(1, s.length());
                        numTv.setText(numberText);
                        // If the text changed again during the nested setText, the selection falls
                        // back to the length of the field's current text.
                        try {
                            numTv.setSelection(numberText.length());
                        } catch (IndexOutOfBoundsException e) {
                            numberText = numTv.getText().toString();
                            if (!TextUtils.isEmpty(numberText)) {
                                numTv.setSelection(numberText.length());
                            }
                        }
                    }
                }
                //一般商品,切数量大于库存
                if (s.length() > 0 && skuInfo.getStock() > 0 && (Integer.parseInt(s.toString()) > skuInfo.getStock())) {
                    // Clamps to stock when stock is positive. For example, with stock 20, typing
                    // 25 resets the field to 20 and shows the max-stock toast.
                    numTv.setText(String.valueOf(skuInfo.getStock()));
                    ToastUtils.showToast(context, "已达到最大库存数");
                }

                //限购,切数量大于限购库存
                if (s.length() > 0 && skuInfo.getOrderMaxCount() > 0 && (Integer.parseInt(s.toString()) > skuInfo.getOrderMaxCount())) {
                    // Clamps to the per-order maximum when it is positive. For example, with a
                    // maximum of 5, typing 8 resets the field to 5.
                    numTv.setText(String.valueOf(skuInfo.getOrderMaxCount()));
                    ToastUtils.showToast(context, "已达到最大限购数");
                }

            }
        });
        // Tapping the field reveals the cursor that the buttons and initView hide.
        numTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numTv.setCursorVisible(true);
            }
        });

    }

    /**
     * 根据购买数量设置加减按钮状态
     *
     * @param minus 减号view
     * @param add   加号view
     */
    private void checkStatus(TextView minus, TextView add) {

        // The upper bound is the smaller of the order maximum and stock, and an order maximum of 0
        // means only stock applies. For example, maximum 5 with stock 20 gives 5, and maximum 0
        // with stock 20 gives 20.
        int stockMax=Math.min(skuInfo.getOrderMaxCount(), skuInfo.getStock());

        if (skuInfo.getOrderMaxCount() == 0){
            stockMax = skuInfo.getStock();
        }
        // Minus stays enabled only while counts is above the order minimum.
        if (counts <= skuInfo.getOrderMinCount()) {
            minus.setEnabled(false);
        } else {
            minus.setEnabled(true);
        }
        // A bound of 0 leaves add enabled, so a zero stock with no order maximum does not lock the
        // plus button.
        if (counts >= stockMax && stockMax!=0) {
            add.setEnabled(false);
        } else {
            add.setEnabled(true);
        }
    }

    /**
     * 判断商品是否售罄
     * @param smallOrderCount 起订量
     * @param stockNum 库存
     * @param BuyingMaxCount 限购数量
     */
    private void isSoldOut(int smallOrderCount, int stockNum,int BuyingMaxCount) {
        //起订量大于库存认为是缺货
        if (smallOrderCount > stockNum) {
            // Stock is treated as short when the minimum order exceeds stock. For example, minimum
            // 10 with stock 4 shows the out-of-stock text and locks the quantity controls.
            statusTv.setText("缺货");
            statusTv.setTextColor(context.getResources().getColor(R.color.T20));
            minusTv.setEnabled(false);
            addTv.setEnabled(false);
            numTv.setEnabled(false);
        } else {
            // updateView passes 0 here, so the plain in-stock text appears. A tier selection
            // passes its count, giving text such as "2件起批，限购5件".
            if (BuyingMaxCount >0){
                statusTv.setText((smallOrderCount+"件起批，限购"+BuyingMaxCount+"件"));
            }else{
                statusTv.setText(("有货"));
            }

            statusTv.setTextColor(context.getResources().getColor(R.color.C8));
            // Resets the field to the minimum order. The TextWatcher then sets counts, the button
            // states and the step price from it.
            numTv.setText(String.valueOf(smallOrderCount));
            numTv.setEnabled(true);
        }
    }

    /**
     * Delisted state, applied by showSku for a TYPE_SOLD_OUT button. It locks all quantity
     * controls.
     */
    private void isSoldOut2() {
        statusTv.setText("已下架");
        statusTv.setTextColor(context.getResources().getColor(R.color.color_E52B2B));
        minusTv.setEnabled(false);
        addTv.setEnabled(false);
        numTv.setEnabled(false);
    }


    /**
     * Takes effect only on the next updateView call.
     */
    public void setFreightInfo(String freightInfo) {
        this.freightInfo = freightInfo;
    }


    /**
     * Only TYPE_NEW_HUOPIN_BUY clicks read this id.
     */
    public void setNewPromotionId(String newPromotionId) {
        this.newPromotionId = newPromotionId;
    }

    /**
     * Spec-value click from GoodsSkuDialogAdapter. Clicks on show 2 or 3 values are ignored. In
     * the row whose sid matches id, every value not at show 2 is set to 3 if it equals the clicked
     * value and to 1 otherwise. The selected value's pid goes to the listener, or an empty string
     * if no row matched.
     */
    @Override
    public void onClickProperty(String id, GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList.Values item) {
        if (item.getShow() == 2 || item.getShow() == 3) {
            return;
        }
        String property = "";
        for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList skuShowList : skuInfo.getSkuShowList()) {
            if (!TextUtils.equals(id, skuShowList.getSid())) {
                continue;
            }
            for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList.Values value : skuShowList.getValues()) {
                if (value.getShow() == 2) {
                    continue;
                }
                value.setShow(TextUtils.equals(value.getValue(), item.getValue()) ? 3 : 1);
                if (value.getShow() == 3) {
                    property = value.getPid();
                }
            }
        }
        // Redraws the spec rows so the changed show flags become visible.
        dialogAdapter.notifyDataSetChanged();
        if (null != mListener) {
            mListener.onClickProperty(property);
        }
    }

    /**
     * 设置类型
     */
    public void setType(int type) {
        // Overwritten by showSku during updateView, so it only affects code that reads globalType
        // before the bottom buttons are built.
        this.globalType=type;
    }

    /**
     * Listener for every callback in GoodsDetailSkuDialogListener.
     */
    public void setOnGoodsDetailSkuViewListener(GoodsDetailSkuDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * 刷新界面
     *
     * @param detail 商品详情
     */
    public void updateView(GetProductDeatilResult detail, GoodDetailSpuResult spuResult) {

        // Returns without touching the views when the detail has no data; productInfo and skuInfo
        // are read after this check.
        if (detail.getData()==null){
            return;
        }
        goodsDetailData = detail;
        this.spuResult = spuResult;

        // Freight and service rows are shown only for TYPE_HUOPIN_BUY_NOW, as globalType stands
        // before showSku replaces it below.
        if (globalType==TYPE_HUOPIN_BUY_NOW){
            freightTv.setVisibility(View.VISIBLE);
            serviceLayout.setVisibility(View.VISIBLE);
            serviceParentLayout.setVisibility(View.VISIBLE);
            //运费
            if (TextUtils.isEmpty(freightInfo)){
                freightTv.setVisibility(View.GONE);
            }else{
                freightTv.setVisibility(View.VISIBLE);
                freightTv.setText(freightInfo);
            }

            //配送及售后服务
            if (detail.getData().getProductInfo()!=null&&detail.getData().getProductInfo().getOrdinaryServerRuleList()!=null&&detail.getData().getProductInfo().getOrdinaryServerRuleList().size()>0){
                // Only the first service rule is shown. A title containing "不" gets the nonsupport
                // icon, and any other title gets the check icon.
                String title = detail.getData().getProductInfo().getOrdinaryServerRuleList().get(0).getTitle();
                if (title.contains("不")){
                    serviceIv.setImageResource(R.drawable.nonsupport);
                }else{
                    serviceIv.setImageResource(R.drawable.gou_tubiao);
                }

                serverTv.setText(title);
                serviceLayout.setVisibility(View.VISIBLE);
            }else{
                serviceLayout.setVisibility(View.GONE);
            }

        }else{
            freightTv.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.GONE);
            serviceParentLayout.setVisibility(View.GONE);
        }

        // The integral line starts hidden; a preselected tier in setHuoPinData can show it again.
        integralPresentScaleTitle.setVisibility(View.INVISIBLE);

        // Clears the previous product's tier limit and rule id. A maxCount of 0 disables the limit
        // check in the extended buyNowGoods.
        maxCount = 0;
        kaituanId = null;


        // Restarts the first-edit tracking used by the TextWatcher for this product.
        isFirst = true;
        changeTime = 1;

        detailResult = detail;
        productInfo = detail.getData().getProductInfo();
        skuInfo = productInfo.getSkuInfo();

        // Starts the quantity at the order minimum; isSoldOut below also writes it to the field.
        counts = skuInfo.getOrderMinCount();

        //初始化当前价格
        currentPriceTv.setText(SpannableStringUtils.getGoodsPriceString(context, productInfo.getGoodsInfo().getPriceInfo().getPrice(),12));


        //组合阶梯价格信息
        if (skuInfo.getStepPriceInfo() != null) {
            // stepPriceList is replaced only when the new list is non-empty; otherwise the
            // previous value stays.
            GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.StepPriceInfo step = skuInfo.getStepPriceInfo();
            if (step.getList() != null && !step.getList().isEmpty()) {
                this.stepPriceList = step.getList();
            }
        }

        // Runs before the price branch below, so that branch reads globalType as the last bottom
        // button's type.
        showSku();

        //设置图片图片
        List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> data = productInfo.getGoodsInfo().getProductImgage();
        // Falls back to the default image when there are no images or the first file name is
        // empty.
        if (data == null || data.isEmpty()) {
            goodsImage.setImageResource(R.drawable.default_image);
        } else {
            String imageUrl = data.get(0).getFileName();
            if (TextUtils.isEmpty(imageUrl)) {
                goodsImage.setImageResource(R.drawable.default_image);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, imageUrl, goodsImage, R.drawable.default_image);
            }
        }


        //设置产品描述
        goodsName.setText(productInfo.getGoodsInfo().getGoodsName());
        //设置价格
         if (globalType == GoodsDetailSkuDialog.TYPE_MIAO_SHA_ADD_SHOPCAR||globalType == GoodsDetailSkuDialog.TYPE_PIN_TUAN_BUY_NOW) {
            // Agent price is used for the two types checked here; every other type shows the
            // regular price.
            goodsPrice.setText(SpannableStringUtils.getGoodsPriceString(context, productInfo.getGoodsInfo().getPriceInfo().getPriceAgent(),12));
        } else {
            goodsPrice.setText(SpannableStringUtils.getGoodsPriceString(context, productInfo.getGoodsInfo().getPriceInfo().getPrice(),12));
        }

        // Negotiated-price goods show the 面议 text instead of a price.
        if ( GoodsJudgeTask.isDisscussPriceGoods(detail)){
            goodsPrice.setText("面议");
        }

        //判断是否是阶梯价格
        if (productInfo.getGoodsInfo().isProductIsStepEnabled()) {
            // Step-priced goods show the regular price even after the 面议 or agent-price branches
            // above.
            goodsPrice.setText(SpannableStringUtils.getGoodsPriceString(context, productInfo.getGoodsInfo().getPriceInfo().getPrice(),12));
            currentSelectNum.setText(String.valueOf(counts));

            // The current-price row is hidden when step pricing is enabled but no step price info
            // exists.
            if (detail.getData().getProductInfo().getSkuInfo().getStepPriceInfo() == null) {
                currentPriceLayout.setVisibility(View.GONE);
            } else {
                currentPriceLayout.setVisibility(View.VISIBLE);
            }

            goodsLadderLine.setVisibility(View.VISIBLE);
            // Fills the current-price row for the initial quantity.
            getCurrentPrice(counts);
        } else {
            currentPriceLayout.setVisibility(View.GONE);
            goodsLadderLine.setVisibility(View.GONE);
        }


        // Passes a limit of 0, giving the plain in-stock text, and resets the field to the order
        // minimum.
        isSoldOut(skuInfo.getOrderMinCount(), skuInfo.getStock(),0);

        if (skuInfo.getStepPriceInfo() == null) {
            // Adds or removes the footer according to whether step prices exist, so listView holds
            // at most one ladder footer.
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(ladderPriceLayout);
            }
        } else {
            //阶梯价格布局
            stepAdapter.setData(skuInfo.getStepPriceInfo().getList());
            if (listView.getFooterViewsCount() <= 0) {
                listView.addFooterView(ladderPriceLayout);
            }
        }
        // Cleared on each update so a previous product's SPU header does not remain.
        headSpuContainer.removeAllViews();

        //组合商品
        if (spuResult != null && spuResult.getData() != null && spuResult.getData().size() > 0) {

            // Tags are rebuilt from scratch, one per SPU entry.
            mSpuTagContainer.removeAllViews();
            //组合商品
            if (spuResult.getData() != null) {
                List<GoodDetailSpuResult.SpuDetailResultData> spuDatas = spuResult.getData();
                for (GoodDetailSpuResult.SpuDetailResultData spuData : spuDatas) {
                    View view = initSpuTagView(spuData);
                    mSpuTagContainer.addView(view);
                }
            }
            //头部的SPU布局
            headSpuContainer.addView(headSpuLayout);
        }

        // Each level of the activity chain is checked for null before the group-buying info is
        // read.
        groupBuyingInfoByProduct = detail.getData().getActivityInfo() == null || detail.getData().getActivityInfo().getActivityDetail() == null
                ? null : detail.getData().getActivityInfo().getActivityDetail().getGroupBuyingInfoByProduct();

        if (groupBuyingInfoByProduct != null) {

           buyingRuleInfoLists= groupBuyingInfoByProduct.getBuyingRuleInfoList();
            if (buyingRuleInfoLists.isEmpty()){
                huopinLayout.setVisibility(View.GONE);
                selectedHuopinRight.setVisibility(View.GONE);
            }else {
                // setHuoPinData may find a preselected tier (show 3) and overwrite the price,
                // order minimum, stock and integral line.
                huopinLayout.setVisibility(View.VISIBLE);
                selectedHuopinRight.setVisibility(View.VISIBLE);
                setHuoPinData();
            }

        }else {
            huopinLayout.setVisibility(View.GONE);
            selectedHuopinRight.setVisibility(View.GONE);
        }

        //控件规格布局
        dialogAdapter = new GoodsSkuDialogAdapter(skuInfo.getSkuShowList(), context);
        // Built after the tier selection, so it uses the same skuInfo instance that the tier has
        // changed.
        dialogAdapter.setListener(this);
        //显示规格信息
        listView.setAdapter(dialogAdapter);
    }

    /**
     *展示活拼规格信息
     */
    private  void  setHuoPinData(){
        // Redraws every tier button from the current show flags. Tier clicks call it again after
        // changing the flags.
        huopinTagContainer.removeAllViews();
        //活拼组合布局
        for (int i=0;i<buyingRuleInfoLists.size();i++){
            GetProductDeatilResult.DataBean.BuyingRuleInfoList groupSkuShowList = buyingRuleInfoLists.get(i);
            //初始化组合控件
            RadioButton view= initTagButton(groupSkuShowList,i);
            huopinTagContainer.addView(view);
        }
    }


    /**
     * Builds one radio button per tier, labelled with its level count (3 gives "3人团"). Case 3
     * applies the selected tier's id, limit, price, minimum and stock to this dialog.
     */
    private RadioButton initTagButton(GetProductDeatilResult.DataBean.BuyingRuleInfoList groupSkuShowList, int position) {

        RadioButton tagButton = (RadioButton) View.inflate(context, R.layout.view_goods_detail_sku_property_item, null);
        String text =(groupSkuShowList.getLevelCount()+"人团");
        tagButton.setText(text);
        tagButton.setTag(text);


        // Buttons start disabled; only show 1 makes them clickable.
        tagButton.setEnabled(false);
        switch (groupSkuShowList.getShow()) {
            case 1:
                tagButton.setChecked(false);//可点击
                tagButton.setEnabled(true);
                break;
            case 2:
                tagButton.setEnabled(false);//不可点击
                tagButton.setChecked(false);
                break;
            case 3:
                tagButton.setChecked(true);//选中
                tagButton.setEnabled(false);
                // A tier preselected as show 3 becomes the current rule and limit without a click.
                kaituanId= groupSkuShowList.getGroupBuyingRuleItemId();
                maxCount= groupSkuShowList.getCount();
                selectedHuopinRight.setText(context.getString(R.string.kaituan_count,groupSkuShowList.getLevelCount()+""));
                goodsPrice.setText(SpannableStringUtils.getGoodsPriceString(context, ("¥"+groupSkuShowList.getLevelPrice()), 12));

                // Writes the tier's limit and total into skuInfo, so checkStatus and the buy
                // checks use them from now on.
                skuInfo.setOrderMinCount(groupSkuShowList.getLimitCount());
                skuInfo.setStock(groupSkuShowList.getTotalCount());
                isSoldOut(groupSkuShowList.getLimitCount(),groupSkuShowList.getTotalCount(),groupSkuShowList.getCount());
                showOrHideIntegral(groupSkuShowList.getIntegralPresentScale());

                break;
        }

        // Selects this tier and clears the others, then applies the selected tier's values.
        tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicks on a disabled or already selected tier do nothing.
                if (groupSkuShowList.getShow()==2||groupSkuShowList.getShow()==3) return;

                int number=0;
                String price=null;
                int LimitCount=0;
                int TotalCount=0;
                double score = 0;
                // Entries at show 2 stay untouched. The entry whose rule item id matches the
                // clicked position's id is set to 3 and its values are captured; the rest are set
                // to 1.
                for (GetProductDeatilResult.DataBean.BuyingRuleInfoList groupBuyingRuleInfo : buyingRuleInfoLists) {
                    if (groupBuyingRuleInfo.getShow()==2){
                        continue;
                    }
                    if (buyingRuleInfoLists.get(position).getGroupBuyingRuleItemId() == groupBuyingRuleInfo.getGroupBuyingRuleItemId()) {
                        groupBuyingRuleInfo.setShow(3);
                        kaituanId= groupBuyingRuleInfo.getGroupBuyingRuleItemId();
                        number=groupBuyingRuleInfo.getLevelCount();
                        price="¥"+groupBuyingRuleInfo.getLevelPrice();
                        LimitCount=groupBuyingRuleInfo.getLimitCount();
                        TotalCount=groupBuyingRuleInfo.getTotalCount();
                        maxCount=groupBuyingRuleInfo.getCount();
                        score=groupBuyingRuleInfo.getIntegralPresentScale();

                    } else {
                        groupBuyingRuleInfo.setShow(1);
                    }

                }

                // Applies the captured tier. isSoldOut resets the field to the tier's limit count,
                // which updates counts through the TextWatcher.
                selectedHuopinRight.setText(context.getString(R.string.kaituan_count,number+""));
                goodsPrice.setText(SpannableStringUtils.getGoodsPriceString(context, price, 12));
                skuInfo.setOrderMinCount(LimitCount);
                skuInfo.setStock(TotalCount);
                isSoldOut(LimitCount,TotalCount,maxCount);
                showOrHideIntegral(score);
                // The rebuilt buttons run case 3 once more for the new selection, applying the
                // same values again.
                setHuoPinData();
            }
        });

        return tagButton;
    }



    /**
     * 获取当前价格
     */
    private void getCurrentPrice(int num) {
        // Finds the step whose range contains num and shows the unit step cost times num. A
        // maximum of 0 means the range has no upper end. For example, steps 1–9 at 10.00 and 10–0
        // at 8.00 with num 12 show 96.0. Overlapping ranges leave the last match shown.
        if (currentSelectNum != null)
            currentSelectNum.setText(String.valueOf(num));
        if (stepPriceList == null || stepPriceList.isEmpty()) {
            return;
        }
        for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.StepPriceInfo.StepPriceList step : stepPriceList) {
            double minStep = Double.valueOf(step.getMinNum());
            double maxStep = Double.valueOf(step.getMaxNum());
            if ((num >= minStep && num <= maxStep) || (maxStep == 0 && num >= minStep)) {
                if (currentPriceTv != null) {
                    double currentPrice = DoubleArithmeticUtil.mul(step.getSetpCostMobile(), String.valueOf(num));
                    // Shows the raw product as a plain number, without the price formatting used
                    // elsewhere.
                    currentPriceTv.setText(String.valueOf(currentPrice));
                }
            }
        }
    }

    /**
     * 展示底部按钮
     */
    private void showSku(){

        // Draws at most the first two bottom buttons and wires them to initBottomClicks. It hides
        // the bar when the data has no buttons.
        List<GetProductDeatilResult.DataBean.BottomInfo>  BottomList=detailResult.getData().getBottomInfo();

        // Hidden first, so a product without bottom buttons leaves no bar from a previous update.
        ordinaryGoodsChoice.setVisibility(View.GONE);

        if (BottomList == null || BottomList.isEmpty()) return;


        ordinaryGoodsChoice.setVisibility(View.VISIBLE);
        ordinaryGoodsChoice.removeAllViews();


        // Caps the buttons at two; any further entries are not drawn.
        List<GetProductDeatilResult.DataBean.BottomInfo> mtList=new ArrayList();
        if (BottomList.size()<=2){
            mtList.addAll(BottomList) ;
        }else{
            for (int i=0;i<2;i++){
                mtList.add(  BottomList.get(i)) ;
            }
        }



        //显示bottom循环
        for (int i = 0; i < mtList.size(); i++) {

            // Reads from BottomList by index, which gives the same entries as mtList because only
            // the first two are iterated.
            final GetProductDeatilResult.DataBean.BottomInfo bottomItem = BottomList.get(i);

            // Inflated with the parent but not attached, so its layout params are LinearLayout
            // params and the cast below works.
            LinearLayout linearLayout=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.goods_detail_bottom_item,ordinaryGoodsChoice,false);
            TextView  bottomTv= (TextView) linearLayout.findViewById(R.id.bottom_tv);

            // Default text color and background per type. The font color and background fields
            // from the data override them below when present.
            switch (bottomItem.getType()) {
                case GoodsDetailSkuDialog.TYPE_STOCK_OUT: // 库存不足

                    bottomTv.setTextColor(context.getResources().getColor(R.color.NC7));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.sku_view_no_stock_bg));

                    break;

                case GoodsDetailSkuDialog.TYPE_SNAP_UP: // 抢购

                    bottomTv.setTextColor(context.getResources().getColor(R.color.NC7));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.sku_view_no_stock_bg));
                    break;

                case GoodsDetailSkuDialog.TYPE_SOLD_OUT: // 商品已下架

                    bottomTv.setTextColor(context.getResources().getColor(R.color.NC7));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.sku_view_no_stock_bg));
                    // A delisted button also locks the quantity controls and sets the delisted
                    // status.
                    isSoldOut2();
                    break;

                case GoodsDetailSkuDialog.TYPE_CONNECT_SERVICE: // 联系客服

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;
                case GoodsDetailSkuDialog.TYPE_CONNECT_SERVICE_ACTIVITY: // 联系客服

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;
                case GoodsDetailSkuDialog.TYPE_CANTUAN: // 发起、我要团购

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.sku_view_cantuan_bg));
                    break;


                case GoodsDetailSkuDialog.TYPE_ADD_SHOPCAR: // 添加到购物车
                case TYPE_MIAO_SHA_ADD_SHOPCAR:

                    bottomTv.setTextColor(context.getResources().getColor(R.color.NC37));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.goods_detail_sku_add_cart_bg));
                    break;

                case GoodsDetailSkuDialog.TYPE_SCARE_BUY: // 秒杀抢购

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.sku_view_buy_bg));
                    break;

                case GoodsDetailSkuDialog.TYPE_MIANYI: // 面议

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;

                case GoodsDetailSkuDialog.TYPE_START_HUOPIN: // 发起活拼

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.sku_view_buy_bg));
                    break;

                case GoodsDetailSkuDialog.TYPE_BUY_NOW: // 立即购买

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;

                case TYPE_PIN_TUAN_BUY_NOW:

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;

                case GoodsDetailSkuDialog.TYPE_HUOPIN_BUY_NOW: // 活拼购买

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_pink_bg));
                    break;

                case GoodsDetailSkuDialog.TYPE_NEW_START_HUOPIN: // 新类型发起活拼

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.sku_view_buy_bg));
                    break;
                case GoodsDetailSkuDialog.TYPE_NEW_HUOPIN_BUY: // 新类型购买黑拼

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.button_bg_solid_red));
                    break;

                case GoodsDetailSkuDialog.TYPE_APPLY_CUSTOM: //申请定制

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;
                case GoodsDetailSkuDialog.TYPE_TEMP_GOODS: //子拼

                    bottomTv.setTextColor(context.getResources().getColor(R.color.white));
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;
                default:
                    break;

            }

            // Every button after the first gets a 10dp left gap.
            if (i!=0){
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) linearLayout.getLayoutParams() ;
                params.leftMargin=dip2px(10);
                linearLayout.setLayoutParams(params);
            }



            bottomTv.setText(bottomItem.getText());
            // The font size string is parsed as a float in sp; an empty value gives 15.
            bottomTv.setTextSize(TextUtils.isEmpty(bottomItem.getFontSize())?15:Float.valueOf(bottomItem.getFontSize()));

            if (!TextUtils.isEmpty(bottomItem.getFontColour())){
                // The color string must be in a form Color.parseColor accepts, such as #RRGGBB.
                bottomTv.setTextColor(Color.parseColor(bottomItem.getFontColour()));
            }

            if (!TextUtils.isEmpty(bottomItem.getBgColor())){
                // A non-empty background color replaces the per-type background with a gradient
                // that uses the frame color.
                GradientUtils.setGradient(linearLayout,context,bottomItem.getBgColor(),bottomItem.getFrameColour());
            }

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加入购物车不需要先登录,其他需要校验
                    if (bottomItem.getType()!=GoodsDetailSkuDialog.TYPE_ADD_SHOPCAR&&
                            bottomItem.getType()!=GoodsDetailSkuDialog.TYPE_MIAO_SHA_ADD_SHOPCAR){
                        // Any type other than the two cart types proceeds only when
                        // CheckLoginTask.checkIsLogin returns true.
                        if (!CheckLoginTask.checkIsLogin(context,0)){
                            return;
                        }
                    }
                    initBottomClicks(bottomItem);
                }
            });



            ordinaryGoodsChoice.addView(linearLayout);
            // After the loop, globalType holds the type of the last button drawn.
            globalType=bottomItem.getType();
        }

    }

    /**
     * Maps a bottom button type to its action. Stock-out, snap-up and sold-out buttons do nothing.
     */
    private void initBottomClicks(GetProductDeatilResult.DataBean.BottomInfo bottomItem) {

        switch (bottomItem.getType()){

            case GoodsDetailSkuDialog.TYPE_STOCK_OUT:

                break;

            case GoodsDetailSkuDialog.TYPE_SNAP_UP: // 抢购

                break;

            case GoodsDetailSkuDialog.TYPE_SOLD_OUT: // 商品已下架

                break;

            case GoodsDetailSkuDialog.TYPE_CONNECT_SERVICE_ACTIVITY: // 联系客服
                case GoodsDetailSkuDialog.TYPE_CONNECT_SERVICE: // 联系客服
                    // Both customer-service types call the same callback.
                    if (null != mListener) {
                        mListener.connectService();
                    }
                    break;

                case GoodsDetailSkuDialog.TYPE_MIANYI:
                    // Opens the ask-price page in BrowserWebViewActivity.
                    entryMianYI();
                    break;

                case GoodsDetailSkuDialog.TYPE_CANTUAN: // 发起、我要团购, 进入活动域名的链接
                    // Opens the group-buy link, when present, in a web view.
                    canTuan();
                    break;


                case GoodsDetailSkuDialog.TYPE_ADD_SHOPCAR: // 添加到购物车
                case TYPE_MIAO_SHA_ADD_SHOPCAR:
                     // Validates and sends the quantity to addToShopCart; the dialog stays open.
                     AddToShopCart();
                    break;

                case GoodsDetailSkuDialog.TYPE_SCARE_BUY: // 秒杀抢购
                case GoodsDetailSkuDialog.TYPE_BUY_NOW: // 立即购买

                // Both types use the single-signature purchase with isNeedLogin false and
                // isSoldOut true, passing the button text.
                buyNowGoods(false,true,bottomItem.getText());
                break;
             case TYPE_TEMP_GOODS: //子拼立即购买

                // Same purchase call as the plain buy-now types.
                buyNowGoods(false,true,bottomItem.getText());
                break;

             case TYPE_PIN_TUAN_BUY_NOW: // 拼团立即购买
                // Same purchase call as the plain buy-now types.
                buyNowGoods(false,true,bottomItem.getText());
                break;


                case GoodsDetailSkuDialog.TYPE_START_HUOPIN: // 发起活拼

                // Validates the quantity, dismisses the dialog and reports the rule status to the
                // listener.
                startHuopin();
                break;

                case GoodsDetailSkuDialog.TYPE_HUOPIN_BUY_NOW: // 活拼购买

                // Extended purchase without a rule item id or promotion id.
                buyNowGoods(false,true,null,null,bottomItem.getType(),bottomItem.getText());
                break;

                case GoodsDetailSkuDialog.TYPE_NEW_START_HUOPIN: // 新类型发起活拼

                // Sends the rule item id of the currently selected tier.
                buyNowGoods(false,true,kaituanId,null,bottomItem.getType(),bottomItem.getText());
                break;
                case GoodsDetailSkuDialog.TYPE_NEW_HUOPIN_BUY: // 新类型购买黑拼

                    GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail  activityInfo =detailResult.getData().getActivityInfo().getActivityDetail();
                    if (activityInfo!=null){
                        // The activity detail's own rule item id wins; kaituanId is used only when
                        // that id is empty.
                        String  groupBuyingRuleItemId =TextUtils.isEmpty(activityInfo.getGroupBuyingRuleItemId())?kaituanId:activityInfo.getGroupBuyingRuleItemId();
                        buyNowGoods(false,true,groupBuyingRuleItemId,newPromotionId,bottomItem.getType(),bottomItem.getText());
                    }
                break;

            case GoodsDetailSkuDialog.TYPE_APPLY_CUSTOM: //申请定制
                if (null != mListener) {
                    // Collects every selected value across all spec rows. For example, color red
                    // selected and no size selected gives one RedisBean (color, red).
                    List<RedisBean> redisList = new ArrayList<RedisBean>();
                    for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList skuShowList1 : skuInfo.getSkuShowList()) {
                        for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList.Values values1 : skuShowList1.getValues()) {
                            if (values1.getShow() == 3) {

                                RedisBean redisBean = new RedisBean();
                                redisBean.setName(skuShowList1.getName());
                                redisBean.setValue(values1.getValue());
                                redisList.add(redisBean);
                            }
                       }
                    }
                    mListener.applyCustom(redisList);
                }
                break;
            default:
                break;

        }
    }


    /**
     * 初始化SPU控件
     *
     * @param spuData SPU组合数据
     */
    private View initSpuTagView(final GoodDetailSpuResult.SpuDetailResultData spuData) {
        // Builds one SPU tag. Code 0 is unselected and clickable, code 1 is selected and
        // clickable, and code 2 is selected but disabled. The corner mark shows only when the tag
        // is selected.
        final View tagButton = View.inflate(context, R.layout.view_goods_detail_spu_button, null);
        TextView tvText = (TextView) tagButton.findViewById(R.id.text);
        ImageView jiaobiao= (ImageView) tagButton.findViewById(R.id.jiaobiao);
        tvText.setText(spuData.getName());
        tvText.setEnabled(false);
        switch (spuData.getCode()) {
            case 0:
                tvText.setSelected(false);//未选中
                tvText.setEnabled(true);
                break;
            case 1:
                tvText.setSelected(true);
                tvText.setEnabled(true);
                break;
            case 2:
                tvText.setSelected(true);
                tvText.setEnabled(false);//不可点击
                break;
        }
        jiaobiao.setVisibility(tvText.isSelected() ? View.VISIBLE : View.INVISIBLE);

        tvText.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                // Code 2 tags ignore clicks. Code 0 reports its productId with 1 and an empty
                // skuId; code 1 reports its productId with 0 and its real product id.
                if (spuData.getCode() == 2){
                    return;
                }
                if (spuData.getCode() == 0){
                    mListener.onClickSpu(spuData.getProductId(), 1,"");
                }
                if (spuData.getCode() == 1){
                    mListener.onClickSpu(spuData.getProductId(), 0, spuData.getRealProductId());
                }

            }
        });
        return tagButton;
    }



    /**
     * 立即购买
     */
    private void buyNowGoods(boolean isNeedLogin, boolean isSoldOut, String buttonText) {

        //无数量事回滚数据
        if (TextUtils.isEmpty(numTv.getText().toString())) {
            // An empty field is refilled with the order minimum, or with the stock when the
            // minimum exceeds it (minimum 10 with stock 4 gives "4"), and nothing is bought.
            if (skuInfo.getOrderMinCount()>skuInfo.getStock()) {
                numTv.setText(String.valueOf(skuInfo.getStock()));
            }else{
                numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
            }

            ToastUtils.showSmallCenter("购买数量不能为空");
            return;
        }

        //判断起订量
        if (Integer.valueOf(numTv.getText().toString()) < skuInfo.getOrderMinCount()) {
            // The field is reset to the order minimum and the purchase is abandoned.
            ToastUtils.showToast(context, "购买数量不能少于起订量");
            // 重置为起订量
            numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
            return;
        }


        // The activity detail is looked up with null checks on each level before the activity type
        // is compared.
        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail activityDetail= goodsDetailData.getData().getActivityInfo() == null ? null : goodsDetailData.getData().getActivityInfo().getActivityDetail();
        if (goodsDetailData != null&&activityDetail!=null) {
            //针对缴纳定金的弹窗

            if (activityDetail.getActivityType()==262144){

                // For the one activity type checked above, the purchase waits behind a
                // confirmation; only its positive button reports counts to onClickBuyNow.
                final CommonAlertDialog alertDialog=new CommonAlertDialog(context, "立即购买", activityDetail.getPaymentTip(), context.getResources().getString(R.string.cancel), "支付定金");

                alertDialog.setPositiveTextColor(context.getResources().getColor(R.color.NC4));
                alertDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                                            @Override
                                            public void onNegativeClick() {
                                                alertDialog.dismissDialog();
                                            }

                                            @Override
                                            public void onPositiveClick() {
                                                alertDialog.dismissDialog();
                                                if (null != mListener) {
                                                    mListener.onClickBuyNow(counts, isNeedLogin, isSoldOut, buttonText);
                                                }
                                            }
                                        });
                    alertDialog.showDialog();

            }else      if (mListener != null) {
                mListener.onClickBuyNow(counts, isNeedLogin, isSoldOut, buttonText);
            }



        }else   if (mListener != null) {
            mListener.onClickBuyNow(counts, isNeedLogin, isSoldOut, buttonText);
        }


        // Runs right after the confirmation is shown, not after it is answered, so this dialog
        // closes while the confirmation stays open.
        if (counts > 0) dismiss();
    }


    /**
     * 立即购买(新类型)
     */
    private void buyNowGoods(boolean isNeedLogin, boolean isSoldOut, String groupBuyingRuleItemId,String promotionId,int type,String buttonText) {

        //无数量事回滚数据
        if (TextUtils.isEmpty(numTv.getText().toString())) {
            if (skuInfo.getOrderMinCount()>skuInfo.getStock()) {
                numTv.setText(String.valueOf(skuInfo.getStock()));
            }else{
                numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
            }

            ToastUtils.showSmallCenter("购买数量不能为空");
            return;
        }

        //判断起订量
        if (Integer.valueOf(numTv.getText().toString()) < skuInfo.getOrderMinCount()) {
            ToastUtils.showToast(context, "购买数量不能少于起订量");
            // 重置为起订量
            numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
            return;
        }

        // A positive maxCount, set by tier selection, caps the quantity. Above it, the field is
        // reset to the order minimum and nothing is sent.
        if (maxCount >0){
            if (Integer.valueOf(numTv.getText().toString()) > maxCount) {
                ToastUtils.showToast(context, "购买数量不能超过最大限购量");
                // 超过限购量时重置为起订量
                numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
                return;
            }
        }

        // Sends the quantity with the rule id, promotion id and button type chosen by
        // initBottomClicks.
        mListener.onClickBuyNow(counts, isNeedLogin, isSoldOut,groupBuyingRuleItemId,promotionId,type,buttonText);

        if (counts > 0) dismiss();
    }


    /**
     * 活拼
     */
    public void startHuopin() {
        // Same empty-field and minimum-order checks as the purchase paths.
        if (TextUtils.isEmpty(numTv.getText().toString())) {
            if (skuInfo.getOrderMinCount()>skuInfo.getStock()) {
                numTv.setText(String.valueOf(skuInfo.getStock()));
            }else{
                numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
            }

            ToastUtils.showSmallCenter("购买数量不能为空");
            return;
        }

        if (Integer.valueOf(numTv.getText().toString()) < skuInfo.getOrderMinCount()) {
            ToastUtils.showToast(context, "购买数量不能少于起订量");
            // 重置为起订量
            numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
            return;
        }

        if (mListener != null) {
            // Dismisses before the callback, passing counts and the rule status of the activity's
            // huoPin entry.
            dismiss();
            mListener.onClickStartHuopin(this.counts, detailResult.getData().getActivityInfo().getActivityDetail().getHuoPin().getRuleStatus());
        }
    }

    /**
     * 我要参团
     */
    public void canTuan() {
        // Returns quietly unless the whole chain down to a non-empty link URL exists.
        if (detailResult.getData() == null || detailResult.getData().getActivityInfo() == null || detailResult.getData().getActivityInfo().getActivityDetail() == null
                || detailResult.getData().getActivityInfo().getActivityDetail().getHuoPin() == null
                || TextUtils.isEmpty(detailResult.getData().getActivityInfo().getActivityDetail().getHuoPin().getLinkUrl())) {
            return;
        }

        // Opens the link with the share flag set.
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", detailResult.getData().getActivityInfo().getActivityDetail().getHuoPin().getLinkUrl());
        intent.putExtra("share", true);
        context.startActivity(intent);
    }

    /**
     * 面议询价
     */
    private void entryMianYI() {
        // Opens the fixed ask-price URL from ConstUrl.
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.URL_ASK_PRICE);
        context.startActivity(intent);
    }

    /**
     * Unlike the buy paths, this checks counts rather than the field text against the minimum, and
     * it leaves the dialog open.
     */
    private void AddToShopCart(){
        //判断起订量
        if (TextUtils.isEmpty(numTv.getText().toString())) {
            if (skuInfo.getOrderMinCount()>skuInfo.getStock()) {
                numTv.setText(String.valueOf(skuInfo.getStock()));
            }else{
                numTv.setText(String.valueOf(skuInfo.getOrderMinCount()));
            }

            ToastUtils.showSmallCenter("购买数量不能为空");
            return;
        }

        // The listener is called only when it is set and counts is at least the order minimum;
        // otherwise the minimum-order toast is shown.
        if (mListener != null && counts >= skuInfo.getOrderMinCount()) {
            mListener.addToShopCart(productInfo.getGoodsInfo().getPid()+"", counts + "");
        } else {
            ToastUtils.showToast(context, "购买数量不能少于起订量");
        }
    }



    /**
     * Converts dp to pixels with rounding. For example, density 3.0 and 10dp give 30 + 0.5,
     * truncated to 30.
     */
    private int dip2px(float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);

    }

    /**
     * Shows the integral scale when it is non-zero and hides the line otherwise. The scale is
     * formatted through NumberUtil.formatPriceWithoutZero and followed by "%".
     */
    public void showOrHideIntegral(double inteGral){
        if (inteGral!=0){
            integralPresentScaleTitle.setVisibility(View.VISIBLE);
            String str = context.getString(R.string.integral_present_scale, NumberUtil.formatPriceWithoutZero(String.valueOf(inteGral))) +"%";
            SpannableString spannableString=new SpannableString(str);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));
            // Colors the text from character index 12 to the end. This offset depends on the text
            // of R.string.integral_present_scale, so changing that string moves the colored part.
            spannableString.setSpan(colorSpan,12, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            integralPresentScaleTitle.setText(spannableString);
        }else{
            integralPresentScaleTitle.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Clickable span that opens the freight instructions URL in BridgeWebviewActivity and draws
     * its text in the paint's link color.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getContext(), BridgeWebviewActivity.class);
            intent.putExtra("url", ConstUrl.FREIGHT_INSTRUCTIONS);
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {//设置文字颜色
            ds.setColor(ds.linkColor);
        }
    }
}
