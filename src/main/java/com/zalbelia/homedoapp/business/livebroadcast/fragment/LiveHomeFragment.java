/*
 * Runs the live-broadcast home screen and forwards its tab and refresh work to a LiveHomeView.
 * initView adds search and share icons to the title bar and builds that view from the root layout.
 * After that point, refresh, switchToTab and the post-login tab switch all pass through to the
 * view. Clicks on the two icons come back to onClick, which either opens the search screen or
 * builds share parameters from a fixed H5Bean and shows the share popup. The status bar font is
 * set on every resume and whenever the fragment is shown again.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchCriteriaActivity;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveHomeView;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 直播首页
 */

public class LiveHomeFragment extends NewTitleFragment {

    /**
     * Created only in initView, so it is null before the view exists; refresh, switchToTab and
     * onResume check for null before using it.
     */
    private LiveHomeView liveHomeView;

    /**
     * Set by outside code before login. onResume calls switchTab once when this is true and then
     * clears it, so the switch happens only on the first resume after it is set.
     */
    public boolean isLoginStart = false; //需要判断，是否在登录完成后刷新

    /**
     * Argument key under which newInstance stores the tab number; this class never reads it back.
     */
    public static final String KEY_TAB = "key_tab_fragment";

    /**
     * Builds the share link by appending actType=1 and a shareId, which is the Base64 form of the
     * current account id (account 42 is encoded from the text "42"). Title, subtitle and activity
     * name are filled only when dict is non-null and not the literal text "null"; otherwise only
     * the URL is set.
     */
    private ShareParams getShareParams(H5Bean dataBean) {
        String dict = dataBean.getDict();
        ShareParams shareParams = new ShareParams();
        String userId = String.valueOf(UserInfoConfig.getInstance(mContext).getAccountId());
        String shareId = Base64Utils.encodeToString(userId);
        shareParams.setUrl(dataBean.getValue() + "?actType=1&shareId=" + shareId);
        if (dict != null && !"null".equals(dict)) {
            // Gson maps the dict JSON onto H5Bean.Dict by its field names; the Subtitle and
            // activityName keys built in setDataBean feed the next lines.
            H5Bean.Dict dictBean = new Gson().fromJson(dict, H5Bean.Dict.class);
            // 分享标题，内容
            shareParams.setTitle(dataBean.getTitle());
            shareParams.setContent(dictBean.getSubtitle());
            shareParams.setActivityName(dictBean.getActivityName());
        }
        return shareParams;
    }

    public static LiveHomeFragment newInstance(int tab) {
        LiveHomeFragment fragment = new LiveHomeFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_home_fragment_new;
    }

    @Override
    protected void initData() {

    }

    public void refresh() {
        if (liveHomeView != null) {
            liveHomeView.refresh();
        }
    }

    public void switchToTab() {
        if (liveHomeView != null) {
            liveHomeView.switchToTab();
        }
    }


    /**
     * Supplies the fixed share data: the live main page address from ConstUrl, a title, and a JSON
     * dict that getShareParams parses back into H5Bean.Dict.
     */
    private H5Bean setDataBean() {
        H5Bean dataBean = new H5Bean();
        dataBean.setValue(ConstUrl.LIVE_MAIN);
        dataBean.setTitle("河马课堂");
        dataBean.setDict("{\"Subtitle\":\"以数字生态服务智能产业~点击查看>>\",\"shareImg\":\"https://images.example/newAppImg/icon_app1.jpg\",\"activityName\":\"河马直播\",\"activityId\":\"0\"}");
        return dataBean;
    }

    /**
     * Success and failure of the share are reported only through small centered toasts.
     */
    private void toShare() {
        ShareViewForInvition shareViewInWebview = new ShareViewForInvition(getActivity(), false);
        shareViewInWebview.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onError() {
                ToastUtils.showSmallCenter("分享失败");
            }

            @Override
            public void onComplete() {
                ToastUtils.showSmallCenter("分享成功");

            }
        });

        // The popup is anchored on the activity's decor view, so it is shown only while the
        // fragment still has an activity with a window; otherwise the tap does nothing.
        if (getActivity() != null && getActivity().getWindow() != null) {
            shareViewInWebview.showPop(getActivity().getWindow().getDecorView(), getShareParams(setDataBean()));
        }
    }

    @Override
    protected void initView(View views) {
        // Calls super first so the title bar exists before the middle image and setRightView use
        // it.
        super.initView(views);
        views.findViewById(R.id.title_live_middle_iv).setVisibility(View.VISIBLE);

        // Inflated with no parent, so the layout params are decided later by setRightView.
        View rightView = LayoutInflater.from(mContext).inflate(R.layout.live_home_right_view, null);
        rightView.findViewById(R.id.live_right_new_ll).setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((ImageView) rightView.findViewById(R.id.live_search)).setImageResource(R.drawable.brand_seach);
        ((ImageView) rightView.findViewById(R.id.live_share)).setImageResource(R.drawable.unified_share_back_icon);
        // Both icons send their clicks to this fragment's onClick, which tells them apart by view
        // id.
        rightView.findViewById(R.id.live_search).setOnClickListener(this);
        rightView.findViewById(R.id.live_share).setOnClickListener(this);

        setRightView(rightView);

        // The home view is built last, after the title bar is set up, and from then on it is
        // non-null.
        liveHomeView = new LiveHomeView(this, views);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resets the status bar font when the fragment comes back from being hidden, since
        // onResume does not run on a hide or show switch.
        if (!hidden) {
            StatusBarUtils.setStatusFont(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveHomeView != null && isLoginStart) {
            // 用于登录跳转完成之后执行
            liveHomeView.switchTab();
        }
        isLoginStart = false;
        StatusBarUtils.setStatusFont(getActivity(), false);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two icons fall through the switch and do nothing.
        int id = view.getId();
        switch (id) {
            case R.id.live_search:
                LiveSearchCriteriaActivity.startToSearch(mContext);
                break;
            case R.id.live_share:
                toShare();
                break;
        }

    }
}
