/*
 * Binds a partner card on the same layout fields as the cooperation-case rows. It sets the image
 * URL with https: prepended and a default drawable, then the title and subtitle. It then hides the
 * statistics container that cooperation cases fill with view-data.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCooperateCaseResponse;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ADSystemParterAdapter extends BaseQuickAdapter<AdSystemCooperateCaseResponse.DataBean.PartnerBean, BaseViewHolder> {


    public ADSystemParterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemCooperateCaseResponse.DataBean.PartnerBean bean) {
        RoundedImageView roundedImageView = helper.getView(R.id.item_iv);
        GlideLoadUtils.getInstance().glideLoad(mContext, "https:"+bean.getImageUrl(), roundedImageView, R.drawable.default_image);
        helper.setText(R.id.item_title, bean.getCooperationTitle());
        helper.setText(R.id.item_subtitle, bean.getCooperationText());
        LinearLayout ll_data = helper.getView(R.id.item_ll_data);
        // GONE rather than INVISIBLE, so the hidden container takes up no space in the card.
        ll_data.setVisibility(View.GONE);
    }
}
