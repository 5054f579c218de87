/*
 * Holds one image view, two relative layouts and three text views together so they can be passed
 * as one object. Nothing here creates, finds or updates the views; callers set them and read them
 * back.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GoodsSearchLinearLayoutViewBean {

    /**
     * These are strong references. Keeping this object alive keeps the views, and the Context each
     * view refers to, in memory.
     */
    private ImageView ivShop;
    private RelativeLayout rlShopBlock, rlShopImageBlock;
    private TextView tvName, tvPrice, tvTag;

    public ImageView getIvShop() {
        return ivShop;
    }

    public RelativeLayout getRlShopBlock() {
        return rlShopBlock;
    }

    public RelativeLayout getRlShopImageBlock() {
        return rlShopImageBlock;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvTag() {
        return tvTag;
    }

    public void setIvShop(ImageView ivShop) {
        this.ivShop = ivShop;
    }

    public void setRlShopBlock(RelativeLayout rlShopBlock) {
        this.rlShopBlock = rlShopBlock;
    }

    public void setRlShopImageBlock(RelativeLayout rlShopImageBlock) {
        this.rlShopImageBlock = rlShopImageBlock;
    }

    public void setTvName(TextView tvName) {
        this.tvName = tvName;
    }

    public void setTvPrice(TextView tvPrice) {
        this.tvPrice = tvPrice;
    }

    public void setTvTag(TextView tvTag) {
        this.tvTag = tvTag;
    }
}
