/*
 * Lists wanted-to-buy posts as cards, each with the first product picture, a type tag, a title, a
 * price or a negotiable label, a quantity with its unit, the post time and a status icon. bindItem
 * fills every view from the item and sets each view that can be toggled in both branches, so
 * recycled rows start clean. A tap on the row hands the item to the inherited click listener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookWantByResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class UserLookWantByAdapter extends CommonRecyclerAdapter<UserLookWantByResult.Items> {

    public UserLookWantByAdapter(Context context, int mLayoutResId) {
        super(context, null, mLayoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder mHolder, int position, final UserLookWantByResult.Items item) {
        if (item == null)
            return;

        ImageView image = (ImageView) mHolder.getView(R.id.image);

        // 图片
        if (item.getProductPicList() != null && item.getProductPicList().size() >= 1) {
            // Only the first picture is used. The null and size checks guard get(0) when a post
            // has no pictures, and the default drawable is the fallback either way.
            GlideLoadUtils.getInstance().glideLoad(context, item.getProductPicList().get(0), image, R.drawable.tail_image_default);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, "", image, R.drawable.tail_image_default);
        }

        // 标签:  1 == 货源  其他 == 求购
        if (item.getType() == 1) {
            mHolder.setText(R.id.tag,"货源");
        } else {
            mHolder.setText(R.id.tag,"求购");
        }

        // 标题
        mHolder.setText(R.id.title, "            " + item.getProductName());

        // 价格:  1 == 面议  其他 == 价格
        if (item.getAllowDisc() == 1) {
            mHolder.setText(R.id.price,"面议");

        } else {
            // When allowDisc is not 1, the price becomes a string, is formatted by
            // Consent.num2thousand00 and is shown after a yuan sign.
            mHolder.setText(R.id.price,"¥" + Consent.num2thousand00(String.valueOf(item.getPrice())));
        }

        // 数量
        mHolder.setText(R.id.number,"数量：" + item.getStockNum() + item.getStockUint());

        // 发布时间
        mHolder.setText(R.id.time,item.getCreateTime());

        // 状态 2 或 3 时显示状态图标
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            // The icon appears only for status 2 or 3. The else branch matters because rows are
            // reused across items.
            mHolder.setViewVisibilityOrGoneStatus(R.id.status_icon, true);

        } else {
            mHolder.setViewVisibilityOrGoneStatus(R.id.status_icon, false);
        }

        // Colours follow the same getType test that chose the tag text above, so a change to one
        // check must be matched in the other.
        TextView tagView = (TextView) mHolder.getView(R.id.tag);

        // 标签:  1 == 货源  其他 == 求购
        if (item.getType() == 1) {
            // Type 1 is red text on the red shape; any other type is blue text on the other shape.
            tagView.setTextColor(Color.parseColor("#E82423"));
            tagView.setBackground(context.getResources().getDrawable(R.drawable.source_goods_red_item_shape));

        } else {
            tagView.setTextColor(Color.parseColor("#2177FF"));
            tagView.setBackground(context.getResources().getDrawable(R.drawable.source_goods_green_item_shape));
        }

        mHolder.setViewVisibilityOrGoneStatus(R.id.tag, true);

        // The full row takes the tap and passes the item on only when a listener is set.
        mHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item);
            }
        });
    }
}
