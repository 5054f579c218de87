/*
 * Shows an advertised product's detail page and moves its video between an inline slot and a
 * draggable floating window. onCreate makes the status bar transparent and lets the layout run
 * underneath it. initView reads the goods id, builds the AdSystemGoodsDetailView and wires the
 * share button, and initData then fetches the detail for that id. A successful response is stored
 * in bean for sharing and passed to the detail view. The detail view reports back through
 * IAdSysDetailListener: setVideoView hands over the player and its inline container, updateProInfo
 * refetches for another id, and setVideoClose stops the video. The isClose flag, reset only by
 * setVideoView, decides whether scrollVideo may still move the player.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemProDetailRequest;
import com.zalbelia.homedoapp.business.adsystem.view.AdSystemGoodsDetailView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;
import com.mob.MobSDK;

import java.util.List;

public class AdSystemProductDetailActivity extends OldBaseActivity implements AdSystemGoodsDetailView.IAdSysDetailListener {
    private AdSystemGoodsDetailView detailView;
    private DragFloatActionView smallVideoView;
    private AliyunVodPlayerView aliyunVodPlayerView;
    /**
     * Set true by setVideoClose or by the floating window's back click, and set false again only
     * by setVideoView. While it is true, scrollVideo leaves the player where it is.
     */
    public boolean isClose;
    private RelativeLayout viewGroup_video;
    private String goodsid;
    private String advertisingPlanDetailName;
    /**
     * Passed to setDetailData with every response. It is false for the first load, and
     * updateProInfo sets it true before each refetch; nothing shown here sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Detail of the last successful response. It stays null until then, and the share button
     * checks for null before using it.
     */
    private AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean bean;
    private AdSystemProDetailRequest request;
    /**
     * Static, so it is shared by every instance of this activity. When it is non-null,
     * setVideoView passes it each new player.
     */
    private static IPageOneScrollListener mScrollListener;

    public interface IPageOneScrollListener {
        void showOrHideReturnTop(int l, int t, int oldl, int oldt);

        void setPlayerView(AliyunVodPlayerView playerView);
    }


    /**
     * Creates the request and its listener only on the first call and reuses them afterwards;
     * every call fetches whatever goodsid currently holds.
     */
    private void initData() {
        if (request == null) {
            request = new AdSystemProDetailRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener<AdSystemProDetailResponse>() {
                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.showSmallCenter(msg);
                }

                @Override
                public void onSuccess(AdSystemProDetailResponse data) {
                    // On a null response or null data, bean and the view keep their previous state
                    // and nothing is shown.
                    if (data != null && data.getData() != null) {
                        bean = data.getData().getGetAdvertisingPlanDetailInfoAResp();
                        detailView.setDetailData(data.getData(), isRefresh);
                    }
                }
            });
        }
        // goodsid is read in initView, so onCreate must run initView before this.
        request.requestList(goodsid);
    }


    private void initView() {
        // onCreate lets the content draw under the status bar, so the title row is pushed down by
        // the bar's height to stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.title_ll).setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        goodsid = getIntent().getStringExtra("goodsid");
        detailView = new AdSystemGoodsDetailView(this, getWindow());
        detailView.setGoodsid(goodsid);
        detailView.setListener(this);
        smallVideoView = findViewById(R.id.goods_small_video);
        ImageView shareIv = findViewById(R.id.title_share_iv);
        shareIv.setOnClickListener(v -> {
            if (bean == null) {
                ToastUtils.showSmallCenter("商品信息获取失败");
            } else {
                ShareParams params = new ShareParams();
                params.setTitle(bean.getAdvertisingPlanDetailName());
                params.setContent(bean.getSubhead());
                // The share image is the URL of the first file whose type is not 4. For file types
                // [4, 1, 2] the second file's URL is used; an empty or all-type-4 list leaves the
                // URL as an empty string.
                List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean> fileList = bean.getBizFileAResp();
                String url = "";
                if (fileList != null && fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        // This local variable hides the bean field inside the loop only; the title
                        // and subtitle above come from the field.
                        AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean bean = fileList.get(i);
                        if (bean.getFileType() != 4) {
                            url = bean.getFileUrl();
                            break;
                        }
                    }
                }
                params.setImgUrl(url);
                // The share link is built from goodsid, so after updateProInfo it points to the
                // newly loaded product.
                params.setUrl(ConstUrl.getAdSystemDetailShareUrl(goodsid));
                ShareViewForInvition shareView = new ShareViewForInvition(MobSDK.getContext());
                shareView.showPop(getWindow().getDecorView(), params);
            }
        });

    }

    /**
     * true sets up the floating window: title and control bars hidden and no replay tips. false
     * restores the bars, the back-to-goods button and the replay tips for the inline slot. It does
     * nothing while no player has been set.
     */
    private void setProperties(boolean smallWindow) {
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setBackButtonHide(true);
            aliyunVodPlayerView.setMoreMenu(false);
            aliyunVodPlayerView.setScreenShow(false);
            aliyunVodPlayerView.setCustomScreenMode(false);
            if (smallWindow) {
                aliyunVodPlayerView.setBackGoodsShow(false);
                aliyunVodPlayerView.setSmallReplayControll();
                aliyunVodPlayerView.setTitleBarCanShow(false);//隐藏公共部分的widget
                aliyunVodPlayerView.setControlBarCanShow(false);//隐藏公共部分的widget
                aliyunVodPlayerView.showReplayTipView(false);
                aliyunVodPlayerView.dirctReplayTip(false);
            } else {
                aliyunVodPlayerView.showReplayTipView(true);
                aliyunVodPlayerView.setBackGoodsShow(true);
                aliyunVodPlayerView.setTitleBarCanShow(true);//显示公共部分的widget
                aliyunVodPlayerView.setControlBarCanShow(true);
                aliyunVodPlayerView.dirctReplayTip(true);
            }
        }
    }


    /**
     * A null context is ignored. The id goes into the "goodsid" extra, which initView reads.
     */
    public static void toGoodsDetail(Context context, String goodsId) {
        if (context == null)
            return;
        Intent intent = new Intent(context, AdSystemProductDetailActivity.class);
        intent.putExtra("goodsid", goodsId);
        context.startActivity(intent);

    }

    public void scrollVideo(int scrollY) {
        // 滑动超过 360dp 时切换为小屏播放，否则放回原位置
        int limit = DensityUtil.dip2px(this, 360);
        if (!isClose) {
            if (null != aliyunVodPlayerView) {
                if (scrollY > limit) {
                    if (viewGroup_video != null) {
                        // Removing the player from an inline slot that no longer holds it does
                        // nothing. The getParent check then stops a second addView when the player
                        // already sits in the floating window, because Android throws if a view
                        // that has a parent is added again. Repeated calls past the limit
                        // therefore keep it where it is.
                        viewGroup_video.removeView(aliyunVodPlayerView);
                        if (smallVideoView != null) {
                            if (aliyunVodPlayerView.getParent() == null) {
                                RelativeLayout smallGroup = smallVideoView.getSmallGroup();
                                if (smallGroup != null) {
                                    setProperties(true);
                                    smallGroup.addView(aliyunVodPlayerView);
                                    smallVideoView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    if (smallVideoView != null && smallVideoView.getSmallGroup() != null) {
                        // Clearing the floating group detaches the player. The getParent check
                        // below then re-adds it inline only once, however many times this branch
                        // runs.
                        smallVideoView.getSmallGroup().removeAllViews();
                        if (viewGroup_video != null) {
                            if (aliyunVodPlayerView.getParent() == null) {
                                setProperties(false);
                                smallVideoView.setVisibility(View.GONE);
                                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                                viewGroup_video.addView(aliyunVodPlayerView);
                            }
                        }
                    }
                }
            }
        }

    }


    @Override
    public void back() {
        finish();
    }

    @Override
    public void setVideoClose(boolean isDeal) {
        isClose = true;
        if (aliyunVodPlayerView != null) {
            //视频暂停
            aliyunVodPlayerView.pause();
            //视频窗口隐藏
            aliyunVodPlayerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVideoView(AliyunVodPlayerView videoView, RelativeLayout videoGroup) {
        this.viewGroup_video = videoGroup;
        this.aliyunVodPlayerView = videoView;
        isClose = false;
        if (mScrollListener != null) mScrollListener.setPlayerView(videoView);
    }

    @Override
    public void initDeal() {

    }

    @Override
    public void showOrHideNoNetWorkView(boolean isShow) {
        // true hides the no-network layout and asks the base class to load again; false shows its
        // network error view.
        if (isShow) {
            hideNoNetworkLayout();
            requestDataFromServer();
        } else {
            showNetworkError(null);
        }
    }

    @Override
    public void updateProInfo(String goodsid) {
        // Runs only after initData has created the request, and reuses that request's listener.
        // Replacing goodsid also changes the share link and any later reload.
        if (request != null) {
            isRefresh = true;
            this.goodsid = goodsid;
            request.requestList(goodsid);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_system_goods_detail);
        // initView must come first because initData needs both goodsid and detailView.
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("TAG", "pageone onDestory");
        // Stops and releases the player when the activity is destroyed; the player's inline or
        // floating position does not matter.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onStop();
            aliyunVodPlayerView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("TAG", "pageone onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when the floating window is visible but its group holds no view. The player is
        // put back into the floating group with small-window settings, and its back button is
        // wired to close the video.
        if (smallVideoView != null && smallVideoView.getVisibility() == View.VISIBLE && smallVideoView.getSmallGroup() != null && smallVideoView.getSmallGroup().getChildCount() <= 0) {
            RelativeLayout smallGroup = smallVideoView.getSmallGroup();
            setProperties(true);
            smallGroup.addView(aliyunVodPlayerView);
            smallVideoView.setVisibility(View.VISIBLE);
            aliyunVodPlayerView.setOnClickCustomListener(new AliyunVodPlayerView.OnClickCustomListener() {
                @Override
                public void onBackClick(AliyunScreenMode mScreenModey) {
                    // Same steps as setVideoClose: mark the video closed, pause it and hide it.
                    isClose = true;
                    if (aliyunVodPlayerView != null) {
                        //视频暂停
                        aliyunVodPlayerView.pause();
                        //视频窗口隐藏
                        aliyunVodPlayerView.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i("TAG", "pageoneonStop");
    }

}
