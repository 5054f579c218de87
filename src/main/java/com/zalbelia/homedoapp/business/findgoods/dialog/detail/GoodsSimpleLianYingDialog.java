/*
 * Shows a bottom-sheet dialog where the user picks a quantity and a sale property for one goods
 * item. It displays stock status, tiered (ladder) prices and a running total, and hands buy,
 * add-to-cart and property-switch actions to a SeckillListener. The quantity field is shared
 * state. The minus and plus buttons change it and write it into et_number, and the text watcher
 * parses the text back into quantity. Both paths then call checkStatus, which toggles the buttons
 * and recomputes the total through checkLadder. The button handlers read detailBean, so
 * setDialogData must run before the user can tap them.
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
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.BottomButtons;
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

public class GoodsSimpleLianYingDialog extends Dialog implements GoodsSaleAdapter.ISkuSelectedListener {

    private Context context;
    private ImageView img_goods;
    private ImageView img_dialog_close;
    private TextView tv_goods_name;
    private TextView tv_goods_price;
    private TextView status;
    private TextView tv_minus;
    private TextView tv_add;
    private EditText et_number;
    private LinearLayout ll_num;
    /**
     * Receives the buy, cart and sku-switch events; while it is null, those actions are dropped
     * with no message.
     */
    private SeckillListener seckillListener;
    /**
     * Set in init and reused by changeWindowWith; stays null if the dialog has no window.
     */
    private Window win = null;
    private InnerListView lv_info;
    private GoodsSaleAdapter dialogAdapter;
    private TextView stairTv,totalTv,unitTv,shuliangTv;
    private RecyclerView stairRv;
    /**
     * Price tiers for the current sku; null or empty makes checkLadder use the flat price instead.
     */
    private List<SkuLadderRespSuper.RespListBean.SkuLadderListBean> skuLadderList;
    private StairItenAdapter stairItenAdapter;
    LinearLayout ordinaryGoodsChoice;
    BottomButtons bottomButtons;
    SImpleDetailBean detailBean;
    SalePropertyBean salePropertyBean;
    /**
     * Flat unit price copied from the detail bean, used for the total when there are no tiers.
     */
    private double price;

    /**
     * init must run before setContentView because Window.requestFeature is rejected once content
     * has been added. initView must run before bindListener so the views it attaches listeners to
     * already exist.
     */
    public GoodsSimpleLianYingDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init();
        setContentView(R.layout.dialog_simpledetail_layout);
        initView();
        bindListener();
    }

    private void bindListener() {
        // checkStatus runs before the text is set, so the buttons reflect the new quantity at
        // once; setting the text then also fires the watcher if one was added.
        tv_minus.setOnClickListener(v -> {
            quantity--;
            checkStatus(tv_minus, tv_add);
            et_number.setText(String.valueOf(quantity));
            et_number.setCursorVisible(false);
        });

        tv_add.setOnClickListener(v -> {
            quantity++;
            checkStatus(tv_minus, tv_add);
            et_number.setText(String.valueOf(quantity));
            et_number.setCursorVisible(false);
        });
        // The cursor appears only after a tap on the field; the minus and plus buttons hide it
        // again.
        et_number.setOnClickListener(v -> {
            et_number.setCursorVisible(true);
        });
        bottomButtons.setListener(new BottomButtons.ButtonListener() {
            @Override
            public void buyGoods(int type, String actionType) {
                String numberText = et_number.getText().toString();
                int number = TextUtils.isEmpty(numberText) ? 0 : Integer.parseInt(numberText);
                // An empty field counts as 0 here, so it fails the minimum check below and the
                // field is refilled. The count is checked before login, so the user
                // is not sent to log in with a quantity that is too small.
                if (number == 0 || number < detailBean.getData().getOrderMinCount()) {
                    ToastUtils.showToast(context, "购买数量不能少于起订量");
                    et_number.setText("" + detailBean.getData().getOrderMinCount());
                    return;
                }
                // Stock is checked only after the minimum, so a count below the minimum always
                // gets the minimum message first.
                if (number > detailBean.getData().getStock()){
                    ToastUtils.showToast(context, "该商品规格暂时缺货");
                    return;
                }
                if (!AppConfig.getInstance(context).isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                if (seckillListener != null) {
                    seckillListener.secKillBuy(number,actionType);
                }
            }

            @Override
            public void cartShop(int type) {
                // An empty field is refilled with the smaller of the order minimum and the stock,
                // then the method returns. The user must tap again to add. Example: minimum 5 and
                // stock 3 gives 3; minimum 2 and stock 10 gives 2.
                if (TextUtils.isEmpty(et_number.getText().toString())){
                    if (detailBean.getData().getOrderMinCount()>detailBean.getData().getStock()){
                        et_number.setText(String.valueOf(detailBean.getData().getStock()));
                    }else{
                        et_number.setText(String.valueOf(detailBean.getData().getOrderMinCount()));
                    }
                    ToastUtils.showSmallCenter("购买数量不能为空");
                    return;
                }

                int number = Integer.parseInt(et_number.getText().toString());
                if (number > detailBean.getData().getStock()){
                    ToastUtils.showToast(context, "该商品规格暂时缺货");
                    return;
                }

                // The cart call sends the quantity field, which the buttons and the text watcher
                // update, not the number parsed above. A quantity below the order minimum falls
                // through to the toast.
                if (seckillListener != null && quantity >= detailBean.getData().getOrderMinCount()) {
                    seckillListener.addToShopCart(""+detailBean.getData().getSkuId(),""+quantity);
                    return;
                }
                ToastUtils.showToast(context, "购买数量不能少于起订量");
            }
        });
        img_dialog_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Starts at 1 and is replaced by the order minimum in setDialogData.
     */
    int quantity = 1;

    /**
     * Recomputes totalTv from the typed count. With tiers, the first tier that matches wins. A
     * tier with an empty end matches any count at or above its start; a bounded tier matches start
     * to end inclusive. If no tier matches, or the text does not parse, the total is left as it
     * was.
     */
    private void checkLadder() {
        String nums = et_number.getText().toString().trim();

        if (TextUtils.isEmpty(nums)) {
            return;
        }
        try {
            int num = Integer.parseInt(nums);
            if (skuLadderList!=null&&skuLadderList.size()>0){
                for (SkuLadderRespSuper.RespListBean.SkuLadderListBean skuLadderListBean : skuLadderList) {
                    if (TextUtils.isEmpty(skuLadderListBean.getEndLadderNum())) {
                            if(!TextUtils.isEmpty(skuLadderListBean.getStartLadderNum())){
                                int start = Integer.parseInt(skuLadderListBean.getStartLadderNum());
                                if (num >= start){
                                    // Tier price times count, rounded half-up to two places; for
                                    // example a tier price of 2.50 with count 3 gives 7.50.
                                    BigDecimal priceBig = skuLadderListBean.getLadderPrice().multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    totalTv.setText(TextUtil.changMoneyTextSize(priceBig.toString(),12,10));
                                    return;
                                }
                            }
                    } else if(!TextUtils.isEmpty(skuLadderListBean.getStartLadderNum())&&!TextUtils.isEmpty(skuLadderListBean.getEndLadderNum())){
                        int start = Integer.parseInt(skuLadderListBean.getStartLadderNum());
                        int end = Integer.parseInt(skuLadderListBean.getEndLadderNum());

                        if (num >= start && num <= end) {
                            BigDecimal priceBig = skuLadderListBean.getLadderPrice().multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            totalTv.setText(TextUtil.changMoneyTextSize(priceBig.toString(),12,10));
                            return;
                        }
                    }
                }
            }else{
                // new BigDecimal(double) keeps the double's exact binary value, and the rounding
                // to two places absorbs that. For example, price 19.9 with count 3 shows 59.70.
                BigDecimal priceBig = new BigDecimal(price).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
                totalTv.setText(TextUtil.changMoneyTextSize(priceBig.toString(),12,10));
            }

        } catch (Exception e) {
            Log.e("tag", "异常");
        }


    }

    /**
     * The minus button is disabled at or below the order minimum. The plus button is disabled once
     * quantity reaches stock, except when stock is 0, where it stays enabled. Example: minimum 2,
     * stock 5, quantity 5 enables minus and disables plus.
     */
    private void checkStatus(TextView minus, TextView addd) {
        int Inventory = detailBean.getData().getStock();
        if (quantity <=detailBean.getData().getOrderMinCount()) {
            minus.setEnabled(false);
        } else {
            minus.setEnabled(true);
        }
        if ((quantity >= Inventory)&&Inventory!=0) {
            addd.setEnabled(false);
        } else {
            addd.setEnabled(true);
        }
        shuliangTv.setText(String.valueOf(quantity));
        checkLadder();
    }

    private void init() {
        // Places the dialog at the bottom, full width and as tall as its content, with the slide
        // animation and no title bar.
        win = getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.BottomInAndOutStyle;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);

        }
    }

    private void initView() {
        img_goods = (ImageView) findViewById(R.id.img_goods);
        img_dialog_close = (ImageView) findViewById(R.id.img_dialog_close);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
        ll_num = (LinearLayout) findViewById(R.id.ll_num);
        status = (TextView) findViewById(R.id.status);
        tv_minus = (TextView) findViewById(R.id.tv_minus);

        tv_add = (TextView) findViewById(R.id.tv_add);

        tv_minus = (TextView) findViewById(R.id.tv_minus);
        et_number = (EditText) findViewById(R.id.et_number);
        lv_info = (InnerListView) findViewById(R.id.lv_containt_info);
        ordinaryGoodsChoice = findViewById(R.id.ordinary_goods_choice);
        bottomButtons = findViewById(R.id.bt_buttons);
        stairRv = findViewById(R.id.stair_rv);
        stairTv = findViewById(R.id.stair_tv);
        totalTv = findViewById(R.id.total_tv);
        shuliangTv = findViewById(R.id.shuliang_tv);
        unitTv = findViewById(R.id.unit_tv);

        // The tier list starts empty and is filled in setDialogData only when tiers for the
        // current sku are found.
        stairRv.setLayoutManager(new LinearLayoutManager(context));
        stairItenAdapter = new StairItenAdapter(R.layout.stair_item_layout);
        stairRv.setAdapter(stairItenAdapter);
    }


    /**
     * Reapplies the same width, height, animation and gravity that init set, without touching
     * padding or the title feature.
     */
    public void changeWindowWith() {
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.BottomInAndOutStyle;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
        }
    }


    /**
     * Show values 2 and 3 are ignored on tap. Within the tapped group, every value not marked 2
     * becomes 3 if it equals the tapped value, or 1 if it does not. The matching value supplies
     * the pid and link. salePropertyBean and dialogAdapter come from setDialogData, which
     * registers this dialog as the adapter's listener.
     */
    @Override
    public void onClickProperty(String sid, SalePropertyBean.DataBean.ListBean.ValuesBean valuesBean) {
        if (valuesBean.getShow() == 2 || valuesBean.getShow() == 3) {
            return;
        }
        String link = "";
        String selectedPid = "";
        for (SalePropertyBean.DataBean.ListBean listBean : salePropertyBean.getData().getList()) {
            if (!TextUtils.equals(sid, String.valueOf(listBean.getSid()))) {
                continue;
            }
            for (SalePropertyBean.DataBean.ListBean.ValuesBean valueListBean : listBean.getValues()) {
                if (valueListBean.getShow() == 2) {
                    continue;
                }
                valueListBean.setShow(TextUtils.equals(valueListBean.getValue(), valuesBean.getValue()) ? 3 : 1);
                //选中的pid值
                if (valueListBean.getShow() == 3) {
                    selectedPid = valueListBean.getPid() + "";
                    link = valueListBean.getIntoFullDetailLink();
                }
            }
        }
        dialogAdapter.notifyDataSetChanged();
        // A non-empty link opens the browser page instead of telling the listener about the sku
        // switch.
        if (link != null && !TextUtils.isEmpty(link)) {
            BrowserWebViewActivity.toWebviewActivity(context, link, true);
        } else {
            if (seckillListener != null)
                seckillListener.onClickProperty(selectedPid);
        }
    }


    /**
     * An empty list leaves the buttons as they were.
     */
    public void setButotnData(List<String> btn) {
        if (btn.size()>0){
            bottomButtons.setButtonsData(btn);
        }

    }

    /**
     * Resets quantity to the order minimum and disables minus, since quantity starts at the
     * minimum. Fills the property list and the tier list, and sets the first total.
     */
    public void setDialogData(SImpleDetailBean simpleDetailBean, SalePropertyBean salepropertyBean) {
        salePropertyBean = salepropertyBean;
        detailBean = simpleDetailBean;
        if (simpleDetailBean != null && simpleDetailBean.getData().getImageUrls() != null && simpleDetailBean.getData().getImageUrls().size() > 0) {
            String imgPrew = simpleDetailBean.getData().getImageUrls().get(0);
            GlideLoadUtils.getInstance().glideLoad(context, imgPrew, img_goods, R.drawable.default_image);
        }
        quantity = simpleDetailBean.getData().getOrderMinCount();
        tv_goods_name.setText(simpleDetailBean.getData().getGoodsName());
        tv_goods_price.setText(TextUtil.changMoneyTextSize("" + simpleDetailBean.getData().getPrice(), 12, 10));
        price = simpleDetailBean.getData().getPrice();

        et_number.setText(String.valueOf(quantity));
        shuliangTv.setText(String.valueOf(quantity));
        tv_minus.setEnabled(false);
        // The item counts as in stock when the order minimum fits within stock; for example,
        // minimum 10 and stock 8 shows out of stock and locks the quantity controls.
        if (simpleDetailBean.getData().getOrderMinCount()<=simpleDetailBean.getData().getStock()){
            status.setText("有货");
            et_number.setEnabled(true);
            //加入购物车按钮可点击
            bottomButtons.setEnabled(true);
            et_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Text that does not parse sets quantity to 0, so checkStatus then disables
                    // minus. For example, typing 7 with minimum 2 and stock 5 sets quantity to 7,
                    // enables minus and disables plus.
                    if (s.length() > 0 && s != "0") {
                        //此处防止
                        // java.lang.NumberFormatException: Invalid int: ""
                        try {
                            quantity = Integer.parseInt(s.toString());
                        } catch (Exception e) {
                            quantity = 0;
                        }
                        checkStatus(tv_minus, tv_add);
                    }
                    // Empty text disables both buttons, and checkLadder returns early on empty, so
                    // the total keeps its last value.
                    if (s.length() == 0) {
                        tv_add.setEnabled(false);
                        tv_minus.setEnabled(false);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Setting the text inside this method runs the watcher again with the new
                    // value. Example: with minimum 1, "05" becomes "5". With minimum 5, "03" is
                    // reset to "5", and "00" parses to 0 and is also reset to the minimum.
                    String editNum;
                    if (TextUtils.isEmpty(s.toString())) {
                        editNum = detailBean.getData().getOrderMinCount()+"";
                    } else {
                        editNum = s.toString();
                    }

                    if (s.length() > 1 && "0".equals(s.charAt(0) + "")) {
                        if (TextUtils.isEmpty(editNum)||Integer.parseInt(editNum) == 0||Integer.parseInt(editNum)<detailBean.getData().getOrderMinCount()) {
                            //数量为 0 或小于起订量时
                            et_number.setText(""+detailBean.getData().getOrderMinCount());
                            //将光标移至文字末尾
                            et_number.setSelection(String.valueOf(detailBean.getData().getOrderMinCount()).length());
                            return;
                        } else {
                            //去掉开头的 0
                            String str = s.toString().substring(1, s.length());
                            et_number.setText(str);
                            try {
                                //将光标移至文字末尾
                                et_number.setSelection(str.length());
                            } catch (IndexOutOfBoundsException e) {
                                //重新获取数据
                                String currentText = et_number.getText().toString();
                                if (!TextUtils.isEmpty(currentText)) {
                                    et_number.setSelection(currentText.length());
                                }
                            }
                        }
                    }

                    // The cap applies only when the maximum is above 0; for example, maximum 20
                    // and typed 25 sets the field to 20 and shows the limit toast.
                    if (s.length() > 0) {
                        //设置最大数量功能
                        if (detailBean.getData().getOrderMaxCount() > 0 && (Integer.parseInt(s.toString()) > detailBean.getData().getOrderMaxCount())) {
                            et_number.setText(String.valueOf(detailBean.getData().getOrderMaxCount()));
                            ToastUtils.showSmallCenter("已达到最大限购数");
                        }
                    }
                }
            });
        }else{
            // Out of stock disables minus, plus and the field, and no text watcher is added.
            status.setText("无货");
            tv_minus.setEnabled(false);
            tv_add.setEnabled(false);
            et_number.setEnabled(false);
        }

        // The property list is shown only when there are entries. The adapter's third argument is
        // true only when activityId is neither null nor empty.
        if (salepropertyBean != null && salepropertyBean.getData() != null && salepropertyBean.getData().getList() != null && salepropertyBean.getData().getList().size() > 0) {
            lv_info.setVisibility(View.VISIBLE);
            dialogAdapter = new GoodsSaleAdapter(salepropertyBean.getData().getList(),context,simpleDetailBean.getData().getActivityId() == null||TextUtils.isEmpty(simpleDetailBean.getData().getActivityId())?false:true);
            dialogAdapter.setListener(this);
            lv_info.setAdapter(dialogAdapter);
        } else {
            lv_info.setVisibility(View.GONE);
        }
        // Tier views are hidden first and shown again only when the response list has entries.
        stairTv.setVisibility(View.GONE);
        stairRv.setVisibility(View.GONE);
        if (simpleDetailBean.getData()==null){
            return;
        }
        // With no tier response, the total is computed from the flat price and the count.
        if (simpleDetailBean.getData().getSkuLadderResp()==null){
            skuLadderList = null;
            checkLadder();
            return;
        }
        String unit = simpleDetailBean.getData().getUnit();
        unitTv.setText(unit);
        SkuLadderRespSuper skuTop = simpleDetailBean.getData().getSkuLadderResp();
        skuLadderList = null;
        if(skuTop==null||skuTop.getRespList()==null){
            // The flat price times the field's text gives the total; the text at this point is the
            // order minimum set above.
            String nums = et_number.getText().toString().trim();
            BigDecimal priceBig = new BigDecimal(price).multiply(new BigDecimal(nums)).setScale(2, BigDecimal.ROUND_HALF_UP);
            totalTv.setText(TextUtil.changMoneyTextSize(priceBig.toString(),12,10));
            return;
        }
        List<SkuLadderRespSuper.RespListBean> skuLadderResp = skuTop.getRespList();
        if(skuLadderResp.size()>0){
            stairTv.setVisibility(View.VISIBLE);
            stairRv.setVisibility(View.VISIBLE);
            // Uses the first response entry whose skuId equals the current sku and that has a
            // non-empty tier list. If none qualifies, the tier views stay visible with their old
            // data and the total is not recomputed here.
            for (SkuLadderRespSuper.RespListBean respListBean : skuLadderResp) {
                if (respListBean.getSkuId().equals(simpleDetailBean.getData().getSkuId())){
                    skuLadderList = respListBean.getSkuLadderList();
                    if (skuLadderList!=null&&skuLadderList.size()>0){
                        checkLadder();
                        stairItenAdapter.setNewData(skuLadderList);
                        return;
                    }
                }
            }
        }else{
            String nums = et_number.getText().toString().trim();
            BigDecimal priceBig = new BigDecimal(price).multiply(new BigDecimal(nums)).setScale(2, BigDecimal.ROUND_HALF_UP);
            totalTv.setText(TextUtil.changMoneyTextSize(priceBig.toString(),12,10));
        }

    }

    /**
     * Pass null to stop the buy, cart and sku events from reaching any listener.
     */
    public void setOnSeckillListener(SeckillListener seckillListener) {
        this.seckillListener = seckillListener;
    }

    public interface SeckillListener {
        /**
         * 秒杀购买
         */
        void secKillBuy(int quantity, String type);

        /**
         * 加入购物车
         */
        void addToShopCart(String skuId, String quantity);

        /**
         * 切换 sku
         */
        void onClickProperty(String selectedPid);
    }
}
