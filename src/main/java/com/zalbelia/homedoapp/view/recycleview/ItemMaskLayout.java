/*
 * Frame layout that inflates the item mask layout into itself when created; it has only a code
 * constructor, so it is created in code rather than from XML.
 */
package com.zalbelia.homedoapp.view.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalbelia.homedoapp.R;

/**
 * 商品长按后盖在商品上的蒙层：找相似、分享、砍价
 */
public class ItemMaskLayout extends FrameLayout {

    public ItemMaskLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.vw_item_mask_layout, this, true);
    }
}
