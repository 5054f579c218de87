/*
 * Builds a product-detail video block: on creation it inflates a layout, creates an Aliyun VOD
 * player view with a fixed video source and cover image, and adds it to a frame at a fixed 220dp
 * height. When the player reports it is prepared, the formatted duration goes into a TextView
 * supplied through setTimeView, if one has been set by then. Tapping the close icon pauses
 * playback and notifies the registered VideoClickListener. releaseVideo stops and destroys the
 * player and is left for the owner to call.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.DensityUtil;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.youth.banner.util.LogUtils;

public class GoodesDetailsVideoView extends LinearLayout {
    private Context mContext;
    /**
     * Field initializers run before the constructor body, so this and videoUrl are already set
     * when initView reads them.
     */
    private String imageUrl = "https://img.shop.example/image01/Files/Images/Goods/2019-08-27/4941780474062342584_pic1.jpg";


    private String videoUrl = "http://kjsx.oss-cn-hangzhou.aliyuncs.com/2020video/%E5%B0%8F%E7%B1%B3%E5%A4%B4%E6%88%B4%E5%BD%B1%E9%99%A2%20%E5%BC%80%E7%AE%B1%E8%AF%84%E6%B5%8B.mp4";

    /**
     * Player height in pixels, converted from 220dp in initView.
     */
    private int videoPlayHeight;
    /**
     * Must be called before the player finishes preparing, because the prepared callback reads
     * this field only at that moment; a later call never shows the duration.
     */
    public void setTimeView(TextView timeText) {
        this.tvTtime = timeText;

    }

    private TextView tvTtime;
    private  AliyunVodPlayerView playerView;
    public GoodesDetailsVideoView(Context context) {
        super(context);
        initView();
    }

    public GoodesDetailsVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodesDetailsVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * Returns the frame the player was added to in initView.
     */
    public FrameLayout getTopView(){
        return  rlBigBlock;
    }
    public AliyunVodPlayerView getPlayerView(){
        return playerView;
    }
    private FrameLayout rlBigBlock ;
    private ImageView ivClose;

    /**
     * All three constructors end here, so each view instance creates exactly one player. The
     * layout must be inflated first, or findViewById cannot return the frame and the close icon.
     */
    private void initView() {
        mContext = getContext();
        videoPlayHeight = DensityUtil.dip2px(mContext, 220);
        LayoutInflater.from(mContext).inflate(R.layout.view_goods_video_view, this, true);
        rlBigBlock = (FrameLayout) findViewById(R.id.rl_big_video);
        ivClose = (ImageView)findViewById(R.id.iv_close_video);
         playerView = new AliyunVodPlayerView(mContext);;

        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        // The source and cover are each set only when their string is non-empty; the builder is
        // built and applied either way.
        if(!TextUtils.isEmpty(videoUrl)){
            asb.setSource(videoUrl);
        }
        if(!TextUtils.isEmpty(imageUrl)){
            //设置封面
            asb.setCoverPath(imageUrl);
        }
        // Hides the player's back button and keeps its title bar from showing.
        playerView.setBackButtonHide(true);
        playerView.setTitleBarCanShow(false);


        //播放源可以设置网络源
        AliyunLocalSource source = asb.build();
        playerView.setLocalSource(source);
        // The player fills the frame's width at the fixed height.
        FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,videoPlayHeight);
        rlBigBlock.addView(playerView,layoutParams);
        //播放器缓冲完成
        playerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The player's duration is formatted with formatMs before display; a null time
                // view simply skips the update.
                String time = TimeFormater.formatMs(playerView.getDurationLoss());
                if(tvTtime!=null){
                    tvTtime.setText(time);
                }
            }
        });
        //拦截点击，不做处理
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the icon does nothing, not even pause.
                if(clickListener!=null){
                    playerView.pause();
                    clickListener.onCloseClick();
                }
            }
        });

    }


    @Override
    protected void onDetachedFromWindow() {
        LogUtils.e("====--onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    //释放
    public void releaseVideo(){
        // Stops playback and then destroys the player; detaching from the window does neither,
        // since onDetachedFromWindow only logs.
        if(playerView!=null){
            playerView.onStop();
            playerView.onDestroy();
        }

    }


    /**
     * Target for onCloseClick from the close icon; may stay null.
     */
    private  VideoClickListener clickListener;
    public void setVideoClickListener(VideoClickListener clickListener){
        this.clickListener = clickListener;
    }


    public interface VideoClickListener{
        void onCloseClick();
    }


}
