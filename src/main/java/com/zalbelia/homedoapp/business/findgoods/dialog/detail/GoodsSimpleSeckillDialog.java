/*
 * A bottom-anchored dialog lets the user pick a spec value and a quantity for an item, shows its
 * price, stock status and a running total, and passes the chosen count to a listener. Callers call
 * setType and then setDialogData before the user interacts, because the click and text handlers
 * read saleState and detailBean. The plus and minus buttons and the quantity box all feed
 * buyCount. Each change goes through checkStatus, which sets which buttons are enabled and calls
 * checkLadder to reprice the total from tiered prices or the flat price. Spec clicks come back
 * from GoodsSaleAdapter through onClickProperty and either open a web page or go to the listener.
 */
package com.zalbelia.homedoapp.business.findgoods.dialog.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.StairItenAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.GoodsSaleAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.SkuLadderRespSuper;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.listview.InnerListView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements the adapter's selection callback so spec clicks in lv_info come back here;
 * setDialogData registers this dialog on the adapter.
 */
public class GoodsSimpleSeckillDialog extends Dialog implements GoodsSaleAdapter.ISkuSelectedListener {
    private Window win = null;
    private Context context;
    private ImageView img_goods, img_dialog_close;
    private TextView tv_goods_name, tv_goods_price;
    private LinearLayout ll_num;
    private TextView status, tv_minus, tv_add, tv_button;
    private EditText et_number;
    private InnerListView lv_info;
    GoodsSaleAdapter dialogAdapter;

    /**
     * Current quantity: setDialogData resets it to the minimum order count, and the text watcher
     * overwrites it with the box's number, or 0 when that text does not parse.
     */
    int buyCount = 1;
    /**
     * Set by setType. setDialogData locks input for 0, 2, 3 and 6, enables it for any other value,
     * and labels the button only for 0, 1, 2, 3 and 6.
     */
    int saleState;
    private SeckillListener seckillListener;


    private RecyclerView stairRv;
    private TextView stairTv;
    private TextView totalTv;
    private TextView shuliangTv;
    private TextView unitTv;
    private TextView tv_bargaining;

    private StairItenAdapter stairItenAdapter;



    /**
     * Price tiers of the current sku, filled by setDialogData; when null or empty, checkLadder
     * falls back to the flat price.
     */
    private List<SkuLadderRespSuper.RespListBean.SkuLadderListBean> skuLadderList;
    private double price;
    SalePropertyBean propertyBean;
    SImpleDetailBean detailBean;

