/*
 * Builds the pages of a ViewPager that shows an ad plan's files. Each file becomes a page inflated
 * from one layout, with its image loaded through GlideLoadUtils. Files of type 4 also get a hidden
 * video player and a play overlay. setData clears the shared prepare flag, rebuilds the mViewItem
 * list (from the files, or as two placeholder pages when the input is null or empty) and notifies
 * the pager. instantiateItem and destroyItem only attach and detach these prebuilt views. Taps on
 * images, on the overlay and on the player's back control go to the OnPageClickListener.
 * replaceView and addView edit the list in place, so setData must run before either.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdSystemBannerPicPagerAdapter extends PagerAdapter {

    /**
     * Prebuilt page views in display order. getCount, instantiateItem and the add and replace
     * methods all read this list, and it stays null until setData runs.
     */
    private List<View> mViewItem;
    /**
     * Files from the last non-empty setData call; replaceView reads a file URL from it by page
     * index.
     */
    private List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean> mPicUrl;
    private Context mContext;

    /**
     * One flag for the whole adapter. Any video player's prepared callback sets it, setData clears
     * it, and it gates every play-overlay tap.
     */
    private boolean prepare = false;

    public AdSystemBannerPicPagerAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * 创建视频视图
     */
    private AliyunVodPlayerView createVideo(String coverUrl, String url, TextView tvTime) {
        // The file URL and cover are wrapped as a local source for the player. Nothing plays here;
        // playback starts only from the overlay tap wired in initView.
        final AliyunVodPlayerView playerView = new AliyunVodPlayerView(mContext);
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(url);
        alsb.setCoverPath(coverUrl);
        playerView.setLocalSource(alsb.build());
        playerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The duration text is reshaped around its first colon. If formatMs returns
                // "01:05", split gives "01" and "05" and the label becomes 01"05". Text with no
                // colon is shown unchanged, and only the first two parts are used when there are
                // more.
                String ms = TimeFormater.formatMs(playerView.getDurationLoss());
                if (ms.contains(":")) {
                    String[] split = ms.split(":");
                    ms = "\"" + split[1] + "\"";
                    ms = split[0] + ms;
                }
                if (tvTime != null) {
                    tvTime.setText(ms);
                }
                prepare = true;
            }
        });

        // The player's back control does not navigate anywhere; it only asks the listener to close
        // the video.
        playerView.setOnClickCustomListener(new AliyunVodPlayerView.OnClickCustomListener() {
            @Override
            public void onBackClick(AliyunScreenMode mAliyunScreenMode) {
                if (mPageClickListener != null) {
                    mPageClickListener.onVideoClose();
                }
            }
        });

        return playerView;
    }

    /**
     * 初始化有数据的布局
     */
    private void initView() {
        // The same list object is kept and refilled, and every call rebuilds all pages from
        // mPicUrl.
        if (mViewItem == null) {
            mViewItem = new ArrayList<>();
        } else {
            mViewItem.clear();
        }
        // Page numbers sent to onClick and onVideoClick start at 1, so the file at index 0 reports
        // pos 1.
        int position = 1;
        for (final AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean item : mPicUrl) {
            View viewItem = View.inflate(mContext, R.layout.ad_system_view_common_viewpage_child, null);
            final RelativeLayout rlHave = viewItem.findViewById(R.id.rl_have);
            RelativeLayout rlImageGroup = viewItem.findViewById(R.id.rl_image_group);
            ImageView mImageView = viewItem.findViewById(R.id.iv_image);

            // Copied to a final local because position keeps changing after the click listener
            // captures this value.
            final int pos = position;
            GlideLoadUtils.getInstance().glideLoad(mContext, item.getFileUrl(), mImageView, R.drawable.default_image);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPageClickListener != null) {
                        mPageClickListener.onClick(pos, item.getFileUrl());
                    }
                }
            });

            // Type 4 is treated as video. Every other type keeps only the image and hides the
            // overlay.
            if (item.getFileType() == 4) {
                //视频
                final TextView tvTime = viewItem.findViewById(R.id.tv_time);

                // The player is added to the image group but left GONE, so the picture shows until
                // the overlay is tapped. If building the player throws, the error is logged and
                // the overlay is hidden, which leaves an image-only page.
                try {
                    final AliyunVodPlayerView playerView = createVideo("", item.getFileUrl(), tvTime);
                    playerView.setVisibility(View.GONE);
                    playerView.registerNetState();
                    rlImageGroup.addView(playerView);
                    rlHave.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHave.getLayoutParams();
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 25);//int类型，设置距离底部的距离
                    rlHave.setLayoutParams(layoutParams);
                    final int c = position;
                    rlHave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps do nothing until a listener is set and some player has reported
                            // prepared. The player is re-added to the group if it has lost its
                            // parent since the last play. It is then configured, started, made
                            // visible and handed to the listener together with its container.
                            if (mPageClickListener != null && prepare) {
                                ViewParent parent = playerView.getParent();
                                if (parent == null) {
                                    rlImageGroup.addView(playerView);
                                }
                                setProperties(playerView, false);
                                playerView.start();
                                playerView.setVisibility(View.VISIBLE);
                                mPageClickListener.onVideoClick(c, item.getFileUrl(), playerView, rlImageGroup);
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    rlHave.setVisibility(View.GONE);
                }
            } else {
                rlHave.setVisibility(View.GONE);
            }
            mViewItem.add(viewItem);
            position++;
        }
    }

    /***
     * 初始化无数据布局
     */
    private void initView1() {
        // Fallback when there are no files: a default-image page followed by a page inflated from
        // view_goods_page_pic, so getCount returns 2. mPicUrl keeps its previous value.
        if (mViewItem == null) {
            mViewItem = new ArrayList<>();
        } else {
            mViewItem.clear();
        }
        //添加默认布局
        View viewItem = View.inflate(mContext, R.layout.ad_system_view_common_viewpage_child, null);
        ImageView mImageView = viewItem.findViewById(R.id.iv_image);
        mImageView.setImageResource(R.drawable.default_image);
        mViewItem.add(viewItem);
        TextView textView = (TextView) View.inflate(mContext, R.layout.view_goods_page_pic, null);
        mViewItem.add(textView);
    }

    /**
     * 设置播放属性
     */
    private void setProperties(AliyunVodPlayerView aliyunVodPlayerView, boolean onlyBaseImage) {
        // A null player is ignored. The same settings are applied before every start triggered
        // from the overlay.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setSource(1);
            aliyunVodPlayerView.setBackButtonHide(true);
            aliyunVodPlayerView.setMoreMenu(false);
            aliyunVodPlayerView.setScreenShow(false);
            aliyunVodPlayerView.setCustomScreenMode(false);
            aliyunVodPlayerView.showReplayTipView(true);
            aliyunVodPlayerView.setBackGoodsShow(true);
            aliyunVodPlayerView.setTitleBarCanShow(true);
            aliyunVodPlayerView.setControlBarCanShow(true);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The attached view is passed in as object, so it is removed directly even when the
        // position no longer matches the list.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Returns 0 before setData, so the pager shows nothing until data arrives.
        return mViewItem == null ? 0 : mViewItem.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so notifyDataSetChanged makes the pager destroy and
        // re-instantiate all of them. Without this, rebuilt or inserted views would not replace
        // the ones already on screen.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Views are built ahead of time, so this only attaches the stored view. destroyItem
        // detaches it before it is added again.
        container.addView(mViewItem.get(position));
        return mViewItem.get(position);
    }

    /**
     * 替换某个view显示
     */
    public void replaceView(View view, final int pos) {
        // pos is both the page index and the index into mPicUrl, and the new view's tap reports
        // that file's URL. The pager is not notified here, so the view appears after the next
        // notifyDataSetChanged.
        mViewItem.remove(pos);
        mViewItem.add(pos, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPageClickListener != null) {
                    mPageClickListener.onClick(pos, mPicUrl.get(pos).getFileUrl());
                }
            }
        });
    }

    public void setData(List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean> picUrl) {

        // Cleared before rebuilding so that a player from the old pages cannot enable play taps on
        // the new ones.
        prepare = false;

        // Null or empty input keeps the old mPicUrl and shows the placeholder pages instead.
        if (picUrl != null && picUrl.size() > 0) {
            this.mPicUrl = picUrl;
            initView();
            notifyDataSetChanged();
        } else {
            initView1();
            notifyDataSetChanged();
        }
    }


    /**
     * The pos value comes from initView pages (a page number starting at 1) or from replaceView
     * pages (the list index).
     */
    public interface OnPageClickListener {
        void onClick(int pos, String image);

        void onVideoClick(int pos, String image, AliyunVodPlayerView playerView, RelativeLayout rlImageGroup);

        void onVideoClose();
    }

    /**
     * Read at tap time rather than when pages are built, so the listener can be set before or
     * after setData.
     */
    private OnPageClickListener mPageClickListener;

    public void setOnPageClickListener(OnPageClickListener pageClickListener) {
        this.mPageClickListener = pageClickListener;
    }

    /**
     * 添加图片
     */
    public void addView(View view) {
        // Inserts the view before the first page.
        addView(view, 0);
    }

    public void addView(View view, int index) {
        // index follows List.add rules, so it can run from 0 to getCount() inclusive. mViewItem
        // must already exist, which means setData has run. Notifying at once rebuilds every page
        // through POSITION_NONE.
        mViewItem.add(index, view);
        notifyDataSetChanged();
    }
}
