/*
 * Builds every page of an image pager up front and keeps them in mViewItem; instantiateItem and
 * destroyItem only attach and detach those prebuilt views. Each setData or setSimpleData call
 * resets prepare, rebuilds the whole list and then calls notifyDataSetChanged. The two detail
 * variants can overlay a video player on the first image and always append a final text page. A
 * null or empty image list instead yields one placeholder image page plus that text page. Image
 * taps and video taps go to the OnPageClickListener, and the player's prepared callback sets
 * prepare, which is what allows a video tap to start playback.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailsImageBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonPicPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Null until the first data call, so getCount is 0 before then; addView and replaceView need a
     * prior data call.
     */
    private List<View> mViewItem;
    /**
     * Holds the last non-empty image list; an empty or null input does not clear it.
     */
    private List<GoodsDetailsImageBean> mPicUrl;
    private OnPageClickListener mPageClickListener;
    /**
     * Read only while building the first page in initView(dab); set by the three-argument setData.
     */
    private GetProductDeatilResult.DataBean.ProductVideoInfo productVideoInfo;
    /**
     * Read only while building the first page in initSImpleDetailBeanView; set by setSimpleData.
     */
    private SImpleDetailBean.DataBean.ProductVideoInfoBean proVideoInfo;

    /**
     * False after every data call until the player reports onPrepared; video taps are ignored
     * while it is false.
     */
    private boolean prepare = false;

    public CommonPicPagerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are keyed by the view itself, because instantiateItem returns the view it adds.
        return view == obj;
    }

    @Override
    public int getCount() {
        return mViewItem == null ? 0 : mViewItem.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page object returned by instantiateItem, which may belong to a list that a
        // later setData call has replaced.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Attaches the prebuilt view for this index; the list must already hold a view at
        // position.
        container.addView(mViewItem.get(position));
        return mViewItem.get(position);
    }

    public void addView(View view) {
        // Inserts the view as the first page, shifting every existing page up by one.
        addView(view, 0);
    }

    public void addView(View view, final int location) {
        // location must be between 0 and the current size; later pages shift right before the
        // pager is notified.
        mViewItem.add(location, view);
        notifyDataSetChanged();
    }

    /**
     * location is used as an index into both mViewItem and mPicUrl, so it must be valid for both
     * lists.
     */
    public void replaceView(View view, final int location) {
        mViewItem.remove(location);
        mViewItem.add(location, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageClickListener != null) {
                    mPageClickListener.onClick(location, mPicUrl.get(location));
                }
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(List<GoodsDetailsImageBean> imageBeans) {
        prepare = false;
        // A null or empty list gets the placeholder pages; mPicUrl keeps its previous value.
        if (imageBeans == null || imageBeans.size() <= 0) {
            initView1();
            notifyDataSetChanged();
        } else {
            mPicUrl = imageBeans;
            // This variant builds image pages only, with no video overlay and no trailing text
            // page.
            initView();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<GoodsDetailsImageBean> imageBeans, GetProductDeatilResult.DataBean.ProductVideoInfo productVideoInfo,
                        final GetProductDeatilResult.DataBean dab) {
        prepare = false;
        // Stored before the rebuild, because initView(dab) reads it while building the first page.
        this.productVideoInfo = productVideoInfo;
        if (imageBeans == null || imageBeans.size() <= 0) {
            initView1();
            notifyDataSetChanged();
        } else {
            mPicUrl = imageBeans;
            initView(dab);
            notifyDataSetChanged();
        }
    }

    public void setSimpleData(List<GoodsDetailsImageBean> imageBeans, SImpleDetailBean.DataBean.ProductVideoInfoBean proVideoInfo,
                              final SImpleDetailBean dab) {
        // Same flow as setData, but for the other bean types and their page builder.
        prepare = false;
        this.proVideoInfo = proVideoInfo;
        if (imageBeans == null || imageBeans.size() <= 0) {
            initView1();
            notifyDataSetChanged();
        } else {
            mPicUrl = imageBeans;
            initSImpleDetailBeanView(dab);
            notifyDataSetChanged();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The list object is reused and cleared rather than replaced on rebuild.
        if (mViewItem == null) {
            mViewItem = new ArrayList<>();
        } else {
            mViewItem.clear();
        }
        // Click positions are 1-based: with three images, taps report 1, 2 and 3.
        int position = 1;
        for (final GoodsDetailsImageBean imgUrl : mPicUrl) {
            View view = View.inflate(mContext, R.layout.view_common_viewpage_child, null);
            final RelativeLayout rlHave = (RelativeLayout) view.findViewById(R.id.rl_have);
            ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
            GlideLoadUtils.getInstance().glideLoad(mContext, imgUrl.getImageUrl(), ivImage, R.drawable.default_image);
            // Copied into a final local because position changes each iteration and the click
            // listener must capture a fixed value.
            final int location = position;
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPageClickListener != null) {
                        mPageClickListener.onClick(location, imgUrl);
                    }
                }
            });
            // The plain image pages never show the video badge.
            rlHave.setVisibility(View.GONE);
            mViewItem.add(view);
            position++;
        }
    }

    /**
     * 初始化view  goodsDetail
     */
    private void initView(final GetProductDeatilResult.DataBean dab) {
        if (mViewItem == null) {
            mViewItem = new ArrayList<>();
        } else {
            mViewItem.clear();
        }
        // Only position 1 can receive a video player, so the counter also decides which page gets
        // one.
        int position = 1;
        for (final GoodsDetailsImageBean imgUrl : mPicUrl) {
            View view = View.inflate(mContext, R.layout.view_common_viewpage_child, null);
            final RelativeLayout rlHave = (RelativeLayout) view.findViewById(R.id.rl_have);
            final RelativeLayout rlImageGroup = (RelativeLayout) view.findViewById(R.id.rl_image_group);
            ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
            GlideLoadUtils.getInstance().glideLoad(mContext, imgUrl.getImageUrl(), ivImage, R.drawable.default_image);
            final int location = position;
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPageClickListener != null) {
                        mPageClickListener.onClick(location, imgUrl);
                    }
                }
            });
            // 商品的第一张图片显示视频
            if (position == 1 && productVideoInfo != null && !TextUtils.isEmpty(productVideoInfo.getVideoUrl())) {
                final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                try {
                    // Uses an empty cover path; the player stays hidden until the badge is tapped.
                    final AliyunVodPlayerView videoView = createVideo("", productVideoInfo.getVideoUrl(), tvTime);
                    videoView.setVisibility(View.GONE);
                    videoView.registerNetState(); // 注册网络监听
                    // The player is attached at build time; the badge handler re-adds it if it has
                    // been detached since.
                    rlImageGroup.addView(videoView);
                    rlHave.setVisibility(View.VISIBLE);

                    // The badge sits 45dp from the bottom when the product has title text,
                    // otherwise 25dp.
                    if (dab != null && dab.getProductInfo() != null && !TextUtils.isEmpty(dab.getProductInfo().getTitleText())) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHave.getLayoutParams();
                        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 45f);
                        rlHave.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHave.getLayoutParams();
                        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 25f);
                        rlHave.setLayoutParams(layoutParams);
                    }

                    rlHave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requires both a listener and a prepared player; taps before
                            // onPrepared fires do nothing.
                            if (mPageClickListener != null && prepare) {
                                if (videoView.getParent() == null) rlImageGroup.addView(videoView);
                                setProperties(videoView, false);
                                videoView.start();
                                videoView.setVisibility(View.VISIBLE);
                                mPageClickListener.onVideoClick(location, imgUrl, videoView, rlImageGroup);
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

            mViewItem.add(view);
            position++;
        }
        // 最后一项添加图文详情
        TextView detail = (TextView) View.inflate(mContext, R.layout.view_goods_page_pic, null);
        mViewItem.add(detail);
    }

    /**
     * 初始化SImpleDetailBeanView
     */
    private void initSImpleDetailBeanView(final SImpleDetailBean dab) {
        // Same as initView(dab) except that the badge's bottom margin is left as inflated.
        if (mViewItem == null) {
            mViewItem = new ArrayList<>();
        } else {
            mViewItem.clear();
        }
        int position = 1;
        for (final GoodsDetailsImageBean imgUrl : mPicUrl) {
            View view = View.inflate(mContext, R.layout.view_common_viewpage_child, null);
            final RelativeLayout rlHave = (RelativeLayout) view.findViewById(R.id.rl_have);
            final RelativeLayout rlImageGroup = (RelativeLayout) view.findViewById(R.id.rl_image_group);
            ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
            GlideLoadUtils.getInstance().glideLoad(mContext, imgUrl.getImageUrl(), ivImage, R.drawable.default_image);
            final int location = position;
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPageClickListener != null) {
                        mPageClickListener.onClick(location, imgUrl);
                    }
                }
            });
            // 商品的第一张图片显示视频
            if (position == 1 && proVideoInfo != null && !TextUtils.isEmpty(proVideoInfo.getVideoUrl())) {
                final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                try {
                    // The player is built from proVideoInfo rather than productVideoInfo.
                    final AliyunVodPlayerView videoView = createVideo("", proVideoInfo.getVideoUrl(), tvTime);
                    videoView.setVisibility(View.GONE);
                    videoView.registerNetState(); // 注册网络监听
                    rlImageGroup.addView(videoView);
                    rlHave.setVisibility(View.VISIBLE);

                    rlHave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPageClickListener != null && prepare) {
                                if (videoView.getParent() == null) rlImageGroup.addView(videoView);
                                setProperties(videoView, false);
                                videoView.start();
                                videoView.setVisibility(View.VISIBLE);
                                mPageClickListener.onVideoClick(location, imgUrl, videoView, rlImageGroup);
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

            mViewItem.add(view);
            position++;
        }
        // 最后一项添加图文详情
        TextView detail = (TextView) View.inflate(mContext, R.layout.view_goods_page_pic, null);
        mViewItem.add(detail);
    }

    /**
     * 初始化view1
     */
    private void initView1() {
        // Builds a placeholder page showing the default image with no click handler, followed by
        // the same trailing text page.
        if (mViewItem == null) {
            mViewItem = new ArrayList<>();
        } else {
            mViewItem.clear();
        }
        View view = View.inflate(mContext, R.layout.view_common_viewpage_child, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        ivImage.setImageResource(R.drawable.default_image);
        mViewItem.add(view);
        // 最后一项添加图文详情
        TextView detail = (TextView) View.inflate(mContext, R.layout.view_goods_page_pic, null);
        mViewItem.add(detail);
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.mPageClickListener = onPageClickListener;
    }

    /**
     * onClick receives the 1-based page position, onVideoClick receives the started player and its
     * container, and onVideoClose fires from the player's back button.
     */
    public interface OnPageClickListener {
        /**
         * 单击事件
         */
        void onClick(int position, GoodsDetailsImageBean s);

        void onVideoClick(int position, GoodsDetailsImageBean imgUrl, AliyunVodPlayerView videoView, RelativeLayout rlHave);

        void onVideoClose();
    }

    /**
     * 创建视频播放器
     */
    private AliyunVodPlayerView createVideo(String coverPath, String url, final TextView timeView) {
        // Creates the player, wires its prepared and back callbacks and returns it without
        // starting playback.
        final AliyunVodPlayerView player = new AliyunVodPlayerView(mContext);

        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(url); // 资源路径
        alsb.setCoverPath(coverPath);
        player.setLocalSource(alsb.build());
        player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // If the formatted duration contains a colon, only its first two parts are kept
                // and joined with quote characters, so a value such as 01:30 is shown as 01"30".
                String value = TimeFormater.formatMs(player.getDurationLoss());
                if (value.contains(":")) {

                    String[] values = value.split(":");
                    value = values[0] + "\"" + values[1] + "\"";
                }
                if (timeView != null) timeView.setText(value);
                // prepare is a single adapter-wide flag, and only the first page ever gets a
                // player.
                prepare = true;
            }
        });
        player.setOnClickCustomListener(new AliyunVodPlayerView.OnClickCustomListener() {
            @Override
            public void onBackClick(AliyunScreenMode mode) {
                // Forwards the player's back button to the listener so the caller can close the
                // video.
                if (mPageClickListener != null) mPageClickListener.onVideoClose();
            }
        });
        return player;
    }

    // 设置播放器基本属性
    private void setProperties(AliyunVodPlayerView avpv, boolean isGoods) {
        // A null player is ignored and no properties are set.
        if (null == avpv)
            return;
        avpv.setSource(1);
        avpv.setBackButtonHide(true);
        avpv.setMoreMenu(false);
        avpv.setScreenShow(false);
        avpv.setCustomScreenMode(false);
        avpv.showReplayTipView(true);
        avpv.setBackGoodsShow(true);
        avpv.setTitleBarCanShow(true);
        avpv.setControlBarCanShow(true);
    }

}
