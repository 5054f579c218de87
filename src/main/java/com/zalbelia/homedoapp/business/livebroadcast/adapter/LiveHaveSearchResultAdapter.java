/*
 * Shows search results in one list that mixes two row kinds, chosen per item by the bean's type.
 * Type 0 is an anchor row bound from the bean's follow data; any other type is a general broadcast
 * row bound from its base search data. getItemViewType, onCreateViewHolder and bindItem all branch
 * on that same value, so the inflated layout matches the binder that fills it. Every tap goes to
 * one ButtonClickListener: on the follow button, an anchor row, a broadcast row or one of its
 * product images. Payload binds restyle only the follow button.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBaseSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveHaveSearchResultBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：当有搜索结果时
 */
public class LiveHaveSearchResultAdapter extends CommonRecyclerAdapter<LiveHaveSearchResultBean> {

    /**
     * Read at tap time by every row listener; while it is null, taps have no effect.
     */
    private ButtonClickListener buttonClickListener;

    public LiveHaveSearchResultAdapter(Context context, List<LiveHaveSearchResultBean> mData) {
        super(context, mData);
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the follow-anchor layout. Every other type shares the base search
        // layout, so any new type value lands in the general row.
        View view = viewType == 0 ? LayoutInflater.from(context).inflate(R.layout.item_follow_anchor, parent, false) :
                LayoutInflater.from(context).inflate(R.layout.item_live_base_search, parent, false);

        return new CommonViewHolder(view);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, LiveHaveSearchResultBean live) {
        if (getItemViewType(position) == 0) {//关注列表播放结果
            bindFollowData(holder, live.getFollowAnchorListBean());
        } else {//普通结果返回
            bindNormalData(holder, live.getBaseSearchBean());
        }
    }

    /**
     * description：绑定关注页直播信息
     */
    private void bindFollowData(CommonViewHolder holder, LiveFollowAnchorListBean follow) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPost = holder.getView(R.id.tv_post);
        TextView tvTotal = holder.getView(R.id.tv_total);
        TextView tvFollow = holder.getView(R.id.tv_follow);
        RelativeLayout rlTag = holder.getView(R.id.rl_tag);
        TextView tvTag = holder.getView(R.id.tv_tag);
        LinearLayout llStatusIng = holder.getView(R.id.ll_status_ing);

        // A type-0 row without follow data is hidden instead of bound. Rows with data are made
        // visible again, so a recycled holder does not keep GONE.
        if (follow == null) {
            holder.getItemView().setVisibility(View.GONE);
            return;
        }
        holder.getItemView().setVisibility(View.VISIBLE);

        GlideLoadUtils.getInstance().glideLoad(context, follow.getHeadUrl(), ivHead,
                R.drawable.head_touxiang_btn_normal);

        tvName.setText(follow.getAnchorName());
        tvPost.setText(DateTools.filterString(follow.getAnchorPost()));
        tvTotal.setText(follow.getTotal());
        if (follow.isShowTag()) {
            rlTag.setVisibility(View.VISIBLE);
            tvTag.setText(follow.getAnchorTitle());
        } else {
            rlTag.setVisibility(View.GONE);
        }

        // As in the plain follow adapter, the type tag on the button lets the listener read from
        // the View whether this row offers follow or watch.
        tvFollow.setTag(String.valueOf(follow.getType()));
        if (follow.getType() == 0) {//未开播主播
            llStatusIng.setVisibility(View.GONE);
            if (follow.isFollow()) {
                tvFollow.setText("已关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_already));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.live_bbbbbbb));
            } else {
                tvFollow.setText("+关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_normal));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            llStatusIng.setVisibility(View.VISIBLE);
            tvFollow.setText("去围观 >");
        }

        //关注主播
        tvFollow.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                // The position is read at tap time, so it tracks moves made after the bind.
                int index = holder.getLayoutPosition();
                buttonClickListener.onClickFollow(v, index, follow);
            }
        });

