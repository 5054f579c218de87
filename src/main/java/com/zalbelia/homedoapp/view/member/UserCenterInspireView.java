/*
 * Shows up to two clickable incentive entries, left and right, each with a title, a description
 * with an arrow, an icon and a red point. setData fills the two slots in order from the given list
 * and stores each entry's link URL as the slot's view tag; a click reads that tag, reports the
 * entry's type through UpdateInspireStatusRequest and opens the URL in BrowserWebViewActivity. The
 * red point follows each entry's status, but when the user is not logged in it is recomputed from
 * click times stored in AppConfig, so it reappears on a later day. Index 0 is the left slot and 1
 * the right one in viewLists, beans and toActivity alike.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.member.UserCenterInspireBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.InspireViewBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.member.UpdateInspireStatusRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:会员中心激励入口
 */
public class UserCenterInspireView extends LinearLayout implements View.OnClickListener {

    private TextView tvDescRight, tvTitleRight, tvTitleLeft, tvDescLeft;
    private ImageView ivIconLeft, ivIconRight;
    /**
     * Last non-empty list given to setData; toActivity reads it by slot index to find the entry's
     * type.
     */
    private List<UserCenterInspireBean> beans;
    /**
     * The two slot holders in left, right order, filled once in initView.
     */
    private List<InspireViewBean> viewLists;
    private RelativeLayout rlLeftFit, rlRightFit;
    private Context mContext;
    private View leftPoint;
    private View rightPoint;
    /**
     * Arrow shared by both description views, with bounds set once in initView.
     */
    private Drawable drawable;
    private UpdateInspireStatusRequest statusRequest;

    public UserCenterInspireView(Context context) {
        super(context);
        initView();
    }

