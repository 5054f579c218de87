package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * 结算页的商品：图片、名称、描述、价格和数量
 */
public class GoodsItem extends FormItem {

    private final String name;
    private final String desc;
    private final String price;
    private final String count;
    private final String picUrl;

    public GoodsItem(String name, String desc, String price, String count, String picUrl) {
        this.name = name;
        this.desc = desc;
        this.price = price;
        this.count = count;
        this.picUrl = picUrl;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(picUrl).into(image);
        int size = dp2px(context, 70);
        row.addView(image, new LinearLayout.LayoutParams(size, size));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(dp2px(context, 10), 0, 0, 0);
        info.addView(createText(context, name, Color.parseColor("#333333"), 14));
        info.addView(createText(context, desc, Color.parseColor("#999999"), 12));
        info.addView(createText(context, price + "  x" + count, Color.parseColor("#E4393C"), 14));
        row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.setOnClickListener(getItemClickListener());
        return row;
    }
}
