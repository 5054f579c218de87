/*
 * A dropdown menu anchored under a view's right edge, with entries for messages, home, find goods
 * or category, cart and VIP. Construction builds the popup at once: it inflates the layout, fills
 * the unread badge from the stored message count, and picks the find-goods icon and label from
 * isZalbelia. Each click goes through jumpNextActivity by view id. The message entry hides the
 * badge and calls ClearMessageCount. Every other entry passes a tab number to JumpListener if one
 * is set; otherwise it starts MainActivity itself and hides the menu.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.LogUtil;

public class MenuPopupwindow {
    private PopupWindow popupWindow;

    private WindowManager windowManager;

    private Context context;
    private JumpListener mListener;
    private ClearMessageCount clearMsgListener;

    private TextView tv_pop_msg_num;

    /**
     * Defaults to true for the one-argument constructor. It picks the find-goods icon and label,
     * and decides whether find goods navigates without a listener and whether the alpha transition
     * is skipped.
     */
    private boolean isZalbelia = true;

    public MenuPopupwindow(Context ctx, boolean isFindGoods) {
        context = ctx;
        // Assigned before getPopupWindow because initPopView reads it while building the view.
        this.isZalbelia = isFindGoods;
        getPopupWindow();
    }


    public MenuPopupwindow(Context ctx) {
        context = ctx;
        getPopupWindow();
    }

    private void initPopuptWindow() {



        View view = LayoutInflater.from(context)
                .inflate(R.layout.goods_detail_title_menu, null);


        initPopView(view);

        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        // The width is 150 dp converted to pixels, for example 300 px at density 2.0. The last
        // argument makes the window focusable.
        popupWindow = new PopupWindow(view,dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT,true);

        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The background drawable goes with outside-touchable so a touch outside the menu
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * The count is read once, when the menu is built. A count above 0 shows the badge: 42 shows
     * "42", and anything from 100 up, such as 150, shows "99+". A count of 0 or below hides the
     * badge.
     */
    private void initMsgNumStyle(TextView tv_pop_msg_num) {

        int num_count = UserInfoConfig.getInstance(context).getMsgCount();
        LogUtil.e("消息数量",num_count+"");
        if(num_count>0) {
            tv_pop_msg_num.setVisibility(View.VISIBLE);
            String num = "99+";
            if(num_count < 100) {
                num = num_count + "";
            }
            tv_pop_msg_num.setText(num);
        } else {
            tv_pop_msg_num.setVisibility(View.GONE);
        }
    }

    private void initPopView(View view) {
        RelativeLayout pop_msg = (RelativeLayout) view.findViewById(R.id.pop_msg);
        RelativeLayout pop_home_page = (RelativeLayout) view.findViewById(R.id.pop_home_page);
        RelativeLayout pop_find_goods = (RelativeLayout) view.findViewById(R.id.pop_find_goods);
        RelativeLayout pop_shop_car = (RelativeLayout) view.findViewById(R.id.pop_shop_car);
        RelativeLayout pop_vip = (RelativeLayout) view.findViewById(R.id.pop_vip);

        // Kept as a field so the message click can hide the badge later.
        tv_pop_msg_num = (TextView)view.findViewById(R.id.tv_pop_msg_num);

        initMsgNumStyle(tv_pop_msg_num);

        ImageView tv_pop_find_goods = (ImageView) view.findViewById(R.id.tv_pop_find_goods);
        TextView tv_pop_share_find_goods = (TextView)view.findViewById(R.id.tv_pop_share_find_goods);

        if(isZalbelia){
            tv_pop_find_goods.setImageResource(R.drawable.side_shangpin) ;
            tv_pop_share_find_goods.setText("找商品");
        }else{
            tv_pop_find_goods.setImageResource(R.drawable.side_fenlei) ;
            tv_pop_share_find_goods.setText("分类");
        }

        setListener(pop_msg);
        setListener(pop_home_page);
        setListener(pop_find_goods);
        setListener(pop_shop_car);
        setListener(pop_vip);

    }

    private void getPopupWindow() {
        initPopuptWindow();
    }

    /**
     * Each row's own id is passed along, and jumpNextActivity maps it to a destination.
     */
    private void setListener(final RelativeLayout view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jumpNextActivity(view.getId());
            }
        });
    }

    /**
     * Tab numbers are 0 for home, 1 for find goods, 3 for cart and 4 for VIP, and any other id
     * falls back to tab 0. When a JumpListener is set, the menu is not hidden here, so the
     * listener must hide it.
     */
    private void jumpNextActivity(int resId) {
        switch (resId) {
            case R.id.pop_msg:
                // INVISIBLE keeps the badge's space in the layout. The badge is not shown again
                // for this menu instance, because the count is read only at construction.
                tv_pop_msg_num.setVisibility(View.INVISIBLE);
                if(clearMsgListener != null) {
                    clearMsgListener.clearMessage();
                }
                break;
            case R.id.pop_home_page:
                if(mListener != null ) {
                    mListener.jumpMainActivity(0);
                } else {
                    jumpMainActivity(0);
                }
                break;
            case R.id.pop_find_goods:
                if(mListener != null) {
                    mListener.jumpMainActivity(1);
                } else {
                    // Without a listener, find goods navigates only when isZalbelia is true;
                    // otherwise the click does nothing.
                    if(isZalbelia){
                        jumpMainActivity(1);
                    }
                }
                break;
            case R.id.pop_shop_car:
                if(mListener != null) {
                    mListener.jumpMainActivity(3);
                } else {
                    jumpMainActivity(3);
                }
                break;
            case R.id.pop_vip:
                if(mListener != null) {
                    mListener.jumpMainActivity(4);
                } else {
                    jumpMainActivity(4);
                }
                break;
            default:
                if(mListener != null) {
                    mListener.jumpMainActivity(0);
                } else {
                    jumpMainActivity(0);
                }

        }

    }

    /**
     * 隐藏pop
     */
    public void hidePop() {
        // Dismisses only while showing, so calling this when the menu is already closed is
        // harmless.
        if(popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface ClearMessageCount {
        void clearMessage();
    }


    public interface JumpListener {
        void jumpMainActivity(int tabNo);
        void jumpNext(Class activity);
    }

    /**
     * Tab 0 starts MainActivity with no extra, and any other value adds it as "tabNo"; for
     * example, 3 sends tabNo=3. The menu is hidden after the activity starts.
     */
    public void jumpMainActivity(int mainActivity) {

        Intent intent = new Intent() ;

        if(mainActivity==0){
            intent.setClass(context, MainActivity.class);
        }else{
            intent.setClass(context, MainActivity.class);
            intent.putExtra("tabNo", mainActivity);
        }
        context.startActivity(intent);
        // The alpha transition casts context to Activity, so a false isZalbelia needs an Activity
        // context.
        if(!isZalbelia){
            ((Activity)context).overridePendingTransition(
                    R.anim.activity_entry_alpha_0_to_1, R.anim.activity_entry_alpha_1_to_0);
        }
        hidePop();


    }

    /**
     * If the user is not logged in, LoginActivity opens instead of the requested class. The menu
     * is hidden in both cases.
     */
    public void jumpNext(Class activity) {

        if (!AppConfig.getInstance(context).isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            hidePop();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, activity);
        context.startActivity(intent);
        hidePop();
    }

    private int px2dip(float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds half up by truncating after adding 0.5; for example, 300
        // px at density 2.0 gives 150.
        return (int) (pxValue / scale + 0.5f);
    }

    private int dip2px(float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by density and rounds the same way; for example, 150 dp at 2.75 gives 412.5 +
        // 0.5 = 413 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public void setClearMsgListener(ClearMessageCount listener) {
        this.clearMsgListener = listener;
    }

    public void setOnJumpViewListener(JumpListener listener) {
        mListener = listener;
    }

    public void showPopupwindow(View view) {

        // An x offset of anchor width minus 150 dp lines the menu's right edge up with the
        // anchor's right edge. For example, a 100 px anchor and a 300 px menu give x = -200. The y
        // offset is 5 px.
        popupWindow.showAsDropDown(view, view.getWidth() - dip2px(150), 5);
    }

}
