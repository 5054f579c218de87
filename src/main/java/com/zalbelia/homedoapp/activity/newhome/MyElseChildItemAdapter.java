/*
 * Binds one application tile: its name, its icon loaded with Glide, an add icon and a badge. The
 * add icon appears only in edit mode for items whose isInMyApplication is 0. Because the click on
 * it is registered only then, the owner's child-click listener fires only for those visible icons.
 * The badge text appears only outside edit mode.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.MyApplicationItemBean;

public class MyElseChildItemAdapter extends BaseQuickAdapter<MyApplicationItemBean, BaseViewHolder> {
    private boolean isEdit = false;

    public MyElseChildItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyApplicationItemBean item) {

        ImageView itemDeleteIv = helper.getView(R.id.item_delete_iv);
        // The icon image is set on every bind because recycled views may arrive in any state.
        itemDeleteIv.setImageResource(R.drawable.jiahao_my_app_icon);
        if (isEdit && item.getIsInMyApplication() == 0) {

            itemDeleteIv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_delete_iv);
        } else {

            // Hidden icons register no child click, so a stale tile cannot trigger an add.
            itemDeleteIv.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_tv, item.getApplicationName());
        ImageView itemIv = helper.getView(R.id.item_iv);
        Glide.with(mContext).load(item.getPicUrl()).into(itemIv);
        TextView tv = helper.getView(R.id.item_hongbao);

        //1 显示
        if (!isEdit && TextUtils.equals("1", item.getBadgeShowStatus())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getBadgeText());
        } else {
            tv.setVisibility(View.GONE);
        }

    }

    /**
     * Takes effect on the next bind; callers follow it with setNewData or a notify call.
     */
    public void setEdits(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
