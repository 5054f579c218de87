/*
 * Builds and shows the title bar's drop-down menu, with entries for messages, home, find goods or
 * category, cart and member centre. The constructor inflates the layout, labels the third item
 * according to showFindGoods and wires every item to onItemClick. onItemClick maps item ids to tab
 * numbers for openTab. openTab hands the tab to a PopupListener if one is set; otherwise it starts
 * MainActivity with a tabNo extra and closes the menu. show refreshes the message badge from
 * UserInfoConfig each time, then drops the menu under the anchor.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.config.UserInfoConfig;

/**
 * 标题栏右上角的更多菜单：消息、首页、找商品（分类）、购物车、会员中心
 */
public class MenuPopup {

    private Context context;
    private PopupWindow popupWindow;
    private TextView msgNumView;
    private DismissListener dismissListener;
    private PopupListener popupListener;
    /**
     * 为true时第三项是“找商品”，为false时是“分类”
     */
    private boolean showFindGoods = true;

    public MenuPopup(Context context) {
        this.context = context;
        initPopupWindow();
    }

    public MenuPopup(Context context, boolean showFindGoods) {
        this.context = context;
        this.showFindGoods = showFindGoods;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_detail_title_menu, null);
        initItems(view);
        // The 150dp width matches the offset used in show; focusable is passed here and set again
        // below.
        popupWindow = new PopupWindow(view, dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置背景后点击外部才能关闭
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Forwards every dismissal, whether by an outside touch, by openTab or by dismissPopup, to
        // the DismissListener that is set at that moment.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onPopupDismissed();
                }
            }
        });
    }

    private void initItems(View view) {
        msgNumView = (TextView) view.findViewById(R.id.tv_pop_msg_num);
        ImageView findGoodsIcon = (ImageView) view.findViewById(R.id.tv_pop_find_goods);
        TextView findGoodsText = (TextView) view.findViewById(R.id.tv_pop_share_find_goods);
        if (showFindGoods) {
            findGoodsIcon.setImageResource(R.drawable.side_shangpin);
            findGoodsText.setText("找商品");
        } else {
            findGoodsIcon.setImageResource(R.drawable.side_fenlei);
            findGoodsText.setText("分类");
        }
        setItemClick((RelativeLayout) view.findViewById(R.id.pop_msg));
        setItemClick((RelativeLayout) view.findViewById(R.id.pop_home_page));
        setItemClick((RelativeLayout) view.findViewById(R.id.pop_find_goods));
        setItemClick((RelativeLayout) view.findViewById(R.id.pop_shop_car));
        setItemClick((RelativeLayout) view.findViewById(R.id.pop_vip));
    }

    private void setItemClick(final View item) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's own view id selects the action, so the five layout ids are the only
                // routing keys.
                onItemClick(item.getId());
            }
        });
    }

    /**
     * 首页0、找商品1、购物车3、会员中心4
     */
    private void onItemClick(int id) {
        // The home item has no case of its own and reaches openTab(0) through default. The message
        // item only clears the badge and the stored count, and leaves the menu open.
        switch (id) {
            case R.id.pop_msg:
                // 点击消息后消息数清零
                msgNumView.setVisibility(View.INVISIBLE);
                UserInfoConfig.getInstance(context).setMsgCount(0);
                break;
            case R.id.pop_find_goods:
                openTab(1);
                break;
            case R.id.pop_shop_car:
                openTab(3);
                break;
            case R.id.pop_vip:
                openTab(4);
                break;
            default:
                openTab(0);
                break;
        }
    }

    private void openTab(int tabNo) {
        // 设置了跳转监听时由页面自己打开对应的栏目
        if (popupListener != null) {
            popupListener.openTab(tabNo);
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Home, tab 0, starts MainActivity with no tabNo extra at all.
        if (tabNo != 0) {
            intent.putExtra("tabNo", tabNo);
        }
        context.startActivity(intent);
        dismiss();
    }

    /**
     * 消息数大于99时显示99+，没有消息时隐藏
     */
    private void showMessageCount() {
        int count = UserInfoConfig.getInstance(context).getMsgCount();
        if (count > 0) {
            msgNumView.setVisibility(View.VISIBLE);
            // A count of 7 shows "7" and a count of 100 or more shows "99+"; a count of 0 or below
            // hides the badge.
            msgNumView.setText(count < 100 ? count + "" : "99+");
        } else {
            msgNumView.setVisibility(View.GONE);
        }
    }

    /**
     * 在anchor下方右对齐显示
     */
    public void show(View anchor) {
        showMessageCount();
        // The x offset is the anchor width minus the popup's 150dp, which lines the popup's right
        // edge up with the anchor's right edge. The popup sits 5 pixels below the anchor.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - dip2px(150), 5);
    }

    private void dismiss() {
        // The isShowing check makes dismiss harmless when the menu is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setPopupListener(PopupListener listener) {
        this.popupListener = listener;
    }

    public void dismissPopup() {
        dismiss();
    }

    private int dip2px(float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel. At density 2.625, 150dp
        // gives 393.75 + 0.5 = 394.25, stored as 394, where plain truncation would give 393.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 菜单关闭的回调
     */
    public interface DismissListener {
        void onPopupDismissed();
    }

    /**
     * 菜单项的跳转
     */
    public interface PopupListener {
        void openTab(int position);

        void openActivity(Class clazz);
    }
}
