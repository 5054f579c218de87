/*
 * A header for a news detail page that shows the title, date, media name, avatar and a follow
 * button. initData fills these views and attaches the follow click handler. A tap needs a
 * logged-in user and a non-negative numeric origin id, then sends a follow request with a
 * one-element JSON array of ids; on success the button state is flipped and the new state is
 * passed to followInterface. The title size comes from the stored text-size config, applied at
 * bind time and whenever updateTitleSize is called again.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CircleView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsTopBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsDetailsTopView extends LinearLayout {

    private TextView mNews_tv_title;
    private CircleView mNews_cv_icon;
    private TextView mNews_tv_name;
    private TextView mNews_tv_date;
    private AttentionView mNews_av_details;
    /**
     * Kept so setHeadData can hand it to the image loader.
     */
    private Context context;
    private FollowInterface followInterface;

    public interface FollowInterface {
        void followAction(int followState);
    }

    public NewsDetailsTopView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewsDetailsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NewsDetailsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    // 初始化view
    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.news_detail_top_view, this, true);
        bindViews();
    }

    // 视图绑定
    private void bindViews() {
        mNews_tv_title = (TextView) findViewById(R.id.news_tv_title);
        mNews_cv_icon = (CircleView) findViewById(R.id.news_cv_icon);
        mNews_tv_name = (TextView) findViewById(R.id.news_tv_name);
        mNews_tv_date = (TextView) findViewById(R.id.news_tv_date);
        mNews_av_details = (AttentionView) findViewById(R.id.news_av_details);
        // Runs after the title view is bound so the size can be applied to it.
        updateTitleSize();
    }

    /**
     * 设置关注状态
     */
    public void setFollowState(int folowState) {
        if(mNews_av_details!=null){
            mNews_av_details.setStyleAttention(folowState);
        }

    }

    public void initData(final NewsDetailsTopBean bean) {
        if (bean == null) {
            return;
        }
        mNews_tv_title.setText(filterStr(bean.getTitle()));
        mNews_tv_date.setText(DateTools.dealData(bean.getDate()));
        // The follow button is hidden when the article is the user's own.
        visibleFollow(bean.isMy());
        // Name and avatar are set for other people's articles, or for one's own when isPre is
        // true; otherwise those views are left untouched.
        if(!bean.isMy()||bean.isPre()){
            setHeadData(bean.getMediaName(), bean.getIconUrl(),bean.isMy());
        }
        // The boolean follow flag is mapped to the button's 1 (following) and 0 (not following)
        // styles.
        mNews_av_details.setStyleAttention(bean.isFollow()?1:0);
        initListener(bean);
    }

    /**
     * 设置关注按钮监听器
     */
    private void initListener(final NewsDetailsTopBean bean) {
        mNews_av_details.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppConfig.getInstance(getContext()).isLogin()){
                    // An empty origin id makes the tap silently do nothing.
                    if (TextUtils.isEmpty(bean.getOriginId())){
                        return;
                    }
                    // -1 marks a failed parse, so non-numeric ids and negative numbers both end in
                    // the toast; for example "abc" shows the toast and "12" requests a follow for
                    // 12.
                    int originId = -1;
                    try {
                        originId = Integer.parseInt(bean.getOriginId());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    if(originId>=0){
                        requestAddFollow(mNews_av_details, originId);
                    }else{
                        ToastUtils.show("媒体号id未取到,暂不可关注");
                    }
                }else{
                    getContext().startActivity(new Intent(getContext(),LoginActivity.class));
                }


            }
        });
    }


    /**
     * 改变关注状态
     * @param attentionView
     * @param originId
     */
    private void requestAddFollow(final AttentionView attentionView, int originId) {
        List<Integer> attentionList = new ArrayList<>();
        attentionList.add(originId);
        // A single id such as 12 is serialized as the JSON array "[12]".
        String str = new Gson().toJson(attentionList);
        NewsAddFollowRequest newsAddFollowRequest = new NewsAddFollowRequest(getContext());
        newsAddFollowRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // The new state is taken from the button's current state, not from the response: 0
                // becomes 1 and any other value becomes 0. A failure changes nothing and shows
                // nothing.
                if(attentionView.getAttentionState() == 0) {
                    attentionView.setStyleAttention(1);
                }else {
                    attentionView.setStyleAttention(0);
                }
                if(followInterface != null){
                    followInterface.followAction(attentionView.getAttentionState());
                }

            }

            @Override
            public void onFailed(String msg, int statusCode) {
            }
        });
        newsAddFollowRequest.requestNewsData(str);
    }


    /**
     * 控制关注view的显示
     * @param isMy
     */
    public void visibleFollow(boolean isMy) {
        if (isMy) {
            mNews_av_details.setVisibility(GONE);
        } else {
            mNews_av_details.setVisibility(VISIBLE);
        }
    }


    /**
     * 获取头像view用于移动隐藏到actionbar
     */
    public CircleView getCvView() {
        CircleView imageView = this.mNews_cv_icon;
        return imageView;
    }


    /**
     * 设置媒体名称和头像
     * @param mediaName
     * @param iconUrl
     * @param isMy
     */
    public void setHeadData(String mediaName, String iconUrl,boolean isMy){
        // The fallback image depends on isMy: the user head drawable for one's own article, the
        // generic default image otherwise.
        int defaultUrl = isMy ? R.drawable.head_touxiang_btn_normal :R.drawable.default_image;

        if(mNews_tv_name!=null){
            mNews_tv_name.setText(filterStr(mediaName));
        }
        if(mNews_cv_icon!=null) {
            GlideLoadUtils.getInstance().glideLoad(context, iconUrl, mNews_cv_icon,
                    defaultUrl);
        }

    }

    /**
     * 滤除空的字段
     * @param value
     * @return
     */
    private String filterStr(String value){
        // The literal string "null" is treated the same as a null value and shown as empty text.
        return (value==null||value.equals("null"))?"":value;
    }


    /**
     * 设置动态字体大小
     */
    public void updateTitleSize(){
        // The dimension comes back in pixels, and dividing by scaledDensity turns it into sp so it
        // can be passed with COMPLEX_UNIT_SP; for example 32px at a scaledDensity of 2 gives 16sp.
        float fontSize = getContext().getResources().getDimension(R.dimen.ni_standard) / getContext().getResources().getDisplayMetrics().scaledDensity;
        if(mNews_tv_title!=null){
            String sizeStr = AppConfig.getInstance(getContext()).getTextSizeConfig();
            // Stored config is a JSON map and its "size" entry is read as sp. A missing "size" key
            // or unparsable JSON throws. With no config, the fontSize from the dimension, converted
            // from pixels to sp, is used.
            float size_title = sizeStr==null||TextUtils.isEmpty(sizeStr)?fontSize:Float.parseFloat(((HashMap<String, String>) new Gson().fromJson(sizeStr, new TypeToken<HashMap<String, String>>() {}.getType())).get("size"));

            mNews_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,size_title);
        }

    }

    public void setFollowInterface(FollowInterface followInterface) {
        this.followInterface = followInterface;
    }
}
