/*
 * Builds a horizontal strip of media avatars for a news list in one of two modes picked by flag:
 * followed media when it is -1, recommended media when it is -2, and nothing else for any other
 * value. Construction runs initView, which seeds followUserList with a single "全部" entry and then
 * calls refreshData to reinflate the layout and fill its news_ll_follow container. The followed
 * row is the "全部" entry followed by followFromList; the recommended row comes from reCommendList,
 * and each of its items has a follow button that sends an add-follow request and then calls the
 * adapter's AddFollowInterface. Tapping a media item opens its homepage for result through the
 * hosting Activity, so callers swap lists through the setters and then call refreshData to redraw.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CircleView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.news.activity.MediaHomepageActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsAllMediaActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsAttentionToTheMediaActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsInformationHeadLineAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsHomePageParamsBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationFollowMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsAlreadyView extends LinearLayout {
    /**
     * Request code passed to startActivityForResult when a media item is opened, letting the
     * hosting Activity match the result in its onActivityResult.
     */
    public static final int FOLLOW_REQUEST = 1018;
    private TextView mNews_tv_login_message;
    private TextView mNews_follow_login;
    private CircleView mNews_cv_follow_channel_img;
    private TextView mNews_tv_follow_channel_name;
    private Activity activity;
    /**
     * Selects the mode refreshData builds: -1 for the followed row, -2 for the recommended row.
     * The XML constructors leave it at 0, so they inflate the layout but add no items.
     */
    public int flag = 0;
    private TextView mRecommendName;
    private CircleView mRecommendImage;
    private TextView mNews_tv_follow_more;
    private RelativeLayout mNews_rl_islogin;
    private RelativeLayout mNews_follow_rl_desc_group;
    private ImageView mNews_follow_go;
    private RelativeLayout mNews_follow_decoview;
    private LinearLayout llFollow;
    /**
     * The fixed "全部" entry created once by pjData; dealData keeps it at the head of followUserList
     * on every rebuild.
     */
    NewsInformationFollowMainListBean.DataBean.FollowListBean allFollowItem;
    private List<NewsInformationFollowMainListBean.DataBean.SuggestListBean> reCommendList;
    private List<NewsInformationFollowMainListBean.DataBean.FollowListBean> followFromList;
    /**
     * List actually rendered by initAlreadyView: the "全部" entry plus the contents of
     * followFromList, rebuilt on each refresh.
     */
    private List<NewsInformationFollowMainListBean.DataBean.FollowListBean> followUserList;

    private NewsInformationHeadLineAdapter.AddFollowInterface addFollowInterface;
    private AttentionBlueView addFollowFB;

    public NewsAlreadyView(Context context, int flag, List<NewsInformationFollowMainListBean.DataBean.FollowListBean> followList, List<NewsInformationFollowMainListBean.DataBean.SuggestListBean> reCommendList, NewsInformationHeadLineAdapter.AddFollowInterface addFollowInterface) {
        super(context);
        this.flag = flag;
        this.followFromList = followList;
        this.reCommendList = reCommendList;
        this.addFollowInterface = addFollowInterface;
        initView();

    }


    public NewsAlreadyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsAlreadyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The context is kept as an Activity only when it is one; otherwise activity stays null and
     * item taps that need startActivityForResult do nothing.
     */
    private void initView() {
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();

        }

        pjData();
        refreshData();

    }

    /**
     * On the first call followUserList is empty and allFollowItem is still null, so contains
     * returns false and exactly one "全部" item is created and added.
     */
    private void pjData() {
        if (followUserList == null) {
            followUserList = new ArrayList();
        }
        if (!followUserList.contains(allFollowItem)) {
            allFollowItem = new NewsInformationFollowMainListBean.DataBean.FollowListBean();
            allFollowItem.setName("全部");
            followUserList.add(allFollowItem);
        }


    }

    public void refreshData() {
        // Clears the previous inflation first, otherwise every refresh would stack another copy of
        // the layout inside this view.
        removeAllViews();
        // With attachToRoot true, inflate returns this view itself, so bindViews searches the
        // freshly attached children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.recycle_news_information_already_follow, this, true);
        bindViews(inflate);
        if (flag == -1) {
            initAlreadyView(llFollow);

        } else if (flag == -2) {

            initRecommendFollow(llFollow);
        }

    }

    /**
     * Only stores the list; the row stays as drawn until refreshData runs again.
     */
    public void setFollowRefreshData(List<NewsInformationFollowMainListBean.DataBean.FollowListBean> followList) {

        this.followFromList = followList;
    }

    public void setRecommentRefreshData(List<NewsInformationFollowMainListBean.DataBean.SuggestListBean> reCommendList) {

        this.reCommendList = reCommendList;
    }


    private void initAlreadyView(final LinearLayout llView) {
        dealData();
        mNews_follow_rl_desc_group.setVisibility(GONE);
        // Margins per item: the first gets 14dp on the left, and every item gets 26dp on the
        // right. With three items that is 14+26 for the first and 26 for each of the other two.
        for (int i = 0; i < followUserList.size(); i++) {
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.flollow_item, llView, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
            if (i == 0) {
                layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 14f);
            }
            layoutParams.rightMargin = DisplayUtil.dip2px(getContext(), 26f);
            inflate.setLayoutParams(layoutParams);
            bindViews(inflate, followUserList.get(i));

            llView.addView(inflate);
        }


    }

    /**
     * Keeps only entries named "全部", then appends followFromList, so repeated refreshes never
     * duplicate followed media and the "全部" entry stays first. followFromList has to be set
     * (through the constructor or setFollowRefreshData) before a flag -1 refresh.
     */
    private void dealData() {
        Iterator<NewsInformationFollowMainListBean.DataBean.FollowListBean> iterator = followUserList.iterator();
        while (iterator.hasNext()) {
            NewsInformationFollowMainListBean.DataBean.FollowListBean next = iterator.next();
            if (!next.getName().equals("全部")) {
                iterator.remove();
            }
        }
        followUserList.addAll(followFromList);
    }

    /**
     * The mNews_* fields are overwritten for each row, so after the loop they point at the last
     * item's views only; per-item state is carried by the closure over item and by the view tag.
     */
    private void bindViews(final View inflate, final NewsInformationFollowMainListBean.DataBean.FollowListBean item) {
        mNews_rl_islogin = (RelativeLayout) inflate.findViewById(R.id.news_rl_islogin);
        mNews_tv_login_message = (TextView) inflate.findViewById(R.id.news_tv_login_message);
        mNews_follow_login = (TextView) inflate.findViewById(R.id.news_follow_login);
        mNews_cv_follow_channel_img = (CircleView) inflate.findViewById(R.id.news_cv_follow_channel_img);
        mNews_tv_follow_channel_name = (TextView) inflate.findViewById(R.id.news_tv_follow_channel_name);

        if (!TextUtils.isEmpty(item.getName()) && item.getName().equals("全部")) {
            GlideLoadUtils.getInstance().glideLoad(activity, R.drawable.news_follow_all, mNews_cv_follow_channel_img, R.drawable.default_image);
            // The tag, not the item, decides at click time which screen opens, so these two
            // strings must match the check inside onClick.
            inflate.setTag("全部");
        } else {
            GlideLoadUtils.getInstance().glideLoad(activity, item.getIcon(), mNews_cv_follow_channel_img, R.drawable.default_image);
            inflate.setTag("其他");

        }

        mNews_tv_follow_channel_name.setText(item.getName());

        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The "全部" entry opens the full followed-media list with a plain startActivity;
                // every other entry opens that media's homepage with its fields copied into a
                // NewsHomePageParamsBean under "key_params".
                if (view.getTag().equals("全部")) {
                    intent.setClass(getContext(), NewsAttentionToTheMediaActivity.class);
                    getContext().startActivity(intent);
                } else {
                    intent.setClass(getContext(), MediaHomepageActivity.class);
                    NewsHomePageParamsBean params = new NewsHomePageParamsBean();
                    params.setFollow(item.getFollow());
                    params.setIcon(item.getIcon());
                    params.setMid(item.getMid());
                    params.setName(item.getName());
                    params.setTitle(item.getTitle());
                    intent.putExtra("key_params", params);

                    if (activity != null) {
                        activity.startActivityForResult(intent, FOLLOW_REQUEST);
                    }

                }

            }
        });

    }

    /**
     * Looks up the container-level views that both modes use; llFollow is where refreshData adds
     * the item views.
     */
    private void bindViews(final View inflate) {
        mNews_follow_rl_desc_group = (RelativeLayout) inflate.findViewById(R.id.news_follow_rl_desc_group);
        mNews_follow_go = (ImageView) inflate.findViewById(R.id.news_follow_go);
        mNews_tv_follow_more = (TextView) inflate.findViewById(R.id.news_tv_follow_more);
        llFollow = (LinearLayout) inflate.findViewById(R.id.news_ll_follow);


    }


    private void initRecommendFollow(LinearLayout llView) {

        mNews_follow_rl_desc_group.setVisibility(VISIBLE);
        // Margins go on the inner news_follow_decoview, not on the item root: the first item gets
        // 14dp left, the last gets 8dp left and 14dp right, and the others 8dp left. With a single
        // item the i == 0 branch wins, so it gets only the 14dp left margin.
        for (int i = 0; i < reCommendList.size(); i++) {
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.flollow_recommend_item, llView, false);
            if (i == 0) {
                RelativeLayout decoView = (RelativeLayout) inflate.findViewById(R.id.news_follow_decoview);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) decoView.getLayoutParams();
                layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 14f);
                decoView.setLayoutParams(layoutParams);
            } else if (i == reCommendList.size() - 1) {
                RelativeLayout decoView = (RelativeLayout) inflate.findViewById(R.id.news_follow_decoview);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) decoView.getLayoutParams();
                layoutParams.rightMargin = DisplayUtil.dip2px(getContext(), 14f);
                layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 8f);
                decoView.setLayoutParams(layoutParams);
            } else {
                RelativeLayout decoView = (RelativeLayout) inflate.findViewById(R.id.news_follow_decoview);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) decoView.getLayoutParams();
                layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 8f);
                decoView.setLayoutParams(layoutParams);
            }

            bindRecommedViews(inflate, reCommendList.get(i));
            llView.addView(inflate);
        }
        // The "more" link, shown only in this mode, opens the list of all media.
        mNews_tv_follow_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsAllMediaActivity.class);
                getContext().startActivity(intent);
            }
        });

    }

    private void bindRecommedViews(final View inflate, final NewsInformationFollowMainListBean.DataBean.SuggestListBean suggestBean) {
        mRecommendImage = (CircleView) inflate.findViewById(R.id.news_cv_follow_channel_img);
        mRecommendName = (TextView) inflate.findViewById(R.id.news_tv_follow_channel_name);
        addFollowFB = (AttentionBlueView) inflate.findViewById(R.id.news_fb_add_follow);
        GlideLoadUtils.getInstance().glideLoad(activity, suggestBean.getIcon(), mRecommendImage, R.drawable.default_image);
        mRecommendName.setText(suggestBean.getName());
        // The follow button first checks the login state held by AppConfig; a logged-out user is
        // sent to LoginActivity and no request is made.
        addFollowFB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (!AppConfig.getInstance(NewsAlreadyView.this.getContext()).isLogin()) {
                    NewsAlreadyView.this.getContext().startActivity(new Intent(NewsAlreadyView.this.getContext(), LoginActivity.class));
                } else {
                    AttentionBlueView attensionView = null;
                    // The listener is attached to addFollowFB, so view is normally that
                    // AttentionBlueView; the check guards the cast before the request.
                    if (view instanceof AttentionBlueView) {
                        attensionView = (AttentionBlueView) view;

                    }

                    if (attensionView != null) {
                        requestAddFollow(attensionView, suggestBean);
                    }

                }

            }
        });
        // Tapping anywhere else on a recommended item opens that media's homepage with the same
        // parameters the followed row uses.
        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), MediaHomepageActivity.class);
                NewsHomePageParamsBean params = new NewsHomePageParamsBean();
                params.setFollow(suggestBean.getFollow());
                params.setIcon(suggestBean.getIcon());
                params.setMid(suggestBean.getMid());
                params.setName(suggestBean.getName());
                params.setTitle(suggestBean.getTitle());
                intent.putExtra("key_params", params);
                if (activity != null) {
                    activity.startActivityForResult(intent, FOLLOW_REQUEST);
                }
            }
        });


    }


    /**
     * Sends a one-element JSON array of media ids; for example a mid of "57" becomes the body
     * "[57]". mid must be a decimal integer string, or Integer.parseInt throws before any request
     * is made.
     */
    private void requestAddFollow(final AttentionBlueView attentionView, NewsInformationFollowMainListBean.DataBean.SuggestListBean dataBean) {
        List<Integer> mediaIds = new ArrayList<>();
        mediaIds.add(Integer.parseInt(dataBean.getMid()));
        String jsonString = new Gson().toJson(mediaIds);
        NewsAddFollowRequest addFollowRequest = new NewsAddFollowRequest(getContext());
        addFollowRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult baseRequest) {

                // On success the button toggles: state 1 becomes 0, and any other state becomes 1.
                // Then the adapter is told to reload, which can feed new lists back through the
                // setters.
                if (attentionView.getAttentionState() == 1) {
                    attentionView.setStyleAttention(0);
                } else {
                    attentionView.setStyleAttention(1);
                }
                if(addFollowInterface!=null){
                    addFollowInterface.refreshData();
                }

            }

            @Override
            public void onFailed(String msg, int requestCode) {

            }
        });
        // The request runs with the listener set just above; the button only changes state once
        // onSuccess is called.
        addFollowRequest.requestNewsData(jsonString);


    }


}
