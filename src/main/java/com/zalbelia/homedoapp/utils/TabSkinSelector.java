/*
 * Applies the stored server skin to one bottom-bar RadioButton. The tab id picks the matching icon
 * pair and title from Tabstyle, and checked picks the selected or unselected icon and colour.
 * Title and colour are set at once; the icon is fetched with Glide and set as the top drawable
 * when it arrives. Call it again for each tab whenever the checked state changes. Without a stored
 * skin, a Tabstyle or a button, nothing changes.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HostNameResult;

/**
 * 底部导航按钮的换肤：有服务端下发的皮肤配置时，按选中状态换图标、标题和文字颜色；
 * 没有配置时保持布局里的默认样式
 */
public class TabSkinSelector {

    public static void setTabSkin(Activity activity, final RadioButton tabRb, int tabId, boolean checked) {
        HostNameResult.DataBean.SkinConfigurationInfo skin = SPUtil.skinConfigurationInfo(activity);
        if (skin == null || skin.getTabstyle() == null || tabRb == null) {
            return;
        }
        HostNameResult.DataBean.Tabstyle style = skin.getTabstyle();
        String icon;
        String title;
        if (tabId == R.id.homepage) {
            icon = checked ? style.getTabhomemenuselectedicon() : style.getTabhomemenuunselectedicon();
            title = style.getTabhometitle();
        } else if (tabId == R.id.goods_page) {
            icon = checked ? style.getTabhebimenuselectedicon() : style.getTabhebimenuunselectedicon();
            title = style.getTabhebititle();
        } else if (tabId == R.id.service_page) {
            icon = checked ? style.getTabproductmenuselectedicon() : style.getTabproductmenuunselectedicon();
            title = style.getTabproducttitle();
        } else if (tabId == R.id.shopping_cart_page) {
            icon = checked ? style.getTabshoppingmenuselectedicon() : style.getTabshoppingmenuunselectedicon();
            title = style.getTabshoppingtitle();
        } else if (tabId == R.id.user_page) {
            icon = checked ? style.getTabvipmenuselectedicon() : style.getTabvipmenuunselectedicon();
            title = style.getTabviptitle();
        } else {
            // An id other than the five tabs leaves the button untouched.
            return;
        }
        // A blank title keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            tabRb.setText(title);
        }
        // For every tab the colours come from the home-tab title colour fields.
        String color = checked ? style.getTabhomemenuselectedtitlecolor() : style.getTabhomemenuunselectedtitlecolor();
        if (!TextUtils.isEmpty(color)) {
            try {
                // parseColor throws IllegalArgumentException on an unknown colour string, and the
                // button then keeps its current colour.
                tabRb.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // With no icon URL the current drawable stays. No load is started once
        // GlideLoadUtils.isDestroy reports the activity, because Glide.with rejects destroyed
        // activities.
        if (TextUtils.isEmpty(icon) || GlideLoadUtils.isDestroy(activity)) {
            return;
        }
        // The icon arrives asynchronously, after the text and colour are already set.
        Glide.with(activity).load(icon).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // 与原图标同样大小
                Drawable old = tabRb.getCompoundDrawables()[1];
                if (old != null) {
                    // setCompoundDrawables draws nothing without bounds. The new icon therefore
                    // takes the bounds of the old top drawable (index 1), keeping the same size,
                    // or else its own intrinsic size.
                    resource.setBounds(old.getBounds());
                } else {
                    resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                }
                tabRb.setCompoundDrawables(null, resource, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
