/*
 * Binds each side-bar menu entry to its layout, loading the icon URL with Glide and setting the
 * title text. The layout passed in must contain item_iv and item_title_tv.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetSideBarRespBean;

/**
 * 侧边栏用户菜单的一项：图标和标题
 */
public class SlideMenuItemAdapter extends BaseQuickAdapter<GetSideBarRespBean.DataBean.UserMenuRespListBean, BaseViewHolder> {
    public SlideMenuItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSideBarRespBean.DataBean.UserMenuRespListBean item) {
        ImageView itemIv = helper.getView(R.id.item_iv);
        // mContext comes from BaseQuickAdapter; the image is loaded asynchronously into the
        // recycled view.
        Glide.with(mContext).load(item.getPicUrl()).into(itemIv);
        helper.setText(R.id.item_title_tv, item.getTitle());
    }
}
