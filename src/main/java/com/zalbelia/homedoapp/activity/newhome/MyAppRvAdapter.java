/*
 * Shows the user's applications as icons with names, a delete button in edit mode and a badge
 * outside it; setEdits switches between the two modes.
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

/**
 * wo的应用dapter适配器
 */
public class MyAppRvAdapter extends BaseQuickAdapter<MyApplicationItemBean, BaseViewHolder> {
    //编辑判断
    private boolean isEdit = false;

    public MyAppRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyApplicationItemBean item) {
        helper.setText(R.id.item_tv, item.getApplicationName());
        ImageView imageView = helper.getView(R.id.item_iv);
        Glide.with(mContext).load(item.getPicUrl()).into(imageView);
        final ImageView iv = helper.getView(R.id.item_delete_iv);
        iv.setImageResource(R.drawable.my_app_delete_icon);
        // Delete is offered only while editing and only for items whose getIsUserApplication is 1;
        // its clicks go to the adapter's child click listener.
        if (isEdit && item.getIsUserApplication() == 1) {
            iv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_delete_iv);
        } else {
            iv.setVisibility(View.GONE);
        }

        TextView textView = helper.getView(R.id.item_hongbao);
        // The badge shows only outside edit mode and only when the status is the string "1".
        if (!isEdit && TextUtils.equals("1", item.getBadgeShowStatus())) {//需要显示
            textView.setVisibility(View.VISIBLE);//显示小红点
            textView.setText(item.getBadgeText());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag; rows show the new mode once they are rebound, e.g. after
     * notifyDataSetChanged.
     */
    public void setEdits(boolean edit) {
        isEdit = edit;

    }
}
