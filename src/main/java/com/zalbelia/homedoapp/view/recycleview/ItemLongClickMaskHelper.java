/*
 * Manages one overlay mask view for a long-pressed recommended-goods item, offering find-similar,
 * share and bargain actions. The mask is built once in the constructor. setRootFrameLayout
 * attaches it on top of a chosen FrameLayout, and dismissMaskLayout removes it. Each action hands
 * the item last passed to setData to the registered listener; before any setData that item is
 * null. Tapping or long-pressing the mask outside the action buttons removes it.
 */
package com.zalbelia.homedoapp.view.recycleview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;

/**
 * Description : Item Long Click 蒙层 方式和mask layout dimiss逻辑由该类来实现  使用很简单
 *
 * 1、使用前必须执行 setRootFrameLayout 以决定显示在哪个view上
 * 2、在需要的点击情况下 如正常点击后执行dismissMaskLayout 在onclick里执行
 * 3、在onpause生命周期执行dismissMaskLayout
 * 4、在onresume生命周期执行setRootFrameLayout
 * 5、刷新数据源需要执行dismissMaskLayout
 * 6、如果activity中有本蒙层 onbackprss 返回执行前执行dismissMaskLayout
 */
public class ItemLongClickMaskHelper {

    private FrameLayout mRootFrameLayout;
    private ItemMaskLayout mMaskItemLayout;

    public interface ItemMaskClickListener {
        void onFindSimilar(GoodsDetailRecommendGoodsList.DataBean.GoodsList data);

        void onShare(GoodsDetailRecommendGoodsList.DataBean.GoodsList data);

        void onBargain(GoodsDetailRecommendGoodsList.DataBean.GoodsList data);
    }

    private ItemMaskClickListener mItemMaskClickListener;

    public void setMaskItemListener(ItemMaskClickListener maskItemListener) {
        mItemMaskClickListener = maskItemListener;
    }

    /**
     * Read at click time, so calling setData after the mask is attached still decides what the
     * actions report.
     */
    private GoodsDetailRecommendGoodsList.DataBean.GoodsList data;

    public void setData(GoodsDetailRecommendGoodsList.DataBean.GoodsList data) {
        this.data = data;
    }

    /**
     * The three ids must exist in the mask layout. findViewById returns null otherwise, and
     * setting the listener would then throw.
     */
    public ItemLongClickMaskHelper(Context context) {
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

        mMaskItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMaskLayout();
            }
        });
        // Returning true consumes the long press, so no click event follows it.
        mMaskItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dismissMaskLayout();
                return true;
            }
        });

    }

    /**
     * Detaches the mask but keeps the root reference. Does nothing if no root was ever set.
     */
    public void dismissMaskLayout() {
        if (mRootFrameLayout != null) {
            mRootFrameLayout.removeView(mMaskItemLayout);
        }
    }

    /**
     * isShown is false once the mask is removed, and also while the mask or any ancestor is not
     * visible.
     */
    public boolean maskLayoutShow() {
        return mMaskItemLayout != null && mMaskItemLayout.isShown();
    }

    /**
     * The mask is removed from the previous root first because a view can have only one parent,
     * and addView on a view that already has a parent throws. The new root must be non-null, and
     * the mask is added as its last, topmost child.
     */
    public synchronized void setRootFrameLayout(FrameLayout mContentFrameLayout) {
        if (mRootFrameLayout != null) {
            mRootFrameLayout.removeView(mMaskItemLayout);
        }
        this.mRootFrameLayout = mContentFrameLayout;
        mContentFrameLayout.addView(mMaskItemLayout);
    }

}
