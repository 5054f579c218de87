/*
 * Shows up to two promotional cards, left and right, each with a title, an HTML description,
 * optional colours, an icon and a red dot. setData fills the cards from the first two list entries
 * and sends an exposure tracking event for each card shown. Tapping a card sends a resource_click
 * event, reports the card's type through UpdateInspireStatusRequest, and opens the card's URL
 * either in an external browser or through LinkAppManager. When the user is logged in, each dot
 * follows the item's status. When logged out, dealPoint resets the dots from click times stored in
 * AppConfig. The child views are found in onFinishInflate, so setData needs inflation to have
 * finished.
 */
package com.zalbelia.homedoapp.view.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.member.UserCenterGraphicListBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.member.UpdateInspireStatusRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.member.HtmlTagHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserGraphListView extends LinearLayout {

    private Context context;
    private RelativeLayout rl_left;
    private TextView tv_title;
    private TextView tv_desc;
    private ImageView img_desc;

    private ImageView iv_left_icon;
    private View leftPoint;

    private RelativeLayout rl_right;
    private TextView tv_title_right;
    private TextView tv_desc_right;
    private ImageView img_desc_right;

    private ImageView iv_right_icon;

    private ImageView img_line;

    private View rightPoint;

    /**
     * 更新灵感圈状态
     */
    private UpdateInspireStatusRequest statusRequest;
    /**
     * Stays null until setData runs. A tap before that does nothing, because startToWebActivity
     * and the tracking method both return on null.
     */
    UserCenterGraphicListBean leftItem;
    /**
     * A later setData with one entry leaves the earlier value here but hides the right card with
     * INVISIBLE.
     */
    UserCenterGraphicListBean rightItem;

    public UserGraphListView(@NonNull Context context) {
        this(context , null);
    }

    public UserGraphListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public UserGraphListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with attachToRoot true, so the card layout becomes a child of this view.
        LayoutInflater.from(context).inflate(R.layout.view_user_center_graph,this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {

        rl_left = findViewById(R.id.rl_left);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
        img_desc = findViewById(R.id.img_desc);
        iv_left_icon = findViewById(R.id.iv_left_icon);
        leftPoint = findViewById(R.id.vw_point_left);

        img_line = findViewById(R.id.img_line);

        rl_right = findViewById(R.id.rl_right);
        tv_title_right = findViewById(R.id.tv_title_right);
        tv_desc_right = findViewById(R.id.tv_desc_right);
        img_desc_right = findViewById(R.id.img_desc_right);
        iv_right_icon = findViewById(R.id.iv_right_icon);
        rightPoint = findViewById(R.id.vw_point_right);



        // Created before the click listeners are set, because startToWebActivity uses
        // statusRequest on every tap.
        initRequest();
        // The left card passes 1 as the status to startToWebActivity but 0 as the tracking rank.
        // The right card passes 2 and 1.
        rl_left.setOnClickListener(view -> {
            startToWebActivity(leftItem,1);
            resourceClickTrackingPoint(leftItem,0);
        });
        rl_right.setOnClickListener(view -> {
            startToWebActivity(rightItem,2);
            resourceClickTrackingPoint(rightItem,1);
        });
    }

    /**
     * Only entries 0 and 1 are shown and any further entries are ignored. Null or empty hides the
     * whole view.
     */
    public void setData(List<UserCenterGraphicListBean> beans){

        if (beans == null || beans.isEmpty()){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        leftItem = beans.get(0);
        tv_title.setText(leftItem.getTitle());
        // A null or empty colour leaves the current colour as it is. A non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (leftItem.getMainTitleColor() != null && !TextUtils.isEmpty(leftItem.getMainTitleColor())) {
            tv_title.setTextColor(Color.parseColor(leftItem.getMainTitleColor()));
        }
        // The description is treated as HTML, and HtmlTagHandler handles tags that Html does not
        // know.
        tv_desc.setText(Html.fromHtml(leftItem.getDesc(), null,new HtmlTagHandler()));
        if (leftItem.getSubTitleColor() != null && !TextUtils.isEmpty(leftItem.getSubTitleColor())) {
            tv_desc.setTextColor(Color.parseColor(leftItem.getSubTitleColor()));
        }
        // A status of 1 shows the dot and any other value hides it.
        leftPoint.setVisibility(leftItem.getStatus() == 1 ? VISIBLE : GONE);
        if (leftItem.getBgColor() != null && !TextUtils.isEmpty(leftItem.getBgColor())) {
            iv_left_icon.setBackgroundColor(Color.parseColor(leftItem.getBgColor()));
        }
        GlideLoadUtils.getInstance().glideLoad(context, leftItem.getIcon(), iv_left_icon,R.drawable.default_icon);

        exposureTrackingPoint(leftItem,0);

        // With a single entry, the right card is made INVISIBLE, so it keeps its space in the
        // layout, and the divider is removed.
        if (beans.size() > 1){
            rl_right.setVisibility(VISIBLE);
            img_line.setVisibility(VISIBLE);
            rightItem = beans.get(1);
            tv_title_right.setText(rightItem.getTitle());
            if (rightItem.getMainTitleColor() != null && !TextUtils.isEmpty(rightItem.getMainTitleColor())) {
                tv_title_right.setTextColor(Color.parseColor(rightItem.getMainTitleColor()));
            }
            tv_desc_right.setText(Html.fromHtml(rightItem.getDesc(), null,new HtmlTagHandler()));
            if (rightItem.getSubTitleColor() != null && !TextUtils.isEmpty(rightItem.getSubTitleColor())) {
                tv_desc_right.setTextColor(Color.parseColor(rightItem.getSubTitleColor()));
            }
            rightPoint.setVisibility(rightItem.getStatus() == 1 ? VISIBLE : GONE);
            if (rightItem.getBgColor() != null && !TextUtils.isEmpty(rightItem.getBgColor())) {
                iv_right_icon.setBackgroundColor(Color.parseColor(rightItem.getBgColor()));
            }
            GlideLoadUtils.getInstance().glideLoad(context, rightItem.getIcon(), iv_right_icon,R.drawable.default_icon);
            exposureTrackingPoint(rightItem,1);
        }else {
            rl_right.setVisibility(INVISIBLE);
            img_line.setVisibility(GONE);
        }

        // 未登录时按记录的点击时间处理红点
        if (!AppConfig.getInstance(context).isLogin()) {
            dealPoint();
        }
    }

    /**
     * A stored time of 0 means no click was recorded, so the dot shows. For example, a time from
     * earlier today hides the dot, while one from yesterday shows it again. This runs after the
     * status-based visibility in setData, so it overrides it.
     */
    private void dealPoint(){
        //没有记录时间的时候 两个点都显示
        long leftTime = AppConfig.getInstance(context).getUserCneterLeftTime();
        long rightTime = AppConfig.getInstance(context).getUserCneterRightTime();
        if (leftTime == 0){
            leftPoint.setVisibility(VISIBLE);
        }else {
            if (DateTools.isToday(leftTime)){
                leftPoint.setVisibility(GONE);
            }else {
                leftPoint.setVisibility(VISIBLE);
            }
        }

        if (rightTime == 0){
            rightPoint.setVisibility(VISIBLE);
        }else {
            if (DateTools.isToday(rightTime)){
                rightPoint.setVisibility(GONE);
            }else {
                rightPoint.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Success is ignored. On failure the server's message is shown as a toast.
     */
    private void initRequest() {
        statusRequest = new UpdateInspireStatusRequest(context);
        statusRequest.setListener(new BaseHttpRequest.IRequestListener<NewBaseHttpResult>() {
            @Override
            public void onSuccess(NewBaseHttpResult data) {

            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });
    }

    /**
     * 我的服务模块下方（会员中心-左右广告）广告曝光
     */
    public void exposureTrackingPoint(UserCenterGraphicListBean data, int rank){
        if (data != null){
            Map<String, Object> map = new HashMap<>();
            map.put("$title","APP会员中心");
            map.put("module_name","APP会员中心-左右广告");
            map.put("location","我的服务下方");
            map.put("rank",rank);
            map.put("ad_id",data.getAdId() + "");
            map.put("ad_name",data.getTitle());
            ObtarenAgent.track(context,"exposure",map);
        }
    }


    /**
     * 我的服务模块下方（会员中心-左右广告）广告资源点击
     */
    public void resourceClickTrackingPoint(UserCenterGraphicListBean data, int rank){
        if (data != null){
            Map<String, Object> map = new HashMap<>();
            map.put("$title","APP会员中心");
            map.put("module_name","APP会员中心-左右广告");
            map.put("location","我的服务下方");
            map.put("rank",rank);
            map.put("ad_id",data.getAdId() + "");
            map.put("ad_name",data.getTitle());
            map.put("link_page_url",data.getUrl());
            ObtarenAgent.track(context,"resource_click",map);
        }
    }

    @SuppressLint("UnsafeImplicitIntentLaunch")
    public void startToWebActivity(UserCenterGraphicListBean graphicListBean, int status) {
        if (graphicListBean == null) {
            return;
        }
        if (null == graphicListBean.getUrl() || TextUtils.isEmpty(graphicListBean.getUrl())) {
            return;
        }
        if (!AppConfig.getInstance(context).isLogin()) {
            long currentTime = System.currentTimeMillis();
            AppConfig.getInstance(context).setUserCneterLeftTime(currentTime);
            if (status == 1){
                leftPoint.setVisibility(GONE);
            }else {
                rightPoint.setVisibility(GONE);
            }
        }
        Integer type = graphicListBean.getType();

        //请求接口
        statusRequest.request(type);
        // The browser route uses an implicit ACTION_VIEW intent on the URL. The other route casts
        // the context to Activity, so this view must be hosted with an Activity context or a
        // ClassCastException follows.
        if (graphicListBean.isBrowserOpen()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");    //Action
            Uri content_url = Uri.parse(graphicListBean.getUrl());   //设置内容地址
            intent.setData(content_url);                  //设置Intent的data
            context.startActivity(intent);
        } else {
            // The banner type is always set to an empty string here. The URL, the native flag and
            // the JSON parameters come from the item.
            BannerParamsBean bean = new BannerParamsBean.Builder()
                    .setBannerUrl(graphicListBean.getUrl())
                    .setNative(graphicListBean.isNative())
                    .setParamsJson(graphicListBean.getParamsValue())
                    .setType("")
                    .builder();
            LinkAppManager.getInstance((Activity) context).toBannerAction(bean);
        }
    }
}
