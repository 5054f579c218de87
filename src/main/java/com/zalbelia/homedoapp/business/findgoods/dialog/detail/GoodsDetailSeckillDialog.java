/*
 * Bottom-sheet dialog for buying a flash-sale item: the constructor sets up the window, inflates
 * the layout, finds the views and binds the listeners. The listeners read seckillBean, so
 * setDialogData has to run before the user can interact. purchaseCount is shared by the minus and
 * plus buttons, the quantity field's watcher and checkStatus, which enables the buttons against
 * the order minimum and the stock. The buy button checks the quantity and sends a logged-out user
 * to LoginActivity; otherwise it hands the count and button text to SeckillListener. seckillState
 * decides the buy button's text and colours and whether the inputs are enabled.
 */
package com.zalbelia.homedoapp.business.findgoods.dialog.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class GoodsDetailSeckillDialog extends Dialog {
    private Window win = null;
    private ImageView img_goods;
    private ImageView img_dialog_close;
    private TextView tv_goods_name;
    private TextView tv_goods_price;
    private LinearLayout ll_num;
    private TextView status;
    private TextView tv_minus;
    private TextView tv_add;
    private EditText et_number;
    private TextView tv_button;
    private TextView tv_bargaining;

    /**
     * Only compared in changeWindowWith to skip reapplying the layout; it is not used to size the
     * window.
     */
    private int windowHeight;
    private Context context;

    private GoodsSeckillBean seckillBean;

    /**
     * Current quantity; reset to the order minimum in setDialogData and then changed by the
     * buttons and the text watcher.
     */
    int purchaseCount=1;
    private SeckillListener seckillListener;

    /**
     * One of 0 to 3, as listed in the constructor's doc; read only in setDialogData.
     */
    int seckillState;

    /**
     *
     * @param context
     * @param height
     * @param seckillState 秒杀状态 0即将开始  1可以抢购  2已抢完  3已结束
     */
    public GoodsDetailSeckillDialog(Context context,int height,int seckillState) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.windowHeight = height;
        this.seckillState=seckillState;
        // init runs before setContentView because Window.requestFeature must be called before
        // content is added, or Android throws.
        init(height);
        setContentView(R.layout.dialog_seckill_detail_layout);
        initView();
        bindListener();
    }

    private void bindListener() {
        // Decrements first, then updates button enablement; writing the value into et_number fires
        // the TextWatcher, which parses it back into purchaseCount.
        tv_minus.setOnClickListener(view -> {
            purchaseCount--;
            checkStatus(tv_minus,tv_add);
            et_number.setText(String.valueOf(purchaseCount));
            et_number.setCursorVisible(false);
        });

        // Same order as the minus button; the plus button is disabled by checkStatus once the
        // count reaches a non-zero stock.
        tv_add.setOnClickListener(view -> {
            purchaseCount++;
            checkStatus(tv_minus,tv_add);
            et_number.setText(String.valueOf(purchaseCount));
            et_number.setCursorVisible(false);
        });
        /**
         * 数量输入的EditText监听事件部分
         *
         */
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text is parsed into purchaseCount; text parseInt rejects, such as
                // "99999999999", sets it to 0 before the buttons are re-checked.
                if (charSequence.length() > 0 && charSequence != "0") {
                    try {
                        purchaseCount = Integer.parseInt(charSequence.toString());
                    } catch (Exception ex) {
                        purchaseCount = 0;
                    }
                    checkStatus(tv_minus, tv_add);
                }
                // An empty field disables both buttons until a digit is typed.
                if(charSequence.length() == 0){
                    tv_add.setEnabled(false);
                    tv_minus.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For empty text, number falls back to the order minimum; it is only used in the
                // leading-zero branch below.
                String number;
                if(TextUtils.isEmpty(editable.toString())){
                    number=""+seckillBean.getData().getOrderMinCount();
                }else{
                    number=editable.toString();
                }


                // Handles a leading zero: with minimum 2, "05" becomes "5", while "01" or "00" is
                // replaced by "2" and the method returns before the maximum check.
                if(editable.length()>1&&"0".equals(""+editable.charAt(0))){
                    if (!TextUtils.isEmpty(number)&&parseCount(number) != 0
                            &&  parseCount(number) >= seckillBean.getData().getOrderMinCount()) {
                        String s=editable.toString().substring(1,editable.length());
                        et_number.setText(s);
                        // setText(s) fires this watcher again, which can clamp the text to the
                        // maximum; with maximum 50, "0999" becomes "50", so setSelection(3) throws
                        // and the cursor is placed at the end of the current text instead.
                        try {
                            et_number.setSelection(s.length());
                        }catch (IndexOutOfBoundsException e){
                            String tempStr = et_number.getText().toString();
                            if(!TextUtils.isEmpty(tempStr)){
                                et_number.setSelection(tempStr.length());
                            }
                        }

                    }else{
                        et_number.setText(""+seckillBean.getData().getOrderMinCount());
                        et_number.setSelection((String.valueOf(seckillBean.getData().getOrderMinCount()).length()));
                        return;
                    }
                }
                // Applies only when the maximum is positive, e.g. maximum 5 and input 8 becomes 5
                // with a toast; text parseCount cannot read counts as Integer.MAX_VALUE and is
                // clamped too.
                if (editable.length() > 0 && seckillBean.getData().getOrderMaxCount() > 0 && parseCount(editable.toString()) > seckillBean.getData().getOrderMaxCount()) {
                    et_number.setText(String.valueOf(seckillBean.getData().getOrderMaxCount()));
                    ToastUtils.showSmallCenter("购买数量不能超过最大限购量");
                }
            }
        });

        // Tapping the field shows the cursor again; the plus and minus buttons hide it.
        et_number.setOnClickListener(view -> {
            et_number.setCursorVisible(true);
        });

        tv_button.setOnClickListener(view -> {
            // An empty field counts as 0 here.
            int number=parseCount(et_number.getText().toString());
            // Stock is checked first; the toast is shown and the entered text is left unchanged.
            if(number>seckillBean.getData().getStock()){
                ToastUtils.showToast(context,"购买数量不能超过最大限购量");
                return ;
            }
            // A count below the minimum, e.g. 1 with minimum 3, is replaced by the minimum.
            if(number==0||number<seckillBean.getData().getOrderMinCount()){
                ToastUtils.showToast(context,"购买数量不能少于起订量");
                et_number.setText(""+seckillBean.getData().getOrderMinCount());
                return ;
            }
            // Login is checked only after the quantity passes; the dialog stays open while
            // LoginActivity starts.
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            } else {

                if(null!=seckillListener){
                    // Passes the parsed count and the buy button's current text, which
                    // setDialogData set from seckillState.
                    seckillListener.secKillBuy(number,tv_button.getText().toString());
                }

            }
        });

        tv_bargaining.setOnClickListener(view -> {
            if(null!=seckillListener){
                // Sends the bean's real product id; nothing happens when no listener is set.
                seckillListener.goToGoodDetailActivity(seckillBean.getData().getRealProductId());
            }

        });

        img_dialog_close.setOnClickListener(view -> dismiss());
    }


    /**
     * Empty text counts as 0; a number too large for an int counts as Integer.MAX_VALUE.
     */
    private int parseCount(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // parseInt also rejects non-numeric text, which gets MAX_VALUE as well; that value
            // fails the stock check on buy.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 根据购买数量更新加减按钮是否可用
     */
    private void checkStatus(TextView minus_tv, TextView plus_tv) {
        // Stock is the upper bound; a stock of 0 leaves the plus button enabled at any count.
        int bound;
        bound = seckillBean.getData().getStock();
        // With minimum 2, a count of 2 disables minus and a count of 3 enables it.
        if (purchaseCount <= seckillBean.getData().getOrderMinCount()) {
            minus_tv.setEnabled(false);
        } else {
            minus_tv.setEnabled(true);

        }
        // With stock 10, a count of 10 disables plus.
        if (purchaseCount >= bound && bound != 0) {
            plus_tv.setEnabled(false);
        } else {
            plus_tv.setEnabled(true);
        }
    }
    /**
     * 设置window属性
     */
    private void init(int widowHeight) {
        // Full width, height fitted to content, anchored to the bottom with zero decor padding and
        // no title, so the dialog spans the screen edge to edge.
        win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    private void initView() {
        img_goods=findViewById(R.id.img_goods);
        img_dialog_close=findViewById(R.id.img_dialog_close);
        tv_goods_name=findViewById(R.id.tv_goods_name);
        tv_goods_price=findViewById(R.id.tv_goods_price);
        ll_num=findViewById(R.id.ll_num);
        status=findViewById(R.id.status);
        tv_minus=findViewById(R.id.tv_minus);
        tv_add=findViewById(R.id.tv_add);
        tv_minus=findViewById(R.id.tv_minus);
        et_number=findViewById(R.id.et_number);
        tv_button=findViewById(R.id.tv_button);
        tv_bargaining=findViewById(R.id.tv_bargaining);

    }

    /**
     * Returns early when the height equals the one given to the constructor; otherwise reapplies
     * the same attributes as init. heightPixels is not written into the layout or stored.
     */
    public void changeWindowWith(int heightPixels) {
        if (heightPixels==windowHeight){
            return ;
        }
        if (win != null) {

            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);

        }
    }

    public void setDialogData(GoodsSeckillBean goodsSeckillBean) {
        this.seckillBean=goodsSeckillBean;
        // Only the first image URL is loaded, with a placeholder; without images the layout's own
        // image stays.
        if(goodsSeckillBean.getData().getImageUrls()!=null&&goodsSeckillBean.getData().getImageUrls().size()>0){
            String url=goodsSeckillBean.getData().getImageUrls().get(0);
            GlideLoadUtils.getInstance().glideLoad(context, url, img_goods, R.drawable.default_image);
        }
        // The count starts at the minimum; the setText below fires the watcher, which is why
        // seckillBean is assigned first.
        purchaseCount=goodsSeckillBean.getData().getOrderMinCount();
        tv_goods_name.setText(goodsSeckillBean.getData().getGoodsName());
        tv_goods_price.setText(TextUtil.changMoneyTextSize(goodsSeckillBean.getData().getPrice(),12,10));
        et_number.setText(String.valueOf(purchaseCount));

        // Minus starts disabled because the count equals the minimum.
        tv_minus.setEnabled(false);

        // The item counts as in stock only when the minimum is strictly below stock; minimum 5
        // with stock 5 shows "无货" and disables the quantity inputs.
        if(goodsSeckillBean.getData().getOrderMinCount()<goodsSeckillBean.getData().getStock()){
            status.setText("有货");
            // States 0, 2 and 3 lock the quantity inputs and the buy button; state 1 enables the
            // field and the buy button.
            if(seckillState==0||seckillState==2||seckillState==3){
                tv_minus.setEnabled(false);
                tv_add.setEnabled(false);
                et_number.setEnabled(false);
                tv_button.setEnabled(false);
            }else{
                et_number.setEnabled(true);
                tv_button.setEnabled(true);
            }
        }else{
            status.setText("无货");
            tv_minus.setEnabled(false);
            tv_add.setEnabled(false);
            et_number.setEnabled(false);
        }




        // Sets the buy button's text, text colour and background per state; any other value keeps
        // the layout's defaults.
        if(seckillState==0){
            tv_button.setText("即将开始");
            tv_button.setTextColor(context.getResources().getColor(R.color.NC48));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2));
        }else if(seckillState==1){
            tv_button.setText("立即抢购");
            tv_button.setTextColor(context.getResources().getColor(R.color.white));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_b2b_2));
        }else if(seckillState==2){
            tv_button.setText("已抢光");
            tv_button.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
        }else if(seckillState==3){
            tv_button.setText("已结束");
            tv_button.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
            tv_button.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
        }

    }


    /**
     * secKillBuy is called only after the quantity checks pass and the user is logged in;
     * goToGoodDetailActivity gets the real product id.
     */
    public interface SeckillListener{
        void secKillBuy(int count,String button);
        void goToGoodDetailActivity(String goodsId);
    }
    /**
     * The listener is optional; every call site checks it for null before use.
     */
    public void setOnSeckillListener(SeckillListener seckillListener){
        this.seckillListener=seckillListener;
    }
}
