/*
 * Shows the panel for an empty search or a failed search, from view_goods_null, with two buttons,
 * a feedback row that opens a chat, and a web view. Construction runs checkStart, which turns on a
 * custom right-button jump only if the stored config parses and has non-empty search text. A later
 * call to one of the three setters fills in the texts and sets state. onClick then sends each tap
 * to the listener, to the chat entry, or to LinkAppManager, and ignores all taps until a listener
 * is set.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.obtaren.ObtarenAgent;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchNotResultView extends LinearLayout implements View.OnClickListener {
    /**
     * Constructor context, used for resources, the tracking call and entering chat.
     */
    private Context context;

    private TextView descTvView;

    private Button leftBtn;

    private TextView goods_list_null_tv;

    private Button rightBtn;

    LinearLayout kefuLayout;

    private BridgeWebView webView;

    private NotResultListener notResultListener;

    /**
     * Set once during construction. It is true only when the stored config has non-empty search
     * text after parsing.
     */
    private boolean rightStart;

    /**
     * Non-null only when rightStart is true, which is why the reads in setEmptyError and onClick
     * are behind that check.
     */
    private HostNameResult.DataBean.SearchNoRespBean searchNoRespBean;

    /**
     * -1 until a setter runs; 1 after setEmptyError, 2 after setBrandEmptyError, 0 after setServerError.
     * The configured jump needs 1.
     */
    private int state = -1;

    public SearchNotResultView(Context context) {
        super(context);
        initView(context);
    }

    public SearchNotResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Callbacks for the left button and for the fallback right-button action; the chat row does
     * not use them.
     */
    public interface NotResultListener{
        void leftBtnListener();

        void rightBtnListener();
    }

    /**
     * A missing string, a parse exception, a null bean or empty search text all leave rightStart
     * false. The failure is logged but not rethrown.
     */
    private void checkStart(){
        String info = HttpConfig.newInstance(getContext()).getKeySearchNotResult();
        if(!TextUtils.isEmpty(info)){
            try{
                HostNameResult.DataBean.SearchNoRespBean dataBean = new Gson().fromJson(info, HostNameResult.DataBean.SearchNoRespBean.class);
                if(dataBean != null && !TextUtils.isEmpty(dataBean.getSearchNoText())){
                    rightStart = true;
                    searchNoRespBean = dataBean;
                }else{
                    rightStart = false;
                }
            }catch (Exception e){
                LogUtils.e(e.toString());
                rightStart = false;
            }
        }else{
            rightStart = false;
        }
    }
    public SearchNotResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initListener(){
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
    }

    /**
     * checkStart runs before inflation so rightStart is ready for the setters. attachToRoot true
     * makes the inflated children searchable through this view's findViewById.
     */
    private void initView(Context context) {
        this.context=context;
        checkStart();
        LayoutInflater.from(getContext()).
                inflate(R.layout.view_goods_null,this,true);
        descTvView = (TextView) findViewById(R.id.goods_list_null_introduce);
        goods_list_null_tv = (TextView) findViewById(R.id.goods_list_null_tv);
        leftBtn = (Button) findViewById(R.id.goods_list_connect_kefu);
        rightBtn = (Button) findViewById(R.id.goods_list_back_home);
        webView = (BridgeWebView) findViewById(R.id.goods_list_more_active_web);
        kefuLayout = (LinearLayout) findViewById(R.id.ll_lianxikefu);

        // Registration needs the lookups above to have returned views, or the listener calls would
        // throw.
        initListener();
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    public void setNotResultListener(NotResultListener notResultListener) {
        this.notResultListener = notResultListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set, even on the chat row, which never calls the
        // listener.
        if (notResultListener==null){
            return;
        }
        switch (v.getId()){
            case R.id.ll_lianxikefu:
                Map<String, Object> map = new HashMap<>();
                map.put("$title", "搜索无结果页");
                map.put("btn_name", "搜索反馈，参与有奖活动");
                map.put("desc", "搜索无结果页-反馈抽奖");
                // Sends a btn_click tracking event with title, button name and description before
                // opening chat.
                ObtarenAgent.track(context, "btn_click", map);
                // Enters chat through TianRunChatUtil with the arguments 2 and an empty string.
                TianRunChatUtil.entryChat(context, 2, "");
                break;
            case R.id.goods_list_connect_kefu:
                notResultListener.leftBtnListener();
                break;
            case R.id.goods_list_back_home:
                // Jumps only if rightStart is true and state is 1. For example, after
                // setBrandEmptyError (state 2) the tap calls rightBtnListener even when a config
                // exists.
                if(rightStart && state == 1){
                    //自定义跳转
                    BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                            .setBannerUrl(searchNoRespBean.getSearchNoUrl())
                            .setNative(searchNoRespBean.isNative())
                            .setParamsJson(searchNoRespBean.getParamsValue()).builder();
                    // If the context is not an Activity, nothing happens: there is no jump and no
                    // listener call.
                    if(getContext() != null && getContext() instanceof Activity){
                        LinkAppManager.getInstance((Activity) getContext()).toBannerAction(bannerParamsBean);
                    }
                }else{
                    notResultListener.rightBtnListener();
                }
                break;
        }
    }

    /**
     * Sets state 1 so that the right button can use the configured jump. Its label is the config's
     * search text when rightStart is true, otherwise the back-home string.
     */
    public void setEmptyError(){
        setRightVisibily(View.VISIBLE);
        setDescTvViewText(context.getResources().getString(R.string.sorry_no_goods_new));
        setLeftBtnText(context.getResources().getString(R.string.sorry_no_goods_connect_service));
        if(rightStart){
            setRightBtnText(searchNoRespBean.getSearchNoText());
        }else{
            setRightBtnText(context.getResources().getString(R.string.sorry_no_goods_back_home));
        }
        setRightBackGround(R.drawable.login_button_blue_bg);
        state = 1;
    }

    //无品牌
    public void setBrandEmptyError(){
        // Hides the chat row, the tip text and the web view, and no method here shows them again.
        setRightVisibily(View.VISIBLE);
        setDescTvViewText("很抱歉，未匹配到相关产品，建议您：");
        setLeftBtnText(context.getResources().getString(R.string.sorry_no_goods_connect_service));
        setRightBtnText(context.getResources().getString(R.string.sorry_no_goods_back_home));
        kefuLayout.setVisibility(View.GONE);
        goods_list_null_tv.setVisibility(View.GONE);
        webView.setVisibility(GONE);
        setRightBackGround(R.drawable.login_button_blue_bg);
        state = 2;
    }

    /**
     * State 0 makes the right button always call rightBtnListener.
     */
    public void setServerError(){
        setRightVisibily(View.VISIBLE);
        setDescTvViewText(context.getResources().getString(R.string.sorry_no_goods_server_error));
        setLeftBtnText(context.getResources().getString(R.string.sorry_no_goods_refresh));
        setRightBtnText(context.getResources().getString(R.string.sorry_no_goods_update_error));
        setRightBackGround(R.drawable.login_button_blue_bg);
        state = 0;
    }

    public void setRightBackGround(@DrawableRes int resid){
        if (rightBtn !=null){
            rightBtn.setBackgroundResource(resid);
        }
    }

    /**
     * Null or empty text leaves the current label unchanged; the left button and description
     * setters follow the same rule.
     */
    public void setRightBtnText(String text){
        if (rightBtn !=null&&!TextUtils.isEmpty(text)){
            rightBtn.setText(text);
        }
    }

    public void setLeftBtnText(String text){
        if (leftBtn !=null&&!TextUtils.isEmpty(text)){
            leftBtn.setText(text);
        }
    }

    public void setDescTvViewText(String text){
        if (descTvView !=null&&!TextUtils.isEmpty(text)){
            descTvView.setText(text);
        }
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE; nothing happens if the view is null.
     */
    public void setLeftVisibily(int visibily) {
        if (leftBtn!=null) {
            leftBtn.setVisibility(visibily);
        }
    }

    public void setRightVisibily(int visibily) {
        if (rightBtn!=null) {
            rightBtn.setVisibility(visibily);
        }
    }

    public void setDescVisibily(int visibily) {
        if (descTvView!=null) {
            descTvView.setVisibility(visibily);
        }
    }

    /**
     * Loads the URL only when it is non-empty.
     */
    public void setWebViewUrl(String url){
        if (webView!=null&&!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }
    }
}