    /**
     * init must run before setContentView because window features can only be requested before
     * content is set; initView needs the inflated layout, and bindListener needs the views
     * initView found.
     */
    public GoodsSimpleSeckillDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init();
        setContentView(R.layout.dialog_simple);
        initView();
        bindListener();
    }

    private void bindListener() {

        //点击减
        tv_minus.setOnClickListener(v -> {
            // Nothing here stops the count going below the minimum; only checkStatus disabling
            // this button at the minimum order count does.
            buyCount--;
            checkStatus(tv_minus, tv_add);
            // Setting the text re-enters the TextWatcher, which parses the value back into
            // buyCount and runs checkStatus a second time.
            et_number.setText(String.valueOf(buyCount));
            et_number.setCursorVisible(false);
        });
        //点击加
        tv_add.setOnClickListener(v -> {
            buyCount++;
            checkStatus(tv_minus, tv_add);
            et_number.setText(String.valueOf(buyCount));
            et_number.setCursorVisible(false);

        });


        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && charSequence != "0") {
                    try {
                        // Text that is not a valid int, such as a digit string too long for int,
                        // leaves buyCount at 0.
                        buyCount = Integer.parseInt(charSequence.toString());
                    } catch (Exception e) {
                        buyCount = 0;
                    }

                    //检查状态
                    checkStatus(tv_minus, tv_add);
                }

                // An empty box disables both steppers until a number is typed again.
                if (charSequence.length() == 0) {
                    tv_add.setEnabled(false);
                    tv_minus.setEnabled(false);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

                String charSequence;
                if (TextUtils.isEmpty(editable.toString())) {
                    // An empty box counts as the minimum order count for the leading-zero check
                    // below, but the box itself is not refilled here.
                    charSequence = "" + detailBean.getData().getOrderMinCount();
                } else {
                    charSequence = editable.toString();
                }

                // Strips a leading zero. With minimum 10, "05" parses to 5, which is under the
                // minimum, so the box is reset to "10"; with minimum 1 it becomes "5". Either
                // setText fires this watcher again with the new text.
                if (editable.length() > 1 && "0".equals("" + (editable.charAt(0)))) {

                    if (TextUtils.isEmpty(charSequence) || Integer.parseInt(charSequence) == 0 || Integer.parseInt(charSequence) < detailBean.getData().getOrderMinCount()) {
                        et_number.setText("" + detailBean.getData().getOrderMinCount());
                        et_number.setSelection(String.valueOf(detailBean.getData().getOrderMinCount()).length());
                        return;
                    } else {
                        String fistSubString = editable.toString().substring(1, editable.length());
                        et_number.setText(fistSubString);
                        // Moves the cursor to the end. If the nested watcher pass left shorter
                        // text, the selection falls back to the current text length.
                        try {
                            et_number.setSelection(fistSubString.length());
                        } catch (IndexOutOfBoundsException e) {
                            String _current_amount = et_number.getText().toString();
                            if (!TextUtils.isEmpty(_current_amount)) {
                                et_number.setSelection(_current_amount.length());
                            }
                        }
                    }
                }
                //限购数量
                if (editable.length() > 0 && detailBean.getData().getOrderMaxCount() > 0 && new BigDecimal(editable.toString()).compareTo(BigDecimal.valueOf(detailBean.getData().getOrderMaxCount())) > 0) {
                    // BigDecimal compares long input without int overflow. With a limit of 99,
                    // typing "150" replaces the text with "99" and shows a toast; a limit of 0 or
                    // less means no cap.
                    et_number.setText(String.valueOf(detailBean.getData().getOrderMaxCount()));
                    ToastUtils.showSmallCenter("购买数量不能超过最大限购量");
                }


            }
        });


        //监听一下数量编辑框
        et_number.setOnClickListener(v -> et_number.setCursorVisible(true));

        //选择完完成操作
        tv_button.setOnClickListener(v -> {
            // Empty text counts as 0. Text that is not a number throws at this
            // point.
            String trim = et_number.getText().toString();
            int parseInt = TextUtils.isEmpty(trim) ? 0 : Integer.parseInt(trim);

            // Stock is checked before the minimum, so a count above stock is rejected and the box
            // is left as typed.
            if (parseInt > detailBean.getData().getStock()) {
                ToastUtils.showToast(context, "购买数量不能超过最大限购量");
                return;
            }
            // Below the minimum, the box is reset to the minimum order count so that a second tap
            // can pass.
            if (parseInt == 0 || parseInt < detailBean.getData().getOrderMinCount()) {
                ToastUtils.showToast(context, "购买数量不能少于起订量");
                et_number.setText("" + detailBean.getData().getOrderMinCount());
                return;
            }
            // A logged-out user is sent to the login screen and nothing is forwarded; the chosen
            // count stays in the box.
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }

            if (seckillListener != null) {
                // The listener also gets the button's current label, which setDialogData chose
                // from the sale state.
                seckillListener.secKillBuy(parseInt, tv_button.getText().toString());
            }

        });


        //砍价
        tv_bargaining.setOnClickListener(v -> {
            if (seckillListener != null) {
                seckillListener.goToGoodDetailActivity(detailBean.getData().getRealProductId());
            }
        });
        img_dialog_close.setOnClickListener(v -> dismiss());


    }

    //监测梯度是否满足
    private void checkLadder() {
        // Works from the box text rather than buyCount, so an empty box leaves the last total on
        // screen.
        String trim = et_number.getText().toString().trim();
        int parseInt;
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        try {
            parseInt = Integer.parseInt(trim);

            if (skuLadderList != null && skuLadderList.size() > 0) {

                // The first matching tier wins, so overlapping tiers resolve in list order; if
                // none matches, totalTv keeps its previous value.
                for (SkuLadderRespSuper.RespListBean.SkuLadderListBean skuLadderListBean : skuLadderList) {
                    // 开区间
                    if (TextUtils.isEmpty(skuLadderListBean.getEndLadderNum())) {
                        // A tier with no end is open-ended: with start 100, any count from 100 up
                        // matches.
                        if (!TextUtils.isEmpty(skuLadderListBean.getStartLadderNum()) && parseInt >= Integer.parseInt(skuLadderListBean.getStartLadderNum())) {

                            // Total is tier price times count, rounded half-up to two places:
                            // 2.345 × 3 = 7.035 becomes 7.04.
                            BigDecimal bigDecimal = skuLadderListBean.getLadderPrice().multiply(new BigDecimal(parseInt)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            totalTv.setText(TextUtil.changMoneyTextSize(bigDecimal.toString(), 12, 10));
                            return;
                        }
                        // 闭区间
                    } else if (!TextUtils.isEmpty(skuLadderListBean.getStartLadderNum()) && !TextUtils.isEmpty(skuLadderListBean.getEndLadderNum())) {
                        // A closed tier matches start through end inclusive: with 10 to 49, both
                        // 10 and 49 match and 50 does not.
                        int st = Integer.parseInt(skuLadderListBean.getStartLadderNum());
                        int et = Integer.parseInt(skuLadderListBean.getEndLadderNum());
                        if (parseInt >= st && parseInt <= et) {
                            BigDecimal bigDecimal = skuLadderListBean.getLadderPrice().multiply(new BigDecimal(parseInt)).setScale(2, BigDecimal.ROUND_HALF_UP);

                            totalTv.setText(TextUtil.changMoneyTextSize(bigDecimal.toString(), 12, 10));

                            return;
                        }
                    }
                }
            } else {
                // Without tiers the flat price is used. new BigDecimal(double) keeps the double's
                // full binary expansion, and rounding to two places brings 0.1 × 3 back to 0.30.
                BigDecimal bigDecimal = (new BigDecimal(price).multiply(new BigDecimal(parseInt))).setScale(2, BigDecimal.ROUND_HALF_UP);
                totalTv.setText(TextUtil.changMoneyTextSize(bigDecimal.toString(), 12, 10));
            }

        } catch (Exception e) {
            // Any failure, such as a tier bound that is not a number, skips the update and only
            // logs it.
            Log.e("tag", "异常");
        }
    }

    /**
     * Minus is off at or below the minimum order count. Plus is off at or above stock, except when
     * stock is 0, where plus stays enabled. The parameters shadow the fields of the same name.
     */
    private void checkStatus(TextView tv_minus, TextView tv_add) {
        int i = detailBean.getData().getStock();
        //检查减
        if (buyCount <= detailBean.getData().getOrderMinCount()) {
            tv_minus.setEnabled(false);
        } else {
            tv_minus.setEnabled(true);
        }

        //检查加
        if (buyCount >= i && i != 0) {
            tv_add.setEnabled(false);
        } else {
            tv_add.setEnabled(true);
        }


        // Echoes the count into the second quantity label before repricing.
        shuliangTv.setText(String.valueOf(buyCount));

        //检查是否梯度
        checkLadder();

    }

    private void init() {

        win = getWindow();
        if (win != null) {

            // Has to come before setContentView, which the constructor ensures by calling init
            // first.
            win.requestFeature(1);
            // Zero decor padding with MATCH_PARENT width makes the sheet span the full screen
            // width at the bottom.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();

            //这里可以控制dialog显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            //将属性设置给窗体
            lp.windowAnimations = R.style.BottomInAndOutStyle;//动画
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }


    }

    private void initView() {

        img_goods = findViewById(R.id.img_goods);
        img_dialog_close = findViewById(R.id.img_dialog_close);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        ll_num = findViewById(R.id.ll_num);
        status = findViewById(R.id.status);
        tv_minus = findViewById(R.id.tv_minus);
        tv_add = findViewById(R.id.tv_add);
        tv_minus = findViewById(R.id.tv_minus);
        et_number = findViewById(R.id.et_number);
        tv_button = findViewById(R.id.tv_button);
        lv_info = findViewById(R.id.lv_containt_info);
        stairRv = findViewById(R.id.stair_rv);
        stairTv = findViewById(R.id.stair_tv);
        totalTv = findViewById(R.id.total_tv);
        shuliangTv = findViewById(R.id.shuliang_tv);
        unitTv = findViewById(R.id.unit_tv);
        tv_bargaining = findViewById(R.id.tv_bargaining);
        // The tier list is vertical and stays empty until setDialogData calls setNewData.
        stairRv.setLayoutManager(new LinearLayoutManager(context));
        stairItenAdapter = new StairItenAdapter(R.layout.stair_item_layout);
        stairRv.setAdapter(stairItenAdapter);

    }

    //调整窗口大小位置
    public void changeWindowWith() {

        // Reapplies the same width, height, animation and bottom gravity that init set; does
        // nothing when the dialog has no window.
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            //这里可以控制dialog显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            //将属性设置给窗体
            lp.windowAnimations = R.style.BottomInAndOutStyle;//动画
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);

        }

    }


    @Override
    public void onClickProperty(String propertyID, SalePropertyBean.DataBean.ListBean.ValuesBean valuesBean) {
        // This method never changes values with show 2, and 3 is the mark it gives the chosen
        // value, so clicking either does nothing.
        if (valuesBean.getShow() == 2 || valuesBean.getShow() == 3) {
            return;
        }
        String url = "";
        String skuId = "";
        List<SalePropertyBean.DataBean.ListBean> list = propertyBean.getData().getList();
        for (SalePropertyBean.DataBean.ListBean listBean : list) {

            // Only the group whose sid matches propertyID is touched. In it, the chosen value
            // becomes 3 and every other value not at 2 becomes 1, so each group ends with one
            // marked value.
            if (TextUtils.equals(propertyID, String.valueOf(listBean.getSid()))) {
                for (SalePropertyBean.DataBean.ListBean.ValuesBean value : listBean.getValues()) {
                    if (value.getShow() == 2) {
                        continue;
                    }
                    value.setShow(TextUtils.equals(value.getValue(), valuesBean.getValue()) ? 3 : 1);
                    if (value.getShow()==3){
                        // Keeps the marked value's pid and link; if nothing is marked, both stay
                        // empty strings.
                        skuId=value.getPid()+"";
                        url=  value.getIntoFullDetailLink();
                    }
                }
            }
        }
        // dialogAdapter is non-null here because this callback comes from the adapter that
        // setDialogData created.
        dialogAdapter.notifyDataSetChanged();


        //如果有链接,跳转link
        if (url != null && !TextUtils.isEmpty(url)) {
            // A value with a link opens it in the web view; otherwise the listener receives the
            // sku id.
            BrowserWebViewActivity.toWebviewActivity(context, url, true);
        } else {
            //根据Id去筛选数据
            if (seckillListener != null) {
                seckillListener.onClickProperty(skuId);
            }
        }





    }


    /**
     * 设置弹窗展示的商品详情与规格属性
     *
     * @param simpleBean
     */
    public void setDialogData(SImpleDetailBean simpleBean, SalePropertyBean data) {
        // Both beans must be stored before any handler from bindListener runs, since those
        // handlers read detailBean and propertyBean directly.
        propertyBean = data;
        detailBean = simpleBean;
        //设置第一张图片
        if (simpleBean.getData().getImageUrls() != null
                && simpleBean.getData().getImageUrls().size() > 0) {
            String s = simpleBean.getData().getImageUrls().get(0);
            GlideLoadUtils.getInstance().glideLoad(context,s,img_goods,R.drawable.default_image);
            
        }
        //设置数量


        buyCount = simpleBean.getData().getOrderMinCount();//从详情接口来的起订量
        //设置商品名称
        tv_goods_name.setText(simpleBean.getData().getGoodsName());
        //设置价格
        tv_goods_price.setText(TextUtil.changMoneyTextSize(simpleBean.getData().getPrice() + "", 12, 10));
        // price is stored before the box text is set below, because that setText fires the
        // watcher, which runs checkLadder with this price and whatever skuLadderList is held at
        // that moment.
        price = simpleBean.getData().getPrice();

        //判断库存信息
        et_number.setText(String.valueOf(buyCount));
        shuliangTv.setText(String.valueOf(buyCount));
        // buyCount starts at the minimum, so minus starts disabled in every state.
        tv_minus.setEnabled(false);   //默认点不到减号
        // Stock must exceed the minimum to count as in stock: with minimum 5 and stock 5 the item
        // shows out of stock and quantity input is locked.
        if (simpleBean.getData().getOrderMinCount() < simpleBean.getData().getStock()) {  //有货状态
            status.setText("有货");

            // States 0, 2, 3 and 6 lock the quantity row and the buy button. Any other state
            // enables the box and the button and leaves plus as the watcher set it.
            if (saleState == 0 || saleState == 2 || saleState == 3 || saleState == 6) {    //非抢购中
                tv_minus.setEnabled(false);
                tv_add.setEnabled(false);
                et_number.setEnabled(false);
                tv_button.setEnabled(false);
            } else {
                et_number.setEnabled(true);
                tv_button.setEnabled(true);
            }

        } else {
            // The out-of-stock branch does not touch tv_button's enabled flag; only the state
            // styling below changes it.
            status.setText("缺货");
            tv_minus.setEnabled(false);
            tv_add.setEnabled(false);
            et_number.setEnabled(false);
        }
        //设置底部状态
        if (saleState == 0) { //即将开始
            // Any state outside 0, 1, 2, 3 and 6 keeps whatever label and style the button already
            // had.
            tv_button.setText("即将开始");
            tv_button.setTextColor(context.getResources().getColor(R.color.NC48));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2));
        } else if (saleState == 1) {
            tv_button.setText("立即抢购");
            tv_button.setTextColor(context.getResources().getColor(R.color.white));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_b2b_2));
        } else if (saleState == 2) {
            tv_button.setText("已抢光");
            tv_button.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
        } else if (saleState == 3) {
            tv_button.setText("已结束");
            tv_button.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
        } else if (saleState == 6) {
            tv_button.setText("已下架");
            tv_button.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
        }
        //规格的属性
        if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {

            // A new adapter is built on each call and registered back to this dialog, so
            // onClickProperty edits the same list objects the adapter shows.
            lv_info.setVisibility(View.VISIBLE);
            dialogAdapter = new GoodsSaleAdapter(data.getData().getList(), context, true);
            dialogAdapter.setListener(this);
            lv_info.setAdapter(dialogAdapter);
        } else {
            lv_info.setVisibility(View.GONE);
        }

        // Tier views start hidden and appear only when tier data is present.
        stairTv.setVisibility(View.GONE);
        stairRv.setVisibility(View.GONE);
        if (simpleBean.getData() == null) {  //判断还可以进一步分情况,gone
            return;
        }
        //一口价
        if (simpleBean.getData().getSkuLadderResp() == null) {
            // Without tier data the method returns before setting the unit, and the total keeps
            // what checkLadder computed when the box text was set above.
            return;
        } else {
            String unit = simpleBean.getData().getUnit();
            unitTv.setText(unit);
        }

        SkuLadderRespSuper skuLadderResp = simpleBean.getData().getSkuLadderResp();
        if (skuLadderResp != null && skuLadderResp.getRespList() != null) {
            List<SkuLadderRespSuper.RespListBean> respList = skuLadderResp.getRespList();
            if (respList.size() > 0) {


                stairTv.setVisibility(View.VISIBLE);
                stairRv.setVisibility(View.VISIBLE);

                for (SkuLadderRespSuper.RespListBean respListBean : respList) {
                    // Only the entry for the current sku id supplies skuLadderList; its tiers are
                    // then applied to the total and loaded into the tier list.
                    if (respListBean.getSkuId().equals(simpleBean.getData().getSkuId())) {
                        skuLadderList = respListBean.getSkuLadderList();
                        if (skuLadderList != null && skuLadderList.size() > 0) {
                            checkLadder();

                            stairItenAdapter.setNewData(skuLadderList);
                        }
                    }
                }
            } else {

                String trim = et_number.getText().toString().trim();
                // The box text here is the minimum order count set above, so the total is the flat
                // price times that minimum; new BigDecimal on this text needs it to be numeric.
                BigDecimal bigDecimal = (new BigDecimal(price).multiply(new BigDecimal(trim))).setScale(2, BigDecimal.ROUND_HALF_UP);
                totalTv.setText(TextUtil.changMoneyTextSize(bigDecimal.toString(), 12, 10));
            }
        } else {

            String trim = et_number.getText().toString().trim();
            BigDecimal bigDecimal = (new BigDecimal(price).multiply(new BigDecimal(trim))).setScale(2, BigDecimal.ROUND_HALF_UP);
            totalTv.setText(TextUtil.changMoneyTextSize(bigDecimal.toString(), 12, 10));
        }


    }


    public void setOnSeckillListener(SeckillListener _seckillListener) {
        seckillListener = _seckillListener;
    }

    /**
     * Call this before setDialogData, which reads the state when it styles and enables the
     * controls.
     */
    public void setType(int state) {
        saleState = state;
    }

    /**
     * secKillBuy fires after the count passes the stock, minimum and login checks. onClickProperty
     * gets the chosen sku id when the value has no link. goToGoodDetailActivity comes from the
     * bargaining button.
     */
    public interface SeckillListener {
        void secKillBuy(int number, String btnLabel);

        void onClickProperty(String propertyID);

        void goToGoodDetailActivity(String goodId);


    }
}
