/*
 * Builds the header of an explore detail page: a title, a date, a media account's name and icon
 * with a follow toggle, and a product card with a buy button. Every constructor inflates the
 * layout and binds the child views, so the setters below depend on construction having finished.
 * initData fills the header from a NewsDetailsTopBean and wires the follow click. That click sends
 * a follow request for the parsed origin id and, on success, flips the AttentionView state and
 * reports the new state through FollowInterface. setGoodData fills the product card and routes the
 * buy click by sales type.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CircleView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.blacktech.bean.ExploreGoodInfoBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsTopBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreDetailsTopView extends LinearLayout {

    private Context context;
    private CircleView mNews_cv_icon;
    private TextView mNews_tv_title;
    private TextView mNews_tv_name;
    private TextView mNews_tv_date;
    private AttentionView mNews_av_details;
    public RoundedImageView img_goodpic;
    private TextView tv_good_title;
    private TextView tv_good_money;
    private TextView tv_good_buy;
    //切换关注状态的回调接口
    private FollowInterface followInterface;
    /**
     * Product card container that setGoodHide switches between VISIBLE and GONE.
     */
    RelativeLayout changeLayout;

    /**
     * Looks up each child by id inside the inflated layout, so it must run after inflation in
     * initView, or every lookup finds nothing.
     */
    private void bindViews() {
        mNews_tv_title = findViewById(R.id.news_tv_title);
        mNews_cv_icon = findViewById(R.id.news_cv_icon);
        mNews_tv_name = findViewById(R.id.news_tv_name);
        mNews_tv_date = findViewById(R.id.news_tv_date);
        mNews_av_details = findViewById(R.id.news_av_details);
        img_goodpic = findViewById(R.id.img_good_pic);
        changeLayout = findViewById(R.id.layout_change);
        tv_good_title = findViewById(R.id.tv_good_title);
        tv_good_money = findViewById(R.id.tv_news_goog_money);
        tv_good_buy = findViewById(R.id.tv_news_good_buy);
    }

    /**
     * The listener captures detailsBean, so a later initData call replaces it with one bound to
     * the newer bean.
     */
    private void initListener(final NewsDetailsTopBean detailsBean) {
        mNews_av_details.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged-out users are sent to the login screen instead of following.
                if (AppConfig.getInstance(getContext()).isLogin()) {
                    // A null or empty origin id ends the click silently, with no toast and no
                    // request.
                    if (TextUtils.isEmpty(detailsBean.getOriginId())) {
                        return;
                    }
                    // -1 survives a failed parse, so "abc" throws, keeps -1 and reaches the toast
                    // branch; a parsed negative id such as "-5" takes the same branch.
                    int originId = -1;
                    try {
                        originId = Integer.parseInt(detailsBean.getOriginId());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    if (originId >= 0) {
                        requestAddFollow(mNews_av_details, originId);
                    } else {
                        ToastUtils.show("媒体号id未取到,暂不可关注");
                    }

                } else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

    }

    private void initView() {
        // Passing this with attachToRoot true makes the layout's views children of this
        // LinearLayout, which bindViews then searches.
        LayoutInflater.from(getContext()).inflate(R.layout.explore_detail_top_view, this, true);
        bindViews();//绑定控件
    }

    /**
     * Treats the literal text "null" the same as a null reference, so neither reaches a TextView.
     */
    private String filterStr(String str) {
        if (str == null || str.equals("null")) {
            return "";
        }
        return str;
    }

    public ExploreDetailsTopView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExploreDetailsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ExploreDetailsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public RoundedImageView getCvView() {
        return img_goodpic;
    }


    public void initData(final NewsDetailsTopBean detailsBean) {
        // A null bean leaves every view unchanged and installs no follow listener.
        if (detailsBean == null) {
            return;
        }

        mNews_tv_title.setText(filterStr(detailsBean.getTitle()));
        mNews_tv_date.setText(DateTools.dealData(detailsBean.getDate()));
        visibleFollow(detailsBean.isMy());
        // Name and icon are set for other users' content, and for own content only when isPre is
        // true; otherwise they keep their previous values.
        if (!detailsBean.isMy() || detailsBean.isPre()) {
            setHeadData(detailsBean.getMediaName(), detailsBean.getIconUrl(), detailsBean.isMy());
        }
        // Follow state is encoded as 1 for followed and 0 for not followed, the same pair
        // requestAddFollow toggles between.
        mNews_av_details.setStyleAttention(detailsBean.isFollow() == true ? 1 : 0);
        initListener(detailsBean);
    }

    /**
     * 刷新关注状态
     *
     * @param type
     */
    public void setFollowState(int type) {
        // type uses the 1 = followed, 0 = not followed encoding set up in initData.
        if (mNews_av_details != null) {
            mNews_av_details.setStyleAttention(type);
        }

    }

    /**
     * 设置关注的状态切换接口
     *
     * @param followInterface
     */
    public void setFollowInterface(FollowInterface followInterface) {
        this.followInterface = followInterface;
    }

    /**
     * 添加关注
     *
     * @param originId
     */
    private void requestAddFollow(final AttentionView attentionView, int originId) {
        // The id is sent as a one-element JSON array, so origin id 42 becomes the string [42].
        List<Integer> originIds = new ArrayList<Integer>();
        originIds.add(originId);
        Gson gson = new Gson();
        String ids = gson.toJson(originIds);


        NewsAddFollowRequest newsAddFollowRequest = new NewsAddFollowRequest(getContext());
        newsAddFollowRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult newsAddFollowBean) {
                // The new state is not read from the response but flipped locally: 0 becomes 1,
                // and any other value becomes 0.
                if (attentionView.getAttentionState() == 0) {
                    attentionView.setStyleAttention(1);
                } else {
                    attentionView.setStyleAttention(0);
                }
                // The callback receives the state after it has been flipped.
                if (followInterface != null) {
                    followInterface.followAction(attentionView.getAttentionState());
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        newsAddFollowRequest.requestNewsData(ids);
    }

    public void setGoodHide(boolean isHide) {
        changeLayout.setVisibility(isHide ? VISIBLE : GONE);
    }


    public void setGoodData(final ExploreGoodInfoBean.DataBean goodBean) {
        // A null bean leaves the whole card, including the buy listener, unchanged.
        if (goodBean == null)
            return;
        if (tv_good_money != null)
            tv_good_money.setText(TextUtil.changMoneyText(goodBean.getPrice(), 10));
        if (tv_good_title != null)
            tv_good_title.setText(goodBean.getTitle());
        if (img_goodpic != null) {
            GlideLoadUtils.getInstance().glideLoad(context, goodBean.getPicUrl(), img_goodpic, R.drawable.default_image);
        }
        // Replaces any earlier buy listener, so the click always targets the most recent bean.
        tv_good_buy.setOnClickListener(clickBuyGood(goodBean));
    }

    /**
     * 设置头部数据
     *
     * @param name
     * @param headurl
     */

    public void setHeadData(String name, String headurl, boolean isMy) {
        // Own content passes the default avatar drawable to glideLoad as its default image; other
        // content passes the generic placeholder.
        int defaultImage;
        if (isMy) {
            defaultImage = R.drawable.head_touxiang_btn_normal;
        } else {
            defaultImage = R.drawable.default_image;
        }


        if (mNews_tv_name != null)
            mNews_tv_name.setText(filterStr(name));
        if (mNews_cv_icon != null) {
            GlideLoadUtils.getInstance().glideLoad(context, headurl, mNews_cv_icon, defaultImage);
        }
    }

    /**
     * 是否可见关注
     */
    public void visibleFollow(boolean isMy) {
        // GONE, not INVISIBLE, so the hidden toggle also gives up its space in the row.
        if (isMy) {
            mNews_av_details.setVisibility(GONE);
        } else {
            mNews_av_details.setVisibility(VISIBLE);
        }
    }

    /**
     * 更新标题字体大小
     */
    public void updateTitleSize() {
        Resources resources = getContext().getResources();
        // getDimension returns pixels, and dividing by scaledDensity yields sp; for example, 32px
        // at a scaledDensity of 2.0 gives 16sp.
        float defaultTextSize = resources.getDimension(R.dimen.ni_standard) / resources.getDisplayMetrics().scaledDensity;
        if (mNews_tv_title != null) {
            String textSizeInfo = AppConfig.getInstance(getContext()).getTextSizeConfig();
            float textSize;
            // The stored config is a JSON object whose "size" entry holds the sp value as a
            // string, so {"size":"18"} sets an 18sp title.
            if (textSizeInfo != null && !TextUtils.isEmpty(textSizeInfo)) {
                HashMap<String, String> map = new Gson().fromJson(textSizeInfo, new TypeToken<HashMap<String, String>>() {
                }.getType());
                String size = map.get("size");
                textSize = Float.parseFloat(size);
            } else {
                // The fallback is ni_standard, converted from pixels to sp since it is applied
                // as sp.
                textSize = defaultTextSize;
            }
            mNews_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

    }

    /**
     * salesType "1" opens the in-app product detail by pid, and "2" opens linkUrl in the web view
     * titled with the product title; any other value makes the click do nothing.
     */
    private OnClickListener clickBuyGood(final ExploreGoodInfoBean.DataBean goodBean) {
        return view -> {
            if (goodBean.getSalesType().equals("1")) {
                GoodsDetailActivity.toGoodsDetail(context, String.valueOf(goodBean.getPid()));
            } else if (goodBean.getSalesType().equals("2")) {
                BrowserWebViewActivity.toWebviewActivity(context, goodBean.getLinkUrl(), goodBean.getTitle(), true);
            }
        };
    }

    /**
     * Implemented by the host to receive the follow state, 1 or 0, after a successful follow
     * request.
     */
    public interface FollowInterface {
        void followAction(int type);
    }
}
