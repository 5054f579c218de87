/*
 * A LinearLayout that shows a paged banner of course items, each either live, upcoming or a
 * replay, and plays the live ones inline. refrenshData inflates the layout, builds a Banner with
 * an ImageAdapter over the item list, and stores the list and the activity. As each page is bound,
 * onBindView calls playVideo to load the cover and, for a live item, start the SDK watch flow,
 * then sets the views and click handlers for that item's status. Every page shares one live player
 * made by getPlayer, and the host activity drives it through onPause, onResume and onDestroy. book
 * sends a reservation request for an upcoming course and swaps that page's buttons on success.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.blacktech.widget.BannerIndicator;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainNewByClassifyResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.BookCourseNewRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LivePlayFragment;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.WatchSalePresenterVss;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.ViewUtil;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;
import com.pelvador.vod.VHVodPlayer;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;

public class LiveHomePageBannerViewNew extends LinearLayout {
    /**
     * Stored by refrenshData and passed to LiveOpenAction by the click handlers of every page.
     */
    private LiveBroadcastActivity activity;
    private WatchSalePresenterVss mPresenter;
    /**
     * The last list given to refrenshData, kept so onResume can rebuild the banner from it; null
     * leaves onResume with nothing to do.
     */
    private List<LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean.ItemsBean> dates;
    private Context mContext;

    public LiveHomePageBannerViewNew(Context context) {
        super(context);
        initView();
    }

    public LiveHomePageBannerViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveHomePageBannerViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * All three constructors end here. mContext caches the view's context, which is later used to
     * inflate pages, load images, build requests and create players.
     */
    private void initView() {
        mContext = getContext();
    }

    /**
     * Inner, not static, so each page can reach the outer view's mContext, activity, book and
     * playVideo while binding.
     */
    public class ImageAdapter extends BannerAdapter<LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean.ItemsBean, ImageAdapter.BannerViewHolder> {


        public ImageAdapter(List<LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean.ItemsBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(mContext).inflate(com.zalbelia.homedoapp.R.layout.item_banner_image_live_new, parent, false);
            // Overrides the inflated params so each page fills the banner's full width and height.
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(mView);
        }


        @Override
        public void onBindView(BannerViewHolder holder, LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean.ItemsBean data, int position, int size) {

            // Runs before the status switch for every item, so the cover image is loaded on all
            // pages, and a live item also starts its stream here.
            playVideo(data, holder.videoView, holder.videoContainer, holder.imageOtoView);
            String status = data.getStatus();
            // The status must be non-null, because switching on a null String throws
            // NullPointerException. Any value other than "1", "2" or "3" leaves the recycled
            // holder's views as an earlier bind left them.
            switch (status) {
                // Live page: the video container is shown, the preview image and both reservation
                // texts are hidden, and the count line reads the watch number followed by the text
                // for "people watching".
                case "1":
                    //直播
                    holder.videoContainer.setVisibility(VISIBLE);
                    holder.videoView.setVisibility(GONE);
                    holder.immediateText.setVisibility(GONE);
                    holder.previewedText.setVisibility(GONE);
                    holder.previewIcon.setImageResource(R.drawable.live_sale_state_live);
                    holder.numberText.setText(data.getWatchNum() + "人观看");
                    holder.previewImage.setVisibility(GONE);

                    // Tapping the playing video opens the course by its id through LiveOpenAction
                    // in the stored activity.
                    holder.videoContainer.setOnClickListener(view -> {
                        H5Bean h5Bean = new H5Bean();
                        h5Bean.setCourseId(data.getCourseId());
                        LiveOpenAction liveOpenAction = new LiveOpenAction();
                        liveOpenAction.action(activity, h5Bean);
                    });
                    break;
                // Upcoming page: the preview image and start time are shown, the video views and
                // the cover are hidden, and a tap on the preview opens the course.
                case "2":
                    holder.immediateText.setVisibility(VISIBLE);
                    holder.videoContainer.setVisibility(GONE);
                    holder.videoView.setVisibility(GONE);
                    holder.previewImage.setVisibility(View.VISIBLE);
                    holder.previewIcon.setImageResource(R.drawable.live_sale_state_notice);
                    holder.numberText.setText(data.getStartTime());
                    GlideLoadUtils.getInstance().glideLoad(mContext, data.getPlayImgSTN(), holder.previewImage);
                    holder.imageOtoView.setVisibility(View.GONE);
                    // A subscribed item shows the already-reserved text; otherwise the reserve
                    // button is shown, so the two texts are never visible together.
                    if (data.isSubscribe()) {
                        holder.previewedText.setVisibility(VISIBLE);
                        holder.immediateText.setVisibility(GONE);
                    } else {
                        holder.previewedText.setVisibility(GONE);
                        holder.immediateText.setVisibility(VISIBLE);
                    }
                    holder.previewImage.setOnClickListener(view -> {
                        H5Bean h5Bean = new H5Bean();
                        h5Bean.setCourseId(data.getCourseId());
                        LiveOpenAction liveOpenAction = new LiveOpenAction();
                        liveOpenAction.action(activity, h5Bean);
                    });

                    holder.immediateText.setOnClickListener(view -> {
                        // A logged-out user is sent to LoginActivity, and no request is made until
                        // they tap again after logging in.
                        if (!AppConfig.getInstance(mContext).isLogin()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        // Passes this page's two texts so that a successful reservation swaps them
                        // on this page only.
                        book(data.getCourseId(), "1", holder.immediateText, holder.previewedText);
                    });

                    break;
                // Replay page: the video container, preview and both texts are hidden, and only
                // the cover image opens the course when tapped.
                case "3":
                    //回播
                    holder.videoContainer.setVisibility(GONE);
                    holder.videoView.setVisibility(GONE);
                    holder.immediateText.setVisibility(GONE);
                    holder.previewedText.setVisibility(GONE);
                    holder.previewIcon.setImageResource(R.drawable.live_sale_state_back);
                    holder.numberText.setText(data.getWatchNum() + "人观看");
                    holder.previewImage.setVisibility(GONE);
                    holder.imageOtoView.setOnClickListener(view -> {
                        // The course opens only when ViewUtil.isFastClick() returns true for this
                        // tap.
                        if (ViewUtil.isFastClick()) {
                            H5Bean h5Bean = new H5Bean();
                            h5Bean.setCourseId(data.getCourseId());
                            LiveOpenAction liveOpenAction = new LiveOpenAction();
                            liveOpenAction.action(activity, h5Bean);
                        }

                    });

                    break;
                default:

                    break;

            }

        }

        /**
         * Looks up every child view once per inflated page; onBindView then only changes
         * visibility, text and listeners on these cached references.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView previewImage;
            SurfaceView videoView;
            RelativeLayout videoContainer;
            LinearLayout leftTopLayout;
            ImageView previewIcon;
            TextView numberText;
            TextView immediateText;
            ImageView imageOtoView;
            TextView previewedText;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                previewImage = itemView.findViewById(R.id.item_preview_iv);
                videoView = itemView.findViewById(R.id.rl_video_view);
                videoContainer = itemView.findViewById(com.zalbelia.homedoapp.R.id.rl_container);
                leftTopLayout = itemView.findViewById(R.id.left_top_ll);
                previewIcon = itemView.findViewById(R.id.item_zhibo_yugao_iv);
                numberText = itemView.findViewById(R.id.item_number_tv);
                immediateText = itemView.findViewById(R.id.item_preview_immediate_tv);
                imageOtoView = itemView.findViewById(R.id.item_imageOTO_iv);
                previewedText = itemView.findViewById(R.id.item_previewed_tv);
            }
        }
    }

    /**
     * Sends the reservation for courseId with the given orderType. On success it shows a
     * confirmation dialog saying the assistant will notify by text message, then hides the reserve
     * button and shows the reserved text. On failure it shows the server's message in a toast and
     * leaves both texts as they were.
     */
    private void book(String courseId, String orderType, TextView bookimmediateText, TextView bookpreviewedText) {
        BookCourseNewRequest request = new BookCourseNewRequest(mContext);
        request.getAppHomeMessageListResps(courseId, orderType);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onSuccess(NullResult data) {
                DialogTool dialogTool = new DialogTool();
                dialogTool.dialogSalePlayOrder(mContext, "恭喜，预约成功！", "活动开始后，直播小助手将会以短信的方式通知您。");
                bookimmediateText.setVisibility(GONE);
                bookpreviewedText.setVisibility(VISIBLE);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });
    }

    /**
     * Lazily creates one live player and adds its video view to the first container it is given.
     * A later call with another holder's container moves the video view there, and playback
     * errors then show that holder's cover, so the stream shows on the page that started it.
     */
    final VHLivePlayer getPlayer(RelativeLayout containerRl, ImageView imageOto) {
        if (mPlayer == null) {
            mVideoPlayer = new VHVideoPlayerView(mContext);
            mVideoPlayer.setDrawMode(2);
            containerRl.addView(mVideoPlayer);
            mPlayer = new VHLivePlayer.Builder()
                    .videoPlayer(mVideoPlayer)
                    .listener(new VHPlayerListener() {
                        @Override
                        public void onError(int i, int i1, String s) {
                            LogUtil.e(s);
                            mPlayerCover.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onEvent(int i, String s) {
                            LogUtil.e(s + i);
                        }

                        @Override
                        public void onStateChanged(Constants.State state) {
                            LogUtil.e(state + "");
                        }
                    })
                    .build();
        } else if (mVideoPlayer.getParent() != containerRl) {
            ((ViewGroup) mVideoPlayer.getParent()).removeView(mVideoPlayer);
            containerRl.addView(mVideoPlayer);
        }
        mPlayerCover = imageOto;

        return mPlayer;
    }

    /**
     * The single live player shared by all pages. It is created lazily in getPlayer, and
     * refrenshData releases it and sets it to null.
     */
    private VHLivePlayer mPlayer;
    private VHVideoPlayerView mVideoPlayer;
    /**
     * The cover of the page that last called getPlayer, which the player's error callback makes
     * visible again.
     */
    private ImageView mPlayerCover;
    private VHVodPlayer mplayers;
    private LivePlayFragment playFragment;
    private boolean isPlayed = false;

    /**
     * Lazily creates one VOD player drawing onto the first SurfaceView passed in. Later calls
     * return that same player and keep its first surface.
     */
    private VHVodPlayer getPlay(SurfaceView containerRl, ImageView imageOto) {
        if (mplayers == null) {
            mplayers = new VHVodPlayer(mContext);
            mplayers.setDrawMode(2);
            mplayers.setDisplay(containerRl);
            mplayers.setListener(new WatchCallback());
        }

        return mplayers;
    }

    private void playVideo(LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean.ItemsBean item, SurfaceView videoView, RelativeLayout containerRl, ImageView imageOto) {

        // The cover is loaded for every item and stays over the video until a live room is
        // entered.
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getActivityImgUrl(), imageOto);
        Param param = BaseApplication.getBaseApplication().getParam();
        // Without a stored email or live user name, the viewer identity falls back to device build
        // fields and the brand followed by the text for "phone user".
        String userId = Build.BOARD + Build.DEVICE + Build.SERIAL;
        String userName = Build.BRAND + "手机用户";
        if (!TextUtils.isEmpty(param.email)) {
            userId = param.email;
        }
        if (!TextUtils.isEmpty(param.liveUserName)) {
            userName = param.liveUserName;
        }

        // Param is the application-wide object, so each bound page overwrites watchId, and for
        // live items the room fields, with its own values.
        param.watchId = item.getWebinarId();
        // Maps the item's text status to a number: "1" becomes 0 (live), "2" becomes 1 and "3"
        // becomes 2. Any other value stays -1, and only 0 goes on to start playback.
        int status = -1;
        String statusText = item.getStatus();
        switch (statusText) {
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
            default:
                break;


        }

        //在直播状态初始化直播SDK
        if (status == 0) {
            PelvadorSDK.initWatch(param.watchId, userId, userName, param.key, 1,
                    new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                        @Override
                        public void onWebinarInfoLoaded(String jsonStr, WebinarInfo webinarInfo) {
                            // Copies the room id, token and join id from the loaded webinar info
                            // into Param before entering the VSS room with that token and room id.
                            param.vssRoomId = webinarInfo.vss_room_id;
                            param.vssToken = webinarInfo.vss_token;
                            param.join_id = webinarInfo.join_id;
                            VssRoomManger vssRoomManger = VssRoomManger.getInstance();
                            vssRoomManger.enterRoom(param.vssToken, param.vssRoomId, new CallBack<ResponseRoomInfo>() {

                                @Override
                                public void onSuccess(final ResponseRoomInfo result) {
                                    // When the SDK reports no login, the VSS user id is taken from
                                    // the room result's third-party user id.
                                    if (!PelvadorSDK.isLogin()) {
                                        VssSdk.getInstance().setUserId(result.getThird_party_user_id());
                                    }
                                    // The early return only covers a logged-in SDK with a null
                                    // result. The other case had already read from the result
                                    // above.
                                    if (PelvadorSDK.isLogin() && result == null) {
                                        return;
                                    }
                                    // The cover is hidden and the shared player is moved into this
                                    // page's container and started with the room id and PaaS
                                    // access token from the result.
                                    imageOto.setVisibility(View.GONE);
                                    getPlayer(containerRl, imageOto).start(result.getRoom_id(), result.getPaas_access_token());
                                }

                                @Override
                                public void onError(int errorCode, String msg) {

                                }
                            });

                        }

                        @Override
                        public void onError(int errorCode, String msg) {

                        }
                    });

        }

    }

    /**
     * Attached to the VOD player from getPlay. It receives state changes, errors and events and
     * takes no action on any of them.
     */
    private class WatchCallback implements VHPlayerListener {
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case IDLE:
                    break;
                case START:
                    break;
                case BUFFER:
                    break;
                case STOP:
                    break;
                case END:
                    break;
            }
        }

        @Override
        public void onError(int i, int i1, String s) {

        }

        @Override
        public void onEvent(int i, String s) {

        }
    }

    /**
     * Releases the live player when the host is destroyed; nothing here touches the VOD player.
     */
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Pauses only a live player that is currently playing, so calling it with no player or a
     * stopped one does nothing.
     */
    public void onPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }

    }

    /**
     * Rebuilds the whole banner from the saved list and activity. Since refrenshData releases the
     * live player, binding the live page again starts a fresh stream.
     */
    public void onResume() {
        if (dates != null) {
            refrenshData(this.dates, this.activity);
        }
    }

    /**
     * Both are replaced on every refresh; the old Banner is destroyed first in refrenshData.
     */
    private Banner bannerView;
    private ImageAdapter adapter;

    /**
     * Rebuilds the banner from scratch. It destroys the old Banner, forgets the adapter, releases
     * the live player, and hides the whole view when dates is null.
     */
    public void refrenshData(List<LiveMainNewByClassifyResult.DataBean.CurrentCoursesInfoBean.ItemsBean> dates, Activity activity) {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        // The live player is released and dropped here, so the next live page builds a new one in
        // its own container through getPlayer.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        this.dates = dates;
        // The activity must be a LiveBroadcastActivity, or this cast throws ClassCastException
        // before anything below runs.
        this.activity = (LiveBroadcastActivity) activity;
        Log.e("hao", "haode");
        // Keep-screen-on is set before the null check, so it applies even when a null list hides
        // the banner.
        activity.getWindow().setFlags(//设置屏幕保持常亮
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (dates == null) {
            setVisibility(GONE);
            return;
        }
        // Each refresh, including every onResume, removes the earlier layout and inflates it again,
        // so findViewById returns the new R.id.banner.
        removeAllViews();
        LayoutInflater.from(mContext).inflate(R.layout.view_live_homepage_banner_new, this, true);
        bannerView = findViewById(R.id.banner);
        // The selected indicator is 40 wide and the others 10, both white, so only the width marks
        // the current page.
        bannerView.setIndicator(new BannerIndicator(activity)).setIndicatorSelectedWidth(40).setIndicatorNormalWidth(10).setIndicatorNormalColor(Color.WHITE).setIndicatorSelectedColor(Color.WHITE);
        // Auto-looping is off, so pages change only when the user swipes.
        bannerView.isAutoLoop(false);
        // adapter was set to null earlier in this method, so this builds a new ImageAdapter over
        // dates and attaches it to the newly inflated Banner.
        if (adapter == null) {
            adapter = new ImageAdapter(dates);
            bannerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(ContextCompat.getColor(mContext, com.zalbelia.homedoapp.R.color.transparent));
    }
}
