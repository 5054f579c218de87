/*
 * Supplies the pull-to-refresh header for the base holder: it inflates a layout with a slogan text
 * and two image views, and each image holds a frame animation. The base class's state callbacks
 * switch between the two images. Pull-down and end of refresh show the pull animation with the
 * pull text, release changes only the text, and refreshing hides the pull image and plays the
 * refreshing animation. getRefreshHeaderView must run before any state callback, because it
 * assigns the views those callbacks use.
 */
package com.zalbelia.homedoapp.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private ImageView pullIv;
    private ImageView refreshIv;

    private AnimationDrawable mPullAnim;
    private AnimationDrawable mRefreshAnim;


    private TextView       mHeaderStatusTv;
    private ImageView      mHeaderArrowIv;
    private ImageView      mHeaderChrysanthemumIv;
    private RotateAnimation mUpAnim;
    private RotateAnimation mDownAnim;
    private AnimationDrawable mHeaderChrysanthemumAd;

    /**
     * Default texts for the slogan; the setters below replace them.
     */
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";

    private TextView slogan;



    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // The header is inflated only once, so the setup below runs on the first call and later
        // calls return the cached view.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_zalbelia, null);
            // White is the default background; mBgResId replaces it when not -1, and
            // mBgResIdExtra, applied last, wins over both when not -1.
            mRefreshHeaderView.setBackgroundColor(Color.WHITE);
            if (mBgResId != -1) {
                mRefreshHeaderView.setBackgroundResource(mBgResId);
            }

            if (mBgResIdExtra != -1) {
                mRefreshHeaderView.setBackgroundResource(mBgResIdExtra);
            }

            slogan = (TextView) mRefreshHeaderView.findViewById(R.id.zalbelia_slogan);
            pullIv = (ImageView) mRefreshHeaderView.findViewById(R.id.zalbelia_refresh_pull);
            refreshIv = (ImageView) mRefreshHeaderView.findViewById(R.id.zalbelia_refresh_refreshing);

            // These casts require the layout's image drawables to be AnimationDrawables; any other
            // drawable throws ClassCastException.
            mPullAnim = (AnimationDrawable) pullIv.getDrawable();
            mRefreshAnim = (AnimationDrawable) refreshIv.getDrawable();

            slogan.setText(mPullDownRefreshText);

            // The pull animation starts at once, so it is already playing when the header first
            // appears.
            mPullAnim.start();
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void changeToPullDown() {
        showPull();
    }

    @Override
    public void changeToReleaseRefresh() {
        // Only the text changes here; the pull animation keeps running from changeToPullDown.
        slogan.setText(mReleaseRefreshText);
    }

    @Override
    public void changeToRefreshing() {
        showRefreshing();
    }

    @Override
    public void onEndRefreshing() {
        endRefresh();
    }


    private void initAnimation() {
        // Rotates about the view's center from 0 to -180 degrees over 150 ms; setFillAfter keeps
        // the final angle. mDownAnim has no duration set, so it uses the default.
        mUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mUpAnim.setDuration(150);
        mUpAnim.setFillAfter(true);

        mDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mDownAnim.setFillAfter(true);
    }

    /**
     * Each setter only stores the text; the slogan shows it at the next state change that sets
     * that text.
     */
    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }

    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    private void endRefresh() {
        // Setting the resource again installs a drawable, so the animation is read back from the
        // view instead of reusing the old reference, and it is started only if not already
        // running.
        pullIv.setImageResource(R.drawable.zalbelia_refresh_pull);
        pullIv.setVisibility(View.VISIBLE);

        mPullAnim = (AnimationDrawable) pullIv.getDrawable();
        if(mPullAnim!=null && !mPullAnim.isRunning()) {
            mPullAnim.start();
        }
        refreshIv.setVisibility(View.INVISIBLE);

        if(mRefreshAnim!=null){
            if(mRefreshAnim.isRunning()){
                mRefreshAnim.stop();
            }
        }

        // The refreshing drawable is dropped after stopping; showRefreshing loads it again from
        // the resource.
        refreshIv.setImageDrawable(null);

        slogan.setText(mPullDownRefreshText);
    }


    private void showPull(){
        slogan.setText(mPullDownRefreshText);

        refreshIv.setVisibility(View.INVISIBLE);
        if(mRefreshAnim!=null){
            if(mRefreshAnim.isRunning()){
                mRefreshAnim.stop();
            }
        }

        refreshIv.setImageDrawable(null);

        pullIv.setImageResource(R.drawable.zalbelia_refresh_pull);
        pullIv.setVisibility(View.VISIBLE);

        mPullAnim = (AnimationDrawable) pullIv.getDrawable();

        if(mPullAnim!=null && !mPullAnim.isRunning()) {
            mPullAnim.start();
        }
    }

    private void showRefreshing(){

        slogan.setText(mRefreshingText);
        pullIv.setVisibility(View.INVISIBLE);
        // The pull drawable is cleared here and reloaded by showPull or endRefresh.
        pullIv.setImageDrawable(null);

        if(mPullAnim!=null){
            if(mPullAnim.isRunning())
                mPullAnim.stop();
        }

        refreshIv.setImageResource(R.drawable.zalbelia_refreshing);

        mRefreshAnim = (AnimationDrawable) refreshIv.getDrawable();

        refreshIv.setVisibility(View.VISIBLE);
        if(mRefreshAnim!=null  && !mRefreshAnim.isRunning()){
            mRefreshAnim.start();
        }
    }
}
