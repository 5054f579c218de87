/*
 * Renders up to two action buttons for a goods detail screen from a list of numeric type codes,
 * styling each by type and routing its clicks to a ButtonListener. The constructor inflates
 * bottom_buttons_layout into this view, and initView then finds the ll_buttons container, which
 * setButtonsData clears and refills on each call. A click on a purchase type must first pass a
 * login check, while the cart types skip it. initBottomClicks then maps the type to cartShop or
 * buyGoods. Status types such as sold out or ended render as buttons whose clicks do nothing.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.CheckLoginTask;

import java.util.ArrayList;
import java.util.List;

public class BottomButtons extends LinearLayout {


    /**
     * 即将开始
     */
    public static final int TYPE_TO_START = 0;
    /**
     * 去抢购
     */
    public static final int TYPE_TO_BUY = 1;
    /**
     * 已抢光
     */
    public static final int TYPE_SNAP_UP = 2;
    /**
     * 已结束
     */
    public static final int TYPE_SOLD_END = 3;
    /**
     * 加入进货单(活动)
     */
    public static final int TYPE_ADD_SHOPCAR_ACTIVITY = 4;
    /**
     * 立即购买
     */
    public static final int TYPE_BUY_NOW = 5;
    /**
     * 已下架
     */
    public static final int TYPE_SOLD_OUT = 6;
    /**
     * 加入进货单
     */
    public static final int TYPE_ADD_SHOPCAR = 7;
    /**
     * Container that holds the generated buttons; it is null until initView runs, so
     * setButtonsData must not be called before that.
     */
    private LinearLayout ll_bottoms;
    private List<View> bottomButtons = new ArrayList<View>();

    /**
     * Assigned by the two-argument constructor, which the one-argument constructor delegates to.
     */
    Context context;
    /**
     * Delegates to the two-argument constructor, which inflates the layout, and then looks up the
     * button container.
     */
    public BottomButtons(Context context) {
        this(context, null);
        initView();
    }

    /**
     * dip转为PX
     */
    private int dip2px(float dipValue) {
        // Multiplies by screen density and adds 0.5 so the int cast rounds to nearest: 8dp at
        // density 1.33 gives 10.64 + 0.5 = 11.14, so 11 rather than a truncated 10.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }
    /**
     * Runs from a button's click after any login check. The two purchase types go to buyGoods with
     * the same label the button shows, and the two cart types go to cartShop; the type code is
     * passed through in both cases. Other types, or a null listener, do nothing.
     */
    private void initBottomClicks(int type){
        switch (type) {
            case TYPE_TO_START:
                //"即将开始";
                break;
            case TYPE_TO_BUY:
                //"立即抢购";
                if(listener!=null){
                    listener.buyGoods(type,"立即抢购");
                }

                break;
            case TYPE_SNAP_UP:
                //"已抢光";
                break;
            case TYPE_SOLD_END:
                //"已结束";
                break;
            case TYPE_ADD_SHOPCAR_ACTIVITY:
                //"加入进货单";
                if(listener!=null){
                    listener.cartShop(type);
                }
                break;
            case TYPE_BUY_NOW:
                //"立即购买";
                if(listener!=null){
                    listener.buyGoods(type,"立即购买");
                }

                break;
            case TYPE_SOLD_OUT:
                //"已下架";
                break;
            case TYPE_ADD_SHOPCAR:
                //"加入进货单";
                if(listener!=null){
                    listener.cartShop(type);
                }
                break;
        }


    }
    /**
     * Resolves ll_buttons from the inflated layout; it runs from the one-argument constructor, and
     * again from onFinishInflate when the view is built from XML.
     */
    private void initView() {
        ll_bottoms = (LinearLayout) findViewById(R.id.ll_buttons);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Null or empty data returns early and keeps whatever buttons were already shown. Each entry
     * must be a decimal type code, because Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    public void setButtonsData(List<String> data) {
        if (data == null || data.size() <= 0) return;
        ll_bottoms.setVisibility(View.VISIBLE);
        //remove old views
        ll_bottoms.removeAllViews();
        // Keeps only the first two codes: with ["5","7","1"] the buttons are 立即购买 and 加入进货单, and
        // the 1 is dropped.
        final List<String> newInfo = new ArrayList<String>();
        if (data.size() <= 2) {
            newInfo.addAll(data);
        } else {
            //show just 2 button
            for (int i = 0; i < 2; i++) {
                newInfo.add(data.get(i));
            }
        }
        String buttonInfo = "";
        for (int i = 0; i < newInfo.size(); i++) {
            final int itemType = Integer.parseInt(newInfo.get(i));
            // Inflating against ll_bottoms without attaching gives the item
            // LinearLayout.LayoutParams, which the margin cast below depends on; the item is added
            // explicitly at the end of the loop.
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.goods_detail_bottom_item_button, ll_bottoms, false);
            TextView desc = (TextView) itemView.findViewById(R.id.bottom_tv);
            switch (itemType) {
                case TYPE_TO_START:
                    buttonInfo = "即将开始";
                    desc.setTextColor(context.getResources().getColor(R.color.NC48));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2));
                    break;
                case TYPE_TO_BUY:
                    buttonInfo = "立即抢购";
                    desc.setTextColor(context.getResources().getColor(R.color.white));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_b2b_2));
                    break;
                case TYPE_SNAP_UP:
                    buttonInfo = "已抢光";
                    desc.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                    break;
                case TYPE_SOLD_END:
                    buttonInfo = "已结束";
                    desc.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                    break;
                case TYPE_ADD_SHOPCAR_ACTIVITY:
                    buttonInfo = "加入进货单";
                    desc.setTextColor(context.getResources().getColor(R.color.NC48));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_3f3_2_cart));
                    break;
                case TYPE_BUY_NOW:
                    buttonInfo = "立即购买";
                    desc.setTextColor(context.getResources().getColor(R.color.white));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    break;
                case TYPE_SOLD_OUT:
                    buttonInfo = "已下架";
                    desc.setTextColor(context.getResources().getColor(R.color.xn_sdk_hint));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_eee_2));
                    break;
                case TYPE_ADD_SHOPCAR:
                    buttonInfo = "加入进货单";
                    desc.setTextColor(context.getResources().getColor(R.color.NC37));
                    itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_5ff_2_cart_blue));
                    break;
                // An unknown code gets empty text and keeps the item layout's default look. Its
                // click still goes through the login check and then has no effect in
                // initBottomClicks.
                default:
                    buttonInfo = "";
                    break;
            }

            // Every button after the first gets an 8dp left gap so adjacent buttons don't touch.
            if (i != 0) {
                LinearLayout.LayoutParams params = (LayoutParams) itemView.getLayoutParams();
                params.leftMargin = dip2px(8f);
                itemView.setLayoutParams(params);
            }
            desc.setText(buttonInfo);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemType is captured per button, so each listener reacts to its own code
                    // rather than the last one in the loop.
                    switch (itemType) {
                        case TYPE_TO_START:
                        case TYPE_SNAP_UP:
                        case TYPE_SOLD_END:
                        case TYPE_SOLD_OUT:
                            //没有动作
                            break;
                        case TYPE_TO_BUY:
                        case TYPE_BUY_NOW:
                        case TYPE_ADD_SHOPCAR_ACTIVITY:
                        case TYPE_ADD_SHOPCAR:
                        default:
                            //加入进货单不需要登录, 其余需要先登录
                            if(itemType!=TYPE_ADD_SHOPCAR && itemType!=TYPE_ADD_SHOPCAR_ACTIVITY){
                                // A false result here stops the click, and neither callback fires.
                                if(!CheckLoginTask.checkIsLogin(context,0)){
                                    return;
                                }

                            }

                            initBottomClicks(itemType);
                            break;

                    }

                }
            });
            ll_bottoms.addView(itemView);
        }
    }

    /**
     * The listener is read at click time, so it may be set before or after setButtonsData; a null
     * listener makes every click do nothing.
     */
    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    private ButtonListener listener;

    /**
     * Both callbacks receive the type code as viewid; buyGoods also gets the label of the clicked
     * button.
     */
    public interface ButtonListener {
        void cartShop(int viewid);

        void buyGoods(int viewid, String buyType);


    }

    /**
     * Inflates bottom_buttons_layout with attachToRoot true, making this view the parent of the
     * layout's children. It stores context for later inflation and resource lookups.
     */
    public BottomButtons(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.bottom_buttons_layout, this, true);
    }
}
