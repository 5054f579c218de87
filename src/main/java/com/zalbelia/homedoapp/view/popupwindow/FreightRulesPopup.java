/*
 * Shows a centered popup with the freight text of one shopping-cart group, a link to the freight
 * instructions page and a close button. The text is built from the group's freight result when the
 * view is inflated, and updateDate can refresh it later. Taps on the background layout, the bottom
 * button or the rules link dismiss the popup. The top and content areas claim their touches, so
 * taps there do not close it.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.TextUtil;

public class FreightRulesPopup {
    private Context context;
    private PopupWindow mPopup;
    private View view;
    /**
     * Read only while the view is built; updateDate works from its own argument and does not
     * replace this field.
     */
    private ShoppingCartListResult.GroupList groupItem;
    private TextView contentTv;

    public FreightRulesPopup(Context context,ShoppingCartListResult.GroupList groupItem) {
        this.context = context;
        this.groupItem = groupItem;
        initPopup();
    }
    private void dispatchViewClickEvent() {
        // Returning true for ACTION_DOWN claims the gesture for this view, so the tap does not
        // fall through to the dismissing click on popup_bg_layout.
        view.findViewById(R.id.popup_top_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });

        view.findViewById(R.id.popup_content_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
    }

    private void initPopup() {
        // The view must exist before the PopupWindow is built around it. The click listeners read
        // mPopup only when tapped, so assigning it afterwards is still in time.
        initView();
        mPopup = new PopupWindow(view,  ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setTouchable(true);
        mPopup.setOutsideTouchable(true);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_freight_rules_popup, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.popup_bg_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
         contentTv = view.findViewById(R.id.popup_content_tv);
        TextView rulesTv = view.findViewById(R.id.freight_rules_tv);
        // When the group has no freight result, the text is cleared instead of keeping whatever
        // the layout set.
        if (null != groupItem.getYunFeiResult()){
            contentTv.setText(TextUtil.spanColorStr(groupItem.getYunFeiResult().getTextList()));
        }else {
            contentTv.setText("");
        }
        rulesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the browser screen with the freight instructions address under the url
                // extra, then closes the popup.
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url",
                        ConstUrl.FREIGHT_INSTRUCTIONS);
                context.startActivity(intent);

                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
        view.findViewById(R.id.popup_bottom_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
        dispatchViewClickEvent();
    }

    public void showPop() {
        if (!mPopup.isShowing()) {
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Rebuilds the same text as initView from a new group without recreating the popup; the stored
     * groupItem stays as it was.
     */
    public void updateDate(ShoppingCartListResult.GroupList groupItem){
        if (null != groupItem.getYunFeiResult()){
            contentTv.setText(TextUtil.spanColorStr(groupItem.getYunFeiResult().getTextList()));
        }else {
            contentTv.setText("");
        }
    }
}
