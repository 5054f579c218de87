/*
 * Binds live broadcast search results into rows with anchor avatar, title, name, tag, a count, a
 * status badge and up to two product images. What each row shows is chosen from the item's integer
 * status and its number string. The visibility of the count, time, status and product areas is set
 * on every bind, so a recycled row shows nothing left from its previous item. Taps on the row and
 * on product images go to a RecommendListener set from outside; it is read at tap time and may be
 * null.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBaseSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本搜索
 */
public class LiveBaseSearchAdapter extends CommonRecyclerAdapter<LiveBaseSearchBean> {

    /**
     * Receiver for row and product taps; while it is null, taps do nothing.
     */
    private RecommendListener recommendListener;
    /**
     * enterRoom gets the tapped row position and its item; onNormalShopClick gets the tapped image
     * view, the row position and the product shown in that image.
     */
    public interface RecommendListener {
        void enterRoom(int position, LiveBaseSearchBean item);
        void onNormalShopClick(View view, int position,LiveLimitTimeShopBean.ShopData shopData);
    }
    public LiveBaseSearchAdapter(Context context, List<LiveBaseSearchBean> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final LiveBaseSearchBean item) {
        //主播头像
        ImageView headIvAnchor = (ImageView) holder.getView(R.id.iv_anchor_head);
        //状态直播中
        LinearLayout llStatusIng = (LinearLayout) holder.getView(R.id.ll_status_ing);
        //状态直播中-题目
        TextView tvStatusIngName = (TextView) holder.getView(R.id.tv_status_ing_name);
        //其他状志（预约、回放）
        TextView tvOtherStatus = (TextView) holder.getView(R.id.tv_other_status);
        //主题
        final TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        //主播信息
        LinearLayout mLlDesc = (LinearLayout) holder.getView(R.id.ll_desc);
        //主播姓名
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        //直播标签
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        //预约人数
        RelativeLayout rlNumber = (RelativeLayout) holder.getView(R.id.rl_number);
        //预约人数信息
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        //预约时间
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        //商品容器
        LinearLayout mLlProduct = (LinearLayout) holder.getView(R.id.ll_product);
        //左
        ImageView ivLeft = (ImageView) holder.getView(R.id.iv_image_left);
        //右
        ImageView ivRight = (ImageView) holder.getView(R.id.iv_image_right);
        // Product slots in order: shop item 0 goes to the left image and item 1 to the right;
        // later items have no slot.
        List<ImageView> mImageViewList = new ArrayList<>();
        mImageViewList.add(ivLeft);
        mImageViewList.add(ivRight);

        GlideLoadUtils.getInstance().glideLoad(context, item.getImageUrl(), headIvAnchor, R.drawable.default_image);
        tvTitle.setText(item.getTitle());
        tvName.setText(item.getName());
        tvDesc.setText(item.getDesc());
        //人数
        //预约人数不为0 且 状态不为3
        if (!item.getNumber().equals("0") && item.getStatus() != 3) {
            rlNumber.setVisibility(View.VISIBLE);
            // Only status 2 adds the 预约 suffix: number "12" shows as "12预约" for status 2 and as
            // plain "12" for status 1 or 4.
            if (item.getStatus() != 2) {
                tvNum.setText(item.getNumber());
            } else {
                tvNum.setText(item.getNumber()+"预约");
            }
        } else {
            rlNumber.setVisibility(View.GONE);
        }
        //预约时间
        tvTime.setVisibility(View.GONE);
        //状态
        if (item.getStatus() == 1) {
            // Status 1 shows the live indicator and hides the other badge; the time line stays
            // hidden from the reset just above, and only status 2 shows it again.
            llStatusIng.setVisibility(View.VISIBLE);
            tvOtherStatus.setVisibility(View.GONE);
        } else {
            tvOtherStatus.setVisibility(View.VISIBLE);
            llStatusIng.setVisibility(View.GONE);
            // Status 2 gets the preview badge and the time, 4 and 5 share the playback badge, and
            // any other value, including 3, hides both badges so the row carries no status mark.
            switch (item.getStatus()) {
                case 2://预约
                    tvOtherStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.live_search_status_subscribe));
                    tvOtherStatus.setText("预告");
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(item.getTime());
                    break;
                case 4://回放
                case 5:
                    tvOtherStatus.setText("回放");
                    tvOtherStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.live_search_status_playback));
                    break;
                default:
                    llStatusIng.setVisibility(View.GONE);
                    tvOtherStatus.setVisibility(View.GONE);
                    break;
            }
        }
        // rlNumber 底边距随商品容器是否显示调整
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlNumber.getLayoutParams();

        List<LiveLimitTimeShopBean.ShopData> shopItems = item.getShopItems();
        // A null list is handled like an empty one: the product area is hidden and the count gets
        // a 2.5dp bottom margin, against 7dp when products show; the right margin is 10dp either
        // way.
        if (shopItems==null||shopItems.isEmpty()){
            mLlProduct.setVisibility(View.GONE);
            params.setMargins(0,0, DensityUtil.dip2px(context,10),DensityUtil.dip2px(context,2.5f));

        }else{
            mLlProduct.setVisibility(View.VISIBLE);
            params.setMargins(0,0, DensityUtil.dip2px(context,10),DensityUtil.dip2px(context,7));

            for (int i = 0; i < mImageViewList.size(); i++) {
                ImageView iv = mImageViewList.get(i);
                // With one product the left image shows it and the right image is hidden; with
                // three or more only the first two appear.
                if (i<shopItems.size()){
                    iv.setVisibility(View.VISIBLE);
                    final LiveLimitTimeShopBean.ShopData data = shopItems.get(i);
                    GlideLoadUtils.getInstance().glideLoad(context, data.getUrl(), iv, R.drawable.default_image);
                    iv.setOnClickListener(view -> {
                        // The position is read when tapped, not captured at bind time, so it stays
                        // correct if rows have moved since binding.
                        int layoutPosition = holder.getLayoutPosition();
                        if(recommendListener!=null)
                            recommendListener.onNormalShopClick(view,layoutPosition,data);
                    });
                }else{
                    iv.setVisibility(View.GONE);
                }
            }
        }

        // The margins were changed on the existing params object in both branches, so it is
        // applied back to the view here.
        rlNumber.setLayoutParams(params);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int layoutPosition = holder.getLayoutPosition();
                if (recommendListener != null) {
                    recommendListener.enterRoom(layoutPosition, item);
                }
            }
        });

    }

    public void setRecommendListener(RecommendListener recommendListener) {
        this.recommendListener = recommendListener;
    }
}
