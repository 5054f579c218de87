/*
 * Web page of the partner's clients. The title bar holds a tappable title with an arrow that opens
 * a full-screen dropdown with four groups. Picking a group sends its code as JSON to the page
 * through the bridge handler "callHDBridgeHandler", so the page can filter itself. The picked
 * group's name then becomes the title, and the dropdown closes. popupShowing, the arrow icon and
 * the single PopupWindow are kept in step between the title click handler and the popup's dismiss
 * listener.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;

/**
 * 我的团队
 */
public class MyClientWebActivity extends BaseWebViewActivity {

    private LinearLayout balanceDetailLayout;
    /**
     * Custom middle view of the title bar; it holds the clickable layout, the title text and the
     * arrow.
     */
    private View balanceDetailView;//余额明细
    private RelativeLayout titleLayout;
    private WindowManager windowManager;
    private int screenHeight;
    private PopupWindow popupWindow;//简单筛选pop
    /**
     * Flipped once by the title click and once more by the popup's dismiss listener, so an open
     * then close ends back at false.
     */
    private boolean popupShowing = false; // 标示筛选框显示
    private ImageView arrowView;
    private TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_income_list);
        titleLayout=(RelativeLayout)findViewById(R.id.layout_title);
        updateTitleBar();
        initViews();
    }



    @Override
    protected void initContent() {

    }
    @Override
    protected void setPageTitle(String title) {
        //不设置默认标题
    }


    public void initViews(){

        balanceDetailView=View.inflate(this,R.layout.view_cps_balance_detail,null);
        balanceDetailLayout=(LinearLayout)balanceDetailView.findViewById(R.id.llayout_balance_detail);
        // Starts as "我的客户" and is replaced with the name of whichever group is picked.
        titleText = (TextView)balanceDetailView.findViewById(R.id.textview);
        titleText.setText("我的客户");
        titleText.setTextColor(getResources().getColor(R.color.C8));
        arrowView=(ImageView)balanceDetailView.findViewById(R.id.imageview);
        arrowView.setImageResource(R.drawable.screen_down);

        ((TextView)findViewById(R.id.tvPayTogether)).setVisibility(View.GONE);
        setMiddleView(balanceDetailView);
        bindClickListeners();
    }

    private void bindClickListeners(){
        balanceDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is false the arrow turns up and the popup opens; the flag is then
                // flipped either way. From the starting false: tap → popup shown, flag true;
                // dismiss → onDismiss flips it back to false.
                if (!popupShowing){
                    arrowView.setImageResource(R.drawable.screen_up);
                    showPopup();
                }
                popupShowing = !popupShowing;
            }
        });
    }

    /**
     * 显示筛选下拉窗口
     */
    private void showPopup() {
        // The first call creates the popup. Later calls reuse it, dismissing it first only if it
        // is showing. It then always drops down under the title bar.
        togglePopup();
        popupWindow.showAsDropDown(titleLayout);
    }

    //pupWindow已创建则隐藏，否则创建
    private void togglePopup() {
        if (popupWindow != null) {
            dismissPopup();
        } else {
            createPopup();
        }
    }

    //隐藏pupWindow
    public void dismissPopup() {
        // Expects the popup to have been created already; the isShowing check makes extra calls on
        // a hidden popup do nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void createPopup() {
        // Built once and kept in popupWindow; later openings reuse this same view and its
        // listeners.
        View popupView = LayoutInflater.from(this).inflate(R.layout.pupwindow_my_client, null);
        setupPopupItems(popupView);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Fills the screen and takes focus, with touches outside allowed, so it covers the page
        // below until dismissed.
        popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        // A background must be set for outside touches to close the popup; here it is a
        // translucent black.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup comes through here, so the arrow always goes back
                // to pointing down.
                arrowView.setImageResource(R.drawable.screen_down);
                popupShowing = !popupShowing;
            }
        });
    }

    private void setupPopupItems(View view) {

        LinearLayout myClient=(LinearLayout)view.findViewById(R.id.my_client);
        LinearLayout businessGroup=(LinearLayout)view.findViewById(R.id.city_business);
        LinearLayout partner=(LinearLayout)view.findViewById(R.id.city_manager);
        LinearLayout member=(LinearLayout)view.findViewById(R.id.city_member);

        // The part of the full-screen layout outside the menu items closes the popup when tapped.
        View outView = view.findViewById(R.id.outside_view);
        outView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        myClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With Gson and the "b" name this sends {"b":"all"}; the other items send "2", "3"
                // and "4". The reply from the page is ignored.
                SendData data=new SendData();
                data.setName("all");
                bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(data), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }
                        }

                );
                titleText.setText("我的客户");
                dismissPopup();
            }
        });
        businessGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendData data=new SendData();
                data.setName("2");
                bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(data), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }
                        }

                );
                titleText.setText("业务团队");
                dismissPopup();
            }
        });
        partner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendData data=new SendData();
                data.setName("3");
                bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(data), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }
                        }

                );
                titleText.setText("经营合伙人");
                dismissPopup();
            }
        });
        member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendData data=new SendData();
                data.setName("4");
                bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(data), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }
                        }

                );
                titleText.setText("会员");
                dismissPopup();
            }
        });
    }

    /**
     * Payload for the bridge call; only name is sent, under the JSON key "b".
     */
    public static class SendData {
        @SerializedName("b")
        private String name;//name传all为我的客户，name为2.3.4时，分别为业务团队等三类
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
    }

    @Override
    protected void initData() {
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
    }
}
