/*
 * Binds each message row from one item: image from its picture URL, type title, button text,
 * formatted insert time, title and first content line.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetAppMessageListBean;
import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;

/**
 * 消息中心
 */
public class MessageCenterListAdapter extends BaseQuickAdapter<GetAppMessageListBean.DataBean.ItemsBean, BaseViewHolder> {


    public MessageCenterListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binds one message row; the divider views are only changed in one direction,
     * so a recycled row can keep their earlier state.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetAppMessageListBean.DataBean.ItemsBean item) {
        final ImageView imageView = helper.getView(R.id.item_left_top_iv);
        // The default image shows while the picture loads and when the URL fails.
        Glide.with(mContext).load(item.getPictureUrl())
                .placeholder(R.drawable.default_image).error(R.drawable.default_image)
                .into(imageView);

        helper.setText(R.id.item_xiaobiaoti_tv, item.getTypeTitle());//资讯类型
        helper.setText(R.id.item_see_tv, item.getButtonContent());//点击查看
        // Only an exactly empty button text hides both divider views; null text leaves them as
        // they were.
        if ("".equals(item.getButtonContent())) {
            helper.setVisible(R.id.line_next, false);
            helper.setVisible(R.id.view_slae_line_next, false);
        }
        // insertTime is turned into display text by AdSystemTimeUtils.
        helper.setText(R.id.item_time_tv, AdSystemTimeUtils.stampToStandaredTimeForNewMsg(item.getInsertTime()));//资讯时间
        helper.setText(R.id.item_title_tv, item.getTitle());//资讯标题
        // Missing or empty first content is set to an empty string so a recycled row does not keep
        // its old text.
        if (!TextUtils.isEmpty(item.getFirstContent())) {//资讯简述
            helper.setText(R.id.item_content_tip_tv, item.getFirstContent());
        } else {
            helper.setText(R.id.item_content_tip_tv, "");
        }

    }
}