        //主播详情
        holder.getItemView().setOnClickListener(v -> {
            if (buttonClickListener != null) {
                int index = holder.getLayoutPosition();
                buttonClickListener.onFollowItemClick(v, index, follow);
            }
        });
    }

    /**
     * description：绑定普通直播信息
     */
    private void bindNormalData(CommonViewHolder holder, LiveBaseSearchBean main) {
        ImageView ivAnchorHead = holder.getView(R.id.iv_anchor_head);
        LinearLayout llStatusIng = holder.getView(R.id.ll_status_ing);
        TextView tvOtherStatus = holder.getView(R.id.tv_other_status);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        RelativeLayout rlNumber = holder.getView(R.id.rl_number);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvTime = holder.getView(R.id.tv_time);
        LinearLayout llProduct = holder.getView(R.id.ll_product);
        ImageView ivImageLeft = holder.getView(R.id.iv_image_left);
        ImageView ivImageRight = holder.getView(R.id.iv_image_right);
        // 商品图片控件
        List<ImageView> images = new ArrayList<>();
        images.add(ivImageLeft);
        images.add(ivImageRight);

        GlideLoadUtils.getInstance().glideLoad(context, main.getImageUrl(), ivAnchorHead,
                R.drawable.default_image);

        //标题
        tvTitle.setText(main.getTitle());

        //主播姓名
        tvName.setText(main.getName());

        // An empty description still sets empty text, so a recycled holder does not keep the
        // previous row's description.
        if (!TextUtils.isEmpty(main.getDesc())) {
            tvDesc.setText(main.getDesc());
        } else {
            tvDesc.setText("");
        }

        //预约或者直播观看人数
        if (main.getNumber().equals("0") || main.getStatus() == 3) {
            rlNumber.setVisibility(View.GONE);
        } else {
            rlNumber.setVisibility(View.VISIBLE);
            if (main.getStatus() == 2) {//即将开始
                tvNum.setText(main.getNumber() + "预约");
            } else {
                tvNum.setText(main.getNumber());
            }
        }

        //时间
        tvTime.setVisibility(View.GONE);
        // The time was hidden just above and is shown again only for status 2, so a recycled
        // holder does not keep a time from an earlier preview row. Status 1 shows the live
        // indicator, 4 and 5 show the playback badge, and any other status hides both indicators.
        if (main.getStatus() == 1) {//正在直播
            llStatusIng.setVisibility(View.VISIBLE);
            tvOtherStatus.setVisibility(View.GONE);
        } else {
            tvOtherStatus.setVisibility(View.VISIBLE);
            llStatusIng.setVisibility(View.GONE);
            switch (main.getStatus()) {
                case 2://即将开始
                    tvOtherStatus.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.live_search_status_subscribe));
                    tvOtherStatus.setText("预告");
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(main.getTime());
                    break;
                case 4://已结束
                case 5:
                    tvOtherStatus.setText("回放");
                    tvOtherStatus.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.live_search_status_playback));
                    break;
                default:
                    llStatusIng.setVisibility(View.GONE);
                    tvOtherStatus.setVisibility(View.GONE);
                    break;
            }

        }

        // The count block's margins depend on whether products are shown: 10dp on the right in
        // both cases, with 7dp at the bottom when products are shown and 2.5dp when they are not.
        // The params object is changed in place and set back afterwards so the layout picks up the
        // change.
        RelativeLayout.LayoutParams numParams = (RelativeLayout.LayoutParams) rlNumber.getLayoutParams();
        //绑定商品信息
        List<LiveLimitTimeShopBean.ShopData> shopBeanData = main.getShopItems();
        if (shopBeanData != null && !shopBeanData.isEmpty()) {
            llProduct.setVisibility(View.VISIBLE);
            numParams.setMargins(0, 0, DensityUtil.dip2px(context, 10),
                    DensityUtil.dip2px(context, 7));
            // Walks the two slots: a slot with a matching item is shown and bound, and the rest
            // are set GONE. With one item only the left image shows; with three items only the
            // first two appear.
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = images.get(i);
                if (i < shopBeanData.size()) {
                    imageView.setVisibility(View.VISIBLE);
                    LiveLimitTimeShopBean.ShopData data = shopBeanData.get(i);
                    GlideLoadUtils.getInstance().glideLoad(context, data.getUrl(), imageView, R.drawable.default_image);
                    //商品点击
                    imageView.setOnClickListener(v -> {
                        int index = holder.getLayoutPosition();
                        if (buttonClickListener != null) {
                            buttonClickListener.onNormalShopClick(v, index, data);
                        }
                    });
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        } else {
            llProduct.setVisibility(View.GONE);
            numParams.setMargins(0, 0, DensityUtil.dip2px(context, 10),
                    DensityUtil.dip2px(context, 2.5f));
        }
        rlNumber.setLayoutParams(numParams);

        //普通点击
        holder.getItemView().setOnClickListener(v -> {
            int index = holder.getLayoutPosition();
            if (buttonClickListener != null) {
                buttonClickListener.onNormalItemClick(v, index, main);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type decides the row kind; the position is read straight from getData(), so
        // it must be a valid index there.
        return getData().get(position).getType();
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Two callbacks serve type-0 rows (the follow button and the row tap), and two serve general
     * rows (the row tap and a product image tap).
     */
    public interface ButtonClickListener {
        void onClickFollow(View view, int index, LiveFollowAnchorListBean follow);

        void onFollowItemClick(View view, int index, LiveFollowAnchorListBean follow);

        void onNormalItemClick(View view, int index, LiveBaseSearchBean liveBaseSearchBean);

        void onNormalShopClick(View view, int index, LiveLimitTimeShopBean.ShopData shopData);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list skips the full bind and restyles only tv_follow from the first
        // payload. Boolean.parseBoolean treats "true" in any letter case as followed and every
        // other value as not followed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //更新关注状态
            TextView tvFollow = holder.getView(R.id.tv_follow);
            if (Boolean.parseBoolean(String.valueOf(payloads.get(0)))) {
                tvFollow.setText("已关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_already));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.live_bbbbbbb));
            } else {
                tvFollow.setText("+关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_normal));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }
}
