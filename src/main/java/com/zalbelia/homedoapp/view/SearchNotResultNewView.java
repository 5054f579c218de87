/*
 * Shows the panel for an empty search or a failed search, inflated from view_goods_null into this
 * LinearLayout, with two buttons, a feedback row and a web view. During construction checkStart
 * reads a stored config string through HttpConfig and parses it with Gson. The custom right-button
 * jump is enabled only when that config parses and has non-empty text. Callers then call one of
 * setEmptyError, setBrandEmptyError or setServerError, which fill in the texts and record state.
 * onClick sends each tap to the listener, to FeedbackActivity, or to LinkAppManager for the
 * configured jump, and does nothing at all until setNotResultListener has been called.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchNotResultNewView extends LinearLayout implements View.OnClickListener {
    /**
     * Context passed to the constructor, kept for string resources, the tracking call and starting
     * FeedbackActivity.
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
     * Decided once, in checkStart during construction. It is true only when the stored config
     * parsed and its search text is non-empty.
     */
    private boolean rightStart;

    /**
     * Assigned only in the same branch that sets rightStart to true and is null otherwise, so
     * every read is guarded by rightStart.
     */
    private HostNameResult.DataBean.SearchNoRespBean searchNoRespBean;

    /**
     * -1 until a setter runs; setEmptyError sets 1, setBrandEmptyError sets 2, setServerError sets 0.
     * The configured right-button jump fires only while this is 1.
     */
    private int state = -1;

    public SearchNotResultNewView(Context context) {
        super(context);
        initView(context);
    }

    public SearchNotResultNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Callbacks for the left button and for the right button when the configured jump does not
     * apply; the feedback row never calls them.
     */
    public interface NotResultListener{
        void leftBtnListener();

        void rightBtnListener();
    }

    /**
     * Any failure leaves rightStart false and the button falls back to the listener. This covers a
     * missing stored string, a Gson parse exception, a null result, or a parsed config whose
     * search text is empty.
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
    public SearchNotResultNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initListener(){
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
    }

    /**
     * The context is stored first and checkStart runs before inflation, so rightStart is already
     * known when any setter runs. Inflating with attachToRoot true puts the layout's children
     * under this view, which is why findViewById on this finds them.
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

        // Must follow the findViewById calls, because registering on a button that is still null
        // would throw.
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
        // Without a listener every tap is ignored, including the feedback row and the configured
        // jump, even though neither of them uses the listener.
        if (notResultListener==null){
            return;
        }
        switch (v.getId()){
            case R.id.ll_lianxikefu:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("$title", "搜索无结果页");
                map1.put("btn_name", "搜索反馈，参与有奖活动");
                map1.put("desc", "搜索无结果页-反馈抽奖");
                // Records a btn_click tracking event with the page title, button name and
                // description before opening the feedback screen.
                ObtarenAgent.track(context, "btn_click", map1);
                Intent intentFeedback = new Intent(context, FeedbackActivity.class);
                // Opens FeedbackActivity with the extra skipType set to 1.
                intentFeedback.putExtra("skipType", 1);
                context.startActivity(intentFeedback);
                break;
            case R.id.goods_list_connect_kefu:
                notResultListener.leftBtnListener();
                break;
            case R.id.goods_list_back_home:
                // The configured jump needs both a parsed config and state 1. For example, after
                // setServerError (state 0) the tap goes to rightBtnListener even when rightStart
                // is true, and the same happens at state -1 before any setter runs.
                if(rightStart && state == 1){
                    //自定义跳转
                    BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                            .setBannerUrl(searchNoRespBean.getSearchNoUrl())
                            .setNative(searchNoRespBean.isNative())
                            .setParamsJson(searchNoRespBean.getParamsValue()).builder();
                    // If the context is not an Activity, the jump is skipped and the listener is
                    // not called either, so the tap has no effect.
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
     * Right button text comes from the config's search text when rightStart is true, otherwise
     * from the back-home string. Setting state to 1 turns on the configured jump in onClick.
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
        // Hides the feedback row, the tip text and the web view. No other method here makes them
        // visible again, so they stay hidden if another setter is called later.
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
     * Uses refresh and error texts; state 0 means the right button always goes to
     * rightBtnListener.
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
     * Null or empty text is ignored and the button keeps its previous label; the same rule applies
     * to the left button and the description.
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
     * Takes one of the View visibility constants; these visibility setters do nothing if the view
     * was not found.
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
     * An empty or null URL is ignored and the web view keeps whatever it had loaded.
     */
    public void setWebViewUrl(String url){
        if (webView!=null&&!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }
    }
}