    public UserCenterInspireView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserCenterInspireView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Guest-only red point rule, applied after setData's status rule and overriding it. For each
     * side a stored time of 0, meaning never clicked, shows the point, a time within today hides
     * it, and any earlier time shows it again. Example: a guest who tapped the left entry
     * yesterday sees the left point again today.
     */
    private void dealPoint() {
        long userCneterLeftTime = AppConfig.getInstance(mContext).getUserCneterLeftTime();
        long userCneterRightTime = AppConfig.getInstance(mContext).getUserCneterRightTime();

        if (userCneterLeftTime == 0) {
            leftPoint.setVisibility(VISIBLE);
        } else if (DateTools.isToday(
                userCneterLeftTime)) { //如果时间是之前的时间就需要显示，如果是是今天的就不需要显示
            leftPoint.setVisibility(GONE);
        } else {
            leftPoint.setVisibility(VISIBLE);
        }
        if (userCneterRightTime == 0) {
            rightPoint.setVisibility(VISIBLE);
        } else if (DateTools.isToday(userCneterRightTime)) {
            rightPoint.setVisibility(GONE);
        } else {
            rightPoint.setVisibility(VISIBLE);
        }
    }

    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_user_center_inspire, this, true);
        viewLists = new ArrayList<>();
        drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_inspire_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight()); //set bounds为必须!
        InspireViewBean inspireViewBeanLeft = new InspireViewBean();
        rlLeftFit = (RelativeLayout) findViewById(R.id.rl_left_fit);
        tvTitleLeft = (TextView) findViewById(R.id.tv_title);
        tvDescLeft = (TextView) findViewById(R.id.tv_desc);
        ivIconLeft = (ImageView) findViewById(R.id.iv_left_icon);
        leftPoint = findViewById(R.id.vw_point_left);

        inspireViewBeanLeft.setRlGroup(rlLeftFit);
        inspireViewBeanLeft.setTvTitle(tvTitleLeft);
        inspireViewBeanLeft.setTvDesc(tvDescLeft);
        inspireViewBeanLeft.setIvIcon(ivIconLeft);
        inspireViewBeanLeft.setPointView(leftPoint);

        InspireViewBean inspireViewBeanRight = new InspireViewBean();
        rlRightFit = (RelativeLayout) findViewById(R.id.rl_right_fit);
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        tvDescRight = (TextView) findViewById(R.id.tv_desc_right);
        ivIconRight = (ImageView) findViewById(R.id.iv_right_icon);
        rightPoint = findViewById(R.id.vw_point_right);

        inspireViewBeanRight.setRlGroup(rlRightFit);
        inspireViewBeanRight.setTvTitle(tvTitleRight);
        inspireViewBeanRight.setTvDesc(tvDescRight);
        inspireViewBeanRight.setIvIcon(ivIconRight);
        inspireViewBeanRight.setPointView(rightPoint);

        rlLeftFit.setOnClickListener(this);
        rlRightFit.setOnClickListener(this);
        viewLists.add(inspireViewBeanLeft);
        viewLists.add(inspireViewBeanRight);
        // One request object is reused for every click; success is ignored and a failure only
        // shows the message as a toast.
        statusRequest = new UpdateInspireStatusRequest(mContext);
        statusRequest.setListener(new BaseHttpRequest.IRequestListener<NewBaseHttpResult>() {
            @Override
            public void onSuccess(NewBaseHttpResult data) {

            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
            }
        });
    }

    /**
     * Reports the entry's type only when beans is set, the position is in range and the entry is
     * non-null; the browser opens in every case, with the share extra set to false.
     */
    private void toActivity(int position, String url) {
        if (beans != null && statusRequest != null && position < beans.size()) {
            UserCenterInspireBean inspireBean = beans.get(position);
            if (inspireBean != null) {
                Integer type = inspireBean.getType();
                statusRequest.request(type);
            }
        }
        Intent intent;
        intent = new Intent(mContext, BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("share", false);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Taken before navigation so the stored guest click time is the moment of the tap.
        long time = System.currentTimeMillis();
        Object object = view.getTag();
        int id = view.getId();
        if (id == R.id.rl_left_fit) {
            // The tag is the link URL set by setData; a slot with an empty URL, or never filled,
            // does nothing on click.
            if (object != null && !TextUtils.isEmpty(String.valueOf(object))) {
                toActivity(0, String.valueOf(object));
                if (!AppConfig.getInstance(mContext).isLogin()) { //游客当前时间存本地
                    AppConfig.getInstance(mContext).setUserCneterLeftTime(time);
                    // Hides the point at once instead of waiting for the next dealPoint; for
                    // logged-in users the point keeps the status set by setData.
                    leftPoint.setVisibility(GONE);
                }
            }
        } else if (id == R.id.rl_right_fit) {
            if (object != null && !TextUtils.isEmpty(String.valueOf(object))) {
                // Same flow as the left slot, with index 1 and the right-side stored time.
                toActivity(1, String.valueOf(object));
                if (!AppConfig.getInstance(mContext).isLogin()) { //游客当前时间存本地
                    AppConfig.getInstance(mContext).setUserCneterRightTime(time);
                    rightPoint.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * A null or empty list hides the whole view and keeps the previous beans. Otherwise slots are
     * filled by index and entries after the second are ignored. Example: a one-entry list fills
     * and shows the left slot and hides the right one; with three entries the third is dropped.
     */
    public void setData(List<UserCenterInspireBean> userCenterInspireBeans) {
        if (userCenterInspireBeans == null || userCenterInspireBeans.isEmpty() || viewLists == null
                || viewLists.isEmpty()) {
            setVisibility(GONE);
        } else {
            beans = userCenterInspireBeans;
            setVisibility(VISIBLE);
            for (int i = 0; i < viewLists.size(); i++) {
                InspireViewBean inspireViewBean = viewLists.get(i);
                RelativeLayout rlGroup = inspireViewBean.getRlGroup();
                // 数据不足两项时，缺少的一项隐藏
                UserCenterInspireBean userCenterInspireBean =
                        i < userCenterInspireBeans.size() ? userCenterInspireBeans.get(i) : null;
                if (userCenterInspireBean == null) {
                    rlGroup.setVisibility(GONE);
                } else {
                    // The tag carries the URL to onClick, so clicks always use the latest data.
                    rlGroup.setTag(userCenterInspireBean.getLinkUrl());
                    rlGroup.setVisibility(VISIBLE);
                    inspireViewBean.getTvTitle().setText(userCenterInspireBean.getTitle());
                    inspireViewBean.getTvDesc().setText(userCenterInspireBean.getDesc());
                    GlideLoadUtils.getInstance()
                            .glideLoad(mContext, userCenterInspireBean.getIconUrl(),
                                    inspireViewBean.getIvIcon(), R.drawable.default_icon);
                    // setCompoundDrawables draws with the bounds already on the drawable, which
                    // initView set; without them the arrow would have zero size.
                    inspireViewBean.getTvDesc()
                            .setCompoundDrawables(null, null, drawable, null); //设置箭头
                    // Status 1 shows the point, any other value hides it; for guests dealPoint
                    // below then overrides this.
                    inspireViewBean.getPointView()
                            .setVisibility(userCenterInspireBean.getStatus() == 1 ? VISIBLE : GONE);
                }
            }
            // Runs after the loop so the guest rule wins over the status rule for both points,
            // including the one in a hidden slot.
            if (!AppConfig.getInstance(mContext).isLogin()) {
                dealPoint();
            }
        }
    }
}
