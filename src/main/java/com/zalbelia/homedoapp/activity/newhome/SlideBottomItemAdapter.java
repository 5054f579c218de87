/*
 * Binds each bottom-menu entry of the side bar response to a tile, loading its picture URL into
 * item_iv with Glide and setting item_title_tv to its title.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetSideBarRespBean;

public class SlideBottomItemAdapter extends BaseQuickAdapter<GetSideBarRespBean.DataBean.BottomMenuRespListBean, BaseViewHolder> {
    public SlideBottomItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSideBarRespBean.DataBean.BottomMenuRespListBean item) {
        ImageView itemIv = helper.getView(R.id.item_iv);
        // The picture loads asynchronously, so the title can appear before the image.
        Glide.with(mContext).load(item.getPicUrl()).into(itemIv);
        helper.setText(R.id.item_title_tv, item.getTitle());
    }
}
