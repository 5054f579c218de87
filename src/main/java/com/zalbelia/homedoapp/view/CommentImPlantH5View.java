/*
 * Hosts a web view that shows an H5 page whose link comes from a red-packet request, and moves
 * that web view between a small and a big container. Each constructor registers the view on
 * EventBus, inflates the layout and prepares the request, whose listener drives everything after
 * setParams passes validation. A successful response stores the link in beanData, then dealContent
 * either re-attaches the existing web view or loads the new link. The web view is borrowed from an
 * ActiveWebActivity hosted inside the caller's LocalActivityManager. EventBus messages then
 * refresh, enlarge, shrink, hide or show a short tip.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.CommentImplantBean;
import com.zalbelia.homedoapp.bean.CommentRedPackageResult;
import com.zalbelia.homedoapp.business.livebroadcast.activity.ActiveWebActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.business.news.bean.NewsHintBean;
import com.zalbelia.homedoapp.business.news.utils.NewsToastUtils;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.request.CommentRedPackageRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentImPlantH5View extends LinearLayout {

    private BridgeWebView webView;
    private Activity activity;
    private RelativeLayout outLayout;
    private RelativeLayout rlSmall;
    private RelativeLayout rlBig;
    private RelativeLayout.LayoutParams layoutParams;
    private CommentImplantBean beanData;
    /**
     * Threshold in the same unit as beanData.getMarginBottom(); only larger values are applied as
     * a bottom margin.
     */
    private float minMarginBottom=20;
    private CommentRedPackageRequest redPackageRequest;
    /**
     * When true, a successful response is ignored and a fixed link is loaded instead.
     */
    private boolean isDebug = false;
    /**
     * Link last loaded into the web view, compared with each new link to decide between reloading
     * and re-attaching.
     */
    private String h5Url = "";

    public CommentImPlantH5View(Context context) {
        super(context);
        inFlaterView();
    }

    public CommentImPlantH5View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inFlaterView();
    }

    public CommentImPlantH5View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inFlaterView();
    }
    /**
     * 初始化当前view
     */
    private void inFlaterView() {
        // Registration happens in every constructor, and nothing here undoes it except
        // unRegistEventBus, which the owner must call.
        EventBus.getDefault()
                .register(this);
        LayoutInflater.from(getContext()).inflate(R.layout.comment_immplant_h5view, this, true);
        // One shared params object, reused every time the web view is added to rlSmall so it fills
        // the container.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        redPackageRequest = new CommentRedPackageRequest(getContext());
        redPackageRequest.setListener(new BaseHttpRequest.IRequestListener<CommentRedPackageResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(CommentRedPackageResult response) {
                if (isDebug) {
                    beanData.setH5Url("https://m.shop.example/h5new/act/redpacket/884038612");
                    dealContent();
                } else {
                    // Only a non-empty link shows the view; any missing level of the response
                    // hides the whole outer layout instead.
                    if (response != null && response.getData() != null && response.getData().getRedPackageCig() != null && !TextUtils.isEmpty(response.getData().getRedPackageCig().getLinkUrl())) {
                        if (outLayout != null) {
                            outLayout.setVisibility(VISIBLE);
                        }
                        String url = response.getData().getRedPackageCig().getLinkUrl();
                        beanData.setH5Url(url);
                        if (rlSmall != null) {
                            rlSmall.setVisibility(VISIBLE);
                        }
                        dealContent();
                    } else {
                        if (outLayout != null) {
                            outLayout.setVisibility(GONE);
                        }
                    }
                }
            }
        });
    }
    /**
     * 请求红包接口获取h5链接
     */
    public void setParams(Activity activity, CommentImplantBean beanData) {
        // Invalid input sends no request and keeps the previous activity and beanData, which the
        // listener still reads.
        if (!isPass(activity, beanData)) {
            return;
        }

        this.activity = activity;
        this.beanData = beanData;
        if (redPackageRequest!=null) {
            redPackageRequest.requestHome(beanData.getType());
        }
    }
    /**
     * 检测必须传入的参数
     */
    private boolean isPass(Activity activity, CommentImplantBean beanData) {
        if (activity == null
                || beanData == null
                || beanData.getLocalActivityManager() == null
                || TextUtils.isEmpty(beanData.getType())
                || TextUtils.isEmpty(beanData.getTag())) {
            LogUtils.e("请填写必须要的参数");
            return false;
        }
        return true;
    }
    /**
     * 根据url是否改变，决定加载本地webView还是重新加载h5
     */
    private void dealContent() {
        // Same link as before: nothing is reloaded, and the web view is only put back when rlSmall
        // is empty and the web view has no parent, for example after a type 6 message cleared both
        // containers.
        if (beanData.getH5Url().equals(h5Url)) {
            if (rlSmall != null && webView != null && rlSmall.getChildCount() == 0 && webView.getParent() == null) {
                rlSmall.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                rlSmall.addView(webView,layoutParams);
                rlSmall.setVisibility(VISIBLE);
            }
        } else {
            // A new link loads first, then the margin is applied.
            dealWebView();
            setMarginBottom();
        }
    }
    /**
     * 要设置marginbottom的值 大于minMarginBottom才可以设置，如果不设置，就不会设置
     * 设置marginbottom的值会使用上次设置的值设置，所以用到替换值的时候还是需要设置值
     */
    private void setMarginBottom() {
        // A value of 30 passes and is converted with dip2px before being set; 20 or less skips the
        // update.
        if (beanData.getMarginBottom() > minMarginBottom) {
            if (rlSmall != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSmall.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), beanData.getMarginBottom());
                    rlSmall.setLayoutParams(layoutParams);
                }
            }
        }
    }

    private void dealWebView() {
        // Recorded before loading so a repeated link and a type -1 refresh both use it.
        h5Url = beanData.getH5Url();
        if (webView != null) {
            refreshH5(beanData.getH5Url());
        } else {
            // First load: ActiveWebActivity is started inside the LocalActivityManager under
            // beanData's tag, and its window is used only as a source for its web view.
            Intent intent = new Intent(activity, ActiveWebActivity.class);
            intent.putExtra("url", beanData.getH5Url());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            View decorView = beanData.getLocalActivityManager().startActivity(beanData.getTag(), intent).getDecorView();
            decorView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            BGARefreshLayout bridge_webview_refresh = decorView.findViewById(R.id.bridge_webview_refresh);
            webView = decorView.findViewById(R.id.bridge_webview);

            // Emptying the refresh layout detaches the web view from it, since a view can have
            // only one parent and must be free before rlSmall can take it.
            bridge_webview_refresh.removeAllViews();
            rlSmall.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            rlSmall.removeAllViews();
            rlSmall.addView(webView,layoutParams);
            rlSmall.setVisibility(VISIBLE);
        }
    }
    /**
     * 刷新h5
     */
    private void refreshH5(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Cookies are set for the link before loading so the page request carries them.
        WebViewCookieUtil.newInstance(getContext()).setCookie(url);
        webView.loadUrl(url);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These containers stay null until this runs, which is why most uses check them for null
        // first.
        rlSmall = (RelativeLayout) findViewById(R.id.rl_icon_small);
        rlBig = (RelativeLayout) findViewById(R.id.rl_icon_big);
        outLayout = (RelativeLayout) findViewById(R.id.outlayout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The passed color is ignored; the transparency color is always applied.
        super.setBackgroundColor(getResources().getColor(R.color.transparency));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.e("=================detache");
        // Pausing and dropping the web view, then removing the hosted activities, means a later
        // new link builds a fresh web view through a new ActiveWebActivity.
        if (webView != null) {
            webView.onPause();
            webView = null;
            if(beanData!=null&&beanData.getLocalActivityManager()!=null) {
                beanData.getLocalActivityManager().removeAllActivities();
            }
        }
    }

    public void unRegistEventBus() {
        EventBus.getDefault()
                .unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LiveInteractiveMessage message) {
        // Type -1 reloads the current link, 5 moves the web view to the big container, 6 clears
        // both, 7 moves it back to the small one and 8 shows the message as a brief tip.
        int type = message.getType();
        if (type == -1) {
            refreshH5(h5Url);
        } else if (type == 5) {
            View smallChildAt;
            if (rlBig != null && rlSmall != null) {
                smallChildAt = rlSmall.getChildAt(0);
                if (smallChildAt != null) {
                    // Both containers are emptied before the move so the child is detached and the
                    // big container holds only it.
                    rlSmall.removeAllViews();
                    rlBig.removeAllViews();
                    rlBig.addView(smallChildAt);
                }
            }
            if (rlBig != null) {
                // The big container is shown even if the small one had no child to move.
                rlBig.setVisibility(VISIBLE);
            }
        } else if (type == 6) {
            if (rlBig != null) {
                // Removing the web view from both containers leaves it detached but still held, so
                // a later same-link dealContent can re-add it.
                rlBig.removeAllViews();
                rlBig.setVisibility(GONE);
            }
            if (rlSmall != null) {
                rlSmall.removeAllViews();
                rlSmall.setVisibility(GONE);
            }
        } else if (type == 7) {//从大变小
            View bigChildAt;
            if (rlBig != null) {
                bigChildAt = rlBig.getChildAt(0);
                if (rlSmall != null && bigChildAt != null) {
                    rlBig.removeAllViews();
                    rlSmall.removeAllViews();
                    // Re-added with the shared params so it fills the small container again.
                    rlSmall.addView(bigChildAt, layoutParams);
                }
                rlBig.setVisibility(GONE);
            }
        } else if (type == 8) {
            NewsHintBean tip = new NewsHintBean();
            tip.setDesc(message.getMessage());
            final NewsToastUtils newsTipUtils = new NewsToastUtils(getContext(), tip);
            newsTipUtils.initPopuWindow();
            newsTipUtils.showPopuWindow(getRootView());
            // The subscriber runs on the main thread, so this Handler posts there and dismisses
            // the tip after 600 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newsTipUtils.onDismiss();
                }
            }, 600);
        }
    }


}
