/*
 * Provides the same long-press mask as the goods-detail helper, but its callbacks carry
 * MainRecommendGoodsResult.Items. One mask view is inflated in the constructor with three action
 * buttons, each forwarding the current item to an optional listener. setRootFrameLayout moves the
 * mask onto a FrameLayout, and dismissMaskLayout takes it off again. A plain tap or a long press
 * on the mask removes it. The item reported is whatever setData last stored, which is null until
 * it is first called.
 */
package com.zalbelia.homedoapp.view.recycleview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;

/**
 * Description : Item Long Click 蒙层 方式和mask layout dimiss逻辑由该类来实现
 * 使用很简单
 *
 * 1、使用前必须执行 setRootFrameLayout 以决定显示在哪个view上
 * 2、在需要的点击情况下 如正常点击后执行dismissMaskLayout 在onclick里执行
 * 3、在onpause生命周期执行dismissMaskLayout
 * 4、在onresume生命周期执行setRootFrameLayout
 * 5、刷新数据源需要执行dismissMaskLayout
 * 6、如果activity中有本蒙层 onbackprss 返回执行前执行dismissMaskLayout
 */
public class ItemSimpleLongClickMaskHelper {

    private FrameLayout mRootFrameLayout;
    private ItemMaskLayout mMaskItemLayout;

    public interface ItemMaskClickListener {
        void onFindSimilar(MainRecommendGoodsResult.Items data);

        void onShare(MainRecommendGoodsResult.Items data);

        void onBargain(MainRecommendGoodsResult.Items data);
    }

    private ItemMaskClickListener mItemMaskClickListener;

    public void setMaskItemListener(ItemMaskClickListener maskItemListener) {
        mItemMaskClickListener = maskItemListener;
    }

    /**
     * Read when a button is clicked rather than captured at setup, so updates made while the mask
     * is visible are reflected.
     */
    private MainRecommendGoodsResult.Items data;

    public void setData(MainRecommendGoodsResult.Items data) {
        this.data = data;
    }

    /**
     * All three button ids are looked up in the mask layout and must be present there, or setting
     * their listeners throws.
     */
    public ItemSimpleLongClickMaskHelper(Context context) {
        mMaskItemLayout = new ItemMaskLayout(context);
        LinearLayout findSimilar = (LinearLayout) mMaskItemLayout.findViewById(R.id.goods_grid_item_find_similar);
        LinearLayout share = (LinearLayout) mMaskItemLayout.findViewById(R.id.goods_grid_item_share);
        LinearLayout bargain = (LinearLayout) mMaskItemLayout.findViewById(R.id.goods_grid_item_bargain);

        findSimilar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemMaskClickListener != null) {
                    mItemMaskClickListener.onFindSimilar(data);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemMaskClickListener != null) {
                    mItemMaskClickListener.onShare(data);
                }
            }
        });
        bargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemMaskClickListener != null) {
                    mItemMaskClickListener.onBargain(data);
                }
            }
        });

        // A tap anywhere on the mask outside the buttons only dismisses it and notifies no one.
        mMaskItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMaskLayout();
            }
        });
        // The long press is consumed by returning true, which prevents a trailing click.
        mMaskItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dismissMaskLayout();
                return true;
            }
        });

    }

    /**
     * Leaves mRootFrameLayout set, so a later setRootFrameLayout still removes from it safely.
     * Does nothing before the first attach.
     */
    public void dismissMaskLayout() {
        if (mRootFrameLayout != null) {
            mRootFrameLayout.removeView(mMaskItemLayout);
        }
    }

    /**
     * Reports false after dismissal because the view is detached, and also while it is attached
     * but hidden.
     */
    public boolean maskLayoutShow() {
        return mMaskItemLayout != null && mMaskItemLayout.isShown();
    }

    /**
     * The mask is detached from the old parent before being added to the new one, since adding a
     * view that still has a parent throws. Passing the same root again simply removes and re-adds
     * the mask on top.
     */
    public synchronized void setRootFrameLayout(FrameLayout mContentFrameLayout) {
        if (mRootFrameLayout != null) {
            mRootFrameLayout.removeView(mMaskItemLayout);
        }
        this.mRootFrameLayout = mContentFrameLayout;
        mContentFrameLayout.addView(mMaskItemLayout);
    }

}
