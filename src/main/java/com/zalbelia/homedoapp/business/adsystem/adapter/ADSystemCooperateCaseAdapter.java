/*
 * Fills a cooperation-case card with an image, a title, a subtitle and up to three statistic pairs
 * (a number and a description) taken by position from the item's view-data list. The image URL
 * gets the https: scheme prepended, with a default drawable passed to the loader. The number of
 * view-data entries then decides how many of the line_1 to line_3 views are visible.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCooperateCaseResponse;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ADSystemCooperateCaseAdapter extends BaseQuickAdapter<AdSystemCooperateCaseResponse.DataBean.OpenPlatformBean, BaseViewHolder> {


    public ADSystemCooperateCaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemCooperateCaseResponse.DataBean.OpenPlatformBean bean) {
        RoundedImageView roundedImageView = helper.getView(R.id.item_iv);
        GlideLoadUtils.getInstance().glideLoad(mContext, "https:"+bean.getImageUrl(), roundedImageView, R.drawable.default_image);
        helper.setText(R.id.item_title, bean.getCooperationTitle());
        helper.setText(R.id.item_subtitle, bean.getCooperationText());

        // A null or empty list skips both the statistics and the line visibility step, leaving
        // those views untouched.
        if (bean.getViewData() != null && bean.getViewData().size() > 0) {
            // The size is read once before the loop because the visibility choice below depends on
            // it.
            int size = bean.getViewData().size();
            for (int i = 0; i < bean.getViewData().size(); i++) {
                AdSystemCooperateCaseResponse.DataBean.OpenPlatformBean.ViewDataBean viewDataBean = bean.getViewData().get(i);
                // Position, not content, picks the slot: index 0 fills watch-people, 1 fills
                // sale-amount and 2 fills order-amount. Index 3 and above match no case and are
                // ignored, and a null entry leaves its slot untouched.
                switch (i) {
                    case 0:
                        if (viewDataBean != null) {
                            helper.setText(R.id.item_watch_people_tv, viewDataBean.getViewNum());
                            helper.setText(R.id.item_watch_people_des_tv, viewDataBean.getViewDesc());
                        }
                        break;
                    case 1:
                        if (viewDataBean != null) {
                            helper.setText(R.id.item_sale_amount_tv, viewDataBean.getViewNum());
                            helper.setText(R.id.item_sale_amount_des_tv, viewDataBean.getViewDesc());
                        }
                        break;
                    case 2:
                        if (viewDataBean != null) {
                            helper.setText(R.id.item_order_amount_tv, viewDataBean.getViewNum());
                            helper.setText(R.id.item_order_amount_des_tv, viewDataBean.getViewDesc());
                        }
                        break;
                }
            }
            // Visible lines grow with the entry count: 1 shows line_1, 2 shows line_1 and line_2,
            // and 3 shows all three. A count above 3 changes none of them.
            if (size == 1) {
                helper.setVisible(R.id.line_1, true);
                helper.setVisible(R.id.line_2, false);
                helper.setVisible(R.id.line_3, false);
            } else if (size == 2) {
                helper.setVisible(R.id.line_1, true);
                helper.setVisible(R.id.line_2, true);
                helper.setVisible(R.id.line_3, false);
            } else if (size == 3) {
                helper.setVisible(R.id.line_1, true);
                helper.setVisible(R.id.line_2, true);
                helper.setVisible(R.id.line_3, true);
            }
        }
    }
}
