/*
 * Plays a product video whose source URL, cover image, product id and introduction text come from
 * the launching intent, using an Aliyun VOD player view that starts automatically. initView must
 * run before initData, because initData uses the player and text views that initView looks up.
 * screenMode follows the device orientation through onConfigurationChanged, and the back key reads
 * it to decide between leaving the screen and returning the player to small mode. The player is
 * paused, started, stopped and destroyed along with the activity, and a button opens the product's
 * detail page.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

/**
 * 视频播放
 */

public class GoodsDetailVideoActivity extends NewBaseActivity {
    private AliyunVodPlayerView vodPlayerView;
    /**
     * Starts in Small mode; only onConfigurationChanged writes it, and onKeyDown reads it.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private TextView videoText;
    /**
     * Sent to GoodsDetailActivity as "goodsId" and replaced in initData by the "p_id" extra.
     */
    private String pId = "";
    private View topMargin;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.goods_detail_video_activity;
    }

    @Override
    protected void initListeners() {

        statusBarEnabled = true;

    }

    @Override
    protected void initData() {
        // Empty defaults cover the case of a null intent.
        String url = "", image_url = "",text="";
        Intent intent = getIntent();
        if (intent != null) {
            url = getIntent().getStringExtra("url");
            image_url = getIntent().getStringExtra("image_url");
            pId = getIntent().getStringExtra("p_id");
            text=getIntent().getStringExtra("video_introduction");
        }
        // Builds the player source from the video URL, with the image URL as its cover.
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(url);
        alsb.setCoverPath(image_url);
        AliyunLocalSource localSource = alsb.build();
        vodPlayerView.setBackButtonHide(true);
        vodPlayerView.setLocalSource(localSource);
        vodPlayerView.setAutoPlay(true);
        // Null or empty introduction text is shown as an empty string.
        videoText.setText(TextUtils.isEmpty(text)?"":text);
    }

    @Override
    protected void initView() {
        LinearLayout shoppingCart = findViewById(R.id.small_shopping);
        LinearLayout back = findViewById(R.id.small_back);
        videoText = findViewById(R.id.video_text);
        vodPlayerView = findViewById(R.id.small_video_view);
        // The spacer view's height is set to the status bar height so the content sits below the
        // status bar; the params are changed in place before the first layout pass.
        int statusBarHeight = WindowSizeUtil.getStatusBarHeight(this);
        topMargin = findViewById(R.id.newsinformation_vw_top_margin);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topMargin.getLayoutParams();
        layoutParams.height = statusBarHeight;
        back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();

                                    }
                                }
        );
        shoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGoodsDetailActivity();
            }
        });
    }

    private void toGoodsDetailActivity() {
        Intent intent = new Intent(this,GoodsDetailActivity.class);
        intent.putExtra("goodsId",pId);
        startActivity(intent);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the spacer so the player can fill the screen; portrait brings it back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenMode = AliyunScreenMode.Full;
            topMargin.setVisibility(View.GONE);
        } else {
            screenMode = AliyunScreenMode.Small;
            topMargin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        vodPlayerView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full mode, back only returns the player to small mode. Both branches return false, so
        // super never handles the back key.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(screenMode==AliyunScreenMode.Small){
                finish();
            }else{
                vodPlayerView.changeScreenMode(AliyunScreenMode.Small);
            }
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        vodPlayerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vodPlayerView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        vodPlayerView.onStop();
    }
}
