/*
 * Shows a full-screen reward popup built from a LiveReceiveBean, and its main button does
 * something different for each bean type. Type 0 shares to WeChat and then reports the share for
 * the bean's id. Type 1 opens LiveBroadcastActivity or just closes, depending on isState. Type 2
 * closes and notifies the CallBackListener. While the popup is shown, the host Activity window is
 * dimmed to half alpha. Dismissing it restores full alpha and, unless setCloseActivityState(false)
 * was called, finishes the Activity. initPopuWindow must run before showPopuWindow or refreshData,
 * because both rely on the inflated views.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.net.request.NewsShareNumRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;

public class HeibiReceiveUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    private View view;
    private Context context;
    private TextView mHeibi_tv_title;
    private TextView mHeibi_tv_number;
    private TextView mHeib_tv_desc;
    private LinearLayout mHeibi_ll_action_block;
    private ImageView mHeibi_iv_icon;
    private TextView mHeibi_tv_action_name;
    private ImageView mLive_iv_close;
    /**
     * Defaults to true, so closing the popup in any way also finishes the host Activity unless a
     * caller turns this off.
     */
    private boolean isCloseActivity = true;
    private CallBackListener listener;
    private PlatformShare mShareTool;
    private LiveReceiveBean bean;
    /**
     * Read only for type 1 beans: 0 launches LiveBroadcastActivity, and any other value dismisses
     * the popup.
     */
    private int isState;
    /**
     * Stays null when the three-argument constructor is used, and is passed to the share tool as
     * it is on every share.
     */
    private PlatformShare.IShareLitener iShareLitener;
    private NewsShareNumRequest newsShareNumRequest;

    /**
     * A null bean is replaced by an empty LiveReceiveBean, so later getter calls in initData and
     * onClick have an object to call on.
     */
    public HeibiReceiveUtils(Context context, LiveReceiveBean bean, int isState) {
        this.context = context;
        this.isState = isState;
        if (bean == null) {
            this.bean = new LiveReceiveBean();
        } else {
            this.bean = bean;
        }

    }
    public HeibiReceiveUtils(Context context, LiveReceiveBean bean, PlatformShare.IShareLitener iShareLitener, int isState) {
        this.context = context;
        this.iShareLitener = iShareLitener;
        this.isState = isState;
        if (bean == null) {
            this.bean = new LiveReceiveBean();
        } else {
            this.bean = bean;
        }

    }

    /**
     * Picks the icon by type: 0 gives the WeChat drawable, 1 gives the video drawable, 2 hides the
     * icon, and any other type keeps whatever the layout shows. Each text goes through
     * DateTools.filterString before display. It writes to the fields set by initView, so it only
     * works after initPopuWindow has inflated the layout.
     */
    private void initData() {
        if (bean.getType() == 0) {
            mHeibi_iv_icon.setImageResource(R.drawable.news_receive_weixin);
        } else if (bean.getType() == 1) {
            mHeibi_iv_icon.setImageResource(R.drawable.news_receive_video);
        } else if (bean.getType() == 2) {
            mHeibi_iv_icon.setVisibility(View.GONE);
        }
        mHeibi_tv_title.setText(DateTools.filterString(bean.getTitle()));
        mHeibi_tv_number.setText(DateTools.filterString(bean.getNumText()));
        mHeib_tv_desc.setText(DateTools.filterString(bean.getDesc()));
        mHeibi_tv_action_name.setText(DateTools.filterString(bean.getBtnText()));
        initListener();
    }

    private void initListener() {
        mHeibi_ll_action_block.setOnClickListener(this);
        mLive_iv_close.setOnClickListener(this);
        // A new request object is created on every initData call, including each refreshData. Its
        // callbacks are empty, so the server's reply is ignored.
        newsShareNumRequest= new NewsShareNumRequest(context);
        newsShareNumRequest.setNewsListener(new NewsShareNumRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    private void initView() {
        // The share tool is created lazily once and reused for every later share from this
        // instance.
        if (mShareTool == null) {
            mShareTool = PlatformShare.newInstance(context);
        }
        mHeibi_tv_title = view.findViewById(R.id.heibi_tv_title);
        mHeibi_tv_number = view.findViewById(R.id.heibi_tv_number);
        mHeib_tv_desc = view.findViewById(R.id.heib_tv_desc);
        mHeibi_ll_action_block = view.findViewById(R.id.heibi_ll_action_block);
        mHeibi_iv_icon = view.findViewById(R.id.heibi_iv_icon);
        mHeibi_tv_action_name = view.findViewById(R.id.heibi_tv_action_name);
        mLive_iv_close = view.findViewById(R.id.live_iv_close);
    }

    /**
     * Acts only when the context is an Activity. A value of 0.5 dims the window behind the popup
     * and 1 restores it. Only the exact 1f that onDismiss passes can trigger finish().
     */
    private void updateBg(float bgAlpha) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
            if (bgAlpha == 1f) {
                if (isCloseActivity)
                    activity.finish();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        // Inflated with a null parent, so the popup window itself becomes the layout's container.
        view = LayoutInflater.from(context).inflate(R.layout.utils_heibi_receive, null);
        initView();

        // The popup fills the screen and is created non-focusable; setFocusable(false) below keeps
        // it that way.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must come after initView, because initData fills the views that initView looks up.
        initData();

    }


    public void showPopuWindow(View deView) {
        // Does nothing before initPopuWindow or while the popup is already up, so repeated calls
        // do not dim or show it twice.
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            updateBg(0.5f);
            this.popupWindow.showAtLocation(deView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Runs on every dismissal, whether from a button or from an outside touch (outside touch is
     * enabled), so the window alpha is always restored.
     */
    @Override
    public void onDismiss() {
        updateBg(1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.heibi_ll_action_block:
                // The popup stays open after sharing. The share-count request runs right after the
                // share call is made.
                if (bean.getType() == 0) {
                    toShare();
                    requestShareNum();
                } else if (bean.getType() == 1) {
                    if (isState == 0) {
                        Intent intent = new Intent(context, LiveBroadcastActivity.class);
                        context.startActivity(intent);
                    } else {
                        popupWindow.dismiss();
                    }


                } else if (bean.getType() == 2) {
                    popupWindow.dismiss();
                    if (this.listener != null) {
                        this.listener.onDismissDialog();
                    }

                } else {
                    popupWindow.dismiss();
                }

                break;
            // The close icon behaves like the type 2 action: it dismisses and then notifies the
            // listener.
            case R.id.live_iv_close:
                popupWindow.dismiss();
                if (this.listener != null) {
                    this.listener.onDismissDialog();
                }
                break;
        }
    }

    public interface CallBackListener {
        /**
         * 销毁
         */
        void onDismissDialog();
    }

    /**
     * Stores the bean as given and redraws the views, so initPopuWindow must have run first.
     */
    public void refreshData(LiveReceiveBean bean) {
        this.bean = bean;
        initData();
    }

    public void setCloseActivityState(boolean isBolean) {
        this.isCloseActivity = isBolean;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * The bean's nbId is parsed as a long. A null or non-numeric id throws, and that is caught and
     * logged, so the click handler carries on without sending the request.
     */
    private void requestShareNum() {
        if (newsShareNumRequest!=null) {
            if (bean!=null) {
                try {
                    newsShareNumRequest.requestNewsData(Long.parseLong(bean.getNbId()));
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
        }

    }


    /**
     * Title and subtitle come from string resources. The URL depends on shareType: "news" with an
     * nbId adds type, nbid and newstype, "news" without one points to the news home page, and
     * "live" adds liveid taken from nbId. Any other shareType leaves the URL unset.
     */
    private void toShare() {
        //分享参数
        ShareParams params = new ShareParams();
        params.setTitle(context.getResources().getString(R.string.task_share_title));
        params.setContent(context.getResources().getString(R.string.task_share_subtitle));
        params.setImgUrl("");
        String shareType=bean.getShareType();
        if (shareType.equals("news")){
            if (!TextUtils.isEmpty(bean.getNbId())){
                params.setUrl("https://www.app-share.example/jumpApp.shtml?type="+bean.getShareType()+"&nbid="+bean.getNbId()+"&newstype="+bean.getNewstype());
            }else{
                params.setUrl("https://www.app-share.example/jumpApp.shtml?type=newshome");
            }
        }else if (shareType.equals("live")){
            params.setUrl("https://www.app-share.example/jumpApp.shtml?type="+bean.getShareType()+"&liveid="+bean.getNbId());
        }
        params.setDefaultLocalImage(R.drawable.icon_integral);
        params.setLocalImgPath("");
        // The listener is set again before each share, so the share tool reports to whatever
        // listener this instance holds.
        mShareTool.setOnShareListener(iShareLitener);
        mShareTool.share(context, ShareEnum.WeChat, params);
    }
}
