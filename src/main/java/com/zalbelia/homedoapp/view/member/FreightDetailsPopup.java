/*
 * Shows an HTML freight description inside a full-screen popup. The constructor inflates the
 * layout, wraps the given HTML in a head with a viewport meta tag and a stylesheet link, and loads
 * it into a WebView. Only after that does it wrap the view in a PopupWindow. showPop displays the
 * popup centred, and tapping the background or the close button dismisses it.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;

public class FreightDetailsPopup {
    private Context context;
    private View view;
    private WebView webView;
    private String htmlString;
    private PopupWindow mPopup;
    private String linkCss;


    /**
     * With a null htmlString nothing is loaded and the WebView stays blank.
     */
    public FreightDetailsPopup(Context context,String htmlString){
        this.context = context;
        this.htmlString = htmlString;
        initPopup();
    }

    /***
     * 拦截顶部和内容区域的按下事件
     */
    private void dispatchViewClickEvent() {
        // Returning true for ACTION_DOWN takes the whole press in the top and content areas, so it
        // is not passed on to the views around them, such as the background that dismisses the
        // popup.
        view.findViewById(R.id.popup_top_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return motionEvent.getAction() ==  MotionEvent.ACTION_DOWN;
            }
        });
        view.findViewById(R.id.popup_content_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return motionEvent.getAction() ==  MotionEvent.ACTION_DOWN;
            }
        });
    }

    private void initPopup(){
        // The content view has to exist before the PopupWindow is built around it, so initView
        // runs first.
        initView();
        // 创建一个PopupWindow,参数1是contentView,参数2,3分别是窗口的宽度和高度
        mPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置popwindow弹出窗体可点击
        mPopup.setTouchable(true);
        // 设置动画弹出的方式
        mPopup.setAnimationStyle(R.style.window_entry_from_bottom);
        // The popup is focusable because of the constructor's last argument, and touches outside
        // it can dismiss it.
        mPopup.setOutsideTouchable(true);
    }

    private void initView(){
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        view = mLayoutInflater.inflate(R.layout.view_freight_details_popup,null);

        webView = (WebView) view.findViewById(R.id.popup_content_web);

        LinearLayout popupBgLayout = (LinearLayout)view.findViewById(R.id.popup_bg_layout);
        // mPopup is assigned only after initView returns, but these handlers run only on a click
        // after the popup is shown, so it is set by then.
        popupBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        //关闭按钮
        view.findViewById(R.id.popup_bottom_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        dispatchViewClickEvent();
        loadHtml();
    }

    private void loadHtml(){
        if(htmlString != null){
            // Every empty h1 pair is removed before wrapping; the pattern contains no regex
            // metacharacters, so it matches literally.
            htmlString = htmlString.replaceAll("<h1></h1>","");
            linkCss = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"> <link rel=\"stylesheet\" href=\"http://www.shop.example/Themes/WapHtml/Css/OverallMobile.css\"> </head><body class=\"imgA\" style=\"margin:0;padding:0;\"><div class=\"m-lr-3\">" + htmlString + "</div></body>";
            // The base URL is null, so the stylesheet is reached only through the absolute address
            // in the link tag.
            webView.loadDataWithBaseURL(null, linkCss, "text/html", "UTF-8",null);
        }
    }

    public void showPop(){
        if(!mPopup.isShowing()){
            // The decor view of an Activity is used as the anchor when possible; with any other
            // context the popup's own content view is used.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.CENTER,0,0);
        }
    }
}
