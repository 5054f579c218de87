/*
 * Fills one page of the daily group-buy banner with views built in code, nothing inflated. The
 * banner hands in the page view and that page's list of goods. The goods are laid out side by side
 * in one horizontal row, each as a vertical column holding a 90 dp image, a one-line name and the
 * group price.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.bean.HomeData;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 首页每日货拼轮播的一页：横向排列这一页的货拼商品（图片、名称、拼团价）
 */
public class HomeDaylyHuopinAdapter implements BGABanner.Adapter<View, List<HomeData.HuoPinList>> {

    private final Context context;

    public HomeDaylyHuopinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, List<HomeData.HuoPinList> model, int position) {
        // Pages that are not ViewGroups, and pages with no goods list, are left untouched.
        if (!(itemView instanceof ViewGroup) || model == null) {
            return;
        }
        ViewGroup page = (ViewGroup) itemView;
        // Clearing the page first means that filling the same page view again replaces its row
        // instead of adding a second one.
        page.removeAllViews();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        page.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp2px(5);
        for (HomeData.HuoPinList goods : model) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(padding, padding, padding, padding);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(goods.getProductImageUrl()).into(image);
            item.addView(image, new LinearLayout.LayoutParams(dp2px(90), dp2px(90)));
            TextView name = new TextView(context);
            name.setMaxLines(1);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.parseColor("#333333"));
            name.setText(goods.getProductName());
            item.addView(name);
            TextView price = new TextView(context);
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            price.setTextColor(Color.parseColor("#E4393C"));
            // The format needs a floating-point price; 12.5 shows as ¥12.50.
            price.setText(String.format("¥%.2f", goods.getLevelPrice()));
            item.addView(price);
            // Zero width with weight 1 splits the row evenly, so three goods each get a third of
            // it.
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private int dp2px(float dp) {
        // The result is truncated: 5 dp at density 2.75 is 13.75, which gives 13 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
